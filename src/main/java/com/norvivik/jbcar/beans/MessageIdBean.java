package com.norvivik.jbcar.beans;

/**
 * One entry of msg_list when messages are marked read: only the message id.
 */
public final class MessageIdBean {
    private int id;

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }
}
