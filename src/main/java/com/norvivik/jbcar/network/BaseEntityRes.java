/*
 * Wraps each ApiService reply: a numeric code, the typed payload in data and a text des. Fields
 * stay 0 or null until set.
 */
package com.norvivik.jbcar.network;

public final class BaseEntityRes<T> {
    private int code;
    private T data;
    private String des;

    public final void setCode(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    public final void setData(T data) {
        this.data = data;
    }

    public final T getData() {
        return this.data;
    }

    public final void setDes(String des) {
        this.des = des;
    }

    public final String getDes() {
        return this.des;
    }
}
