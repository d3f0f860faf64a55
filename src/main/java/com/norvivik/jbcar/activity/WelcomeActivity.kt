/*
 * Splash screen that shows the app version, then after one second opens MainActivity if a user
 * with a non-empty token is stored, or LoginActivity otherwise, and finishes itself. A separate
 * login method posts fixed credentials and, on a non-null user, stores it and opens MainActivity.
 */
package com.norvivik.jbcar.activity

import android.os.Handler
import android.text.TextUtils

import com.amap.api.maps.MapsInitializer
import com.blankj.utilcode.util.AppUtils
import com.norvivik.jbcar.base.BaseActivity
import com.norvivik.jbcar.base.MyPresenter
import com.norvivik.jbcar.beans.UserBean
import com.norvivik.jbcar.databinding.ActivityWelcomeBinding
import com.norvivik.jbcar.network.HttpUtils
import com.norvivik.jbcar.network.Net
import com.norvivik.jbcar.network.SubscriberRes
import com.norvivik.jbcar.utils.UserUtil

import java.util.HashMap

class WelcomeActivity : BaseActivity<MyPresenter, ActivityWelcomeBinding>() {
    private val TIME = 1000
    /**
     * Handler() binds to the looper of the thread creating the activity, the main thread, so the
     * delayed navigation runs on the UI thread.
     */
    private val handler = Handler()
    override fun createPresenter(): MyPresenter {
        return MyPresenter()
    }
    override fun getViewBinding(): ActivityWelcomeBinding {
        return ActivityWelcomeBinding.inflate(layoutInflater)
    }

    override fun initAllMembersView() {
        // Reports map privacy consent to the AMap SDK before any map use.
        MapsInitializer.updatePrivacyShow(context, true, true)
        MapsInitializer.updatePrivacyAgree(context, true)
        val versioncode = "V"+AppUtils.getAppVersionName()

        // For example, version name 1.2.0 shows " V1.2.0".
        bind.tvVersion.text=  " "+versioncode
        handler.postDelayed({
           val cls=if(UserUtil.user!=null && !TextUtils.isEmpty(UserUtil.user!!.token))//有用户直接跳到首页
               MainActivity::class.java
            else
               LoginActivity::class.java
            startActivity(cls)
            finish()
        }, TIME.toLong())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending navigation, so closing the splash within the first second does not
        // still open the next screen.
        handler.removeCallbacksAndMessages(null)
    }

    fun login(){
       val map=HashMap<String,Any>()
        map.put("user_name","demo_user")
        map.put("user_password","YOUR_PASSWORD")
        val call=Net.service.login(HttpUtils.getJson(map))

        object : SubscriberRes<UserBean?>(call) {
            override fun completeDialog() {}
            override fun onSuccess(userBean: UserBean?) {

                // putUser runs even when userBean is null; only a non-null user leads to
                // MainActivity.
                UserUtil.putUser(userBean)
                if(userBean!=null){
                    startActivity(MainActivity::class.java)
                    finish()
                }

            }
        }

    }

}
