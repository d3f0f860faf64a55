/*
 * Shows a bottom popup with one car's tasks in two lists. The rows from headTask sit in a header
 * view above the main taskList rows. A header row can be sent to the server with createTask or
 * dropped locally, and either way its index is reported to OnConfirmListener. A main-list row is
 * ended after an OverPop confirmation, over HTTP or over MQTT depending on its task_state. After
 * each server action getTaskList reloads the main list from the server. carBean must be non-null,
 * since every request and both adapters read it.
 */
package com.norvivik.jbcar.pop

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.norvivik.jbcar.R
import com.norvivik.jbcar.adapter.TaskAdapter
import com.norvivik.jbcar.beans.CarBean
import com.norvivik.jbcar.beans.TaskBean
import com.norvivik.jbcar.mqtt.MQtt
import com.norvivik.jbcar.network.HttpUtils
import com.norvivik.jbcar.network.Net
import com.norvivik.jbcar.network.SubscriberRes
import com.norvivik.jbcar.widget.MaxHeightRecyclerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView

class TaskPop(context: Context, carBean: CarBean, headTask: ArrayList<TaskBean>, taskList: ArrayList<TaskBean>, onConfirmListener: OnConfirmListener) : BottomPopupView(context) {
    var recyclerView: MaxHeightRecyclerView? = null
    var adapter: TaskAdapter? = null
    var taskList = ArrayList<TaskBean>()
    /**
     * lateinit is safe to read in onCreate because init always assigns it from the constructor.
     */
    lateinit var headTask: ArrayList<TaskBean>
    var header: View? = null
    var rvTask: RecyclerView? = null
    var headAdapter: TaskAdapter? = null
    var carBean: CarBean? = null
    var onConfirmListener: OnConfirmListener? = null
    var ivClose: ImageView? = null

    interface OnConfirmListener {
        fun onClickFirm(position: Int)
    }

    init {
        this.carBean = carBean
        this.taskList = taskList
        this.headTask = headTask
        this.onConfirmListener = onConfirmListener
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_sendtask
    }

    override fun onCreate() {
        super.onCreate()
        // The header has its own RecyclerView and adapter, built separately from the popup layout
        // and attached to the main adapter only below.
        header = View.inflate(context, R.layout.head_task, null)
        rvTask = header!!.findViewById(R.id.rvTask)
        rvTask!!.layoutManager = LinearLayoutManager(context)
        // Both adapters get the car's serial, so header rows and main rows are bound for the same
        // car.
        headAdapter = TaskAdapter(carBean!!.serial)
        rvTask!!.adapter = headAdapter
        recyclerView = findViewById(R.id.recyclerView)
        ivClose = findViewById(R.id.ivClose)
        recyclerView!!.layoutManager = LinearLayoutManager(context)
        adapter = TaskAdapter(carBean!!.serial)
        adapter!!.addData(taskList)
        recyclerView!!.adapter = adapter

        // With an empty headTask the header is never added, so the header list and its click
        // handlers stay unused.
        if (headTask.size > 0) {
            adapter!!.addHeaderView(header)
            headAdapter!!.addData(headTask)
        }

        headAdapter!!.setOnItemChildClickListener { _, view, i ->
            when (view.id) {
                R.id.ivXiaFa -> {
                    val task = headAdapter!!.data[i]
                    createTask(task, i)
                }
                R.id.ivShanChu -> {
                    // Deleting only edits the local header list; no request is sent, and the
                    // caller learns which index went.
                    headAdapter!!.data.removeAt(i)
                    headAdapter!!.notifyDataSetChanged()
                    onConfirmListener!!.onClickFirm(i)
                }
            }
        }

        adapter!!.setOnItemChildClickListener { _, view, i ->
            when (view.id) {
                R.id.ivOver -> {
                    // Ending a task always goes through the OverPop confirmation first; cancelling
                    // it does nothing.
                    XPopup.Builder(context)
                            .asCustom(context?.let {
                                OverPop(it, object : OverPop.OnConfirmListener {
                                    override fun onClickFirm() {
                                        // State 0 is stopped over HTTP, any other state is ended over MQTT
                                        if (adapter!!.data[i].task_state == 0) {
                                            stopTask(adapter!!.data[i])
                                        } else {
                                            // The MQTT payload carries the car id as carID and the
                                            // task id as task_id, published on app/car/endTask.
                                            val stringObjectMap: MutableMap<String, Any?> = HashMap()
                                            stringObjectMap["carID"] = carBean!!.id
                                            stringObjectMap["task_id"] = adapter!!.data[i].id
                                            MQtt.getInstance()!!.sendMsg(HttpUtils.getJsonStrings(stringObjectMap), "app/car/endTask")
                                            // The reload is requested straight after publishing,
                                            // without waiting for any reply to the MQTT message.
                                            getTaskList()
                                        }
                                    }
                                })
                            }).show()
                }
            }
        }


        ivClose!!.setOnClickListener { dismiss() }
    }

