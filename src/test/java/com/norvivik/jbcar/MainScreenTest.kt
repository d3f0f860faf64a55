/*
 * Exercises MainActivity after a login: its four bottom tabs and the pager they drive, the unread
 * badge, the update popup, the two-press Back exit and the timed car refresh on the monitor page.
 * Tests edit the fake fleet server's versions, messages and cars records and then wait for the
 * screen to catch up. The tab helpers assume each child of tabBar is a group. That group's first
 * child holds the icon and label, and on the fourth tab its second child is the badge.
 */
package com.norvivik.jbcar

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.norvivik.jbcar.activity.MainActivity
import com.norvivik.jbcar.fragment.HomeFragment
import com.norvivik.jbcar.pop.UpdataPop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 4: Main's tabs, unread badge, version check, Back to exit and its 2 s refresh. */
@RunWith(AppTestRunner::class)
class MainScreenTest {
    @Before
    fun reset() = resetApp()

    private fun start(): MainActivity {
        login()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun MainActivity.tab(i: Int) = tabBar!!.getChildAt(i) as ViewGroup

    private fun MainActivity.badge() = tab(3).getChildAt(1) as TextView

    private fun MainActivity.back() = dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))

    /**
     * In these tests the unchanged first version record offers no update, while setting its
     * version_code to 2 does.
     */
    private fun version() = servers.fleet.list("versions")[0].asJsonObject

    /**
     * Cars are looked up by id with id 1 at index 0, so the server's cars list must stay in id
     * order.
     */
    private fun car(id: Int) = servers.fleet.list("cars")[id - 1].asJsonObject

    @Test
    fun mainShowsItsTabsTheUnreadBadgeTheUpdateAndExitsOnASecondBack() {
        // The version is raised before Main starts, so that Main's first version check already
        // offers the update.
        version().addProperty("version_code", 2)
        val main = start()
        val items = (0..3).map { main.tab(it).getChildAt(0) as ViewGroup }
        assertEquals(listOf("监控", "录制", "任务", "我的"), items.map { (it.getChildAt(1) as TextView).text.toString() })
        main.tab(2).performClick()
        assertEquals(2, main.binding!!.viewPager.currentItem)
        // Only the selected tab, index 2, shows its _pre icon; the other three keep their _nor
        // icons.
        assertEquals(listOf(R.drawable.nav_01_nor, R.drawable.nav_02_nor, R.drawable.nav_03_pre, R.drawable.nav_04_nor),
            items.map { shadowOf((it.getChildAt(0) as ImageView).drawable).createdFromResId })
        // A touch-down on the pager is neither intercepted nor consumed, so pages change only
        // through the tabs.
        val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0)
        assertFalse(main.binding!!.viewPager.onInterceptTouchEvent(down) || main.binding!!.viewPager.onTouchEvent(down))

        waitUntil { main.badge().visibility == View.VISIBLE && main.popups(UpdataPop::class.java).isNotEmpty() }
        // With the server's messages as they stand, this user has 2 unread.
        assertEquals("2", main.badge().text.toString())
        main.popups(UpdataPop::class.java)[0].tv_sure!!.performClick()
        val open = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, open.action)
        // The popup's confirm button opens the version's download address as an ACTION_VIEW
        // intent.
        assertEquals("http://127.0.0.1:11985/", open.dataString)

        main.back()
        // The first Back only warns with a toast and keeps Main open; a second Back inside the
        // window finishes it.
        assertEquals("再按一次退出程序", lastToast())
        assertFalse(main.isFinishing)
        main.back()
        assertTrue(main.isFinishing)
    }

    @Test
    fun theBadgeGoesWhenAllIsReadAndNoUpdateIsOfferedForTheSameVersion() {
        val main = start()
        waitUntil { main.badge().visibility == View.VISIBLE }
        // Once every message is read on the server and the count is fetched again, the badge is
        // hidden rather than showing 0.
        servers.fleet.list("messages").forEach { it.asJsonObject.addProperty("read_state", 1) }
        main.getUnReadMessage()
        waitUntil { main.badge().visibility == View.GONE }
        assertTrue(main.popups(UpdataPop::class.java).isEmpty())
        // With is_force set to 1, the update popup hides its close icon, so the update cannot be
        // dismissed.
        version().apply { addProperty("version_code", 2); addProperty("is_force", 1) }
        main.getVersion()
        waitUntil { main.popups(UpdataPop::class.java).isNotEmpty() }
        assertEquals(View.GONE, main.popups(UpdataPop::class.java)[0].iv_close!!.visibility)
    }

    @Test
    fun aBackAfterTwoSecondsOnlyWarnsAgain() {
        val main = start()
        main.back()
        // This is a real sleep rather than looper time; the test expects the two-second exit
        // window to have passed after it.
        Thread.sleep(2100)
        main.back()
        assertFalse(main.isFinishing)
    }

    @Test
    fun everyTwoSecondsTheCarsAndCountsAreRefreshed() {
        val main = start()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first { it.type == 0 }
        val markers = home.aMap!!.markers
        // Seven markers are the three cars plus the four points. The counts text must show 2 cars
        // online and 1 offline.
        waitUntil { markers.size == 7 && home.bind!!.tvRefresh.text.toString() == "在线：2辆，离线：1辆" }
        settle()
        // The marker object is kept so the test can later check that it is reused.
        val first = markers.first { it.snippet == "JB0001" }
        car(3).apply { addProperty("online", "在线"); addProperty("lat", 22.55) }
        // 2000 ms of looper time lets the two-second timer fire once, and car 3 comes back online
        // at a new latitude.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        waitUntil { home.bind!!.tvRefresh.text.toString() == "在线：3辆，离线：0辆" }
        waitUntil { markers.any { it.snippet == "JB0003" && it.options.position.latitude == 22.55 } }
        assertEquals(7, markers.size)
        // The count is the same and JB0001 is the same object, so a refresh moves the existing
        // markers instead of clearing them and adding them again.
        assertSame(first, markers.first { it.snippet == "JB0001" })
    }
}
