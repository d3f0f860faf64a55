package com.norvivik.jbcar.view;

import com.norvivik.jbcar.base.BaseView;

/**
 * View of a presenter that only reports an outcome: success or a check that must be made.
 */
public interface StateView extends BaseView {
    void success();

    void verification();
}