    /**
     * Re-creates a header task on the server for this car, using the token. The TaskBean's task_id
     * is sent as path_or_point_id, and model is always "1". The position argument is not read; the
     * row is found again by equality once the request succeeds. If the request fails, the row
     * stays in the header and nothing is reported.
     */
    fun createTask(taskBean: TaskBean, position: Int) {
        val map = HashMap<String, Any?>()
        map["car_id"] = carBean!!.id
        map["start_time"] = taskBean.start_time
        map["task_name"] = taskBean.task_name
        map["path_or_point_id"] = taskBean.task_id
        map["task_type"] = taskBean.task_type
        map["des"] = taskBean.des
        map["model"] = "1"
        val call = Net.service.createTask(HttpUtils.getToken(), HttpUtils.getJson(map))
        // The request's result is handled only through this object's onSuccess, and completeDialog
        // is left empty.
        object : SubscriberRes<String>(call) {
            override fun onSuccess(s: String?) {
                ToastUtils.showLong("下发成功")
                // The row leaves the header list only after the server accepts the task, at the
                // index it has now, since rows may have gone meanwhile. The main list is then
                // reloaded so the new task can show up there.
                val index = headAdapter!!.data.indexOf(taskBean)
                if (index >= 0) {
                    headAdapter!!.data.removeAt(index)
                    headAdapter!!.notifyDataSetChanged()
                    onConfirmListener!!.onClickFirm(index)
                }
                getTaskList()
            }

            override fun completeDialog() {}
        }
    }

    /**
     * Fetches this car's tasks and replaces the main list with them.
     */
    fun getTaskList() {
        val map = HashMap<String, Any?>()
        map["car_id"] = carBean!!.id
        map["task_state"] = -1
        val call = Net.service.getTaskList(HttpUtils.getJson(map))
        object : SubscriberRes<ArrayList<TaskBean>>(call) {
            override fun onSuccess(taskBeans: ArrayList<TaskBean>?) {
                // A null result leaves both taskList and the shown rows unchanged. Otherwise
                // taskList is refilled first, so the field matches what the adapter shows.
                if (taskBeans != null) {
                    taskList.clear()
                    taskList.addAll(taskBeans)
                    adapter!!.replaceData(taskList)
                }
            }

            override fun completeDialog() {}
        }
    }


    /**
     * Stops a task over HTTP with the token. Only on success is the main list reloaded, so a
     * failed stop leaves the rows as they were.
     */
    fun stopTask(taskBean: TaskBean) {
        val map: MutableMap<String, Any?> = HashMap()
        map["car_id"] = carBean!!.id
        map["task_id"] = taskBean.id
        val call = Net.service.stopTask(HttpUtils.getToken(), HttpUtils.getJson(map))
        object : SubscriberRes<String>(call) {
            override fun onSuccess(s: String?) {
                getTaskList()
            }

            override fun completeDialog() {}
        }
    }
}
