/*
 * Tests the MQtt singleton as MainActivity drives it against the stub broker. MQtt connects and
 * subscribes to each topic in R.array.mqtt with the qos at the same index of R.array.pos, and
 * publishes through sendMsg. It reconnects after another client takes its id or after the broker
 * comes back, replaces its connection when bound again, and disconnects when Main is destroyed.
 * The app's side is counted from lines under the MQTT log tag: one line per subscribe and one per
 * arrival, so each count tracks how many connections and deliveries have happened so far.
 */
package com.norvivik.jbcar

import android.os.Looper
import com.norvivik.jbcar.activity.MainActivity
import com.norvivik.jbcar.mqtt.MQtt
import com.norvivik.jbcar.network.Const
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import stubs.server.Broker
import java.time.Duration

/** What MQtt does is seen at the broker and in its log: a message on a subscribed topic comes back to messageArrived. */
@RunWith(AppTestRunner::class)
class MqttTest {
    @Before
    fun reset() = resetApp()

    private fun mqttLog() = ShadowLog.getLogsForTag("MQTT").map { it.msg }
    private fun subscribes() = mqttLog().count { it == "订阅成功" }
    private fun arrivals(payload: String) = mqttLog().count { it == "messageArrived---------$payload" }

    @Test
    fun mainConnectsSubscribesPublishesReconnectsAndDisconnectsOnClose() {
        login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val topics = main.get().resources.getStringArray(R.array.mqtt)
        val qos = main.get().resources.getIntArray(R.array.pos)
        // The app logs its subscribe as sent; the broker records it a moment later.
        waitUntil { subscribes() == 1 && servers.broker.subscribed.size == topics.size }
        // The broker keeps each subscription as the topic and qos separated by a space, in the
        // order they were sent.
        assertEquals(topics.indices.map { "${topics[it]} ${qos[it]}" }, servers.broker.subscribed.toList())
        topics.forEach { MQtt.getInstance().sendMsg("hello $it", it) }
        // Each topic is published once and must come back exactly once, because the app is
        // subscribed to every topic it publishes on.
        waitUntil { topics.all { arrivals("hello $it") == 1 } }
        settle()
        // Only the hello payloads are compared, in publish order, so other messages at the broker
        // do not matter.
        assertEquals(topics.map { Broker.Msg(it, "hello $it") }, servers.broker.received.filter { it.payload.startsWith("hello ") })

        // The broker drops the app when another client takes over its id; the app connects and subscribes again.
        val id = MQtt::class.java.getDeclaredField("clientId").apply { isAccessible = true }.get(MQtt.getInstance())
        val other = MqttClient(Const.BASE_URL_MQTT, id as String, MemoryPersistence())
        // Connect errors from the other client are ignored; only the app's second subscribe is
        // checked.
        runCatching { other.connect() }
        waitUntil { subscribes() == 2 }
        runCatching { other.close(true) }
        MQtt.getInstance().sendMsg("again", topics[0])
        // A publish after reconnecting is delivered once.
        waitUntil { arrivals("again") == 1 }

        main.pause().stop().destroy()
        // Disconnecting marks the client at once, so sendMsg publishes nothing from here on.
        assertFalse(mqttClient()!!.isConnected)
        MQtt.getInstance().sendMsg("closed", topics[0])
        // The broker never receives the payload sent after disconnect.
        assertTrue(servers.broker.received.none { it.payload == "closed" })
    }

    @Test
    fun aLostBrokerIsTriedAgainUntilItIsBack() {
        login()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { subscribes() == 1 }
        // The finally block restarts the broker even when a wait fails, so later tests still have
        // one.
        try {
            servers.broker.stop()
            waitUntil { mqttLog().any { it.startsWith("连接失败") } }
            servers.broker.start()
            // Five seconds of looper time let a delayed reconnect attempt fire after the broker is
            // back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            waitUntil { subscribes() == 2 }
        } finally {
            servers.broker.start()
        }
    }

    @Test
    fun bindingAgainReplacesTheConnection() {
        login()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { subscribes() == 1 }
        val old = mqttClient()!!
        MQtt.getInstance().bindService()
        // Binding again disconnects the old client at once, before the new one subscribes.
        assertFalse(old.isConnected)
        waitUntil { subscribes() == 2 }
        MQtt.getInstance().sendMsg("once", "app/car/endTask")
        waitUntil { arrivals("once") == 1 }
        settle()
        // After settling, the payload has still arrived only once, so the replaced connection adds
        // no second delivery.
        assertEquals(1, arrivals("once"))
    }
}
