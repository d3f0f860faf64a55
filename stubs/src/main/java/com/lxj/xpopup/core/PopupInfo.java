// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: only what jbcar calls.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

/** The settings a Builder hands to its popup. */
public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public View atView;
    public PopupPosition popupPosition;
    public boolean isCenterHorizontal;
    public boolean isTouchThrough;
    public boolean isDestroyOnDismiss;
}
