// Stand-in for XUI (com.xuexiang.xui), which no registry serves: only what jbcar calls.
package com.xuexiang.xui;

import android.app.Application;

public final class XUI {
    private XUI() {
    }

    /** XUI keeps the application for its theme helpers; nothing that jbcar uses needs it. */
    public static void init(Application context) {
    }
}
