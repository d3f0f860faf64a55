/*
 * Holds a JSON reply read by Gson, whose SerializedName tags tie the keys code, sessionid, sdp and
 * server to these fields; code and sdp have getters.
 */
package com.norvivik.jbcar.beans;

import com.google.gson.annotations.SerializedName;

public class SdpBean {
    @SerializedName("code")
    private int code;
    @SerializedName("sessionid")
    private String sessionid;
    @SerializedName("sdp")
    private String sdp;
    @SerializedName("server")
    private String server;

    public int getCode() {
        return code;
    }

    public String getSdp() {
        return sdp;
    }
}
