package com.norvivik.jbcar.view;

import com.norvivik.jbcar.base.BaseView;

/**
 * View of a presenter that loads one object and hands it over through model.
 */
public interface EntityView<T> extends BaseView {
    void model(T data);
}
