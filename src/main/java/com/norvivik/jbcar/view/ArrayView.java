package com.norvivik.jbcar.view;

import com.norvivik.jbcar.base.BaseView;

import java.util.List;

/**
 * View of a list presenter: addNews receives a loaded page, loadData asks for the first one.
 */
public interface ArrayView<M> extends BaseView {
    void addNews(List<M> list);

    void loadData();
}
