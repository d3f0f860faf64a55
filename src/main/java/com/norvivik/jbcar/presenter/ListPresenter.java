/*
 * Base for paging presenters: each subclass loads one page of items into its ArrayView.
 */
package com.norvivik.jbcar.presenter;

import com.norvivik.jbcar.base.BasePresenter;
import com.norvivik.jbcar.view.ArrayView;

public abstract class ListPresenter<V extends ArrayView<?>> extends BasePresenter<V> {
    public abstract void getList(int current, int size);
}
