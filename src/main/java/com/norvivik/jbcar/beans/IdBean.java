/*
 * Carries three int identifiers, map_id, path_id and pointPos_id, each 0 until its setter runs;
 * the final getters and setters read and write them with no checks or bounds.
 */
package com.norvivik.jbcar.beans;

public final class IdBean {
    private int map_id;
    private int path_id;
    private int pointPos_id;
    public final int getMap_id() {
        return this.map_id;
    }

    public final int getPath_id() {
        return this.path_id;
    }

    public final int getPointPos_id() {
        return this.pointPos_id;
    }

    public final void setMap_id(int map_id) {
        this.map_id = map_id;
    }

    public final void setPath_id(int path_id) {
        this.path_id = path_id;
    }

    public final void setPointPos_id(int pointPos_id) {
        this.pointPos_id = pointPos_id;
    }
}
