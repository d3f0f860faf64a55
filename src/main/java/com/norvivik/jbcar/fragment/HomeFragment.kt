/*
 * Shows a fleet of cars on an AMap map and drives recording and task actions for them. The "type"
 * argument picks which control panel is shown, and the map area switches between the AMap base
 * map, a remote point-cloud page and a bundled 3D page in a WebView. Each action goes the same
 * way: a click handler checks the selected car, an HTTP request runs through a SubscriberRes, and
 * onSuccess updates the views or publishes an MQTT message on an app/car/... topic. Shared fields
 * tie the steps together: carOne, recordType, recordClass, path_id and mapId for recording;
 * carTwo, roadBean and headTask for tasks; carList and the map markers for the fleet. EventBus
 * notices of type 3 and 4 trigger refreshes, and the MapView lifecycle calls are passed on from
 * the fragment's own lifecycle.
 */
package com.norvivik.jbcar.fragment

import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.amap.api.location.CoordinateConverter
import com.amap.api.location.DPoint
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.norvivik.jbcar.R
import com.norvivik.jbcar.activity.CarControlActivity
import com.norvivik.jbcar.activity.FullVideoActivity
import com.norvivik.jbcar.base.BaseFragment
import com.norvivik.jbcar.beans.CarBean
import com.norvivik.jbcar.beans.CarOnlineBean
import com.norvivik.jbcar.beans.CarPosBean
import com.norvivik.jbcar.beans.CompanyBean
import com.norvivik.jbcar.beans.IdBean
import com.norvivik.jbcar.beans.MapBean
import com.norvivik.jbcar.beans.NoticeBean
import com.norvivik.jbcar.beans.PosBean
import com.norvivik.jbcar.beans.RoadBean
import com.norvivik.jbcar.beans.RoadInfoBean
import com.norvivik.jbcar.beans.TaskBean
import com.norvivik.jbcar.beans.TimeBean
import com.norvivik.jbcar.databinding.FragmentHomeBinding
import com.norvivik.jbcar.mqtt.MQtt
import com.norvivik.jbcar.network.Const
import com.norvivik.jbcar.network.HttpUtils
import com.norvivik.jbcar.network.Net
import com.norvivik.jbcar.network.SubscriberRes
import com.norvivik.jbcar.pop.LookPop
import com.norvivik.jbcar.pop.NoticePop
import com.norvivik.jbcar.pop.RoadPop
import com.norvivik.jbcar.pop.TaskPop
import com.norvivik.jbcar.presenter.HomePresenter
import com.norvivik.jbcar.utils.UserUtil
import com.norvivik.jbcar.view.StateView
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder

import com.google.gson.Gson

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.ThreadMode

import com.blankj.utilcode.util.TimeUtils

import com.lxj.xpopup.enums.PopupPosition

/**
 * Acts as its own listener for marker clicks, map clicks, camera changes and location, so initMap
 * only needs to register this instance; the location, camera and map-click callbacks are empty
 * bodies.
 */
