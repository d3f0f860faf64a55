/*
 * Adds nothing to BasePresenter; its view type is UserBean itself.
 */
package com.norvivik.jbcar.presenter;

import com.norvivik.jbcar.base.BasePresenter;
import com.norvivik.jbcar.beans.UserBean;

public final class SecondPresenter extends BasePresenter<UserBean> {

}
