/*
 * Declares what a screen offers: hiding or showing the soft keyboard for a view, a Context,
 * opening another screen by class, class plus Bundle, or Intent, and closing itself.
 */
package com.norvivik.jbcar.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public interface BaseView {
    /**
     * 隐藏键盘
     */
    public void hideSoftMethod(View view);

    /**
     * 显示键盘
     */
    public void showSoftInput(View view);

    /**
     * 基本的获取上下文和销毁当前界面方法
     */

    public Context getContext();

    public void startActivity(Class<?> clz);

    public void startActivity(Class<?> clz, Bundle bundle);

    public void startActivity(Intent intent);

    public void finishActivity();


}
