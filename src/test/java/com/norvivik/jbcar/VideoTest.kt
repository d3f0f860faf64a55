/*
 * Checks full-screen playback and the WebRTC play session against the play stub. FullVideoActivity
 * is driven through Robolectric, and its outcome is read from the toast it shows. WebRtcUtil is
 * driven directly, with each callback appended to results. Both sessions in one test share a
 * renderer, so the second one can only initialise it if destroying the first released it.
 */
package com.norvivik.jbcar

import android.content.Intent
import com.norvivik.jbcar.activity.FullVideoActivity
import com.norvivik.jbcar.network.Const
import com.norvivik.jbcar.video.WebRtcUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import org.webrtc.EglBase
import org.webrtc.SurfaceViewRenderer

@RunWith(AppTestRunner::class)
class VideoTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new instance for each test, so the list starts empty every time.
     */
    private val results = mutableListOf<Boolean>()
    /**
     * Created once per test and reused by every session in that test.
     */
    private val renderer by lazy { SurfaceViewRenderer(app) }

    @Before
    fun reset() = resetApp()

    /**
     * Car numbers start at 1 and the list at 0, so car 1 is element 0. Its merge_camera field is
     * the stream path.
     */
    private fun stream(car: Int) = servers.fleet.list("cars")[car - 1].asJsonObject["merge_camera"].asString

    private fun play(path: String): ActivityController<FullVideoActivity> {
        // The outcome appears only as a toast, so the count taken before launch lets the wait
        // detect the new one.
        val n = ShadowToast.shownToastCount()
        val intent = Intent(app, FullVideoActivity::class.java).putExtra("path", path)
        val screen = Robolectric.buildActivity(FullVideoActivity::class.java, intent).setup()
        waitUntil { ShadowToast.shownToastCount() > n }
        return screen
    }

    /** A play session as the screens open one: the renderer initialised on the session's EglBase. */
    private fun session(playUrl: String, stream: String): WebRtcUtil {
        val egl = EglBase.create()
        val util = WebRtcUtil(app)
        util.create(egl, renderer, false, true, playUrl, stream, object : WebRtcUtil.WebRtcCallBack {
            override fun onSuccess() {
                results += true
            }

            override fun onFail() {
                results += false
            }
        })
        renderer.init(egl.eglBaseContext, null)
        return util
    }

    @Test
    fun fullVideoPlaysItsPathToastsTheOutcomeAndBackClosesIt() {
        val screen = play(stream(1))
        val activity = screen.get()
        assertEquals("连接成功", lastToast())
        // A stream the play server does not know gives the failure toast.
        play("webrtc://127.0.0.1/live/unknown")
        assertEquals("连接失败", lastToast())
        activity.bind.ivBack.performClick()
        assertTrue(activity.isFinishing)
        // Closing ends the session and releases its EGL context.
        screen.pause().stop().destroy()
        // After destroy, the activity's EGL base no longer has a context.
        assertNull(activity.mRootEglBase!!.eglBaseContext)
    }

    @Test
    fun aPlaySessionIsAnsweredByThePlayApiAndDestroyEndsIt() {
        val util = session(Const.WEBRTC_PLAY_URL, stream(2))
        waitUntil { results.isNotEmpty() }
        assertEquals(listOf(true), results)
        util.destroy()
        // Destroying releases the renderer (it can be initialised again) and silences a session still waiting for its answer.
        session(Const.WEBRTC_PLAY_URL, stream(2)).destroy()
        settle()
        assertEquals(listOf(true), results)
    }

    @Test
    fun noPlayServerReportsFailure() {
        // Nothing listens on port 1, so the request fails and onFail is reported.
        session("http://127.0.0.1:1/rtc/v1/play/", stream(1))
        waitUntil { results.isNotEmpty() }
        assertEquals(listOf(false), results)
    }
}
