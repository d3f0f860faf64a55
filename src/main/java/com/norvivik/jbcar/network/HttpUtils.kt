/*
 * Serializes maps to JSON with one shared Gson instance and wraps strings or files as OkHttp
 * request bodies. getJson and getJsonStrings log the JSON they produce under the tag "TAG".
 * getJsonString and getToken first check UserUtil for a user with a non-empty token, and when one
 * is found they put it under the "token" key before serializing.
 */
package com.norvivik.jbcar.network

import android.text.TextUtils
import android.util.Log

import com.norvivik.jbcar.utils.UserUtil

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.io.File
import java.util.HashMap

import okhttp3.MediaType
import okhttp3.RequestBody

object HttpUtils {
    /**
     * HTML escaping is disabled, so characters such as < and & are written literally in the JSON
     * output.
     */
    private val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

    fun getBody(`object`: Any?): RequestBody? {
        if (`object` is String) {
            return RequestBody.create(MediaType.get("application/json"), `object`)
        } else if (`object` is File) {
            return RequestBody.create(MediaType.get("image/*"), `object`)
        }
        return null
    }

    fun getJson(map: Map<String, Any?>): RequestBody? {
        val json: String = gson.toJson(map)
        Log.e("TAG", json)
        return getBody(json)
    }

    /**
     * Writes into the caller's map, so an existing "token" entry is overwritten when a token is
     * present.
     */
    fun getJsonString(map: MutableMap<String, in Any>): String {
        if (UserUtil.user != null) {
            if (!TextUtils.isEmpty(UserUtil.user?.token)) {
                map.put("token", UserUtil.user?.token.toString())
            }
        }
        val json: String = gson.toJson(map)
        return json
    }

    fun getJsonStrings(map: Map<String, Any?>): String {
        val json: String = gson.toJson(map)
        Log.e("TAG", json)
        return json
    }

    /**
     * With no user or an empty token the map stays empty, so the result is "{}".
     */
    fun getToken(): String {
        val map = HashMap<String, Any>()
        if (UserUtil.user != null) {
            if (!TextUtils.isEmpty(UserUtil.user?.token)) {
                map.put("token", UserUtil.user?.token.toString())
            }
        }

        val json: String = gson.toJson(map)
        return json
    }

}
