package com.norvivik.jbcar

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.norvivik.jbcar.beans.UserBean
import com.norvivik.jbcar.network.HttpUtils
import com.norvivik.jbcar.network.Net
import com.norvivik.jbcar.utils.UserUtil
import org.greenrobot.eventbus.EventBus
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.shadows.ShadowToast
import stubs.server.Servers

/**
 * Robolectric with the stand-in servers running on this machine, loaded outside the sandbox so
 * that every test class shares one set. The JVM names itself as Android's does, so that Retrofit
 * hands its answers to the main thread as on a phone.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        System.setProperty("java.vm.name", "Dalvik")
        Servers.startAll()
    }

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("stubs.server").doNotAcquirePackage("com.google.gson").build()
}

val servers: Servers get() = Servers.startAll()

/** Runs the main looper until [done] holds, while the app's network threads answer. */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}

/** Logs in on the fleet server as the app does and stores the user, as LoginPresenter does. */
fun login(account: String = "operator", password: String = "jb123456"): UserBean {
    val map = hashMapOf<String, Any>("user_name" to account, "user_password" to password)
    val user = Net.service.login(HttpUtils.getJson(map)).execute().body()!!.data!!
    UserUtil.putUser(user)
    return user
}

/** The next screen the app started, from any context. */
fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/** The popups of a kind shown over an activity's content. */
fun <T : View> Activity.popups(type: Class<T>): List<T> {
    val content = findViewById<ViewGroup>(android.R.id.content)!!
    return (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance(type)
}

/**
 * A fresh start for each test: the servers' data reloaded, and the process-wide state of the
 * libraries pointed at this test's application, as a new process would have it (EventBus without
 * the earlier tests' screens, utilcodex's top activity tracked from this application).
 */
fun resetApp() {
    servers.reset()
    EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    Utils.init(RuntimeEnvironment.getApplication())
}

/** The text of the latest toast, which ToastUtils shows in a view of its own. */
fun lastToast(): String? {
    shadowOf(Looper.getMainLooper()).idle()
    val view = ShadowToast.getLatestToast()?.view ?: return null
    return view.findViewById<TextView>(android.R.id.message)?.text?.toString()
}
