/*
 * Covers login from WelcomeActivity's own button, login from LoginActivity's form, refused input,
 * and a session ended by a token the server no longer accepts. Every test starts from resetApp and
 * judges the result by UserUtil.user, the next started intent and the last toast.
 */
package com.norvivik.jbcar

import com.norvivik.jbcar.activity.LoginActivity
import com.norvivik.jbcar.activity.MainActivity
import com.norvivik.jbcar.activity.WelcomeActivity
import com.norvivik.jbcar.pop.NoticePop
import com.norvivik.jbcar.utils.UserUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class LoginTest {
    @Before
    fun reset() = resetApp()

    /**
     * Returns right after the click without waiting, so each caller waits or settles before
     * checking anything that depends on the server's answer.
     */
    private fun loginAs(account: String, password: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.bind.etAccount.setText(account)
        activity.bind.etPassword.setText(password)
        activity.bind.tvLogin.performClick()
        return activity
    }

    @Test
    fun welcomeLoginUsesItsFixedAccountAndOpensMain() {
        Robolectric.buildActivity(WelcomeActivity::class.java).setup().get().login()
        waitUntil { UserUtil.user != null }
        assertEquals("demo_user", UserUtil.user!!.user_name)
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun loginByUserNameAndByPhoneOpensMain() {
        // The user name and the phone number both log in as the same user, operator, with the same
        // password.
        for (account in listOf("operator", "13800000001")) {
            val activity = loginAs(account, "jb123456")
            waitUntil { activity.isFinishing }
            assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
            assertEquals("operator", UserUtil.user!!.user_name)
            assertTrue(UserUtil.user!!.token!!.isNotEmpty())
            // Clearing the stored user makes the second round's checks depend only on its own
            // login.
            UserUtil.cleanInfo()
        }
    }

    @Test
    fun emptyFieldsAndAWrongPasswordAreRefused() {
        // Empty fields are refused by a toast straight after the click. Only the wrong password is
        // settled before the test checks that no user is stored and that the form stays open.
        loginAs("", "")
        assertEquals("请输入账号", lastToast())
        loginAs("operator", "")
        assertEquals("请输入密码", lastToast())
        val activity = loginAs("operator", "wrong")
        settle()
        assertNull(UserUtil.user)
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun aStaleTokenEndsTheSessionAndShowsTheNotice() {
        login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Swapping in an unknown token makes the next getUnReadMessage end the session: the stored
        // user is cleared, Main finishes and Login is started.
        UserUtil.putUser(UserUtil.user!!.apply { token = "stale" })
        main.getUnReadMessage()
        waitUntil { UserUtil.user == null }
        assertTrue(main.isFinishing)
        val intent = nextStarted()!!
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        // Main's intent is replayed into a new LoginActivity, which must then show exactly one
        // NoticePop.
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        assertEquals(1, login.popups(NoticePop::class.java).size)
    }
}
