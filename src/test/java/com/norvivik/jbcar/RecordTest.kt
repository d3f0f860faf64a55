/*
 * Drives recording: picking a car from the CarPop bubble, choosing a lidar path, point or map, and
 * pressing start and end. An accepted step is checked in two places: as a record added to the
 * fleet server's paths, points or maps, and as a JSON payload the broker received on an
 * app/car/record topic. A refusal is checked by its toast and by no such payload. New ids follow
 * the counts the server starts with (2 paths, 4 points, 1 map), so a new path gets path_id 3, a
 * point gets 5 and a map gets 2.
 */
package com.norvivik.jbcar

import android.view.View
import android.widget.TextView
import com.google.gson.JsonParser
import com.norvivik.jbcar.fragment.HomeFragment
import com.norvivik.jbcar.pop.CarPop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The record tab (HomeFragment type 1, Main's second page) against the fleet server and the broker. */
@RunWith(AppTestRunner::class)
class RecordTest {
    @Before
    fun reset() = resetApp()

    /**
     * Every message the broker has received in this test whose topic starts with app/car/record.
     */
    private val received get() = servers.broker.received.filter { it.topic.startsWith("app/car/record") }

    /** Opens the car bubble from tvLidar and returns its rows by car name, laid out. */
    private fun HomeFragment.openCars(): Map<String, TextView> {
        bind!!.tvLidar.performClick()
        waitUntil { requireActivity().popups(CarPop::class.java).isNotEmpty() }
        val list = requireActivity().popups(CarPop::class.java).single().recyclerView!!
        // The list gets an exact width of 600 and an unspecified height, then is laid out at its
        // measured height, so that every row becomes a child view.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, 600, list.measuredHeight)
        // Rows are keyed by their name text; if two rows shared a name, only the last would be
        // kept.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvName)!! }
            .associateBy { it.text.toString() }
    }

    private fun HomeFragment.pickCar(name: String) {
        (openCars()[name]!!.parent as View).performClick()
        assertEquals(name, bind!!.tvLidar.text.toString())
    }

    private fun HomeFragment.start(name: String) {
        bind!!.etLidar.setText(name)
        bind!!.tvStart.performClick()
    }

    private fun assertSent(count: Int, topic: String, json: String) {
        // After settling, the test checks the total number of record messages so far and the last
        // message's topic. Payloads are compared as parsed JSON, so key order and spacing do not
        // matter.
        settle()
        assertEquals(count, received.size)
        assertEquals(topic, received.last().topic)
        assertEquals(JsonParser.parseString(json), JsonParser.parseString(received.last().payload))
    }

    @Test
    fun recordsAPathByLidarWithAPickedCarFromStartToEnd() {
        val tab = homeTab(1)
        tab.pickCar("JB-1")
        tab.bind!!.tvLidarRecord.performClick()
        tab.start("north-loop")
        // Start sends action 1 for car 1 with the new path's id, and the server stores a path with
        // the given name and car.
        assertSent(1, "app/car/recordPath", """{"carID":1,"type":2,"action":1,"path_id":3}""")
        val path = servers.fleet.list("paths").last().asJsonObject
        assertEquals("north-loop", path["path_name"].asString)
        assertEquals(1, path["car_id"].asInt)
        assertEquals(View.VISIBLE, tab.bind!!.tvEnd.visibility)
        tab.bind!!.tvEnd.performClick()
        // End sends action 2 with the same path_id, and the start button shows again.
        assertSent(2, "app/car/recordPath", """{"carID":1,"type":2,"action":2,"path_id":3}""")
        assertEquals(View.VISIBLE, tab.bind!!.tvStart.visibility)
    }

    @Test
    fun theChosenCarIsMarkedWhenTheListOpensAgain() {
        val tab = homeTab(1)
        tab.pickCar("JB-2")
        val rows = tab.openCars()
        val colour = { row: String -> rows[row]!!.currentTextColor }
        // The chosen car's row is drawn in theme_color and every other row in theme_black.
        assertEquals(tab.resources.getColor(R.color.theme_color), colour("JB-2"))
        assertEquals(tab.resources.getColor(R.color.theme_black), colour("JB-1"))
        assertEquals(tab.resources.getColor(R.color.theme_black), colour("JB-3"))
    }

    @Test
    fun aMissingCarAnOfflineCarAndEachMissingNameAreRefused() {
        val tab = homeTab(1)
        tab.start("x")
        // With no car chosen, both start and end give the same toast.
        assertEquals("请选择车辆", lastToast())
        tab.bind!!.tvEnd.performClick()
        assertEquals("请选择车辆", lastToast())
        tab.pickCar("JB-3")
        tab.start("x")
        // An offline car is refused before anything is sent.
        assertEquals("车辆离线中，无法进行操作", lastToast())
        tab.pickCar("JB-1")
        for ((kind, toast) in listOf(tab.bind!!.llLidarPath to "请输入路径名称",
            tab.bind!!.llLidarPoint to "请输入点位名称", tab.bind!!.llLidarMap to "请输入地图名称")) {
            kind.performClick()
            tab.start("")
            // An empty name gets a different toast for each kind.
            assertEquals(toast, lastToast())
        }
        settle()
        // None of the refused attempts published anything.
        assertTrue(received.isEmpty())
    }

    @Test
    fun aRecordedPointIsSentAndShownOnTheMap() {
        val tab = homeTab(1)
        tab.pickCar("JB-2")
        tab.bind!!.llLidarPoint.performClick()
        tab.start("dock")
        assertSent(1, "app/car/recordPoint", """{"carID":2,"type":1,"pointPos_id":5}""")
        assertEquals("操作成功", lastToast())
        // A recorded point also appears as a marker titled with its name on this tab's map.
        waitUntil { tab.aMap!!.markers.any { it.options.title == "dock" } }
    }

    @Test
    fun aMapRecordingRefusesSwitchingAndEndsAsAMap() {
        val tab = homeTab(1)
        tab.pickCar("JB-1")
        tab.bind!!.llLidarMap.performClick()
        tab.start("yard")
        assertSent(1, "app/car/recordMap", """{"carID":1,"type":1,"action":1,"map_id":2}""")
        for (other in listOf(tab.bind!!.llLidarPath, tab.bind!!.llLidarPoint, tab.bind!!.tvLidarRecord, tab.bind!!.tvGPSRecord)) {
            other.performClick()
            // While a map is recording, switching to any other kind or mode is refused with the
            // same toast.
            assertEquals("正在录制，无法切换", lastToast())
        }
        // The name hint still asks for a map name after the refused switches.
        assertEquals("请输入地图名", tab.bind!!.etLidar.hint.toString())
        tab.bind!!.tvEnd.performClick()
        // Ending a map recording adds company_id 1, which the start message did not carry.
        assertSent(2, "app/car/recordMap", """{"carID":1,"type":1,"action":2,"map_id":2,"company_id":1}""")
    }

    @Test
    fun aClashingNameStopsAtTheServersAnswer() {
        val tab = homeTab(1)
        tab.pickCar("JB-1")
        for ((kind, name) in listOf(tab.bind!!.llLidarPath to "east-loop",
            tab.bind!!.llLidarPoint to "gate", tab.bind!!.llLidarMap to "park")) {
            kind.performClick()
            tab.start(name)
            settle()
            assertEquals(View.VISIBLE, tab.bind!!.tvStart.visibility)
        }
        assertTrue(received.isEmpty())
        // Nothing was published and the server's counts stay at 2 paths, 4 points and 1 map.
        assertEquals(listOf(2, 4, 1), listOf("paths", "points", "maps").map { servers.fleet.list(it).size() })
    }
}
