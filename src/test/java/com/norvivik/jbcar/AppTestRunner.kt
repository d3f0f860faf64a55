package com.norvivik.jbcar

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.norvivik.jbcar.activity.MainActivity
import com.norvivik.jbcar.beans.UserBean
import com.norvivik.jbcar.fragment.HomeFragment
import com.norvivik.jbcar.mqtt.MQtt
import com.norvivik.jbcar.network.HttpUtils
import com.norvivik.jbcar.network.Net
import com.norvivik.jbcar.utils.UserUtil
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.greenrobot.eventbus.EventBus
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ClassName
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers.ClassParameter
import stubs.server.Servers
import java.util.concurrent.atomic.AtomicInteger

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
            .doNotAcquirePackage("stubs.server").doNotAcquirePackage("com.google.gson")
            .addInstrumentedClass("okhttp3.Dispatcher").build()
}

/**
 * OkHttp's dispatcher (shadowed for every test in robolectric.properties), counting the calls handed to it that have not
 * finished. A call finishes after its callback has run, which is where Retrofit and WebRtcUtil post the answer to the
 * main thread.
 */
@Implements(className = "okhttp3.Dispatcher", isInAndroidSdk = false)
class CountingDispatcher {
    @RealObject
    private lateinit var real: Any

    @Implementation
    protected fun enqueue(@ClassName(ASYNC_CALL) call: Any) {
        calls.incrementAndGet()
        direct("enqueue", call)
    }

    @Implementation
    protected fun finished(@ClassName(ASYNC_CALL) call: Any) {
        direct("finished", call)
        calls.decrementAndGet()
    }

    private fun direct(method: String, call: Any) =
        Shadow.directlyOn<Any>(real, "okhttp3.Dispatcher", method, ClassParameter.from(Class.forName(ASYNC_CALL), call))

    companion object {
        private const val ASYNC_CALL = "okhttp3.RealCall\$AsyncCall"
        val calls = AtomicInteger()
    }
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

/** The app's MQTT client, null before MQtt is first bound. */
fun mqttClient() = MQtt::class.java.getDeclaredField("client").apply { isAccessible = true }.get(MQtt.getInstance()) as MqttAsyncClient?

/**
 * Waits until what the app has sent has landed: every HTTP call it started answered and the answer run, then, when its
 * MQTT client is connected, a mark published after all of its messages recorded by the broker, which records one
 * client's messages in the order sent.
 */
fun settle() {
    do {
        waitUntil { CountingDispatcher.calls.get() == 0 }
        shadowOf(Looper.getMainLooper()).idle()
    } while (CountingDispatcher.calls.get() > 0)
    if (mqttClient()?.isConnected != true) return
    val mark = "settled ${System.nanoTime()}"
    MQtt.getInstance().sendMsg(mark, "test/settled")
    waitUntil { servers.broker.received.any { it.payload == mark } }
}

/** Logs in on the fleet server as the app does and stores the user, as LoginPresenter does. */
fun login(account: String = "operator", password: String = "jb123456"): UserBean {
    val map = hashMapOf<String, Any>("user_name" to account, "user_password" to password)
    val user = Net.service.login(HttpUtils.getJson(map)).execute().body()!!.data!!
    UserUtil.putUser(user)
    return user
}

/**
 * Main's home tab of this type (1 record, 2 task), once MQtt (bound by the record tab) has
 * connected and subscribed.
 */
fun homeTab(type: Int): HomeFragment {
    login()
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.binding!!.viewPager.currentItem = type
    waitUntil { ShadowLog.getLogsForTag("MQTT").any { it.msg == "订阅成功" } }
    return main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single { it.type == type }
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
