/*
 * Keeps the current user as a Gson JSON string under the key userInfo in the private "user" shared
 * preferences. putUser writes that string, and the user getter parses it again on every read.
 * removeUserInfo and cleanInfo set it to an empty string, which makes the getter return null.
 */
package com.norvivik.jbcar.utils

import android.content.Context
import com.norvivik.jbcar.base.BaseApp
import com.norvivik.jbcar.beans.UserBean
import com.google.gson.Gson

object UserUtil {


    fun cleanInfo() {
        removeUserInfo()
    }


    val user: UserBean?
        get() {
        val settings =
            BaseApp.context!!.getSharedPreferences("user", Context.MODE_PRIVATE)
        val s = settings.getString("userInfo", "")
        // An empty string, which is also the default when the key is missing, means that no user
        // is stored.
        return if ("" == s) null else Gson().fromJson(s, UserBean::class.java)
    }

    fun putUser(userBean: UserBean?) {
        val settings =BaseApp.context!!.getSharedPreferences("user", Context.MODE_PRIVATE)
        val edit = settings.edit()
        edit.putString("userInfo", Gson().toJson(userBean))
        // commit writes synchronously, so the next read of user sees the new value.
        edit.commit()
    }


    fun removeUserInfo() {
        val settings =
            BaseApp.context!!.getSharedPreferences("user", Context.MODE_PRIVATE)
        val edit = settings.edit()
        edit.putString("userInfo", "")
        edit.commit()
    }
}
