/*
 * Checks where WelcomeActivity sends the user under plain Robolectric. With no stored user it
 * starts LoginActivity, and once UserUtil holds a user with a token and a company id it starts
 * MainActivity. Each test builds the activity and advances the main looper by one simulated
 * second, so that a start posted with a delay of up to a second runs. It then reads the next
 * started intent.
 */
package com.norvivik.jbcar

import android.os.Looper
import com.norvivik.jbcar.activity.LoginActivity
import com.norvivik.jbcar.activity.MainActivity
import com.norvivik.jbcar.beans.UserBean
import com.norvivik.jbcar.utils.UserUtil
import com.norvivik.jbcar.activity.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun welcomeOpensLoginWithoutAStoredUser() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // The version label is expected to carry a leading space before V1.0.0.
        assertEquals(" V1.0.0", welcome.bind.tvVersion.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(LoginActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
    }

    @Test
    fun welcomeOpensMainForAStoredUserWithAToken() {
        UserUtil.putUser(UserBean().apply { token = "t"; companyId = 1 })
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(MainActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
    }
}
