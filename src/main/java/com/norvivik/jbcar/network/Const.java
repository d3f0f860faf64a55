package com.norvivik.jbcar.network;

public final class Const {

    private Const() {

    }

    public final static Const INSTANCE = new Const();
    public final static String BASE_URL = "http://203.0.113.20:8753/";
    public final static String BASE_URL_MQTT = "ws://203.0.113.10:8083/mqtt/";


}
