/*
 * Fixes BasePresenter's type parameter to StateView in a final subclass that adds no members.
 */
package com.norvivik.jbcar.base;

import com.norvivik.jbcar.view.StateView;

public final class MyPresenter extends BasePresenter<StateView> {
}
