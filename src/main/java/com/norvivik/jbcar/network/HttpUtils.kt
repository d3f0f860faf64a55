package com.norvivik.jbcar.network

import android.text.TextUtils
import android.util.Log

import com.norvivik.jbcar.utils.UserUtil

import f4.f_2
import f4.g_2

import java.io.File
import java.util.HashMap

import x9.c0_2
import x9.x_2

object HttpUtils {
    private val gson: f_2 = g_2().c().b()

    fun getBody(`object`: Any?): c0_2? {
        if (`object` is String) {
            return c0_2.d(x_2.g.b("application/json"), `object`)
        } else if (`object` is File) {
            return c0_2.c(x_2.g.b("image/*"), `object`)
        }
        return null
    }

    fun getJson(map: HashMap<String, Any>): c0_2? {
        val json: String = gson.r(map)
        Log.e("TAG", json)
        return getBody(json)
    }

    fun getJsonString(map: HashMap<String, Any>): String {
        if (UserUtil.getUser() != null) {
            if (!TextUtils.isEmpty(UserUtil.getUser()?.token)) {
                map.put("token", UserUtil.getUser()?.token.toString())
            }
        }
        val json: String = gson.r(map)
        return json
    }

    fun getJsonStrings(map: HashMap<String, Any>): String {
        val json: String = gson.r(map)
        Log.e("TAG", json)
        return json
    }

    fun getToken(): String {
        val map = HashMap<String, Any>()
        if (UserUtil.getUser() != null) {
            if (!TextUtils.isEmpty(UserUtil.getUser()?.token)) {
                map.put("token", UserUtil.getUser()?.token.toString())
            }
        }

        val json: String = gson.r(map)
        return json
    }

}
