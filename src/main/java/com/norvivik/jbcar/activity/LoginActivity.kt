/*
 * Login screen that shows the app version. It opens a NoticePop when the launching intent carries
 * a non-empty "type" extra. The login button checks both fields, builds the request map and passes
 * it to presenter.login. The class implements EntityView<UserBean>, so when model receives a
 * UserBean it opens MainActivity and closes this screen.
 */
package com.norvivik.jbcar.activity

import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.lxj.xpopup.XPopup
import com.norvivik.jbcar.base.BaseActivity
import com.norvivik.jbcar.beans.UserBean
import com.norvivik.jbcar.databinding.ActivityLoginBinding
import com.norvivik.jbcar.pop.NoticePop
import com.norvivik.jbcar.presenter.LoginPresenter
import com.norvivik.jbcar.view.EntityView
import validation.PhoneValidator

class LoginActivity : BaseActivity<LoginPresenter, ActivityLoginBinding>(), EntityView<UserBean> {
    override fun createPresenter(): LoginPresenter {
        return LoginPresenter()
    }

    override fun getViewBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun initAllMembersView() {
        bind.tvVersion.text = " V" + AppUtils.getAppVersionName()
        if (!TextUtils.isEmpty(intent.getStringExtra("type"))) {
            XPopup.Builder(context).asCustom(NoticePop(context, "您的账号在其他设备登录，如非本人操作，请及时联系管理人员")).show()
        }
        bind.tvLogin.setOnClickListener(View.OnClickListener {
            // Only emptiness is checked, so whitespace-only input passes; each failed check shows
            // a toast and returns before any request is built.
            if (bind.etAccount.text.isEmpty()) {
                ToastUtils.showShort("请输入账号")
                return@OnClickListener
            }
            if (bind.etPassword.text.isEmpty()) {
                ToastUtils.showShort("请输入密码")
                return@OnClickListener
            }
            // a phone number is sent as "phone", anything else as "user_name"
            val map = hashMapOf<String, Any>(
                (if (PhoneValidator.isPhoneNumber(bind.etAccount.text.toString())) "phone" else "user_name") to bind.etAccount.text.toString(),
                "user_password" to bind.etPassword.text.toString()
            )
            // The presenter is nullable, so when it is null the tap sends nothing.
            presenter?.login(map)
        })
    }

    override fun model(data: UserBean) {
        // Calling finish after the start removes login from the back stack, so Back from
        // MainActivity does not return here.
        startActivity(MainActivity::class.java)
        finish()
    }
}
