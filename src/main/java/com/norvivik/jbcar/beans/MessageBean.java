/*
 * Holds one message record: an int id, the strings name, msg and time, and an int read_state, all
 * read and written through plain final accessors.
 */
package com.norvivik.jbcar.beans;

public final class MessageBean {
    private int id;
    private  String name;
    private  String msg;
    /**
     * time stays a String, so no date parsing or formatting happens here; like name and msg it is
     * null until set.
     */
    private  String time;
    private int read_state;

    public final int getId() {
        return id;
    }

    public final String getMsg() {
        return msg;
    }

    public final String getName() {
        return name;
    }

    public final int getRead_state() {
        return read_state;
    }

    public final String getTime() {
        return time;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setRead_state(int read_state) {
        this.read_state = read_state;
    }

    public final void setTime(String time) {
        this.time = time;
    }
}
