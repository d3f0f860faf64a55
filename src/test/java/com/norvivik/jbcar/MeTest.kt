/*
 * Covers the me tab (SelfFragment) and the screens around it: MessageActivity's list and its read
 * marking, logging out, SecondActivity's fixed text, and TestActivity's paged list. Each meTab
 * call logs in, builds a new MainActivity and returns it with its SelfFragment. A test that calls
 * it after other work therefore sees the server's state as it is at that point.
 */
package com.norvivik.jbcar

import android.os.Looper
import android.view.View
import com.norvivik.jbcar.activity.LoginActivity
import com.norvivik.jbcar.activity.MainActivity
import com.norvivik.jbcar.activity.MessageActivity
import com.norvivik.jbcar.activity.SecondActivity
import com.norvivik.jbcar.activity.TestActivity
import com.norvivik.jbcar.fragment.SelfFragment
import com.norvivik.jbcar.utils.UserUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AppTestRunner::class)
class MeTest {
    @Before
    fun reset() = resetApp()

    private fun meTab(): Pair<MainActivity, SelfFragment> {
        login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // single() fails if Main holds no SelfFragment or holds more than one.
        return main to main.supportFragmentManager.fragments.filterIsInstance<SelfFragment>().single()
    }

    @Test
    fun meTabShowsTheUserAndTheUnreadCount() {
        val (_, me) = meTab()
        val bind = me.bind!!
        waitUntil { bind.tvNum.visibility == View.VISIBLE }
        assertEquals("operator", bind.tvName.text.toString())
        // The id label puts a full-width colon before the value.
        assertEquals("ID：1", bind.tvId.text.toString())
        // The count matches the server's unread messages for this user, so the test first waits
        // for the count to become visible.
        assertEquals("2", bind.tvNum.text.toString())
        assertTrue(bind.ivHead.drawable != null)
        bind.llMessage.performClick()
        assertEquals(MessageActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun messagesShowUnreadMarkersThenAreMarkedRead() {
        login()
        val messages = Robolectric.buildActivity(MessageActivity::class.java).setup().get()
        waitUntil { messages.adapter!!.data.size == 3 }
        val list = messages.recyclerView!!
        // A RecyclerView creates view holders only once it is measured and laid out, so the list
        // is given a 1000 by 3000 box to hold all three rows.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 3000)
        val unread = (0 until 3).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .map { it.findViewById<View>(R.id.vUnread)!!.visibility }
        // The first message is already read and hides its marker with INVISIBLE; the next two are
        // unread and show it.
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE, View.VISIBLE), unread)
        // Opening the list marks messages read on the server. The wait ends when exactly one
        // record still has read_state 0.
        waitUntil { servers.fleet.list("messages").count { it.asJsonObject["read_state"].asInt == 0 } == 1 }
        // Only the other company's message stays unread, so the count drops to none.
        val (_, me) = meTab()
        // With nothing unread for this user, the count label is hidden rather than showing 0.
        waitUntil { me.bind!!.tvNum.visibility == View.GONE }
    }

    @Test
    fun logOutClearsTheUserAndOpensLogin() {
        val (main, me) = meTab()
        // Logging out is checked straight after the click: the user is cleared, Main finishes and
        // Login is started, all without a wait.
        me.bind!!.tvExit.performClick()
        assertNull(UserUtil.user)
        assertTrue(main.isFinishing)
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun secondScreenShowsItsTitleAndTextAndBackCloses() {
        val second = Robolectric.buildActivity(SecondActivity::class.java).setup().get()
        assertEquals("云间行客", second.bind.titleBar.tvHead.text.toString())
        assertEquals("取次花丛懒回顾\n半缘修道半缘君", second.bind.tvContent.text.toString())
        second.bind.titleBar.ivBack.performClick()
        assertTrue(second.isFinishing)
    }

    @Test
    fun testListRefreshesAndLoadsMorePagesOfTwenty() {
        val test = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        // The first page of 20 rows is already in the adapter once setup returns.
        assertEquals(20, test.adapter!!.data.size)
        test.mRefreshLayout!!.autoLoadMore()
        // Two seconds of looper time let the delayed load-more run. It appends a second page of 20
        // rows and moves page to 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitUntil { test.adapter!!.data.size == 40 }
        assertEquals(2, test.page)
        test.mRefreshLayout!!.autoRefresh()
        // A refresh replaces the rows with the first page alone and sets page back to 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(20, test.adapter!!.data.size)
        assertEquals(1, test.page)
    }
}
