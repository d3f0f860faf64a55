package com.norvivik.jbcar.utils

import android.content.Context
import com.norvivik.jbcar.base.BaseApp
import com.norvivik.jbcar.beans.UserBean
import f4.JsonConverter

object UserUtil {


    fun cleanInfo() {
        removeUserInfo()
    }


    fun getUser(): UserBean? {
        val settings =
            BaseApp.context!!.getSharedPreferences("user", Context.MODE_PRIVATE)
        // An empty string means no stored user; both this default and what removeUserInfo writes
        // give null.
        val s = settings.getString("userInfo", "")
        return if ("" == s) null else JsonConverter().fromJson(s, UserBean::class.java)
    }

    fun putUser(userBean: UserBean?) {
        val settings =BaseApp.context!!.getSharedPreferences("user", Context.MODE_PRIVATE)
        val edit = settings.edit()
        edit.putString("userInfo", JsonConverter().toJson(userBean))
        // commit writes synchronously and blocks until the value is on disk, unlike apply.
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
