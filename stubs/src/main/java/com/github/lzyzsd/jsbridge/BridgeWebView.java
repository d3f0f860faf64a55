// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which no registry serves: only what jbcar
// calls, which is plain WebView.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class BridgeWebView extends WebView {
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
