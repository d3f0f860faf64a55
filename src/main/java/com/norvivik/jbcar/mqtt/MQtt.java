/*
 * Keeps one app-wide MQTT connection over the Paho async client. bindService closes any old
 * connection, builds a fresh client and queues a connect on a worker thread. After each successful
 * connect, the callback subscribes to topic and QoS lists read from app resources. A lost
 * connection queues a new connect at once; a failed attempt retries 5 seconds later through the
 * main-thread handler. bindService must run first, because client and options are only set there;
 * sendMsg publishes only while connected, and disconnect cancels pending delayed retries.
 */
package com.norvivik.jbcar.mqtt;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttPingSender;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.norvivik.jbcar.R;

import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.blankj.utilcode.util.DeviceUtils;
import com.norvivik.jbcar.base.BaseApp;
import com.norvivik.jbcar.network.Const;

public class MQtt {
    private MqttAsyncClient client;
    private static final int QOS0 = 0;
    private static final int QOS1 = 1;
    private static final int QOS2 = 2;
    /**
     * Milliseconds to wait after a failed connect before trying again; 5000 means one retry every
     * five seconds while the broker stays unreachable.
     */
    private static final long RECONNECT_DELAY = 5000;
    private String HOST = Const.BASE_URL_MQTT;
    private String clientId;
    private MqttConnectOptions options;
    /**
     * Runs connect attempts off the main thread; with parallelism 10, several queued retries can
     * run side by side, and each first checks isConnected.
     */
    private final ExecutorService executorService = Executors.newWorkStealingPool(10);
    /**
     * Used only to delay retries after a failed connect; disconnect clears everything posted to
     * it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MqttCallbackExtended mqttCallBack = new MqttCallbackExtended() {
        @Override
        public void connectComplete(boolean b, String s) {
            // Called after every successful connect, reconnects included, so the subscriptions are
            // requested again each time.
            subscribeTopic();
        }

        @Override
        public void connectionLost(Throwable throwable) {
            // Queues an immediate connect; if that fails, onFailure adds the delayed retry, so
            // attempts repeat until one succeeds.
            startReconnect();
            Log.e("MQTT", "连接断开，可以做重连");
        }

        @Override
        public void messageArrived(String topic, MqttMessage mqttMessage) {
            // Empty payloads are ignored; others are only logged, decoded with the platform
            // default charset.
            if (mqttMessage.getPayload().length > 0) {
                Log.e("MQTT", "messageArrived---------" + new String(mqttMessage.getPayload()));
            }
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {
            Log.e("MQTT", "deliveryComplete---------" + iMqttDeliveryToken.getMessageId());
        }
    };

    /**
     * Created eagerly when the class loads; getInstance always returns this same object.
     */
    private static final MQtt mQtt = new MQtt();

    public static MQtt getInstance() {
        return mQtt;
    }

    private void connectService() {
        try {
            // Already connected means nothing to do, so extra retries left on the executor end
            // here once one attempt has succeeded.
            if (!client.isConnected()) {
                client.connect(options, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        // The broker could not be reached: try again after a pause, until it can.
                        Log.e("MQTT", "连接失败：" + exception.getMessage());
                        // The retry goes through startReconnect, so the connect itself still runs
                        // on the executor and not on the main thread.
                        handler.postDelayed(MQtt.this::startReconnect, RECONNECT_DELAY);
                    }
                });
            }
        } catch (Exception e) {
            Log.e("MQTT", e.getMessage());
        }
    }

    private void initMQTTClient() {
        try {
            Random random = new Random();
            // The Android ID with a random int appended, so each bindService call gets a new id;
            // the int may be negative, e.g. id "abc" and -42 give "abc-42".
            clientId = DeviceUtils.getAndroidID() + random.nextInt();
            options = new MqttConnectOptions();
            // Memory persistence keeps in-flight QoS 1 and 2 state only for the life of the
            // process; the ping sender given here only logs its calls.
            client = new MqttAsyncClient(HOST, clientId, new MemoryPersistence(), new MqttPingSender() {
                @Override
                public void init(org.eclipse.paho.client.mqttv3.internal.ClientComms comms) {
                    Log.e("MQTT", "init");
                }

                @Override
                public void start() {
                    Log.e("MQTT", "start");
                }

                @Override
                public void stop() {
                    Log.e("MQTT", "stop");
                }

                public void schedule(long delay) {
                    Log.e("MQTT", "schedule");
                }
            });
            // With clean session off, the broker keeps subscriptions and queued messages for this
            // client id between connections; timeout is 10 s and keep-alive 60 s.
            options.setCleanSession(false);
            options.setConnectionTimeout(10);
            options.setKeepAliveInterval(60);

            // Set before any connect, so connectComplete and connectionLost are delivered from the
            // first attempt on.
            client.setCallback(mqttCallBack);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("MQTT", e.getMessage());
        }
    }

    /**
     * Closes the previous client, if it is connected, before bindService replaces the field; a
     * failure is printed and ignored.
     */
    private void interrupterConnect() {
        try {
            if (client != null && client.isConnected()) {
                client.disconnect();
            }
        } catch (MqttException exception) {
            exception.printStackTrace();
        }
    }

    private void startReconnect() {
        executorService.execute(this::connectService);
    }

    private void subscribeTopic() {
        try {
            String result;
            if (client.isConnected()) {
                // The QoS and topic resource arrays pair up by index: topic i is subscribed at QoS
                // i.
                int[] qosList = BaseApp.Companion.getContext().getResources().getIntArray(R.array.pos);
                String[] topicList = BaseApp.Companion.getContext().getResources().getStringArray(R.array.mqtt);
                client.subscribe(topicList, qosList);
                result = "订阅成功";
            } else {
                result = "订阅失败";
            }
            Log.e("MQTT", result);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("MQTT", e.getMessage());
        }
    }

    /**
     * Order matters: the old client is closed before initMQTTClient overwrites it, and the connect
     * is queued only once client and options exist.
     */
    public void bindService() {
        interrupterConnect();
        initMQTTClient();
        executorService.execute(this::connectService);
    }

    public void disconnect() {
        // Removes retries posted by onFailure so none fires after this call.
        handler.removeCallbacksAndMessages(null);
        try {
            if (client != null && client.isConnected()) {
                client.disconnect();
            }
        } catch (MqttException exception) {
            Log.e("MQTT", exception.getMessage());
        }
    }

    /**
     * Sends the string as bytes in the platform default charset, at QoS 2 (exactly once) and not
     * retained; if the client is unbound or not connected, the message is dropped without notice.
     */
    public void sendMsg(String message, String topic) {
        MqttMessage mqttMessage = new MqttMessage();
        mqttMessage.setPayload(message.getBytes());
        mqttMessage.setQos(QOS2);
        mqttMessage.setRetained(false);

        try {
            if (client != null && client.isConnected()) {
                client.publish(topic, mqttMessage);
            }
        } catch (MqttException exception) {
            exception.printStackTrace();
            Log.e("MQTT", exception.getMessage());
        }
    }
}
