package com.norvivik.jbcar.mqtt;

import aa.c_2;
import aa.h_2;
import aa.j_2;
import aa.l_2;
import aa.n_2;
import aa.o_2;
import aa.r_2;

import android.util.Log;

import com.norvivik.jbcar.R;

import ga.a_2;

import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import m5.f_2;

import s1.d_2;

public class MQtt {
    private h_2 client;
    private static final int QOS0 = 0;
    private static final int QOS1 = 1;
    private static final int QOS2 = 2;
    private String HOST = "ws://203.0.113.10:8083/mqtt";
    private String clientId;
    private l_2 options;
    private final ExecutorService executorService = Executors.newWorkStealingPool(10);
    private final j_2 mqttCallBack = new j_2() {
        @Override
        public void connectComplete(boolean b, String s) {
            subscribeTopic();
        }

        @Override
        public void connectionLost(Throwable throwable) {
            startReconnect();
            Log.e("MQTT", "连接断开，可以做重连");
        }

        @Override
        public void messageArrived(String topic, o_2 mqttMessage) {
            if (mqttMessage.b().length > 0) {
                Log.e("MQTT", "messageArrived---------" + new String(mqttMessage.b()));
            }
        }

        @Override
        public void deliveryComplete(c_2 iMqttDeliveryToken) {
            Log.e("MQTT", "deliveryComplete---------" + iMqttDeliveryToken.d());
        }
    };

    private static final MQtt mQtt = new MQtt();

    public static MQtt getInstance() {
        return mQtt;
    }

    private void connectService() {
        try {
            if (!client.w()) {
                client.m(options);
            }
        } catch (Exception e) {
            Log.e("MQTT", e.getMessage());
        }
    }

    private void initMQTTClient() {
        try {
            Random random = new Random();
            clientId = d_2.a() + random.nextInt();
            options = new l_2();
            client = new h_2(HOST, clientId, new a_2(), new r_2() {
                @Override
                public void init(ba.a_2 comms) {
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
            options.o(false);
            options.p(10);
            options.q(60);

            client.A(mqttCallBack);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("MQTT", e.getMessage());
        }
    }

    private void interrupterConnect() {
        try {
            if (client != null && client.w()) {
                client.q();
            }
        } catch (n_2 exception) {
            exception.printStackTrace();
        }
    }

    private void startReconnect() {
        executorService.execute(this::connectService);
    }

    private void subscribeTopic() {
        try {
            String result;
            if (client.w()) {
                int[] qosList = f_2.h(R.array.pos);
                String[] topicList = f_2.k(R.array.mqtt);
                client.D(topicList, qosList);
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

    public void bindService() {
        interrupterConnect();
        initMQTTClient();
        executorService.execute(this::connectService);
    }

    public void disconnect() {
        try {
            if (client != null && client.w()) {
                client.q();
            }
        } catch (n_2 exception) {
            Log.e("MQTT", exception.getMessage());
        }
    }

    public void sendMsg(String message, String topic) {
        o_2 mqttMessage = new o_2();
        mqttMessage.h(message.getBytes());
        mqttMessage.i(QOS2);
        mqttMessage.j(false);

        try {
            if (client != null && client.w()) {
                client.x(topic, mqttMessage);
            }
        } catch (n_2 exception) {
            exception.printStackTrace();
            Log.e("MQTT", exception.getMessage());
        }
    }
}
