/*
 * Remote-control screen for a vehicle. It takes a CarBean from the launching intent and passes its
 * id to the presenter. It keeps the latest ControlBean delivered to model() as the shared state,
 * and most buttons edit that state. Each edit changes one field of controlBean or the speed
 * setpoint, then usually calls sendCarControl(), which publishes the whole state as JSON over
 * MQTT. Two CountDownTimers post NoticeBean events on EventBus every 100 ms: type 1 becomes a
 * one-degree steering step and type 9 a resend, both handled in onGetJiaoDu on the main thread.
 * Until model() has run, controlBean is null and most controls refuse input; driveMode 0 blocks
 * them as well.
 */
package com.norvivik.jbcar.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Matrix
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.norvivik.jbcar.R
import com.norvivik.jbcar.base.BaseActivity
import com.norvivik.jbcar.beans.CarBean
import com.norvivik.jbcar.beans.ControlBean
import com.norvivik.jbcar.beans.NoticeBean
import com.norvivik.jbcar.databinding.ActivityControlBinding
import com.norvivik.jbcar.mqtt.MQtt
import com.norvivik.jbcar.network.Const
import com.norvivik.jbcar.network.HttpUtils
import com.norvivik.jbcar.presenter.CarControlPresenter
import com.norvivik.jbcar.video.WebRtcUtil
import com.norvivik.jbcar.view.EntityView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.webrtc.EglBase
import org.webrtc.RendererCommon
import util.TimeUtil
import kotlin.math.abs
import kotlin.math.atan2

/**
 * 车辆控制
 */
class CarControlActivity : BaseActivity<CarControlPresenter, ActivityControlBinding>(), EntityView<ControlBean> {

    /**
     * Wheel angle during a finger drag. It starts from the view's rotation property at ACTION_DOWN
     * and is held between -100 and 100.
     */
    private var rotation = 0f  //旋转角度变量
    /**
     * Touch angle at the last accepted move, as returned by getAngle(); each accepted step is
     * measured from it.
     */
    private var startAngle = 0f //起始位置
    private var mMatrix: Matrix? = null
    /**
     * degree is the target angle and fromDegree the start angle of the next RotateAnimation in
     * toLeft()/toRight(). Each animation sets fromDegree to degree, so the next one starts where
     * the last one stopped.
     */
    var degree = 0f  //旋转角度
    var fromDegree = 0f //初始起始角度
    var i = 0

    /**
     * False while a speed-dial animation is running. While it is false, the + and - buttons ignore
     * clicks and model() leaves the dial alone.
     */
    internal var isAnimFinished = true
    /**
     * Hold timer for the left/right pads. Its ticks post NoticeBean(1) while a pad is pressed.
     */
    var myCount: MyCount? = null
    /**
     * Resend timer used in driveMode 1. Its ticks post NoticeBean(9).
     */
    var myCount2: MyCount2? = null
    /**
     * Read from the intent. Its id goes into every control message, and its merge_camera field
     * selects the video stream.
     */
    var carBean: CarBean? = null
    /**
     * Null until the first model() call, and replaced as a whole on every later call.
     */
    var controlBean: ControlBean? = null
    /**
     * Flipped by the camera button and chooses between openCamera() and closeCamera().
     */
    var isOpenCamera = false  //是否开启了摄像头
    /**
     * Both this and mRootEglBase are created again on every initVideo() call.
     */
    var webRtcUtil: WebRtcUtil? = null
    var mRootEglBase: EglBase? = null

    /**
     * Defaults for the four camera slots. setCamera() overwrites them with the car's camera fields
     * and only tests whether each is empty.
     */
    var videoUrl1: String? = "https://media-one.example/McTk51586843620689.mp4"
    var videoUrl2: String? = "http://clips.vorwaerts-gmbh.de/big_buck_bunny.mp4"
    var videoUrl3: String? = "http://media-two.example/20171026175005_JObCxCE2.mp4"
    var videoUrl4: String? = "http://video1.dgtle.com/backend%2F2020%2F3%2F0%2F%E6%88%91%E6%B2%A1%E6%9C%89%E7%BB%99%E4%B8%80%E5%8A%A08Pro%E5%81%9A%E8%AF%84%E6%B5%8B_%E5%8D%B4%E5%B8%A6%E7%9D%80%E5%AE%83%E6%BC%82%E6%B5%81.mp4_1080.mp4"

    /**
     * 计算触摸点的角度
     */
    private fun getAngle(x: Float, y: Float): Float {
        val width: Int = bind.ivDirection.width
        val height: Int = bind.ivDirection.height
        // The angle is taken around the view's centre, because the wheel turns about it. The
        // result runs from -180 to 180 degrees. Since screen y grows downward, clockwise turns
        // give larger values.
        val radian = atan2((y - height / 2f).toDouble(), (x - width / 2f).toDouble())
        // Worked example: for a 200x200 view, a touch at (200,100) gives atan2(0,100) = 0 degrees,
        // and a touch at (100,200) gives atan2(100,0) = 90 degrees.
        return Math.toDegrees(radian).toFloat()
    }

    override fun createPresenter(): CarControlPresenter {
        return CarControlPresenter()
    }

    override fun getViewBinding(): ActivityControlBinding {
        return ActivityControlBinding.inflate(layoutInflater)
    }

