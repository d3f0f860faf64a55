/*
 * Tests the monitor page, the type 0 HomeFragment inside MainActivity: the car and point markers,
 * the camera target, the car info bubble with its expandable rows, the marker taps that open video
 * or control, the 3D and point-cloud web layers, and the loading dialog. Before each test, start
 * logs in, builds Main and waits for all seven markers. car() edits a car record on the fleet
 * server, and refresh() lets Main's two-second timer pick up the change. WebView is shadowed by
 * LoadedUrls, so that every loadUrl call, whether a page or a javascript: URL, is kept in order.
 */
package com.norvivik.jbcar

import android.graphics.BitmapFactory
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.model.Marker
import com.google.gson.JsonObject
import com.norvivik.jbcar.activity.CarControlActivity
import com.norvivik.jbcar.activity.FullVideoActivity
import com.norvivik.jbcar.activity.MainActivity
import com.norvivik.jbcar.beans.CarBean
import com.norvivik.jbcar.fragment.HomeFragment
import com.norvivik.jbcar.network.Const
import com.norvivik.jbcar.pop.CarInfoPop
import com.norvivik.jbcar.pop.LookPop
import com.norvivik.jbcar.pop.NoticePop
import com.norvivik.jbcar.widget.Loading_view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWebView
import java.time.Duration

