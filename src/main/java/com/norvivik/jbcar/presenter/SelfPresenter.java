/*
 * Adds nothing to BasePresenter; binds an EntityView that shows one UserBean.
 */
package com.norvivik.jbcar.presenter;

import com.norvivik.jbcar.base.BasePresenter;
import com.norvivik.jbcar.beans.UserBean;
import com.norvivik.jbcar.view.EntityView;

public final class SelfPresenter extends BasePresenter<EntityView<UserBean>> {

}
