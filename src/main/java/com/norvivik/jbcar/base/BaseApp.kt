/*
 * Application entry point that runs once per process before any activity. It saves the application
 * context and itself in companion fields for global access, records the screen size in
 * ActivityUtil, and initialises the XUI and Bugly crash reporting libraries.
 */
package com.norvivik.jbcar.base

import android.app.Application
import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import com.norvivik.jbcar.utils.ActivityUtil
import com.tencent.bugly.crashreport.CrashReport
import com.xuexiang.xui.XUI

class BaseApp : Application() {
    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        appInstance = this
        val wm = applicationContext.getSystemService(WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(metrics)
        val width = metrics.widthPixels
        val height = metrics.heightPixels
        // Captured only once here, so these values do not follow later rotation or display
        // changes.
        ActivityUtil.M_SCREEN_WIDTH=width
        ActivityUtil.M_SCREEN_HEIGHT=height
        XUI.init(this)
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", true);
    }

    companion object {
        private var appContext: Context? = null
        private var appInstance: BaseApp? = null

        val context: Context?
            get() = appContext

        fun instance(): BaseApp {
            // Throws if called before onCreate has stored the instance.
            return appInstance!!
        }
    }
}