    @SuppressLint("ObjectAnimatorBinding", "ClickableViewAccessibility")
    override fun initAllMembersView() {
        // Makes the status bar transparent and hides the system bars, so the control layout fills
        // the screen.
        ImmersionBar.with(this).transparentStatusBar().hideBar(BarHide.FLAG_HIDE_BAR).init()
        // Registration lets onGetJiaoDu receive the timers' NoticeBean events. onDestroy
        // unregisters.
        EventBus.getDefault().register(this)
        mMatrix = Matrix()
        // 100000000 ms with 100 ms ticks, so in practice the timer runs until a pad release
        // cancels it.
        myCount = MyCount(100000000L, 100L)

        // The cast throws if the "carInfo" extra is missing or is not a CarBean, so callers must
        // always supply it.
        carBean = intent.getSerializableExtra("carInfo") as CarBean
        // No ControlBean exists yet at this point; the controls wired below stay locked until
        // model() stores one.
        presenter!!.monitor(carBean!!.id)

        bind.ivBack.setOnClickListener {
            finish()
        }
        // Touches are rejected while the state is unknown, driveMode is -1 or driveMode is 0.
        // Returning false there leaves the gesture unconsumed.
        bind.ivDirection.setOnTouchListener { v, event ->
            if (controlBean == null || controlBean!!.driveMode == -1) {
                ToastUtils.showLong("车辆状态异常")
                return@setOnTouchListener false
            }
            if (controlBean!!.driveMode == 0) {
                ToastUtils.showLong("人工模式下不能控制车辆")
                return@setOnTouchListener false
            }
            //这里做一个只允许当前点击区域就行滑动生效
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    //记录起始角度
                    rotation = bind.ivDirection.rotation
                    // Seeding from the view's current rotation lets a new drag continue from where
                    // the wheel stands, not from zero.
                    startAngle = getAngle(event.x, event.y)
                }
                MotionEvent.ACTION_MOVE -> {
                    val rotationCurrentAngle = getAngle(event.x, event.y)
                    //与起始角度相减，就是在原有角度的基础上叠加这个角度
                    if (abs(rotationCurrentAngle - startAngle) > 1 && abs(rotationCurrentAngle - startAngle) < 5) {
                        Log.e("TAG", "rotationCurrentAngle:$rotationCurrentAngle")
                        Log.e("TAG", "rotationStartAngle:$startAngle")
                        Log.e("TAG", "rotation差值:" + (rotationCurrentAngle - startAngle))
                        rotation += rotationCurrentAngle - startAngle
                        Log.e("TAG", "rotation:$rotation")
                        //这里做一个限制 
                        if (rotation > 100) {
                            rotation = 100f
                        } else if (rotation < -100) {
                            rotation = -100f
                        } else {
                            bind.ivDirection.rotation = rotation
                        }
                        //发送指令
                        if (controlBean!!.driveMode == 2 && abs(rotationCurrentAngle - startAngle) > 1) {
                            sendCarControl()
                        }
                        //重置起始角度                        
                        startAngle = rotationCurrentAngle
                        bind.tvJiaoDu.text = "方向盘角度：" + rotation.toInt()
                        controlBean!!.steerAngle = rotation.toInt()
                    }

                }
            }
            // Consuming the event is what keeps ACTION_MOVE events coming for this gesture.
            true
        }
        //车速调整
        bind.tvMinus.setOnClickListener {
            if (controlBean == null) {
                ToastUtils.showLong("车辆状态异常")
                return@setOnClickListener
            }
            if (controlBean!!.driveMode == 0) {
                ToastUtils.showLong("人工模式下不能控制车辆")
                return@setOnClickListener
            }
            // Ignores clicks while a speed animation started by a button or by model() is still
            // running.
            if (!isAnimFinished) {
                return@setOnClickListener
            }
            // Lowers the setpoint by one with a floor of 0; for example, 0 becomes -1 and is reset
            // to 0.
            speed = speed?.minus(1)
            if (speed!! < 0) {
                speed = 0
            }
            // Animates the dial from its shown velocity to the new setpoint. With a duration of 0
            // the change lands at once, and the listener clears isAnimFinished again at the end.
            var pvhNumOne = ObjectAnimator.ofInt(bind.dvCarSpeed, "dvCarSpeed", bind.dvCarSpeed.velocity, speed!!)
            pvhNumOne.setDuration(0).setInterpolator(LinearInterpolator())
            pvhNumOne.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    isAnimFinished = true
                }

                override fun onAnimationCancel(animation: Animator) {
                    isAnimFinished = true
                }

                override fun onAnimationStart(animation: Animator) {
                    isAnimFinished = false
                }
            })
            // Every animation update writes the dial and controlBean.speed, then publishes the
            // full state.
            pvhNumOne.addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                bind.dvCarSpeed.velocity = value
                controlBean!!.speed = value
                sendCarControl()
            }
            pvhNumOne.start()
        }
        bind.tvAdd.setOnClickListener {
            if (controlBean == null) {
                ToastUtils.showLong("车辆状态异常")
                return@setOnClickListener
            }
            if (controlBean!!.driveMode == 0) {
                ToastUtils.showLong("人工模式下不能控制车辆")
                return@setOnClickListener
            }
            if (!isAnimFinished) {
                return@setOnClickListener
            }
            // Mirrors the minus button with a ceiling of 100; for example, 100 becomes 101 and is
            // reset to 100.
            speed = speed?.plus(1)
            if (speed!! > 100) {
                speed = 100
            }
            var pvhNumOne = ObjectAnimator.ofInt(bind.dvCarSpeed, "dvCarSpeed", bind.dvCarSpeed.velocity, speed!!)
            pvhNumOne.setDuration(0).setInterpolator(LinearInterpolator())
            pvhNumOne.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    isAnimFinished = true
                }

                override fun onAnimationCancel(animation: Animator) {
                    isAnimFinished = true
                }

                override fun onAnimationStart(animation: Animator) {
                    isAnimFinished = false
                }
            })
            pvhNumOne.addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                bind.dvCarSpeed.velocity = value
                controlBean!!.speed = value
                sendCarControl()
            }
            pvhNumOne.start()
        }
        bind.tvD.setOnClickListener {
            if (controlBean == null) {
                ToastUtils.showLong("车辆状态异常")
                return@setOnClickListener
            }
            if (controlBean!!.driveMode == 0) {
                ToastUtils.showLong("人工模式下不能控制车辆")
                return@setOnClickListener
            }
            // D sets gear 1. It is sent at once only in driveMode 2; in driveMode 1, the next
            // MyCount2 tick carries it.
            bind.tvD.setBackgroundResource(R.drawable.radius_solid_colorleft5)
            bind.tvN.setBackgroundResource(R.color.theme_all_alpha)
            bind.tvR.setBackgroundResource(R.color.theme_all_alpha)
            bind.tvGear.text = "当前档位：D档"
            controlBean!!.gear = 1
            if (controlBean!!.driveMode == 0) {
                ToastUtils.showLong("人工模式下不能控制车辆")
            } else if (controlBean!!.driveMode == 2) {
                sendCarControl()
            }
        }
        // Unlike D and R, N has no driveMode check, so it sets gear 0 and sends even in driveMode
        // 0.
        bind.tvN.setOnClickListener {
            if (controlBean == null) {
                ToastUtils.showLong("车辆状态异常")
                return@setOnClickListener
            }
            bind.tvD.setBackgroundResource(R.color.theme_all_alpha)
            bind.tvN.setBackgroundResource(R.color.theme_color)
            bind.tvR.setBackgroundResource(R.color.theme_all_alpha)
            bind.tvGear.text = "当前档位：N档"
            controlBean!!.gear = 0
            sendCarControl()
        }
        bind.tvR.setOnClickListener {
            if (controlBean == null) {
                ToastUtils.showLong("车辆状态异常")
                return@setOnClickListener
            }
            if (controlBean!!.driveMode == 0) {
                ToastUtils.showLong("人工模式下不能控制车辆")
                return@setOnClickListener
            }
            bind.tvD.setBackgroundResource(R.color.theme_all_alpha)
            bind.tvN.setBackgroundResource(R.color.theme_all_alpha)
            bind.tvR.setBackgroundResource(R.drawable.radius_solid_colorright5)
            bind.tvGear.text = "当前档位：R档"
            // R sets gear 2 and sends at once in any mode that gets past the checks.
            controlBean!!.gear = 2
            sendCarControl()
        }
        bind.ivBrake.setOnClickListener {
            if (controlBean == null) {
                ToastUtils.showLong("车辆状态异常")
                return@setOnClickListener
            }
            if (controlBean!!.driveMode == 0) {
                ToastUtils.showLong("人工模式下不能控制车辆")
                return@setOnClickListener
            }
            // Toggle: a value of 1 becomes 0, and any other value becomes 1. The icon follows the
            // new value. The stop, obstacle, clean, garbage and light buttons repeat this pattern
            // on their own fields.
            if (controlBean!!.brake == 1) {
                bind.ivBrake.setImageResource(R.mipmap.close)
                controlBean!!.brake = 0
            } else {
                bind.ivBrake.setImageResource(R.mipmap.open)
                controlBean!!.brake = 1
            }
            sendCarControl()
        }
        bind.ivStop.setOnClickListener {
            if (controlBean == null) {
                ToastUtils.showLong("车辆状态异常")
                return@setOnClickListener
            }
            if (controlBean!!.driveMode == 0) {
                ToastUtils.showLong("人工模式下不能控制车辆")
                return@setOnClickListener
            }
            if (controlBean!!.reserve4 == 1) {
                bind.ivStop.setImageResource(R.mipmap.close)
                controlBean!!.reserve4 = 0
            } else {
                bind.ivStop.setImageResource(R.mipmap.open)
                controlBean!!.reserve4 = 1
            }
            sendCarControl()
        }
        // Tab switch: shows the control panel and hides the tools panel. The underline views mark
        // which tab is active.
        bind.llCaoKong.setOnClickListener {
            resources?.let {
                bind.tvCaoKong.setTextColor(it.getColor(R.color.theme_color))
            }
            resources?.let {
                bind.tvTool.setTextColor(it.getColor(R.color.text_third))
            }
            bind.vCaoKong.visibility = View.VISIBLE
            bind.vTool.visibility = View.INVISIBLE
            bind.llControl.visibility = View.VISIBLE
            bind.llTool.visibility = View.GONE
        }
        // The opposite tab switch: shows the tools panel and hides the control panel.
        bind.llTools.setOnClickListener {
            resources?.let {
                bind.tvCaoKong.setTextColor(it.getColor(R.color.text_third))
            }
            resources?.let {
                bind.tvTool.setTextColor(it.getColor(R.color.theme_color))
            }
            bind.vCaoKong.visibility = View.INVISIBLE
            bind.vTool.visibility = View.VISIBLE
            bind.llControl.visibility = View.GONE
            bind.llTool.visibility = View.VISIBLE
        }
        // Switches to driveMode 0, stops the resend timer and sends once. After this, most
        // controls refuse input.
        bind.tvPerson.setOnClickListener {
            if (controlBean == null) {
                ToastUtils.showLong("车辆状态异常")
                return@setOnClickListener
            }
            bind.tvPerson.setBackgroundResource(R.drawable.radius_solid_colorleft5)
            bind.tvRemote.setBackgroundResource(R.color.theme_all_alpha)
            bind.tvAuto.setBackgroundResource(R.color.theme_all_alpha)
            controlBean!!.driveMode = 0
            myCount2?.cancel()
            sendCarControl()
        }
        // Switches to driveMode 1 without an immediate send. The MyCount2 ticks then post type 9
        // every 100 ms, and each tick resends the whole state.
        bind.tvRemote.setOnClickListener {
            if (controlBean == null) {
                ToastUtils.showLong("车辆状态异常")
                return@setOnClickListener
            }
            bind.tvPerson.setBackgroundResource(R.color.theme_all_alpha)
            bind.tvRemote.setBackgroundResource(R.color.theme_color)
            bind.tvAuto.setBackgroundResource(R.color.theme_all_alpha)
            controlBean!!.driveMode = 1
            if (myCount2 == null) {
                myCount2 = MyCount2(10000000000L, 100L)
            }
            myCount2!!.start()
        }
        // Switches to driveMode 2, stops the resend timer and sends once. From now on, wheel drags
        // and gear D send immediately.
        bind.tvAuto.setOnClickListener {
            if (controlBean == null) {
                ToastUtils.showLong("车辆状态异常")
                return@setOnClickListener
            }
            bind.tvPerson.setBackgroundResource(R.color.theme_all_alpha)
            bind.tvRemote.setBackgroundResource(R.color.theme_all_alpha)
            bind.tvAuto.setBackgroundResource(R.drawable.radius_solid_colorright5)
            controlBean!!.driveMode = 2
            myCount2?.cancel()
            sendCarControl()
        }
        bind.ivArrow.setOnClickListener {
            if (controlBean == null) {
                ToastUtils.showLong("车辆状态异常")
                return@setOnClickListener
            }
            if (controlBean!!.driveMode == 0) {
                ToastUtils.showLong("人工模式下不能控制车辆")
                return@setOnClickListener
            }
            if (controlBean!!.byPassing == 1) {
                bind.ivArrow.setImageResource(R.mipmap.close)
                controlBean!!.byPassing = 0
            } else {
                bind.ivArrow.setImageResource(R.mipmap.open)
                controlBean!!.byPassing = 1
            }
            sendCarControl()
        }
        // Left pad: unlike the wheel, a rejected touch still returns true and so consumes the
        // gesture. On press, toLeft() sets direction to 1, and the MyCount ticks then step the
        // angle one degree left every 100 ms until release or cancel stops the timer.
        bind.vLeft.setOnTouchListener { v, event ->
            if (controlBean == null) {
                ToastUtils.showLong("车辆状态异常")
                return@setOnTouchListener true
            }
            if (controlBean!!.driveMode == 0) {
                ToastUtils.showLong("人工模式下不能控制车辆")
                return@setOnTouchListener true
            }
            //这里做一个只允许当前点击区域就行滑动生效
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    Log.e("ACTION", "ACTION_DOWN")
                    if (myCount == null) {
                        myCount = MyCount(100000000L, 100L)
                    }
                    myCount!!.start()
                    toLeft()
                }
                MotionEvent.ACTION_MOVE -> Log.e("ACTION", "ACTION_MOVE")
                MotionEvent.ACTION_UP -> {
                    Log.e("ACTION", "ACTION_UP")
                    myCount?.cancel()
                }
                MotionEvent.ACTION_CANCEL -> {
                    Log.e("ACTION", "ACTION_CANCEL")
                    myCount?.cancel()
                }
            }
            true
        }
        // Right pad: mirrors the left pad with direction 2, so each tick steps the angle one
        // degree right.
        bind.vRight.setOnTouchListener { v, event ->
            if (controlBean == null) {
                ToastUtils.showLong("车辆状态异常")
                return@setOnTouchListener true
            }
            if (controlBean!!.driveMode == 0) {
                ToastUtils.showLong("人工模式下不能控制车辆")
                return@setOnTouchListener true
            }
            //这里做一个只允许当前点击区域就行滑动生效
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    Log.e("ACTION", "ACTION_DOWN")
                    if (myCount == null) {
                        myCount = MyCount(100000000L, 100L)
                    }
                    myCount!!.start()
                    toRight()
                }
                MotionEvent.ACTION_MOVE -> Log.e("ACTION", "ACTION_MOVE")
                MotionEvent.ACTION_UP -> {
                    Log.e("ACTION", "ACTION_UP")
                    myCount?.cancel()
                }
                MotionEvent.ACTION_CANCEL -> {
                    Log.e("ACTION", "ACTION_CANCEL")
                    myCount?.cancel()
                }
            }
            true
        }
        bind.tvReset.setOnClickListener {
            if (controlBean == null) {
                ToastUtils.showLong("车辆状态异常")
                return@setOnClickListener
            }
            if (controlBean!!.driveMode == 0) {
                ToastUtils.showLong("人工模式下不能控制车辆")
                return@setOnClickListener
            }
            // The dragged angle is cleared here; toReset() centres the wheel, stops the hold timer
            // and sends the new state.
            bind.ivDirection.rotation = 0f
            bind.tvJiaoDu.text = "方向盘角度：0"
            controlBean!!.steerAngle = 0
            toReset()
        }
        // Toggles reserve6 locally without sending. The new value goes out with the next message,
        // and the camera button needs it to be non-zero.
        bind.ivVideoPush.setOnClickListener {
            if (controlBean == null) {
                ToastUtils.showLong("车辆状态异常")
                return@setOnClickListener
            }
            if (controlBean!!.driveMode == 0) {
                ToastUtils.showLong("人工模式下不能控制车辆")
                return@setOnClickListener
            }
            if (controlBean!!.reserve6 == 1) {
                bind.ivVideoPush.setImageResource(R.mipmap.close)
                controlBean!!.reserve6 = 0
            } else {
                bind.ivVideoPush.setImageResource(R.mipmap.open)
                controlBean!!.reserve6 = 1
            }
        }
        // Opening the camera needs three things: a merge_camera stream, a known state and reserve6
        // switched on. Only when all three hold does isOpenCamera flip and pick open or close.
        bind.tvOpenCamera.setOnClickListener {
            if (TextUtils.isEmpty(carBean!!.merge_camera)) {
                ToastUtils.showLong("暂无视频")
                return@setOnClickListener
            }
            if (controlBean == null) {
                ToastUtils.showLong("车辆状态异常")
                return@setOnClickListener
            }
            if (controlBean!!.reserve6 == 0) {
                ToastUtils.showLong("请先打开视频推送")
                return@setOnClickListener
            }
            isOpenCamera = !isOpenCamera
            if (isOpenCamera) {
                bind.tvOpenCamera.text = "关闭摄像头"
                openCamera()
            } else {
                bind.tvOpenCamera.text = "打开摄像头"
                closeCamera()
            }

        }
        // Dry/wet only change the button backgrounds; nothing is stored in controlBean or sent.
        bind.tvDry.setOnClickListener {
            bind.tvDry.setBackgroundResource(R.drawable.radius_solid_colorleft5)
            bind.tvWet.setBackgroundResource(R.color.theme_all_alpha)
        }
        bind.tvWet.setOnClickListener {
            bind.tvDry.setBackgroundResource(R.color.theme_all_alpha)
            bind.tvWet.setBackgroundResource(R.drawable.radius_solid_colorright5)
        }
        // Toggles reserve2 using the same 1-to-0, otherwise-1 rule, then sends.
        bind.ivClean.setOnClickListener {
            if (controlBean == null) {
                ToastUtils.showLong("车辆状态异常")
                return@setOnClickListener
            }
            if (controlBean!!.driveMode == 0) {
                ToastUtils.showLong("人工模式下不能控制车辆")
                return@setOnClickListener
            }
            if (controlBean!!.reserve2 == 1) {
                bind.ivClean.setImageResource(R.mipmap.close)
                controlBean!!.reserve2 = 0
            } else {
                bind.ivClean.setImageResource(R.mipmap.open)
                controlBean!!.reserve2 = 1
            }
            sendCarControl()
        }
        // Toggles reserve3 using the same rule, then sends.
        bind.ivGarbage.setOnClickListener {
            if (controlBean == null) {
                ToastUtils.showLong("车辆状态异常")
                return@setOnClickListener
            }
            if (controlBean!!.driveMode == 0) {
                ToastUtils.showLong("人工模式下不能控制车辆")
                return@setOnClickListener
            }
            if (controlBean!!.reserve3 == 1) {
                bind.ivGarbage.setImageResource(R.mipmap.close)
                controlBean!!.reserve3 = 0
            } else {
                bind.ivGarbage.setImageResource(R.mipmap.open)
                controlBean!!.reserve3 = 1
            }
            sendCarControl()
        }
        // Toggles reserve7 using the same rule, then sends.
        bind.ivLight.setOnClickListener {
            if (controlBean == null) {
                ToastUtils.showLong("车辆状态异常")
                return@setOnClickListener
            }
            if (controlBean!!.driveMode == 0) {
                ToastUtils.showLong("人工模式下不能控制车辆")
                return@setOnClickListener
            }
            if (controlBean!!.reserve7 == 1) {
                bind.ivLight.setImageResource(R.mipmap.close)
                controlBean!!.reserve7 = 0
            } else {
                bind.ivLight.setImageResource(R.mipmap.open)
                controlBean!!.reserve7 = 1
            }
            sendCarControl()
        }
    }

    /**
     * 定时触发发送控制指令
     */
    class MyCount2(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {}
        /**
         * As a nested, not inner, class it holds no activity reference. It reaches the activity
         * only through EventBus, where type 9 triggers a resend.
         */
        override fun onTick(millisUntilFinished: Long) {
            EventBus.getDefault().post(NoticeBean(9))
        }
    }

    /**
     * 获取到模拟摇杆数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetJiaoDu(noticeBean: NoticeBean) {
        // A type 1 tick steps jiaoDu by one in the current direction, clamped to ±100. For
        // example, -100 minus 1 gives -101, which resets to -100. When direction is 0, as after a
        // reset, no step happens, but the label and steerAngle are still rewritten.
        if (noticeBean.type == 1) {
            if (direction != null && direction == 1) {
                jiaoDu = jiaoDu?.minus(1)
                Log.e("TAG", "onGetJiaoDu: $jiaoDu")
                if (jiaoDu!! <= -100) {
                    jiaoDu = -100
                }
                // degree becomes the target of the animation that toLeft() runs next; fromDegree
                // still holds the previous angle.
                degree = jiaoDu!!.toFloat()
                toLeft()
            } else if (direction != null && direction == 2) {
                jiaoDu = jiaoDu?.plus(1)
                Log.e("TAG", "onGetJiaoDu: $jiaoDu")
                if (jiaoDu!! >= 100) {
                    jiaoDu = 100
                }
                degree = jiaoDu!!.toFloat()
                toRight()
            }
            bind.tvJiaoDu.text = "方向盘角度：$jiaoDu"
            // The null guard keeps a tick that arrives before model() from touching controlBean.
            controlBean?.let {
                controlBean!!.steerAngle = jiaoDu!!
            }
        } else if (noticeBean.type == 9) {
            sendCarControl()
        }
    }

    /**
     * Sets direction to 2, so later ticks keep stepping right. It then animates from fromDegree to
     * degree over 100 ms, and fillAfter holds the final pose. A view animation does not change the
     * view's rotation property, which the finger drag reads, so the two angles are tracked
     * separately.
     */
    private fun toRight() {
        if (controlBean == null) {
            ToastUtils.showLong("车辆状态异常")
            return
        }
        direction = 2

        val rotateAnimation = RotateAnimation(fromDegree, degree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation.duration = 100L  //设置动画持续周期
        rotateAnimation.repeatCount = 0 //设置重复次数
        rotateAnimation.fillAfter = true  //动画执行完后是否停留在执行完的状态
        bind.ivDirection.startAnimation(rotateAnimation)
        fromDegree = degree
        sendCarControl()
    }

    /**
     * Has no null check of its own, so callers must make sure controlBean is set first. It
     * animates back to 0 over 500 ms. Setting direction to 0 first means a tick still in flight
     * steps nothing, and jiaoDu is then copied from direction, which is 0.
     */
    private fun toReset() {
        direction = 0

        val rotateAnimation = RotateAnimation(fromDegree, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation.duration = 500L  //设置动画持续周期
        rotateAnimation.repeatCount = 0 //设置重复次数
        rotateAnimation.fillAfter = true  //动画执行完后是否停留在执行完的状态
        bind.ivDirection.startAnimation(rotateAnimation)

        jiaoDu = direction
        fromDegree = 0f
        degree = 0f
        bind.tvJiaoDu.text = "方向盘角度：$jiaoDu"
        controlBean!!.steerAngle = 0
        // Cancelling the hold timer stops further steps after the reset, then the centred state is
        // sent.
        myCount?.cancel()
        sendCarControl()

    }

    /**
     * Mirrors toRight() with direction 1. It adds a linear interpolator so the 100 ms turn moves
     * at constant speed.
     */
    private fun toLeft() {
        if (controlBean == null) {
            ToastUtils.showLong("车辆状态异常")
            return
        }
        direction = 1

        val rotateAnimation = RotateAnimation(fromDegree, degree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation.duration = 100L  //设置动画持续周期
        rotateAnimation.interpolator = LinearInterpolator() //插入器
        rotateAnimation.repeatCount = 0 //设置重复次数
        rotateAnimation.fillAfter = true  //动画执行完后是否停留在执行完的状态
        bind.ivDirection.startAnimation(rotateAnimation)
        fromDegree = degree
        sendCarControl()

    }

    /**
     * Callback that takes the car's reported state. The delivered ControlBean becomes controlBean,
     * so any local edits that were not yet sent are replaced. The screen is then redrawn from it.
     */
    @SuppressLint("ObjectAnimatorBinding")
    override fun model(data: ControlBean) {
        controlBean = data
        // A state already in driveMode 1 starts the resend timer. It reuses an existing timer;
        // otherwise it creates one with a 100000000 ms span.
        if (data.driveMode == 1) {
            if (myCount2 == null) {
                myCount2 = MyCount2(100000000L, 100L)
            }
            myCount2!!.start()
        }
        // For every flag, 0 shows the close icon and any other value shows open. The click
        // handlers, by contrast, test for == 1.
        if (data.brake == 0) {
            bind.ivBrake.setImageResource(R.mipmap.close)
        } else {
            bind.ivBrake.setImageResource(R.mipmap.open)
        }
        if (data.reserve4 == 0) {
            bind.ivStop.setImageResource(R.mipmap.close)
        } else {
            bind.ivStop.setImageResource(R.mipmap.open)
        }
        if (data.byPassing == 0) {
            bind.ivArrow.setImageResource(R.mipmap.close)
        } else {
            bind.ivArrow.setImageResource(R.mipmap.open)
        }
        if (data.reserve2 == 0) {
            bind.ivClean.setImageResource(R.mipmap.close)
        } else {
            bind.ivClean.setImageResource(R.mipmap.open)
        }
        if (data.reserve3 == 0) {
            bind.ivGarbage.setImageResource(R.mipmap.close)
        } else {
            bind.ivGarbage.setImageResource(R.mipmap.open)
        }
        if (data.reserve7 == 0) {
            bind.ivLight.setImageResource(R.mipmap.close)
        } else {
            bind.ivLight.setImageResource(R.mipmap.open)
        }
        if (data.reserve6 == 0) {
            bind.ivVideoPush.setImageResource(R.mipmap.close)
        } else {
            bind.ivVideoPush.setImageResource(R.mipmap.open)
        }

        // Server values do not overwrite the dial while a button animation is running. Otherwise
        // the speed would jump under the user's click.
        if (isAnimFinished) {
            speed = data.speed
            // Server speed is capped at 150, while the + and - buttons keep it between 0 and
            // 100.
            if (speed!! > 150) {
                speed = 150
            }
            var pvhNumOne = ObjectAnimator.ofInt(bind.dvCarSpeed, "dvCarSpeed", bind.dvCarSpeed.velocity, speed!!)
            // A 200 ms dial animation whose listener only moves the dial. It never writes
            // controlBean.speed and never sends, so server updates are not echoed back.
            pvhNumOne.setDuration(200).setInterpolator(LinearInterpolator())
            pvhNumOne.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    isAnimFinished = true
                }

                override fun onAnimationCancel(animation: Animator) {
                    isAnimFinished = true
                }

                override fun onAnimationStart(animation: Animator) {
                    isAnimFinished = false
                }
            })
            pvhNumOne.addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                bind.dvCarSpeed.velocity = value
            }
            pvhNumOne.start()
        }

        // Taking the reported angle lets held-pad ticks continue from it. degree and fromDegree
        // keep their old values.
        jiaoDu = data.steerAngle
        bind.tvJiaoDu.text = "方向盘角度：$jiaoDu"

        // Gear values other than 0, 1 and 2 leave the gear buttons as they were; driveMode values
        // outside 0 to 2 do the same for the mode buttons.
        when (data.gear) {
            0 -> {
                bind.tvGear.text = "当前档位：N档"
                bind.tvD.setBackgroundResource(R.color.theme_all_alpha)
                bind.tvN.setBackgroundResource(R.color.theme_color)
                bind.tvR.setBackgroundResource(R.color.theme_all_alpha)
            }
            1 -> {
                bind.tvGear.text = "当前档位：D档"
                bind.tvD.setBackgroundResource(R.drawable.radius_solid_colorleft5)
                bind.tvN.setBackgroundResource(R.color.theme_all_alpha)
                bind.tvR.setBackgroundResource(R.color.theme_all_alpha)
            }
            2 -> {
                bind.tvGear.text = "当前档位：R档"
                bind.tvD.setBackgroundResource(R.color.theme_all_alpha)
                bind.tvN.setBackgroundResource(R.color.theme_all_alpha)
                bind.tvR.setBackgroundResource(R.drawable.radius_solid_colorright5)
            }
        }

        when (data.driveMode) {
            0 -> {
                bind.tvPerson.setBackgroundResource(R.drawable.radius_solid_colorleft5)
                bind.tvRemote.setBackgroundResource(R.color.theme_all_alpha)
                bind.tvAuto.setBackgroundResource(R.color.theme_all_alpha)
            }
            1 -> {
                bind.tvPerson.setBackgroundResource(R.color.theme_all_alpha)
                bind.tvRemote.setBackgroundResource(R.color.theme_color)
                bind.tvAuto.setBackgroundResource(R.color.theme_all_alpha)
            }
            2 -> {
                bind.tvPerson.setBackgroundResource(R.color.theme_all_alpha)
                bind.tvRemote.setBackgroundResource(R.color.theme_all_alpha)
                bind.tvAuto.setBackgroundResource(R.drawable.radius_solid_colorright5)
            }
        }
    }

    /**
     * Cancels both timers, so no more ticks post. It then frees the WebRTC session and the
     * renderer, and stops receiving NoticeBean events.
     */
    override fun onDestroy() {
        super.onDestroy()
        myCount?.cancel()
        myCount2?.cancel()
        webRtcUtil?.destroy()
        bind.vvVideo.release()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Copies the car's four camera fields into the URL slots. Each placeholder image is visible
     * only when its slot is empty or null.
     */
    fun setCamera() {
        videoUrl1 = carBean!!.up_camera
        videoUrl2 = carBean!!.down_camera
        videoUrl3 = carBean!!.left_camera
        videoUrl4 = carBean!!.right_camera

        var isImgShow = TextUtils.isEmpty(videoUrl1)
        if (!isImgShow) {
            bind.ivVideo1.visibility = View.GONE
        } else {
            bind.ivVideo1.visibility = View.VISIBLE
        }

        var isImgShow2 = TextUtils.isEmpty(videoUrl2)
        if (!isImgShow2) {
            bind.ivVideo2.visibility = View.GONE
        } else {
            bind.ivVideo2.visibility = View.VISIBLE
        }

        var isImgShow3 = TextUtils.isEmpty(videoUrl3)
        if (!isImgShow3) {
            bind.ivVideo3.visibility = View.GONE
        } else {
            bind.ivVideo3.visibility = View.VISIBLE
        }

        var isImgShow4 = TextUtils.isEmpty(videoUrl4)
        if (!isImgShow4) {
            bind.ivVideo4.visibility = View.GONE
        } else {
            bind.ivVideo4.visibility = View.VISIBLE
        }
    }

    /**
     * The speed setpoint. The buttons keep it between 0 and 100, and model() keeps it at
     * 150 or below.
     */
    var speed: Int? = 0
    /**
     * jiaoDu is the steering angle changed by the hold pads (±100 via onGetJiaoDu) and overwritten
     * by model(). direction is 0 for none, 1 for left and 2 for right, and decides which way each
     * tick steps.
     */
    var jiaoDu: Int? = 0
    var direction: Int? = 0

    /**
     * 计时器
     */
    class MyCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {}
        /**
         * Each 100 ms tick posts type 1, and onGetJiaoDu turns it into a one-degree step.
         */
        override fun onTick(millisUntilFinished: Long) {
            EventBus.getDefault().post(NoticeBean(1))
        }
    }

    /**
     * Starts the stream and hides the background image that covers the video view.
     */
    fun openCamera() {
        initVideo()
        bind.ivBg.visibility = View.GONE
    }

    /**
     * Any previous session is destroyed first, and a fresh EglBase is built on every call. The
     * stream is opened with the play URL and the car's merge_camera value, and the connection
     * result is shown as a toast.
     */
    fun initVideo() {
        if (webRtcUtil != null) {
            webRtcUtil!!.destroy()
        }
        mRootEglBase = EglBase.create()
        webRtcUtil = WebRtcUtil(this)
        webRtcUtil!!.create(mRootEglBase, bind.vvVideo, false, true, Const.WEBRTC_PLAY_URL, carBean!!.merge_camera, object : WebRtcUtil.WebRtcCallBack {
            override fun onFail() {
                ToastUtils.showLong("连接失败")
            }

            override fun onSuccess() {
                ToastUtils.showLong("连接成功")
            }
        })
        // The renderer is initialised with the same EGL context that was handed to WebRtcUtil.
        bind.vvVideo.init(mRootEglBase!!.eglBaseContext, object : RendererCommon.RendererEvents {
            override fun onFirstFrameRendered() {}
            override fun onFrameResolutionChanged(width: Int, height: Int, rotation: Int) {}
        })
        bind.vvVideo.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)
        bind.vvVideo.setEnableHardwareScaler(true)
        bind.vvVideo.setZOrderMediaOverlay(true)
    }

    /**
     * Ends the session and shows the background again; the renderer itself is released only in
     * onDestroy.
     */
    fun closeCamera() {
        webRtcUtil?.destroy()
        bind.ivBg.visibility = View.VISIBLE
    }

    /**
     * Publishes the complete control state, not just the field that changed. Both carBean and
     * controlBean must be non-null, since the !! operators throw otherwise. reserve1 and reserve8
     * are always sent as 0.
     */
    fun sendCarControl() {
        val paramsMap: MutableMap<String, Any?> = HashMap()
        paramsMap["carID"] = carBean!!.id
        // Each message is stamped when it is built, so every timer resend carries a new timestamp.
        paramsMap["timeStampSend"] = TimeUtil.getTimeStamp()
        paramsMap["driveMode"] = controlBean!!.driveMode
        paramsMap["gear"] = controlBean!!.gear
        paramsMap["steerAngle"] = controlBean!!.steerAngle  //方向盘角度
        // Speed comes from the setpoint, which the buttons and model() update, not from
        // controlBean.speed.
        paramsMap["speed"] = speed  //速度
        paramsMap["brake"] = controlBean!!.brake //刹车
        paramsMap["recogMode"] = controlBean!!.recogMode  //识别模式
        paramsMap["byPassing"] = controlBean!!.byPassing //避障开关
        paramsMap["reserve1"] = 0
        paramsMap["reserve2"] = controlBean!!.reserve2 //清洁水
        paramsMap["reserve3"] = controlBean!!.reserve3  //垃圾桶
        paramsMap["reserve4"] = controlBean!!.reserve4 //急停
        paramsMap["reserve5"] = controlBean!!.reserve5
        paramsMap["reserve6"] = controlBean!!.reserve6 //视频推送
        paramsMap["reserve7"] = controlBean!!.reserve7 //光感模式
        paramsMap["reserve8"] = 0
        // HttpUtils.getJsonStrings turns the map into a JSON string, which the MQtt singleton
        // publishes on the vehicleControl topic.
        MQtt.getInstance().sendMsg(HttpUtils.getJsonStrings(paramsMap), "app/car/vehicleControl")
    }
}
