package com.norvivik.jbcar.widget;

import android.app.Dialog;
import android.content.Context;

import com.norvivik.jbcar.R;

/**
 * Loading dialog: shows R.layout.loading and cannot be closed by touching outside it.
 */
public class Loading_view extends Dialog {
    public Loading_view(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.loading);
        setCanceledOnTouchOutside(false);
    }
}
