// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: only what jbcar calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * A full-screen layer laid over the activity's content: the shadow background, and the popup's
 * own layout in {@link #popupContainer}. Touches outside it and Back dismiss it as popupInfo says.
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    final FrameLayout popupContainer;
    private boolean created;

    public BasePopupView(@NonNull Context context) {
        super(context);
        popupContainer = new FrameLayout(context);
        setFocusableInTouchMode(true);
        setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.isDismissOnBackPressed) {
                dismiss();
            }
            return true;
        });
    }

    protected abstract int getImplLayoutId();

    /** Runs once the layout is inflated and the popup is on screen; again only after a destroy. */
    protected void onCreate() {
    }

    LayoutParams contentParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        Context context = getContext();
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!created) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), popupContainer, true);
            addView(popupContainer, contentParams());
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : Color.TRANSPARENT);
        ViewGroup root = ((Activity) context).findViewById(android.R.id.content);
        // The popup and its shadow appear here at once, with no animation, unlike XPopup, which
        // animates both on show and on dismiss.
        root.addView(this, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        requestFocus();
        if (!created) {
            created = true;
            onCreate();
        }
        return this;
    }

    public void dismiss() {
        if (getParent() == null) {
            return;
        }
        ((ViewGroup) getParent()).removeView(this);
        if (popupInfo.isDestroyOnDismiss) {
            popupContainer.removeAllViews();
            removeAllViews();
            created = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Rect rect = new Rect();
        popupContainer.getHitRect(rect);
        if (rect.contains((int) event.getX(), (int) event.getY())) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN && popupInfo.isDismissOnTouchOutside) {
            dismiss();
        }
        return !popupInfo.isTouchThrough;
    }
}
