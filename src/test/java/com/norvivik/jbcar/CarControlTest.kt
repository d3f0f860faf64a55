/*
 * Robolectric tests of the car control screen against the local servers. Each test resets the app,
 * logs in, opens CarControlActivity with a car fetched from the fleet server, and connects MQTT
 * where needed. It then checks what the screen shows and what it publishes to
 * app/car/vehicleControl. publishes and noPublishFor count the broker's messages around an action,
 * after settle has let every HTTP call and MQTT message land. The main looper's clock moves only
 * when a test idles it, so the timers fire only then.
 */
package com.norvivik.jbcar

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.norvivik.jbcar.activity.CarControlActivity
import com.norvivik.jbcar.beans.CarBean
import com.norvivik.jbcar.beans.NoticeBean
import com.norvivik.jbcar.mqtt.MQtt
import com.norvivik.jbcar.network.HttpUtils
import com.norvivik.jbcar.network.Net
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import kotlin.math.cos
import kotlin.math.sin

/**
 * AppTestRunner starts the local servers and shadows OkHttp's dispatcher to count calls, which
 * settle() relies on.
 */
@RunWith(AppTestRunner::class)
class CarControlTest {
    @Before
    fun reset() {
        // Reloads the server data first, so login and every fetch in the test see the same
        // starting records.
        resetApp()
        login()
    }

    /**
     * Takes the car with this id from company 1's list; first throws NoSuchElementException when
     * none matches.
     */
    private fun car(id: Int): CarBean =
        Net.service.getCarList(HttpUtils.getJsonString(hashMapOf("company_id" to 1))).execute().body()!!.data!!.first { it.id == id }

    /**
     * Kept so a test can drive the screen's lifecycle to destroy; each open() replaces it.
     */
    private lateinit var screen: ActivityController<CarControlActivity>

    /** The timers' ticks, as EventBus hands them to any screen registered. */
    class Ticks {
        val seen = ArrayList<NoticeBean>()

        @Subscribe
        fun on(tick: NoticeBean) {
            seen += tick
        }
    }

    /**
     * Tests change this record in place before open(), so the screen loads the edited state.
     */
    private fun control(carId: Int) = servers.fleet.list("controls").map { it.asJsonObject }.first { it["car_id"].asInt == carId }

