package com.norvivik.jbcar.network;

/**
 * Every server address the app uses. Each may be overridden by the JVM system property named
 * beside it (runs and tests point them at this machine).
 */
public final class Const {

    private Const() {

    }

    public final static Const INSTANCE = new Const();
    public final static String BASE_URL = System.getProperty("jbcar.api", "http://203.0.113.20:8753/");
    public final static String BASE_URL_MQTT = System.getProperty("jbcar.mqtt", "ws://203.0.113.10:8083/mqtt/");
    public final static String WEBRTC_PLAY_URL = System.getProperty("jbcar.webrtc", "http://203.0.113.10:1985/rtc/v1/play/");
    public final static String POINT_CLOUD_URL = System.getProperty("jbcar.pointcloud", "http://203.0.113.10:8757/");


}
