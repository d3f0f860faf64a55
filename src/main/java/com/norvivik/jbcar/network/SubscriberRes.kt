/*
 * Sends a Retrofit call asynchronously as soon as an instance is constructed and routes the
 * outcome to two callbacks. A body with code 0 hands its data to onSuccess. Network failures,
 * missing bodies and other nonzero codes call completeDialog. Code 65537 instead clears the stored
 * user, posts NoticeBean(8) on EventBus, finishes the open activities and starts LoginActivity
 * with type "other", calling neither callback.
 */
package com.norvivik.jbcar.network

import android.content.Intent
import android.util.Log

import com.blankj.utilcode.util.ActivityUtils
import com.norvivik.jbcar.activity.LoginActivity
import com.norvivik.jbcar.base.BaseApp
import com.norvivik.jbcar.beans.NoticeBean
import com.norvivik.jbcar.utils.ActivityUtil
import com.norvivik.jbcar.utils.UserUtil

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class SubscriberRes<T>(call: Call<BaseEntityRes<T>>) {
    abstract fun onSuccess(data: T?)
    abstract fun completeDialog()

    /**
     * The request is enqueued from the init block, so creating the object is what sends it.
     */
    init {
        call.enqueue(object : Callback<BaseEntityRes<T>> {
            override fun onFailure(call: Call<BaseEntityRes<T>>, t: Throwable) {
                Log.e("TAG", t.message ?: t.toString())
                completeDialog()
            }

            override fun onResponse(call: Call<BaseEntityRes<T>>, response: Response<BaseEntityRes<T>>) {
                // Retrofit returns a null body for non-2xx HTTP statuses, so those responses also
                // end in completeDialog.
                if (response.body() != null) {
                    if (response.body()!!.code!=0){
                        if (response.body()!!.code==65537){
                            // 清除登录信息，关闭所有页面并打开登录页
                            UserUtil.cleanInfo()
                            EventBus.getDefault().post(NoticeBean(8))
                            ActivityUtil.finishActivitys()
                            ActivityUtils.startActivity(
                                Intent(BaseApp.context,
                                    LoginActivity::class.java).putExtra("type","other"))
                        }else{
                            completeDialog()
                        }
                    }else{
                        // data may itself be null even with code 0, and onSuccess receives it as
                        // is.
                        onSuccess(response.body()!!.data)
                    }
                }else{
                    completeDialog()
                }
            }
        })
    }


}