/** Jobs 5, 6 and 17: the monitor tab, its map layers and the loading dialog, in Main's first page. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [MonitorTest.LoadedUrls::class])
class MonitorTest {
    /** WebView as Robolectric has it, keeping every URL and script loaded, in order. */
    @Implements(WebView::class)
    class LoadedUrls : ShadowWebView() {
        /**
         * The list grows for the life of the WebView; tests clear it to look at a single interval.
         */
        val loaded = ArrayList<String>()

        @Implementation
        override fun loadUrl(url: String) {
            // The URL is recorded before delegating. Delegating keeps ShadowWebView's
            // lastLoadedUrl, which pageLoaded and the point-cloud test read.
            loaded.add(url)
            super.loadUrl(url)
        }
    }

    /**
     * The controller is kept so that a test can drive Main through pause, stop and destroy.
     */
    private lateinit var screen: ActivityController<MainActivity>
    private lateinit var main: MainActivity
    private lateinit var home: HomeFragment

    @Before
    fun start() {
        resetApp()
        login()
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = screen.get()
        // Main holds more than one HomeFragment; the one of type 0 is the monitor page.
        home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first { it.type == 0 }
        // Seven markers are three cars and four points. Waiting for all of them means the first
        // car and point data have been applied before any test runs.
        waitUntil { home.aMap!!.markers.size == 7 }
    }

    private fun car(id: Int): JsonObject = servers.fleet.list("cars")[id - 1].asJsonObject

    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!

    private fun icon(view: ImageView) = shadowOf(view.drawable).createdFromResId

    /** Whether a marker's icon shows the image, by the colour at the icon's centre. */
    private fun Marker.shows(image: Int): Boolean {
        val bitmap = options.icon.bitmap
        val want = BitmapFactory.decodeResource(main.resources, image)
        // The marker bitmap is sampled at the centre of a square at its bottom, width/2 up from
        // the lower edge, so that any extra height above that square is ignored. The image itself
        // is sampled at its centre. For example, a 60 by 90 marker bitmap is read at (30, 60).
        return bitmap.getPixel(bitmap.width / 2, bitmap.height - bitmap.width / 2) == want.getPixel(want.width / 2, want.height / 2)
    }

    private fun marker(snippet: String) = home.aMap!!.markers.first { it.snippet == snippet }

    /**
     * The map's click listener is called directly with the marker whose snippet matches, either a
     * car serial or a point number.
     */
    private fun tapMarker(snippet: String) = home.aMap!!.onMarkerClickListener.onMarkerClick(marker(snippet))

    private val web get() = home.bind!!.webView

    /**
     * Stands in for the page finishing by calling the WebViewClient's onPageFinished with the last
     * URL that was loaded.
     */
    private fun pageLoaded() = shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)

    /** Lets Main's 2 s timer refresh the cars, until [done]. */
    private fun refresh(done: () -> Boolean) {
        // 2000 ms of looper time lets the timer fire once, and the wait then covers whatever
        // follows it.
        idleFor(2000)
        waitUntil(done)
    }

    private fun carInfoRows(): List<View> {
        // ivMoveCar opens the CarInfoPop. Its list is laid out in a 1080 by 1600 box so that every
        // adapter position has a view holder to return.
        home.bind!!.ivMoveCar.performClick()
        waitUntil { main.popups(CarInfoPop::class.java).isNotEmpty() }
        val list = main.popups(CarInfoPop::class.java)[0].recyclerView!!
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1600)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    @Test
    fun monitorShowsTheFleetAndOpensAnOnlineCarsVideo() {
        // The camera target is compared exactly against the fleet's coordinates, and the longitude
        // within 1e-9.
        waitUntil { home.bind!!.tvRefresh.text.toString() == "在线：2辆，离线：1辆" && home.aMap!!.cameraPosition.target.latitude == 22.5431 }
        assertEquals(113.9345, home.aMap!!.cameraPosition.target.longitude, 1e-9)
        // An online car and an offline car get different icons.
        assertTrue(marker("JB0001").shows(R.mipmap.icon_car_on) && marker("JB0003").shows(R.mipmap.icon_car_off))
        val points = listOf(R.mipmap.icon_jiashui, R.mipmap.icon_chongdian, R.mipmap.icon_lajizhan, R.mipmap.icon_other)
        // Points are named 1 to 4, and each shows its own kind's image in this order.
        points.forEachIndexed { i, image -> assertTrue(marker("${i + 1}").shows(image)) }
        // With the fleet as it starts, the car button shows the fault image.
        assertEquals(R.mipmap.jinggao, icon(home.bind!!.ivMoveCar))

        val rows = carInfoRows()
        // Only the two online cars are listed; JB-3 is offline.
        assertEquals(listOf("JB-1", "JB-2"), rows.map { it.v<TextView>(R.id.tvName).text.toString() })
        val row = rows[0]
        row.v<View>(R.id.llCarInfo).performClick()
        assertEquals(View.VISIBLE, row.v<View>(R.id.rvCarInfo).visibility)
        // Tapping a row's header expands its status list and turns the arrow down; a second tap
        // collapses it.
        assertEquals(R.mipmap.xiajiantou, icon(row.v(R.id.ivArrow)))
        // The expanded row, recycled for the other car, shows that car's state, and back again its own.
        val list = main.popups(CarInfoPop::class.java)[0].recyclerView!!
        for ((car, shown, arrow) in listOf(Triple(1, View.GONE, R.mipmap.youjiantou), Triple(0, View.VISIBLE, R.mipmap.xiajiantou))) {
            // Rebinding the same holder in place, as recycling would, must take on the other car's
            // collapsed state and then restore this car's expanded state.
            list.adapter!!.bindViewHolder(list.getChildViewHolder(row), car)
            assertEquals(shown, row.v<View>(R.id.rvCarInfo).visibility)
            assertEquals(arrow, icon(row.v(R.id.ivArrow)))
        }
        row.v<View>(R.id.llCarInfo).performClick()
        assertEquals(View.GONE, row.v<View>(R.id.rvCarInfo).visibility)

        tapMarker("JB0001")
        main.popups(LookPop::class.java).last().tv_look!!.performClick()
        val video = nextStarted()!!
        assertEquals(FullVideoActivity::class.java.name, video.component!!.className)
        // The video path comes from car 1's stream on the fleet server.
        assertEquals("webrtc://127.0.0.1/live/car1", video.getStringExtra("path"))
        tapMarker("JB0003")
        // An offline car gets a toast instead of a LookPop.
        assertEquals("车辆离线中", lastToast())
    }

    @Test
    fun theOnlineCarsAnsweredAfterMainClosedShowNothing() {
        settle()
        // The bubble is requested and Main is then destroyed before the answer is handled. After
        // settling, no CarInfoPop may appear.
        home.bind!!.ivMoveCar.performClick()
        screen.pause().stop().destroy()
        settle()
        assertTrue(main.popups(CarInfoPop::class.java).isEmpty())
    }

    @Test
    fun anOnlineCarOffersControlAndAMissingStreamIsRefused() {
        tapMarker("JB0002")
        main.popups(LookPop::class.java).last().tv_control!!.performClick()
        val control = nextStarted()!!
        assertEquals(CarControlActivity::class.java.name, control.component!!.className)
        // The control screen receives the whole CarBean as a serializable extra, here for JB0002.
        assertEquals("JB0002", (control.getSerializableExtra("carInfo") as CarBean).serial)
        car(2).addProperty("merge_camera", "")
        // carList index 1 is car id 2. The wait ends once the refresh has brought in its empty
        // stream.
        refresh { home.carList[1].merge_camera.isEmpty() }
        tapMarker("JB0002")
        main.popups(LookPop::class.java).last().tv_look!!.performClick()
        assertEquals("暂无视频", lastToast())
        // An empty merge_camera gives a toast and starts no activity.
        assertNull(nextStarted())
    }

    @Test
    fun theCarButtonShowsAFaultAllWellOrNoCarOnline() {
        // Setting lidar_state to 1 on car 2 clears the fault, and the button turns to the online
        // image.
        car(2).addProperty("lidar_state", 1)
        refresh { icon(home.bind!!.ivMoveCar) == R.mipmap.icon_car_on }
        car(1).addProperty("online", "离线")
        car(2).addProperty("online", "离线")
        // With no car online, the button shows the offline image and the counts read 0 online and
        // 3 offline.
        refresh { icon(home.bind!!.ivMoveCar) == R.mipmap.icon_car_off && home.bind!!.tvRefresh.text.toString() == "在线：0辆，离线：3辆" }
        home.bind!!.ivMoveCar.performClick()
        // The same button then shows a toast instead of the bubble.
        waitUntil { lastToast() == "暂无在线车辆" }
    }

    @Test
    fun theStatusListShowsPowerWaterAndStateOrDashes() {
        car(2).apply {
            // Every *_state field, power and water_volume of car 2 are set to -1.
            for (key in keySet().filter { it.endsWith("_state") } + "power" + "water_volume") addProperty(key, -1)
        }
        // Car 3 is brought online with lidar_state 0, so all three cars appear in the bubble.
        car(3).apply { addProperty("online", "在线"); addProperty("lidar_state", 0) }
        refresh { home.carList[2].online == "在线" }
        val rows = carInfoRows().map { row ->
            listOf(R.id.tvPower, R.id.tvWater, R.id.tvStatus).joinToString(" ") { row.v<TextView>(it).text } +
                " " + row.v<RecyclerView>(R.id.rvCarInfo).adapter!!.itemCount
        }
        // Each row is power, water, state text and the number of status rows. Car 2's -1 values
        // show as dashes with no status rows. Car 3 shows one status row and the not-normal text.
        assertEquals(listOf("86% 40升 正常 8", "- - 无 0", "60% 10升 不正常 1"), rows)
    }

    @Test
    fun theThreeDLayerGetsTheCarsPositionsEachSecondUntilTwoD() {
        // Shadow.extract returns this test's LoadedUrls instance for the fragment's WebView.
        val loaded = Shadow.extract<LoadedUrls>(web).loaded
        home.bind!!.tv3D.performClick()
        assertEquals(View.VISIBLE, web.visibility)
        // The 3D layer loads the bundled asset page and shows the WebView.
        assertEquals(listOf("file:///android_asset/3D/index.html"), loaded)
        pageLoaded()
        // After the page loads, each car's position is pushed as its own updatePostionMethod call,
        // followed by one initORupdateCarListMethod call with all the car ids.
        val pushed = listOf("{\"carID\":1,\"x\":1.5,\"y\":2.0,\"z\":0.0}", "{\"carID\":2,\"x\":-4.0,\"y\":7.5,\"z\":0.0}",
            "{\"carID\":3,\"x\":9.0,\"y\":-2.0,\"z\":0.0}").map { "javascript:updatePostionMethod($it)" } +
            "javascript:initORupdateCarListMethod([1,2,3])"
        // Five entries are the page itself plus the four scripts.
        waitUntil { loaded.size == 5 }
        assertEquals(pushed, loaded.drop(1))
        car(1).addProperty("LX", 5.5)
        loaded.clear()
        idleFor(1000)
        waitUntil { loaded.size == 4 }
        // x follows the car's LX field: setting it to 5.5 changes only car 1's first push on the
        // next one-second tick.
        assertEquals(pushed[0].replace("1.5", "5.5"), loaded[0])

        home.bind!!.tvBaiDu.performClick()
        assertEquals(View.GONE, web.visibility)
        loaded.clear()
        idleFor(3000)
        settle()
        // After switching to 2D, the WebView is hidden and three seconds pass with nothing loaded,
        // so the pushes have stopped.
        assertEquals(listOf<String>(), loaded)
    }

    @Test
    fun pointCloudShowsTheCompanysMapOrSaysThereIsNone() {
        val maps = servers.fleet.list("maps")
        // With the first maps record removed, the point-cloud tap shows a notice and the WebView
        // stays hidden.
        val map = maps.remove(0)
        home.bind!!.tvYunDian.performClick()
        waitUntil { main.popups(NoticePop::class.java).isNotEmpty() }
        assertEquals("暂无点云地图，请进行录制", main.popups(NoticePop::class.java)[0].tv_content!!.text.toString())
        assertEquals(View.GONE, web.visibility)
        maps.add(map)
        home.bind!!.tvYunDian.performClick()
        waitUntil { shadowOf(web).lastLoadedUrl == Const.POINT_CLOUD_URL }
        assertEquals(View.VISIBLE, web.visibility)
        // Once the record is back, the point-cloud URL loads into a visible WebView with the
        // loading dialog showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun theLoadingDialogShowsUntilThePageHasLoaded() {
        home.bind!!.tv3D.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is Loading_view && dialog.isShowing)
        pageLoaded()
        // The loading dialog opened by the 3D tap is dismissed by onPageFinished.
        assertFalse(dialog.isShowing)
    }
}
