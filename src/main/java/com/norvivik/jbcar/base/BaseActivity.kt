/*
 * Base screen for activities that pairs a view binding with a presenter. onCreate registers the
 * activity with ActivityUtil, inflates the binding from getViewBinding, sets it as content and
 * attaches the presenter from createPresenter. It then sets up the immersive bar and finally calls
 * initAllMembersView. It also implements BaseView with keyboard, navigation and finish helpers.
 */
package com.norvivik.jbcar.base

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.norvivik.jbcar.utils.ActivityUtil

abstract class BaseActivity<P : BasePresenter<*>, T : ViewBinding> : AppCompatActivity(),
    BaseView {
    /**
     * Assigned in onCreate before setContentView, so reading bind before onCreate throws an
     * uninitialized-property error.
     */
    lateinit var baseBinding: T
    var presenter: P? = null
    /**
     * 初始化所有成员变量或者视图
     *
     */
    abstract fun initAllMembersView()

    val bind: T
        get() = baseBinding

    override fun getContext(): Context = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtil.addActivity(this)
        baseBinding = getViewBinding()
        setContentView(baseBinding.root)
        // The presenter is created only after the content view exists and is attached to this
        // activity as its BaseView.
        presenter = createPresenter()
        if (presenter != null) {
            presenter!!.attachView(this)
        }
        // Configure the immersive status bar
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN).init()
        // Runs last, so subclasses can rely on the binding, the presenter and the bar setup being
        // ready.
        initAllMembersView()
    }

    override fun finishActivity() {
        finish()
    }

    // Always use the default configuration, ignoring system settings such as font scale
    override fun getResources(): Resources {
        // The reset is applied on every call, not once, so each resource lookup re-applies default
        // settings to the shared Resources.
        val res = super.getResources()
        val config = Configuration()
        config.setToDefaults()
        res.updateConfiguration(config, res.displayMetrics)
        return res
    }

    override fun hideSoftMethod(view: View?) {
        val manager = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The view must be non-null; a null view throws here.
        manager.hideSoftInputFromWindow(view!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    override fun startActivity(cls: Class<*>?) {
        val intent = Intent(context, cls)
        startActivity(intent)
    }

    override fun startActivity(cls: Class<*>?, extra: Bundle?) {
        val intent = Intent(context, cls)
        // The bundle travels as a single extra under the key "data", so the started screen must
        // read that key.
        intent.putExtra("data", extra)
        startActivity(intent)
    }

    override fun showSoftInput(view: View?) {
        val manager = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    abstract fun getViewBinding(): T

    abstract fun createPresenter(): P
}