class HomeFragment : BaseFragment<HomePresenter, FragmentHomeBinding>(), StateView, AMap.OnMarkerClickListener,
    AMap.OnMapClickListener, LocationSource, AMapLocationListener, AMap.OnCameraChangeListener {
    /**
     * Set once from the MapView in initAllMembersView; every map method uses it with !!, so it
     * must run before any of them.
     */
    var aMap: AMap? = null
    /**
     * Car the recording controls act on; tvStart and tvEnd refuse to run while it is null or its
     * online value is "离线".
     */
    var carOne: CarBean? = null
    /**
     * Car the task, water, charge and garbage-station controls act on, with the same null and "离线"
     * checks as carOne.
     */
    var carTwo: CarBean? = null
    /**
     * 1 is the AMap base map, 2 the point-cloud page and 3 the bundled 3D page; onPageFinished
     * reads it to decide whether to delay.
     */
    var mapType = 1
    var isError = false
    /**
     * True from a successful recording start until tvEnd; while true, the record-type and
     * record-class tabs refuse to switch.
     */
    var isPlaying = false
    /**
     * Read from the fragment arguments; 0, 1 and 2 each choose a panel layout, and any other value
     * leaves the layout's default visibility.
     */
    var type = 0
    /**
     * onMarkerClick, updateType and changeMarker read this list; getPathDetail empties it, and
     * markers match entries through their serial or id.
     */
    var carList = ArrayList<CarBean>()
    var roadList = ArrayList<CarBean>()
    /**
     * Car ids sent to the web page; rebuilt from scratch on every updateCarList success.
     */
    var idList = ArrayList<Int>()
    /**
     * 1 when the GPS tab is chosen and 2 for the lidar tab; sent as "type" in every recording
     * request and message.
     */
    var recordType = 1
    /**
     * Kept from the mapBuild(1) response so that mapBuild(2) can stop the same map recording.
     */
    var mapId = 0
    /**
     * Kept from the recordPath response so that the stop message from tvEnd names the same path.
     */
    var path_id = 0
    /**
     * 1 records a path, 2 a point and 3 a map; it picks the name hint, the start flow and the stop
     * branch.
     */
    var recordClass = 1
    /**
     * Zoom used by initMap and by every camera move in this class.
     */
    var level = 17f

    override fun createPresenter() = HomePresenter()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentHomeBinding.inflate(inflater, container, false)

    /**
     * Registers for EventBus, sets up the map once, applies the panel layout for "type", wires all
     * click handlers and then starts the first loads. requireArguments throws if the fragment was
     * created without arguments, so it must come from newInstance or be given a bundle.
     */
    override fun initAllMembersView(view: View?) {
        EventBus.getDefault().register(this)
        type = requireArguments().getInt("type")
        // The null check keeps listener setup and the initial zoom to a single run even if the
        // view is built again.
        if (aMap == null) {
            aMap = bind!!.mMapView.map
            initMap()
        }
        when (type) {
            0 -> {
                bind!!.llRecord.visibility = View.GONE
                bind!!.llLidar.visibility = View.GONE
                bind!!.llXunJi.visibility = View.GONE
                bind!!.ivMoveCar.visibility = View.VISIBLE
            }

            1 -> {
                bind!!.llRecord.visibility = View.VISIBLE
                bind!!.llLidar.visibility = View.VISIBLE
                bind!!.llXunJi.visibility = View.GONE
                bind!!.ivMoveCar.visibility = View.GONE
                // Only the recording panel (type 1) binds the MQTT service; the recording flows
                // publish through MQtt.getInstance().
                MQtt.getInstance().bindService()
            }

            2 -> {
                bind!!.llRecord.visibility = View.GONE
                bind!!.llLidar.visibility = View.GONE
                bind!!.llXunJi.visibility = View.VISIBLE
                bind!!.ivMoveCar.visibility = View.GONE
            }
        }
        bind!!.ivMoveCar.setOnClickListener {
            getCarList(4)
        }
        // Goes back to the AMap base map by hiding the WebView and posting NoticeBean(7); the
        // WebView keeps its last page.
        bind!!.tvBaiDu.setOnClickListener {
            bind!!.tvBaiDu.setBackgroundResource(R.drawable.radius_solid_colorleft3)
            bind!!.tvYunDian.setBackgroundResource(R.color.theme_white)
            bind!!.tv3D.setBackgroundResource(R.color.theme_white)
            bind!!.tvBaiDu.setTextColor(resources.getColor(R.color.theme_white))
            bind!!.tvYunDian.setTextColor(resources.getColor(R.color.theme_color))
            bind!!.tv3D.setTextColor(resources.getColor(R.color.theme_color))
            bind!!.webView.visibility = View.GONE
            mapType = 1
            EventBus.getDefault().post(NoticeBean(7))
        }
        // The point-cloud tab switches nothing itself; getMap changes the tab styling only after
        // the server reports a map.
        bind!!.tvYunDian.setOnClickListener {
            getMap()
        }
        // The 3D page is a local asset, so it switches at once and shows a loading dialog that
        // onPageFinished dismisses.
        bind!!.tv3D.setOnClickListener {
            mapType = 3
            bind!!.tvBaiDu.setBackgroundResource(R.color.theme_white)
            bind!!.tvYunDian.setBackgroundResource(R.color.theme_white)
            bind!!.tv3D.setBackgroundResource(R.drawable.radius_solid_colorright3)
            bind!!.tvBaiDu.setTextColor(resources.getColor(R.color.theme_color))
            bind!!.tvYunDian.setTextColor(resources.getColor(R.color.theme_color))
            bind!!.tv3D.setTextColor(resources.getColor(R.color.theme_white))
            bind!!.webView.visibility = View.VISIBLE
            smallDialogLoading()
            bind!!.webView.loadUrl("file:///android_asset/3D/index.html")
        }
        // This and the next four handlers share the isPlaying guard, so type and class can't
        // change halfway through a recording whose messages carry them.
        bind!!.tvGPSRecord.setOnClickListener {
            if (isPlaying) {
                ToastUtils.showLong("正在录制，无法切换")
                return@setOnClickListener
            }
            bind!!.tvGPSRecord.setBackgroundResource(R.drawable.radius_solid_colorleft3)
            bind!!.tvLidarRecord.setBackgroundResource(R.color.theme_white)
            bind!!.tvGPSRecord.setTextColor(resources.getColor(R.color.theme_white))
            bind!!.tvLidarRecord.setTextColor(resources.getColor(R.color.theme_color))
            recordType = 1
        }
        bind!!.tvLidarRecord.setOnClickListener {
            if (isPlaying) {
                ToastUtils.showLong("正在录制，无法切换")
                return@setOnClickListener
            }
            bind!!.tvGPSRecord.setBackgroundResource(R.color.theme_white)
            bind!!.tvLidarRecord.setBackgroundResource(R.drawable.radius_solid_colorright3)
            bind!!.tvGPSRecord.setTextColor(resources.getColor(R.color.theme_color))
            bind!!.tvLidarRecord.setTextColor(resources.getColor(R.color.theme_white))
            recordType = 2
        }
        bind!!.llLidarPath.setOnClickListener {
            if (isPlaying) {
                ToastUtils.showLong("正在录制，无法切换")
                return@setOnClickListener
            }
            bind!!.vLidarPath.visibility = View.VISIBLE
            bind!!.vLidarPoint.visibility = View.INVISIBLE
            bind!!.vLidarMap.visibility = View.INVISIBLE
            bind!!.etLidar.hint = "请输入路径名"
            recordClass = 1
        }
        bind!!.llLidarPoint.setOnClickListener {
            if (isPlaying) {
                ToastUtils.showLong("正在录制，无法切换")
                return@setOnClickListener
            }
            bind!!.vLidarPath.visibility = View.INVISIBLE
            bind!!.vLidarPoint.visibility = View.VISIBLE
            bind!!.vLidarMap.visibility = View.INVISIBLE
            bind!!.etLidar.hint = "请输入点位名"
            recordClass = 2
        }
        bind!!.llLidarMap.setOnClickListener {
            if (isPlaying) {
                ToastUtils.showLong("正在录制，无法切换")
                return@setOnClickListener
            }
            bind!!.vLidarPath.visibility = View.INVISIBLE
            bind!!.vLidarPoint.visibility = View.INVISIBLE
            bind!!.vLidarMap.visibility = View.VISIBLE
            bind!!.etLidar.hint = "请输入地图名"
            recordClass = 3
        }
        // Checks run in order: a car is selected, the car is not "离线", and a name is entered. Only
        // then does the recordClass branch start its flow.
        bind!!.tvStart.setOnClickListener {
            if (carOne == null) {
                ToastUtils.showShort("请选择车辆")
                return@setOnClickListener
            }
            if ("离线" == carOne!!.online) {
                ToastUtils.showShort("车辆离线中，无法进行操作")
                return@setOnClickListener
            }
            // The toast text follows recordClass, so an empty name under the point tab asks for a
            // point name.
            if (TextUtils.isEmpty(bind!!.etLidar.text.toString())) {
                when (recordClass) {
                    1 -> {
                        ToastUtils.showShort("请输入路径名称")
                    }

                    2 -> {
                        ToastUtils.showShort("请输入点位名称")
                    }

                    3 -> {
                        ToastUtils.showShort("请输入地图名称")
                    }
                }
                return@setOnClickListener
            }
            // Paths and points first register the name over HTTP and then record; a map starts
            // directly through mapBuild(1).
            when (recordClass) {
                1 -> {
                    pathName()
                }

                2 -> {
                    pointName()
                }

                3 -> {
                    mapBuild(1)
                }
            }
        }
        // In this class tvEnd becomes visible only through recordPath and mapBuild(1), so only the
        // path and map classes have a stop branch; a point recording finishes inside recordPoint.
        bind!!.tvEnd.setOnClickListener {
            if (carOne == null) {
                ToastUtils.showShort("请选择车辆")
                return@setOnClickListener
            }
            if ("离线" == carOne!!.online) {
                ToastUtils.showShort("车辆离线中，无法进行操作")
                return@setOnClickListener
            }
            when(recordClass){
                1 -> {
                    isPlaying = false
                    bind!!.tvStart.visibility = View.VISIBLE
                    bind!!.tvEnd.visibility = View.GONE
                    // Stops a path recording with action 2 and the stored path_id, mirroring the
                    // action 1 message sent from recordPath. The UI resets before sending, so the
                    // buttons switch back even if publishing fails.
                    val map = HashMap<String, Any>()
                    map["carID"] = carOne?.id!!
                    map["type"] = recordType
                    map["action"] = 2
                    map["path_id"] = path_id
                    MQtt.getInstance()!!.sendMsg(HttpUtils.getJsonStrings(map), "app/car/recordPath")
                }

                3 -> {
                    mapBuild(2)
                }
            }
        }
        bind!!.tvLidar.setOnClickListener {
            getCarList(1)
        }
        bind!!.tvCar.setOnClickListener {
            getCarList(2)
        }
        bind!!.tvStreet.setOnClickListener {
            getPathList()
        }
        // The picker shows all six date and time fields, and its range starts at the current
        // moment with no upper bound, so past start times can't be picked.
        bind!!.tvTime.setOnClickListener {
            val timePicker = TimePickerBuilder(context) { date: Date, view: View? ->
                bind!!.tvTime.text = TimeUtils.date2String(date)
            }.setType(true, true, true, true, true, true)
                .setRangDate(Calendar.getInstance(), null)
                .setTitleText("时间选择").build()
            timePicker.show()
        }
        // Builds a task only on this device; nothing is sent until the task popup confirms it.
        bind!!.tvCreateTask.setOnClickListener {
            if (carTwo == null) {
                ToastUtils.showShort("请选择车辆")
                return@setOnClickListener
            }
            if ("离线" == carTwo!!.online) {
                ToastUtils.showShort("车辆离线中，无法进行操作")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(bind!!.tvStreet.text.toString())) {
                ToastUtils.showShort("请选择路线")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(bind!!.tvTime.text.toString())) {
                ToastUtils.showShort("请选择开始时间")
                return@setOnClickListener
            }
            // task_id and task_name come from roadBean, which must have been set when a route was
            // chosen; it is dereferenced with !! even though only tvStreet's text was checked.
            var task = TaskBean()
            task.start_time = bind!!.tvTime.text.toString()
            task.task_name = roadBean!!.path_name
            task.task_id = roadBean!!.id
            task.task_type = 1
            task.task_state = -1
            // headTask collects tasks created here and is never cleared in this class, so several
            // creations before sending all reach TaskPop.
            headTask.add(task)
            ToastUtils.showShort("创建成功")
        }
        // Opens the task popup with the server's pending tasks (task_state -1) for carTwo plus the
        // local headTask list.
        bind!!.tvSendTask.setOnClickListener {
            if (carTwo == null) {
                ToastUtils.showShort("请选择车辆")
                return@setOnClickListener
            }
            if ("离线" == carTwo!!.online) {
                ToastUtils.showShort("车辆离线中，无法进行操作")
                return@setOnClickListener
            }
            getTaskList()
        }
        // Water, charge and garbage-station buttons request positions with icon types 1, 2 and 3,
        // the same codes makeMarkerPos uses to pick icons.
        bind!!.tvJiashui.setOnClickListener {
            if (carTwo == null) {
                ToastUtils.showShort("请选择车辆")
                return@setOnClickListener
            }
            if ("离线" == carTwo!!.online) {
                ToastUtils.showShort("车辆离线中，无法进行操作")
                return@setOnClickListener
            }
            posList(1)
        }
        bind!!.tvChongdian.setOnClickListener {
            if (carTwo == null) {
                ToastUtils.showShort("请选择车辆")
                return@setOnClickListener
            }
            if ("离线" == carTwo!!.online) {
                ToastUtils.showShort("车辆离线中，无法进行操作")
                return@setOnClickListener
            }
            posList(2)
        }
        bind!!.tvDaolaji.setOnClickListener {
            if (carTwo == null) {
                ToastUtils.showShort("请选择车辆")
                return@setOnClickListener
            }
            if ("离线" == carTwo!!.online) {
                ToastUtils.showShort("车辆离线中，无法进行操作")
                return@setOnClickListener
            }
            posList(3)
        }


        // Initial load: cars with choose 3, all positions with icon type 0, WebView settings, then
        // a camera move to the company location.
        getCarList(3)
        posList(0)
        initWebView()
        getCompany()
    }

    /**
     * First step of a path recording: registers the entered name for the company, and only on
     * success calls recordPath to start the car.
     */
    fun pathName() {
        val map = HashMap<String, Any>()
        map["name"] = bind!!.etLidar.text.toString()
        map["company_id"] = UserUtil.user!!.companyId!!
        val call = Net.service.pathName(HttpUtils.getToken(), HttpUtils.getJson(map))
        object : SubscriberRes<String>(call) {
            override fun onSuccess(bean: String?) {
                recordPath()
            }

            override fun completeDialog() {
            }
        }
    }

    /**
     * First step of a point recording; on success recordPoint records the point under the same
     * name.
     */
    fun pointName() {
        val map = HashMap<String, Any>()
        map["point_pos_name"] = bind!!.etLidar.text.toString()
        map["company_id"] = UserUtil.user!!.companyId!!
        val call = Net.service.pointName(HttpUtils.getToken(), HttpUtils.getJson(map))
        object : SubscriberRes<String>(call) {
            override fun onSuccess(bean: String?) {
                recordPoint()
            }

            override fun completeDialog() {
            }
        }
    }

    /**
     * Creates the path record over HTTP, then tells the car over MQTT to start recording under the
     * returned path_id. The !! on path_id throws if the response has no id, which leaves isPlaying
     * false and the buttons unchanged.
     */
    fun recordPath() {
        val map = HashMap<String, Any>()
        map["carID"] = carOne?.id!!
        map["type"] = recordType
        map["action"] = 1
        map["path_name"] = bind!!.etLidar.text.toString()
        map["company_id"] = UserUtil.user!!.companyId!!
        val call = Net.service.pathBuild(HttpUtils.getToken(), HttpUtils.getJson(map))
        object : SubscriberRes<IdBean?>(call) {
            override fun onSuccess(bean: IdBean?) {
                // isPlaying and the button swap are set only after the server gives an id, so a
                // failed request leaves the start button usable.
                isPlaying = true
                path_id = bean?.path_id!!
                bind!!.tvStart.visibility = View.GONE
                bind!!.tvEnd.visibility = View.VISIBLE
                val map = HashMap<String, Any>()
                map["carID"] = carOne?.id!!
                map["type"] = recordType
                map["action"] = 1
                map["path_id"] = path_id
                MQtt.getInstance()!!.sendMsg(HttpUtils.getJsonStrings(map), "app/car/recordPath")
            }

            override fun completeDialog() {
            }
        }
    }

    /**
     * Records a single point in one call: HTTP creates it, MQTT tells the car which pointPos_id to
     * record, and the position markers are reloaded. The message carries no action field.
     */
    fun recordPoint() {
        val map = HashMap<String, Any>()
        map["carID"] = carOne?.id!!
        map["type"] = recordType
        map["point_pos_name"] = bind!!.etLidar.text.toString()
        map["company_id"] = UserUtil.user!!.companyId!!
        val call = Net.service.pointBuild(HttpUtils.getToken(), HttpUtils.getJson(map))
        object : SubscriberRes<IdBean?>(call) {
            override fun onSuccess(bean: IdBean?) {
                ToastUtils.showLong("操作成功")
                val map = HashMap<String, Any>()
                map["carID"] = carOne?.id!!
                map["type"] = recordType
                map["pointPos_id"] = bean?.pointPos_id!!
                MQtt.getInstance()!!.sendMsg(HttpUtils.getJsonStrings(map), "app/car/recordPoint")
                // Point markers carry no object; they are drawn again with the new point below.
                aMap!!.mapScreenMarkers.filter { it.`object` == null }.forEach { it.remove() }
                posList(0)
            }

            override fun completeDialog() {
            }
        }

    }

    var headTask = ArrayList<TaskBean>()
    /**
     * Fetches carTwo's tasks that are still in state -1 and shows them in TaskPop together with
     * headTask; the popup's result goes to a TaskPopConfirmListener bound to this fragment.
     */
    fun getTaskList() {
        val map = HashMap<String, Any>()
        map["car_id"] = carTwo!!.id
        map["task_state"] = -1
        val call = Net.service.getTaskList(HttpUtils.getJson(map))
        object : SubscriberRes<ArrayList<TaskBean>?>(call) {
            override fun onSuccess(bean: ArrayList<TaskBean>?) {
                // If context is null the popup gets a null view, and bean!! throws when the server
                // returns no list.
                XPopup.Builder(context).hasShadowBg(false).asCustom(
                    context?.let {
                        TaskPop(
                            it, carTwo!!, headTask, bean!!, TaskPopConfirmListener(this@HomeFragment)
                        )
                    }).show()
            }

            override fun completeDialog() {
            }
        }
    }

    /**
     * Core 10, max 100, keep-alive 10 minutes. With an unbounded LinkedBlockingDeque,
     * ThreadPoolExecutor adds no threads beyond the core 10 and queues the rest. It is shut down
     * in onDestroy.
     */
    var pool = ThreadPoolExecutor(10, 100, 10, TimeUnit.MINUTES, LinkedBlockingDeque<Runnable>())
    /**
     * Turns on JavaScript and DOM storage for the point-cloud and 3D pages and for the javascript:
     * calls from updateCarList. Local file access stays on, while cross-origin access from file
     * URLs stays off.
     */
    fun initWebView() {
        val webSettings = bind!!.webView.settings
        webSettings.builtInZoomControls = false
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.savePassword = true
        webSettings.saveFormData = true
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true // 开启DOM Storage
        webSettings.allowFileAccess = true
        webSettings.allowContentAccess = true
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.setSupportMultipleWindows(true)
        bind!!.webView.webViewClient = object : WebViewClient() {
            // Loads every link inside this WebView instead of handing it to another app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }

            // Each finished load dismisses the loading dialog and posts NoticeBean(6). For the
            // point-cloud page this waits 9000 ms on a pool thread and returns to the UI thread
            // through the activity, so nothing runs if the activity is gone by then.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (mapType == 2) {
                    // The point cloud page needs extra time before it is usable
                    pool.execute {
                        Thread.sleep(9000)
                        activity?.runOnUiThread {
                            dismissSmallDialogLoading()
                            EventBus.getDefault().post(NoticeBean(6))
                        }
                    }
                } else {
                    dismissSmallDialogLoading()
                    EventBus.getDefault().post(NoticeBean(6))
                }
            }
        }
    }

    /**
     * Registers this fragment for marker, map-click, location and camera callbacks, sets the
     * starting zoom and hides the zoom and my-location buttons.
     */
    fun initMap() {
        aMap!!.setOnMarkerClickListener(this)
        aMap!!.setOnMapClickListener(this)
        aMap!!.setLocationSource(this)
        aMap!!.setOnCameraChangeListener(this)
        aMap!!.moveCamera(CameraUpdateFactory.zoomTo(level))
        val uiSettings = aMap!!.uiSettings
        uiSettings.isZoomControlsEnabled = false
        uiSettings.isMyLocationButtonEnabled = false
        uiSettings.setLogoBottomMargin(-50)
        // My-location display stays off, so the empty activate and deactivate never supply a
        // position.
        aMap!!.isMyLocationEnabled = false
    }

    /**
     * Converts a raw GPS fix to AMap map coordinates with CoordinateConverter. It always returns a
     * non-null AMapLocation, so callers' !! can't fail here.
     */
    fun fromGpsToAmap(location: Location): AMapLocation? {
        val amap = AMapLocation(location)
        val converter = CoordinateConverter(context)
        converter.from(CoordinateConverter.CoordType.GPS)
        try {
            converter.coord(DPoint(location.latitude, location.longitude))
            val point = converter.convert()
            amap.latitude = point.latitude
            amap.longitude = point.longitude
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return amap
    }


    /**
     * Asks for the company's positions of one icon type, with 0 on first load and after changes,
     * and hands the call and the type to HomePosListSubscriber with this fragment.
     */
    fun posList(iconType: Int) {
        val map = HashMap<String, Any?>()
        map["company_id"] = UserUtil.user!!.companyId!!
        map["icon_type"] = iconType
        val call = Net.service.posList(HttpUtils.getJsonString(map))
        HomePosListSubscriber(iconType, this, call)
    }

    /**
     * The stored company lat and lon are GPS values, so they go through fromGpsToAmap before the
     * camera moves there with zero tilt and bearing; bean!! throws when the server returns
     * nothing.
     */
    fun getCompany() {
        //初始化将地图聚集到公司位置
        val map = HashMap<String, Any?>()
        map["company_id"] = UserUtil.user!!.companyId!!
        val call = Net.service.getCompany(HttpUtils.getJsonString(map))
        object : SubscriberRes<CompanyBean?>(call) {
            override fun onSuccess(bean: CompanyBean?) {
                val location = Location("")
                location.latitude = bean!!.lat
                location.longitude = bean.lon
                val amap = fromGpsToAmap(location)
                val latLng = LatLng(
                    amap!!.latitude, amap.longitude
                )
                val cameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition(latLng, level, 0f, 0f))
                aMap!!.animateCamera(cameraUpdate)
            }

            override fun completeDialog() {}
        }
    }

    var isFrist = true
    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {}

    override fun onCameraChange(position: CameraPosition?) {}

    /**
     * Fetches the company's routes and shows them in RoadPop above tvStreet. An empty or null
     * result only shows a toast.
     */
    private fun getPathList() {
        val map = HashMap<String, Any?>()
        map["company_id"] = UserUtil.user!!.companyId!!
        val call = Net.service.getPathList(HttpUtils.getJsonString(map))
        object : SubscriberRes<ArrayList<RoadBean>?>(call) {
            override fun onSuccess(bean: ArrayList<RoadBean>?) {
                if (bean != null && bean.size != 0) {
                    // Marks the route whose path_name equals the route already shown, so the popup
                    // can show it selected. With no route shown, isSelect is left as the server
                    // sent it.
                    if (!TextUtils.isEmpty(bind!!.tvStreet.text.toString())) {
                        for (i in bean.indices) {
                            bean[i].isSelect = bean[i].path_name == bind!!.tvStreet.text.toString()
                        }
                    }
                    XPopup.Builder(context)
                        .popupPosition(PopupPosition.Top)
                        .isTouchThrough(true)
                        .isDestroyOnDismiss(true)
                        .atView(bind!!.tvStreet)
                        .isCenterHorizontal(true)
                        .hasShadowBg(false)
                        .asCustom(
                            context?.let {
                                RoadPop(it, bean, RoadPopConfirmListener(this@HomeFragment))
                            }
                        ).show()
                } else {
                    ToastUtils.showShort("暂无路径")
                }
            }

            override fun completeDialog() {}
        }
    }

    /**
     * action 1 creates the map record over HTTP and then publishes a start message with the new
     * map_id. Any other action stops at once over MQTT using the stored mapId, with no HTTP call.
     */
    fun mapBuild(action: Int) {
        if (action == 1) {
            val map = HashMap<String, Any>()
            map["carID"] = carOne?.id!!
            map["type"] = recordType
            map["action"] = action
            map["map_name"] = bind!!.etLidar.text.toString()
            map["company_id"] = UserUtil.user!!.companyId!!
            val call = Net.service.mapBuild(HttpUtils.getToken(), HttpUtils.getJson(map))
            object : SubscriberRes<IdBean?>(call) {
                override fun onSuccess(bean: IdBean?) {
                    isPlaying = true
                    mapId = bean?.map_id!!
                    bind!!.tvStart.visibility = View.GONE
                    bind!!.tvEnd.visibility = View.VISIBLE
                    val map = HashMap<String, Any>()
                    map["carID"] = carOne?.id!!
                    map["type"] = recordType
                    map["action"] = action
                    map["map_id"] = bean?.map_id!!
                    MQtt.getInstance()!!.sendMsg(HttpUtils.getJsonStrings(map), "app/car/recordMap")
                }

                override fun completeDialog() {
                }
            }
        }else{
            // The stop message also carries company_id, which the start message doesn't.
            isPlaying = false
            bind!!.tvStart.visibility = View.VISIBLE
            bind!!.tvEnd.visibility = View.GONE
            val map = HashMap<String, Any?>()
            map["carID"] = carOne?.id!!
            map["type"] = recordType
            map["action"] = action
            map["map_id"] = mapId
            map["company_id"] = UserUtil.user!!.companyId!!
            MQtt.getInstance()!!.sendMsg(HttpUtils.getJsonStrings(map), "app/car/recordMap")
        }
    }

    /**
     * Requests the company's car list and passes it with choose to HomeCarListSubscriber. choose
     * is 1 from tvLidar, 2 from tvCar, 3 for load and refresh, and 4 from ivMoveCar.
     */
    private fun getCarList(choose: Int) {
        val map = HashMap<String, Any?>()
        map["company_id"] = UserUtil.user!!.companyId!!
        val call = Net.service.getCarList(HttpUtils.getJsonString(map))
        HomeCarListSubscriber(choose, this, call)
    }

    /**
     * Checks whether the company has a point-cloud map before switching to it.
     */
    fun getMap() {
        //判断有没有点云
        val map = HashMap<String, Any?>()
        map["company_id"] = UserUtil.user!!.companyId!!
        val call = Net.service.getMap(HttpUtils.getJsonString(map))
        object : SubscriberRes<MapBean?>(call) {
            override fun onSuccess(bean: MapBean?) {
                // A null body or an id of 0 counts as no map and only shows the notice popup;
                // mapType stays as it was.
                if(bean == null || bean.id == 0){
                    XPopup.Builder(context)
                        .asCustom(
                            NoticePop(
                                context!!, "暂无点云地图，请进行录制"
                            )
                        ).show()
                }else{
                    mapType = 2
                    bind!!.tvBaiDu.setBackgroundResource(R.color.theme_white)
                    bind!!.tvYunDian.setBackgroundResource(R.color.theme_color)
                    bind!!.tv3D.setBackgroundResource(R.color.theme_white)
                    bind!!.tvBaiDu.setTextColor(resources.getColor(R.color.theme_color))
                    bind!!.tvYunDian.setTextColor(resources.getColor(R.color.theme_white))
                    bind!!.tv3D.setTextColor(resources.getColor(R.color.theme_color))
                    bind!!.webView.visibility = View.VISIBLE
                    smallDialogLoading()
                    bind!!.webView.loadUrl(Const.POINT_CLOUD_URL)
                }
            }

            override fun completeDialog() {}
        }
    }

    /**
     * Writes the online and offline counts into tvRefresh; a null response leaves the old text.
     */
    fun getCarOnline() {
        val map = HashMap<String, Any?>()
        map["company_id"] = UserUtil.user!!.companyId!!
        val call = Net.service.getCarOnline(HttpUtils.getJsonString(map))
        object : SubscriberRes<CarOnlineBean?>(call) {
            override fun onSuccess(bean: CarOnlineBean?) {
                if (null != bean) {
                    bind!!.tvRefresh.text = "在线：" + bean.online + "辆，离线：" + bean.offline + "辆"
                }
            }

            override fun completeDialog() {}
        }
    }

    /**
     * Runs on the main thread. Type 3 pushes car positions into the web page, type 4 reloads the
     * cars and the online counts, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdata(noticeBean: NoticeBean) {
        if (noticeBean.type == 3) {
            updateCarList()
        } else if (noticeBean.type == 4) {
            getCarList(3)
            getCarOnline()
        }
    }

    /**
     * Puts the "type" argument that initAllMembersView reads into a new HomeFragment; it doesn't
     * touch the instance it is called on.
     */
    fun newInstance(i: Int): HomeFragment {
        val homeFragment = HomeFragment()
        val bundle = Bundle()
        bundle.putInt("type", i)
        homeFragment.arguments = bundle
        return homeFragment
    }

    override fun success() {}
    override fun verification() {}

    override fun onMapClick(latLng: LatLng?) {}
    /**
     * Finds the car whose serial equals the marker snippet, as set in makeMarker, and stops at the
     * first match. Returns false, so the click is not marked as consumed.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        for (i in carList.indices) {
            // marker!! throws on a null marker even when carList is empty.
            if (carList[i].serial == marker!!.snippet) {
                if ("在线" == carList[i].online) {
                    XPopup.Builder(context).asCustom(
                        context?.let {
                            LookPop(it, object : LookPop.OnConfirmListener {
                                override fun onClickFirm(which: Int) {
                                    if (which == 1) {
                                        // Choice 1 opens the merged camera stream in
                                        // FullVideoActivity when a path exists; any other choice
                                        // opens CarControlActivity with the whole car.
                                        if (null == carList[i].merge_camera || "" == carList[i].merge_camera) {
                                            ToastUtils.showLong("暂无视频")
                                            return
                                        }
                                        startActivity(
                                            Intent(context, FullVideoActivity::class.java)
                                                .putExtra("path", carList[i].merge_camera)
                                        )
                                    } else {
                                        startActivity(
                                            Intent(context, CarControlActivity::class.java)
                                                .putExtra("carInfo", carList[i])
                                        )
                                    }
                                }
                            })
                        }
                    ).show()
                } else {
                    ToastUtils.showLong("车辆离线中")
                }
                break
            }
        }
        return false
    }

    override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener?) {}
    override fun deactivate() {}
    override fun onLocationChanged(aMapLocation: AMapLocation?) {}
    /**
     * AMap's MapView needs its lifecycle calls passed on, so onCreate, onResume, onPause,
     * onSaveInstanceState and onDestroy are each sent from the matching fragment callback.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind!!.mMapView.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        bind!!.mMapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        bind!!.mMapView.onResume()
        //初始化车辆信息
        getCarOnline()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        bind!!.mMapView.onSaveInstanceState(outState)
    }

    /**
     * Destroys the map and unregisters from EventBus with the view, matching the register call in
     * initAllMembersView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (bind != null && bind!!.mMapView != null) {
            bind!!.mMapView.onDestroy()
        }
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        pool.shutdown()
    }

    /**
     * Draws one car as a custom view marker with its name and an online or offline icon at the
     * converted position.
     */
    fun makeMarker(carBean: CarBean) {
        val location = Location("")
        location.latitude = carBean.lat
        location.longitude = carBean.lon
        val amap = fromGpsToAmap(location)
        val view = LayoutInflater.from(context).inflate(R.layout.view_icon, null)
        val tv = view.findViewById<View>(R.id.tv_title) as TextView
        tv.text = carBean.name
        val ivIcon = view.findViewById<View>(R.id.iv_icon) as ImageView
        ivIcon.setImageResource(if ("在线" == carBean.online) R.mipmap.icon_car_on else R.mipmap.icon_car_off)
        // The car id stored as the marker object lets clearMarkers remove one car's marker, and
        // lets recordPoint tell car markers apart from position markers, which have none.
        aMap!!.addMarker(
            MarkerOptions().position(LatLng(amap!!.latitude, amap.longitude))
                .draggable(false)
                .infoWindowEnable(false)
                .title(carBean.name)
                .snippet(carBean.serial)
                .icon(BitmapDescriptorFactory.fromView(view))
        ).`object` = carBean.id
    }

    /**
     * Draws one service position. The snippet holds the position id as text, and no object is set.
     */
    fun makeMarkerPos(posBean: PosBean) {
        val location = Location("")
        location.latitude = posBean.lat
        location.longitude = posBean.lon
        val amap = fromGpsToAmap(location)
        val view = LayoutInflater.from(context).inflate(R.layout.view_icons, null)
        val ivIcon = view.findViewById<View>(R.id.iv_icons) as ImageView
        // Icon types 1 to 4 each get an icon; any other type keeps the icon from the view_icons
        // layout.
        when (posBean.icon_type) {
            1 -> {
                ivIcon.setImageResource(R.mipmap.icon_jiashui)
            }

            2 -> {
                ivIcon.setImageResource(R.mipmap.icon_chongdian)
            }

            3 -> {
                ivIcon.setImageResource(R.mipmap.icon_lajizhan)
            }

            4 -> {
                ivIcon.setImageResource(R.mipmap.icon_other)
            }
        }
        aMap!!.addMarker(
            MarkerOptions().position(LatLng(amap!!.latitude, amap.longitude))
                .draggable(false)
                .infoWindowEnable(false)
                .title(posBean.point_pos_name)
                .snippet(posBean.id.toString())
                .icon(BitmapDescriptorFactory.fromView(view))
        )
    }

    /**
     * Refetches the car list and sends it to the web page: one updatePostionMethod call per car
     * with its LX, LY and LZ as x, y and z, then one initORupdateCarListMethod call with every id.
     * For cars 5 and 8 the last call is javascript:initORupdateCarListMethod([5,8]).
     */
    fun updateCarList() {
        val map = HashMap<String, Any>()
        map["company_id"] = UserUtil.user!!.companyId!!
        val call = Net.service.getCarList(HttpUtils.getJsonString(map))
        object : SubscriberRes<ArrayList<CarBean>?>(call) {
            override fun onSuccess(bean: ArrayList<CarBean>?) {
                idList.clear()
                for (i in bean!!.indices) {
                    idList.add(bean[i].id)
                    val carPosBean = CarPosBean()
                    carPosBean.carID = bean[i].id
                    carPosBean.x = bean[i].LX
                    carPosBean.y = bean[i].LY
                    carPosBean.z = bean[i].LZ
                    // Each car's position is sent before the id list is sent.
                    bind!!.webView.loadUrl("javascript:updatePostionMethod(" + Gson().toJson(carPosBean) + ")")
                }
                bind!!.webView.loadUrl("javascript:initORupdateCarListMethod(" + Gson().toJson(idList) + ")")
                Log.e("idList", "" + Gson().toJson(idList))
            }

            override fun completeDialog() {}
        }
    }

    /**
     * Sets the ivMoveCar icon from the cars in carList that are online: the offline icon if there
     * are none, the warning icon if any online car reports a 0 state, and the online icon
     * otherwise. Offline cars never affect the result.
     */
    fun updateType() {
        val carBeans = ArrayList<CarBean>()
        for (i in carList.indices) {
            if ("在线" == carList[i].online) {
                carBeans.add(carList[i])
            }
        }
        // In this branch isError is not touched, so it keeps whatever value the last call left.
        if (carBeans.size == 0) {
            Log.e("carList", "没有在线车辆")
            bind!!.ivMoveCar.setImageResource(R.mipmap.icon_car_off)
        } else {
            isError = false
            for (i in carBeans.indices) {
                val carBean = carBeans[i]
                // A state of 0 on any sensor or controller marks the car as faulty
                if (carBean.lidar_state == 0 || carBean.mmw_radar_state == 0 ||
                    carBean.ultrasonic_radar_state == 0 || carBean.gnss_state == 0 ||
                    carBean.imu_state == 0 || carBean.camera_state == 0 ||
                    carBean.turn_ctrl_state == 0 || carBean.walk_ctrl_state == 0
                ) {
                    isError = true
                }
            }
            if (isError) {
                Log.e("carList", "有故障")
                bind!!.ivMoveCar.setImageResource(R.mipmap.jinggao)
            } else {
                Log.e("carList", "全部正常")
                bind!!.ivMoveCar.setImageResource(R.mipmap.icon_car_on)
            }
        }
    }

    /**
     * Removes the on-screen markers whose object equals the given car id. The comparison uses
     * equals on the boxed value, so position markers with a null object never match.
     */
    fun clearMarkers(id: Int) {
        val list = aMap!!.mapScreenMarkers
        for (i in list.indices) {
            if (list[i].`object` == id) {
                list[i].remove()
            }
        }
    }

    /**
     * Draws a route as an orange 10 px polyline and centres on its first point. It needs a
     * non-empty lat list and a lon list of the same length; anything else leaves the map
     * unchanged.
     */
    fun getPathDetail(id: Int) {
        val map = HashMap<String, Any?>()
        map["path_id"] = id
        val call = Net.service.getPathDetail(HttpUtils.getToken(), HttpUtils.getJson(map))
        object : SubscriberRes<RoadInfoBean?>(call) {
            override fun onSuccess(bean: RoadInfoBean?) {
                if (null != bean && bean.lon != null) {
                    // Equal lengths let index i pair lat[i] with lon[i], and the size check makes
                    // lists[0] safe for the camera.
                    if (bean.lat.size > 0 && bean.lon.size == bean.lat.size) {
                        val lists = ArrayList<LatLng>()
                        for (i in bean.lon.indices) {
                            val location = Location("")
                            location.latitude = bean.lat[i].toDouble()
                            location.longitude = bean.lon[i].toDouble()
                            val amap = fromGpsToAmap(location)
                            lists.add(LatLng(amap!!.latitude, amap.longitude))
                        }
                        // aMap.clear removes every overlay, both markers and earlier polylines, so
                        // the cars and positions are fetched again below.
                        aMap!!.clear()
                        // No car marker is left, so the car list below draws them all again.
                        carList.clear()
                        aMap!!.addPolyline(
                            PolylineOptions()
                                .addAll(lists)
                                .width(10f)
                                .color(Color.parseColor("#FF5722"))
                        )
                        val cameraUpdate = CameraUpdateFactory.newCameraPosition(
                            CameraPosition(
                                lists[0],
                                level,
                                0f, 0f
                            )
                        )
                        aMap!!.animateCamera(cameraUpdate)
                        getCarList(3)
                        posList(0)
                    }
                }
            }

            override fun completeDialog() {}
        }
    }

    /**
     * Moves the chosen car to the front of carList, redraws every car marker and centres on that
     * car. Example: carList [A, B, C] with C at index 2 becomes [C, A, B].
     */
    fun changeMarker(carBean: CarBean, index: Int) {
        carList.removeAt(index)
        carList.add(0, carBean)
        // The map is cleared before the car markers are redrawn, and position markers and route
        // lines are not drawn again here.
        aMap!!.clear()
        for (i in carList.indices) {
            makeMarker(carList[i])
        }
        val location = Location("")
        location.latitude = carBean.lat
        location.longitude = carBean.lon
        val amap = fromGpsToAmap(location)
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(
            CameraPosition(
                LatLng(
                    amap!!.latitude,
                    amap.longitude
                ), this.level, 0f, 0f
            )
        )
        aMap!!.animateCamera(cameraUpdate)
    }

    /**
     * Shows carTwo's power, water and the day's working hours, then a hint. The hint is normal
     * when power is at least 20, water at least 5 and hours at most 8; otherwise it lists each
     * failing item and ends with a call to act.
     */
    fun changeCar(workHours: Int) {
        bind!!.llCarInfo.visibility = View.VISIBLE
        bind!!.tvCar.text = carTwo?.name
        bind!!.tvDianLiang.text = "电量：" + carTwo?.power + "%"
        bind!!.tvShuiXiang.text = "水箱：" + carTwo?.water_volume + "升"
        bind!!.tvWorkTime.text =
            "当天工作时长：" + workHours + "小时"
        var text = StringBuffer("参考信息：")
        // The argument is evaluated before the outer append, so the inner appends land first. For
        // power 15, water 10 and 3 hours the text becomes 参考信息：电量低，去处理.
        text.append(
            if (carTwo?.power!! >= 20 && carTwo?.water_volume!! >= 5 && workHours <= 8) {
                "正常"
            } else {
                if (carTwo?.power!! < 20) {
                    text.append("电量低，")
                }
                if (carTwo?.water_volume!! < 5) {
                    text.append("水箱水量低，")
                }
                if (workHours > 8) {
                    text.append("垃圾箱满，")
                }
                "去处理"
            }
        )
        bind!!.tvCanKao.text = text.toString()
    }

    /**
     * Fetches today's working duration for carTwo and passes it to changeCar; bean!! throws when
     * the response is empty.
     */
    fun workTime() {
        val map = HashMap<String, Any>()
        map["car_id"] = carTwo!!.id
        val call = Net.service.workTime(HttpUtils.getJsonString(map))
        object : SubscriberRes<TimeBean?>(call) {
            override fun onSuccess(bean: TimeBean?) {
                changeCar(bean!!.duration)
            }

            override fun completeDialog() {
            }
        }
    }

    /**
     * Route used by tvCreateTask for task_id and task_name; this class only reads it, so it must
     * be set from outside before a task is created.
     */
    var roadBean: RoadBean? = null
}
