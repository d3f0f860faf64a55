/*
 * Holds a single int duration, 0 until set, through a plain getter and setter.
 */
package com.norvivik.jbcar.beans;

public final class TimeBean {
    private int duration;

    public final int getDuration() {
        return this.duration;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }
}
