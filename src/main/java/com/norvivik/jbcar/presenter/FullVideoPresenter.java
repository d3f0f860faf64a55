/*
 * Adds nothing to BasePresenter; its view type is plain Object.
 */
package com.norvivik.jbcar.presenter;

import com.norvivik.jbcar.base.BasePresenter;

public final class FullVideoPresenter extends BasePresenter<Object> {

}
