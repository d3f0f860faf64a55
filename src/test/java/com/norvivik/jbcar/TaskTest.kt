/*
 * Drives the task tab through its real views and popups, while the fleet stub's live JSON lists
 * are edited to set up each case and read back to check what the app stored. The helpers chain:
 * pick clicks a trigger, waits through popup for the newest popup of the wanted type, lays out its
 * list with rows and taps the one row with the given name. pickCar builds on pick and waits for
 * the car's work-hours line before returning. Each test picks a car before anything else, because
 * the tab refuses every task action without one, as the last test checks.
 */
package com.norvivik.jbcar

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonParser
import com.lxj.xpopup.core.BasePopupView
import com.norvivik.jbcar.fragment.HomeFragment
import com.norvivik.jbcar.pop.CarPop
import com.norvivik.jbcar.pop.OverPop
import com.norvivik.jbcar.pop.PosPop
import com.norvivik.jbcar.pop.RoadPop
import com.norvivik.jbcar.pop.TaskPop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import kotlin.math.abs

/** The task tab (HomeFragment type 2, Main's third page) against the fleet server and the broker. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "h2000dp")
class TaskTest {
    /**
     * Runs before every test, because the tests change the stub's lists in place and must not see
     * each other's edits.
     */
    @Before
    fun reset() = resetApp()

    /**
     * Fetched again on every read, and the objects are the stub's own, so calling addProperty on
     * one changes what the server answers next.
     */
    private val tasks get() = servers.fleet.list("tasks").map { it.asJsonObject }

    /**
     * Popups open asynchronously, so this waits for one; when several of a type are open, the last
     * is taken as the newest.
     */
    private fun <T : BasePopupView> HomeFragment.popup(type: Class<T>): T {
        waitUntil { requireActivity().popups(type).isNotEmpty() }
        return requireActivity().popups(type).last()
    }

    /** The list's rows, laid out, without its header. */
    private fun RecyclerView.rows(): List<View> {
        // The width is fixed at 600 and the height is left unspecified, so the list lays out every
        // row rather than only those that would fit a screen.
        measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        layout(0, 0, 600, measuredHeight)
        // Header rows are dropped, so index 0 is the first data row.
        return (0 until childCount).map { getChildAt(it) }.filter { getChildViewHolder(it).itemViewType != BaseQuickAdapter.HEADER_VIEW }
    }

    /**
     * Fails the test with a null error if the row has no view with that id.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** Opens a bubble list from [trigger] and taps the row named [name]. */
    private fun <T : BasePopupView> HomeFragment.pick(trigger: View, type: Class<T>, name: String) {
        trigger.performClick()
        // single fails if no row or more than one row carries the name, so a duplicated name in
        // the data shows up as a failure here.
        popup(type).findViewById<RecyclerView>(R.id.recyclerView)!!.rows().single { it.text(R.id.tvName) == name }.performClick()
    }

    private fun HomeFragment.pickCar(name: String, hours: Int) {
        bind!!.tvWorkTime.text = "" // so that the wait below sees this pick's answer
        pick(bind!!.tvCar, CarPop::class.java, name)
        // For example, hours 3 waits for "当天工作时长：3小时", which shows that the answer for this pick,
        // and not an earlier one, has been displayed.
        waitUntil { bind!!.tvWorkTime.text.toString() == "当天工作时长：${hours}小时" }
    }

    private fun HomeFragment.openTasks(): TaskPop {
        // The send-task button opens the popup that lists both the locally created tasks and the
        // car's stored ones.
        bind!!.tvSendTask.performClick()
        return popup(TaskPop::class.java)
    }

    /** A row as its status, serial and task name, and the icons it shows. */
    private fun look(row: View) = listOf(row.text(R.id.tvStatus), row.text(R.id.tvTaskName), row.text(R.id.tvTaskPath)) +
        mapOf(R.id.ivXiaFa to "send", R.id.ivShanChu to "delete", R.id.ivYiFa to "sent", R.id.ivOver to "end")
            .filter { row.findViewById<View>(it.key)!!.visibility == View.VISIBLE }.values

    /**
     * The upper list holds the tasks created in the tab but not yet sent, which match headTask.
     */
    private fun TaskPop.pending() = rvTask!!.rows()
    /**
     * The lower list holds the car's tasks as the fleet server returns them.
     */
    private fun TaskPop.carTasks() = recyclerView!!.rows()

    @Test
    fun plansPathAndPointTasksAndSendsOrDropsThem() {
        val tab = homeTab(2)
        tab.pickCar("JB-1", 3)
        assertEquals(listOf("JB-1", "电量：86%", "水箱：40升", "参考信息：正常"),
            listOf(tab.bind!!.tvCar, tab.bind!!.tvDianLiang, tab.bind!!.tvShuiXiang, tab.bind!!.tvCanKao).map { it.text.toString() })
        assertEquals(View.VISIBLE, tab.bind!!.llCarInfo.visibility)

        tab.pick(tab.bind!!.tvStreet, RoadPop::class.java, "west-line")
        // Picking a path draws its polyline asynchronously after fetching the path's points.
        waitUntil { tab.aMap!!.polylines.isNotEmpty() }
        val line = tab.aMap!!.polylines.single().options.points
        assertEquals(listOf(22.5425, 22.5428, 22.5432), line.map { it.latitude })
        assertEquals(listOf(113.9333, 113.9338, 113.9341), line.map { it.longitude })
        // The camera is centred on the path's first point.
        assertEquals(listOf(22.5425, 113.9333), tab.aMap!!.cameraPosition.target.let { listOf(it.latitude, it.longitude) })
        // The cleared map gets every car's marker back.
        waitUntil { tab.aMap!!.markers.map { it.snippet }.containsAll(listOf("JB0001", "JB0002", "JB0003")) }

        tab.bind!!.tvTime.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { tab.bind!!.tvTime.text.isNotEmpty() }
        val time = tab.bind!!.tvTime.text.toString()
        assertTrue(time, abs(TimeUtils.string2Millis(time) - System.currentTimeMillis()) < 120_000)

        tab.bind!!.tvCreateTask.performClick()
        assertEquals("创建成功", lastToast())
        tab.pick(tab.bind!!.tvJiashui, PosPop::class.java, "water-1")
        tab.pick(tab.bind!!.tvChongdian, PosPop::class.java, "charge-1")
        tab.pick(tab.bind!!.tvDaolaji, PosPop::class.java, "garbage-1")
        // Each entry reads name, task_id, task_type: the path west-line has id 2 and type 1, and
        // the three points follow with their own ids and types.
        assertEquals(listOf("west-line 2 1", "water-1 1 1", "charge-1 2 2", "garbage-1 3 3"),
            tab.headTask.map { "${it.task_name} ${it.task_id} ${it.task_type}" })
        assertEquals(time, tab.headTask[0].start_time)

        val pop = tab.openTasks()
        // Row 0 is the path task: not yet sent, for car JB0001, offering send and delete.
        assertEquals(listOf("未下发", "JB0001", "west-line", "send", "delete"), look(pop.pending()[0]))
        assertEquals(4, pop.pending().size)
        // The stored tasks come from the server: east-loop waiting and garbage-1 unfinished, and
        // each offers only the end icon.
        assertEquals(listOf(listOf("待执行", "JB0001", "east-loop", "end"), listOf("未完成", "JB0001", "garbage-1", "end")),
            pop.carTasks().map(::look))

        tasks[0].addProperty("task_state", -1) // so that a row which showed an end icon is reused for an unsent task
        pop.pending()[0].findViewById<View>(R.id.ivXiaFa)!!.performClick()
        // After the create call the tab reloads the car's tasks, and three rows mean the new one
        // is listed.
        waitUntil { pop.carTasks().size == 3 }
        assertEquals("下发成功", lastToast())
        val sent = tasks.last()
        // The stub gives id 3 (largest id 2 plus 1) and state 0. The request's path_or_point_id 2
        // becomes task_id, its model 1 becomes mode, and the missing des becomes "".
        assertEquals(JsonParser.parseString("""{"id":3,"car_id":1,"task_id":2,"task_state":0,"task_type":1,
            "task_name":"west-line","mode":1,"start_time":"$time","des":""}"""), sent)
        assertEquals("west-line", pop.carTasks()[2].text(R.id.tvTaskPath))
        assertEquals(listOf("未下发", "JB0001", "east-loop", "send", "delete"), look(pop.carTasks()[0]))
        assertEquals(listOf("water-1", "charge-1", "garbage-1"), tab.headTask.map { it.task_name })

        // Deleting removes charge-1 only from the local list. No request is made, so the stub
        // still holds three tasks.
        pop.pending()[1].findViewById<View>(R.id.ivShanChu)!!.performClick()
        assertEquals(listOf("water-1", "garbage-1"), tab.headTask.map { it.task_name })
        assertEquals(listOf("water-1", "garbage-1"), pop.pending().map { it.text(R.id.tvTaskPath) })
        assertEquals(3, tasks.size)

        // Sending a row twice before the answers come takes only that row off.
        val send = pop.pending()[0].findViewById<View>(R.id.ivXiaFa)!!
        send.performClick()
        send.performClick()
        settle()
        // Both clicks reached the server: 3 stored plus 2 new makes 5. Yet only water-1 left the
        // local list, so the second answer did not remove another row.
        assertEquals(5, tasks.size)
        assertEquals(listOf("garbage-1"), tab.headTask.map { it.task_name })
        assertEquals(listOf("garbage-1"), pop.pending().map { it.text(R.id.tvTaskPath) })
    }

    @Test
    fun endingStopsAWaitingTaskByHttpAndEndsARunningOneByMqttThenReloads() {
        val tab = homeTab(2)
        tab.pickCar("JB-1", 3)
        val pop = tab.openTasks()
        pop.carTasks()[0].findViewById<View>(R.id.ivOver)!!.performClick()
        // The end icon asks for confirmation first, and nothing is sent until tv_sure is tapped.
        tab.popup(OverPop::class.java).tv_sure!!.performClick()
        waitUntil { pop.carTasks().size == 1 }
        // The stub's stop-task removed the waiting east-loop task, leaving only the task with id
        // 2.
        assertEquals(listOf(2), tasks.map { it["id"].asInt })

        tasks.single().addProperty("task_state", 2) // what the car reports once it has ended the task
        pop.carTasks()[0].findViewById<View>(R.id.ivOver)!!.performClick()
        tab.popup(OverPop::class.java).tv_sure!!.performClick()
        settle()
        // single also checks that exactly one end message went to that topic and that no HTTP stop
        // was repeated as MQTT.
        val msg = servers.broker.received.single { it.topic == "app/car/endTask" }
        assertEquals(JsonParser.parseString("""{"carID":1,"task_id":2}"""), JsonParser.parseString(msg.payload))
        // The list reloads after the message, and the row shows the finished status with only the
        // sent icon.
        waitUntil { pop.carTasks()[0].text(R.id.tvStatus) == "完成" }
        assertEquals(listOf("完成", "JB0001", "garbage-1", "sent"), look(pop.carTasks()[0]))
    }

    @Test
    fun adviceIsNormalOnlyWithEnoughPowerAndWaterAndAtMostEightHours() {
        val tab = homeTab(2)
        val car = servers.fleet.list("cars")[0].asJsonObject
        val hours = servers.fleet.list("durations")[0].asJsonObject
        // Each row is power, water, hours worked and the expected advice. Power 20, water 5 and 8
        // hours are the limits that still count as normal, while 19 power, 4 water or 9 hours each
        // change the advice.
        for ((power, water, worked, advice) in listOf(listOf(20, 5, 8, "正常"), listOf(19, 4, 8, "电量低，水箱水量低，去处理"),
            listOf(20, 4, 8, "水箱水量低，去处理"), listOf(20, 5, 9, "垃圾箱满，去处理"))) {
            // The mixed list makes each destructured value Any, so the casts are needed to reach
            // addProperty's Number overload.
            car.addProperty("power", power as Int)
            car.addProperty("water_volume", water as Int)
            hours.addProperty("duration", worked as Int)
            // Picking the car again makes the tab fetch the edited car and duration, and the wait
            // uses worked so the new answer has been shown.
            tab.pickCar("JB-1", worked)
            assertEquals("参考信息：$advice", tab.bind!!.tvCanKao.text.toString())
            assertEquals("电量：$power%", tab.bind!!.tvDianLiang.text.toString())
        }
    }

    @Test
    fun aMissingCarAnOfflineCarAMissingPathTimeOrPointsAreRefused() {
        val tab = homeTab(2)
        val buttons = with(tab.bind!!) { listOf(tvCreateTask, tvSendTask, tvJiashui, tvChongdian, tvDaolaji) }
        // With no car picked, each of the five buttons gives the same refusal toast.
        buttons.forEach { it.performClick(); assertEquals("请选择车辆", lastToast()) }
        // JB-3 is offline and reports 0 hours, and every button then gives the offline toast.
        tab.pickCar("JB-3", 0)
        buttons.forEach { it.performClick(); assertEquals("车辆离线中，无法进行操作", lastToast()) }
        tab.pickCar("JB-1", 3)
        tab.bind!!.tvCreateTask.performClick()
        assertEquals("请选择路线", lastToast())
        tab.pick(tab.bind!!.tvStreet, RoadPop::class.java, "east-loop")
        tab.bind!!.tvCreateTask.performClick()
        assertEquals("请选择开始时间", lastToast())
        assertTrue(tab.headTask.isEmpty())

        // The stub's array is emptied in place, because only the live array is what the server
        // reads.
        servers.fleet.list("points").let { points -> while (points.size() > 0) points.remove(0) }
        tab.bind!!.tvJiashui.performClick()
        waitUntil { lastToast() == "请先添加点位" }
        servers.fleet.list("paths").let { paths -> while (paths.size() > 0) paths.remove(0) }
        tab.bind!!.tvStreet.performClick()
        waitUntil { lastToast() == "暂无路径" }
        // Neither empty list opened a popup; the toasts are the only response.
        assertTrue(tab.requireActivity().popups(BasePopupView::class.java).isEmpty())
    }
}
