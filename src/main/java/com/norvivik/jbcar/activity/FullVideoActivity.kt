/*
 * Plays a WebRTC stream full screen. Setup hides the system bars and reads the stream path from
 * the launching intent. It then hands that path, Const.WEBRTC_PLAY_URL, a fresh EglBase and the
 * vvVideo renderer to WebRtcUtil, whose callback shows a toast on connect or on failure. The
 * renderer is then initialised and set to fill its view while keeping the aspect ratio. The back
 * button only finishes the activity, and onDestroy tears everything down.
 */
package com.norvivik.jbcar.activity

import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.norvivik.jbcar.base.BaseActivity
import com.norvivik.jbcar.databinding.ActivityFullvideoBinding
import com.norvivik.jbcar.network.Const
import com.norvivik.jbcar.presenter.FullVideoPresenter
import com.norvivik.jbcar.video.WebRtcUtil
import org.webrtc.EglBase
import org.webrtc.RendererCommon

class FullVideoActivity : BaseActivity<FullVideoPresenter, ActivityFullvideoBinding>() {
    var mRootEglBase: EglBase? = null
    var webRtcUtil: WebRtcUtil? = null
    var path = ""
    override fun createPresenter(): FullVideoPresenter {
        return FullVideoPresenter()
    }

    override fun getViewBinding(): ActivityFullvideoBinding {
        return ActivityFullvideoBinding.inflate(layoutInflater)
    }

    override fun initAllMembersView() {
        ImmersionBar.with(this).transparentStatusBar().hideBar(BarHide.FLAG_HIDE_BAR).init()
        bind.ivBack.setOnClickListener {
            finish()
        }
        // The screen needs a "path" extra; if it is missing, the !! throws NullPointerException
        // during setup.
        path = intent.getStringExtra("path")!!
        initVideo()
    }

    fun initVideo() {
        // Destroying any earlier WebRtcUtil first means a repeated initVideo call does not keep
        // the old one alive next to the new one.
        if (webRtcUtil != null) {
            webRtcUtil!!.destroy()
        }
        mRootEglBase = EglBase.create()
        webRtcUtil = WebRtcUtil(this)
        webRtcUtil!!.create(mRootEglBase, bind.vvVideo, false, true, Const.WEBRTC_PLAY_URL, path, object : WebRtcUtil.WebRtcCallBack {
            override fun onSuccess() {
                ToastUtils.showLong("连接成功")
            }

            override fun onFail() {
                ToastUtils.showLong("连接失败")
            }
        })
        // The renderer gets the eglBaseContext of the same EglBase passed to create, so both share
        // one EGL context; the frame callbacks do nothing.
        bind.vvVideo.init(mRootEglBase!!.eglBaseContext, object : RendererCommon.RendererEvents {
            override fun onFirstFrameRendered() {}
            override fun onFrameResolutionChanged(videoWidth: Int, videoHeight: Int, rotation: Int) {}
        })
        bind.vvVideo.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)
        bind.vvVideo.setEnableHardwareScaler(true)
        bind.vvVideo.setZOrderMediaOverlay(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the WebRTC session and frees the renderer's and EGL resources when the screen goes
        // away.
        webRtcUtil?.destroy()
        bind.vvVideo.release()
    }
}
