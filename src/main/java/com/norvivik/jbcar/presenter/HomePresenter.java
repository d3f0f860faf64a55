/*
 * Adds nothing to BasePresenter; its view is a StateView.
 */
package com.norvivik.jbcar.presenter;

import com.norvivik.jbcar.base.BasePresenter;
import com.norvivik.jbcar.view.StateView;

public final class HomePresenter extends BasePresenter<StateView> {

}