    /** The control screen for a car, with its state loaded (when the server has one) and the dial settled. */
    private fun open(car: CarBean): CarControlActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CarControlActivity::class.java).putExtra("carInfo", car)
        screen = Robolectric.buildActivity(CarControlActivity::class.java, intent).setup()
        settle()
        // Moving the clock 300 ms on lets timed work posted while loading run before the
        // assertions.
        idle(300)
        return screen.get()
    }

    /** MQtt connected the app's way (HomeFragment type 1 binds it). */
    private fun connect() {
        // Binds only when not yet connected, so tests that connected before opening do not bind
        // twice.
        if (mqttClient()?.isConnected != true) MQtt.getInstance().bindService()
        waitUntil { mqttClient()?.isConnected == true }
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun sent(): List<JsonObject> = servers.broker.received.filter { it.topic() == "app/car/vehicleControl" }
        .map { JsonParser.parseString(it.payload()).asJsonObject }

    /** Runs [action], which publishes [count] times, and returns the last message once all it sent reached the broker. */
    private fun publishes(count: Int = 1, action: () -> Unit): JsonObject {
        // Requires at least count new messages, not exactly count, since a repeating timer may add
        // more while settle waits.
        val n = sent().size
        action()
        settle()
        assertTrue(sent().size >= n + count)
        return sent().last()
    }

    private fun noPublishFor(ms: Long, action: () -> Unit = {}) {
        val n = sent().size
        action()
        // Advancing the clock first gives any timer due within ms its chance to send; settle then
        // waits for what was sent, and the count must be unchanged.
        idle(ms)
        settle()
        assertEquals(n, sent().size)
    }

    /**
     * A touch at time 0 at the given view-local point, dispatched straight to the view.
     */
    private fun touch(v: View, action: Int, x: Float = 0f, y: Float = 0f) =
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))

    private fun icon(v: ImageView) = shadowOf(v.drawable).createdFromResId

    /**
     * Checks the text and that exactly one new toast appeared, so an older toast with the same
     * text cannot pass.
     */
    private fun refuses(v: View, toast: String, press: () -> Unit = { v.performClick() }) {
        val n = ShadowToast.shownToastCount()
        press()
        assertEquals(toast, lastToast())
        assertEquals(n + 1, ShadowToast.shownToastCount())
    }

    @Test
    fun theCarsStateIsShownAndEveryControlIsPublished() {
        val a = open(car(1))
        val b = a.bind
        assertEquals("当前档位：D档", b.tvGear.text.toString())
        assertEquals(5, b.dvCarSpeed.velocity)
        assertEquals("方向盘角度：0", b.tvJiaoDu.text.toString())
        assertEquals(R.drawable.radius_solid_colorright5, shadowOf(b.tvAuto.background).createdFromResId)
        assertEquals(R.mipmap.open, icon(b.ivArrow))
        assertEquals(R.mipmap.close, icon(b.ivBrake))
        connect()
        // A dial step sends at its start and again at its end frame.
        val add = publishes(2) { b.tvAdd.performClick(); idle(20) }
        assertEquals(6, b.dvCarSpeed.velocity)
        // Each message carries the whole state: car 1 in auto mode (driveMode 2), gear D (1),
        // speed 6 after one step, brake 0 and byPassing 1.
        assertEquals(listOf(1, 2, 1, 6, 0, 1, 0, 0, 0), listOf("carID", "driveMode", "gear", "speed", "brake", "byPassing", "reserve1", "reserve7", "reserve8").map { add[it].asInt })
        assertEquals(5, publishes(2) { b.tvMinus.performClick(); idle(20) }["speed"].asInt)
        // Turns video push on; from here every control message must carry reserve6 = 1.
        b.ivVideoPush.performClick()
        // Each control is pressed once and must publish its own key at the given value: ivArrow
        // turns byPassing from 1 to 0, and tvPerson leaves auto for manual (0).
        for ((view, key, value) in listOf(Triple(b.tvR, "gear", 2), Triple(b.tvN, "gear", 0), Triple(b.tvD, "gear", 1),
            Triple(b.ivBrake, "brake", 1), Triple(b.ivStop, "reserve4", 1), Triple(b.ivArrow, "byPassing", 0),
            Triple(b.ivClean, "reserve2", 1), Triple(b.ivGarbage, "reserve3", 1), Triple(b.ivLight, "reserve7", 1),
            Triple(b.tvPerson, "driveMode", 0))) {
            val msg = publishes { view.performClick() }
            assertEquals(key, value, msg[key].asInt)
            assertEquals(1, msg["reserve6"].asInt)
        }
        assertEquals(R.mipmap.open, icon(b.ivLight))
        b.llTools.performClick()
        assertEquals(View.GONE, b.llControl.visibility)
        assertEquals(View.VISIBLE, b.llTool.visibility)
    }

    @Test
    fun remoteModeRepeatsTheStateEvery100msUntilAnotherMode() {
        // driveMode 1 is remote mode, set on the server before the screen loads the state.
        control(1).addProperty("driveMode", 1)
        val b = open(car(1)).bind
        connect()
        for (round in 0..1) {
            // Every 100 ms of clock must bring one more message, still in mode 1.
            repeat(3) { assertEquals(1, publishes { idle(100) }["driveMode"].asInt) }
            val other = if (round == 0) b.tvAuto else b.tvPerson
            // Round 0 presses auto (2 - 0 = 2) and round 1 manual (2 - 2 = 0); either stops the
            // repeat, shown by 500 ms without a message, and tvRemote restarts it for the next
            // round.
            assertEquals(2 - 2 * round, publishes { other.performClick() }["driveMode"].asInt)
            noPublishFor(500)
            b.tvRemote.performClick()
        }
        // Closing the screen stops the repeat timer.
        val ticks = Ticks()
        // The timer's ticks are NoticeBean events, so a subscriber registered before destroy would
        // catch any tick that outlives the screen.
        EventBus.getDefault().register(ticks)
        screen.pause().stop().destroy()
        idle(500)
        assertEquals(listOf<NoticeBean>(), ticks.seen)
    }

    @Test
    fun steeringDragHoldAndResetKeepTheAngleWithin100() {
        // Two steps from the -100 limit, so holding left must stop there.
        control(1).addProperty("steerAngle", -98)
        val a = open(car(1))
        val b = a.bind
        connect()
        // The wheel's view animations would otherwise move the clock on by themselves, and the hold timer with it.
        ShadowChoreographer.setPaused(true)
        /** Holds [side] for the timer's first tick and three more; [angle] is where the ticks took the wheel. */
        fun hold(side: View, angle: (ticks: Int) -> Int) {
            val n = sent().size
            // A press publishes twice: toLeft()/toRight() and the hold timer's first tick.
            publishes(2) { touch(side, MotionEvent.ACTION_DOWN) }
            repeat(3) { publishes { idle(100) } }
            noPublishFor(300) { touch(side, MotionEvent.ACTION_UP) }
            // The press's extra message is taken off: five new messages mean 4 ticks, so from -98
            // the left hold gives max(-100, -102) = -100.
            val expected = angle(sent().size - n - 1)
            assertEquals(expected, a.controlBean!!.steerAngle)
            assertEquals("方向盘角度：$expected", b.tvJiaoDu.text.toString())
        }
        hold(b.vLeft) { maxOf(-100, -98 - it) }
        // The wheel turns about its centre.
        val (cx, cy) = b.ivDirection.width / 2f to b.ivDirection.height / 2f
        // A point 50 px from the wheel's centre at the given angle; screen y grows downward, so a
        // larger angle lies further clockwise.
        fun at(deg: Double) = floatArrayOf(cx + (50 * cos(Math.toRadians(deg))).toFloat(), cy + (50 * sin(Math.toRadians(deg))).toFloat())
        touch(b.ivDirection, MotionEvent.ACTION_DOWN, at(10.0)[0], at(10.0)[1])
        // Thirty moves of 4 degrees take the finger from 10 to 130 degrees, each publishing an
        // angle that must stay within -100..100.
        for (i in 1..30) {
            val msg = publishes { touch(b.ivDirection, MotionEvent.ACTION_MOVE, at(10.0 + 4 * i)[0], at(10.0 + 4 * i)[1]) }
            assertTrue(msg["steerAngle"].asInt in -100..100)
        }
        // A further move, to 160 degrees, publishes nothing, and the wheel stays at the 100 limit.
        noPublishFor(0) { touch(b.ivDirection, MotionEvent.ACTION_MOVE, at(160.0)[0], at(160.0)[1]) }
        assertEquals(100, sent().last()["steerAngle"].asInt)
        assertEquals("方向盘角度：100", b.tvJiaoDu.text.toString())
        assertEquals(0, publishes { b.tvReset.performClick() }["steerAngle"].asInt)
        assertEquals(0f, b.ivDirection.rotation)
        assertEquals("方向盘角度：0", b.tvJiaoDu.text.toString())
        assertEquals(0, a.controlBean!!.steerAngle)
        noPublishFor(500) // Reset turns the wheel back over 500 ms and sends nothing more.
        // From 0 the right hold gives one degree per tick: 4 ticks, angle 4.
        hold(b.vRight) { it }
        assertTrue(sent().all { it["steerAngle"].asInt in -100..100 })
    }

    @Test
    fun manualModeAndAMissingStateRefuseTheControls() {
        connect()
        // Car 2 is in manual mode, so every control is refused with the manual-mode toast, and the
        // camera is refused first because video push is off.
        var b = open(car(2)).bind
        val manual = "人工模式下不能控制车辆"
        noPublishFor(0) {
            for (v in listOf(b.tvAdd, b.tvMinus, b.tvD, b.tvR, b.ivBrake, b.ivStop, b.ivArrow, b.ivClean, b.ivGarbage, b.ivLight, b.ivVideoPush, b.tvReset)) refuses(v, manual)
            for (v in listOf(b.ivDirection, b.vLeft, b.vRight)) refuses(v, manual) { touch(v, MotionEvent.ACTION_DOWN) }
            refuses(b.tvOpenCamera, "请先打开视频推送")
        }
        // tvN is the one control here still allowed in manual mode, and it publishes gear 0.
        assertEquals(0, publishes { b.tvN.performClick() }["gear"].asInt)
        // Car 99 has no control state on the server, so every control, the mode buttons included,
        // is refused with the abnormal-state toast.
        b = open(CarBean().apply { id = 99; merge_camera = "webrtc://127.0.0.1/live/car1" }).bind
        noPublishFor(0) {
            for (v in listOf(b.tvAdd, b.tvN, b.tvRemote, b.tvAuto, b.tvPerson, b.ivLight, b.tvOpenCamera)) refuses(v, "车辆状态异常")
            refuses(b.ivDirection, "车辆状态异常") { touch(b.ivDirection, MotionEvent.ACTION_DOWN) }
        }
        refuses(open(car(3)).bind.tvOpenCamera, "暂无视频")
    }

    @Test
    fun theCameraPlaysTheCarsMergedStreamAndClosingEndsTheSession() {
        val a = open(car(1))
        val b = a.bind
        refuses(b.tvOpenCamera, "请先打开视频推送")
        b.ivVideoPush.performClick()
        // Two open-and-close rounds show that a new session can start after the previous one was
        // ended.
        for (round in 1..2) {
            val n = ShadowToast.shownToastCount()
            b.tvOpenCamera.performClick()
            assertEquals("关闭摄像头", b.tvOpenCamera.text.toString())
            assertEquals(View.GONE, b.ivBg.visibility)
            // The play exchange with the local server finishes asynchronously, so the test waits
            // for the success toast to appear.
            waitUntil { ShadowToast.shownToastCount() > n }
            assertEquals("连接成功", lastToast())
            b.tvOpenCamera.performClick()
            assertEquals("打开摄像头", b.tvOpenCamera.text.toString())
            assertEquals(View.VISIBLE, b.ivBg.visibility)
        }
        // Closing the screen with the camera open ends the session and releases its EGL context.
        b.tvOpenCamera.performClick()
        screen.pause().stop().destroy()
        assertNull(a.mRootEglBase!!.eglBaseContext)
    }
}
