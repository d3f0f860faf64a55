package com.norvivik.jbcar.beans;

/**
 * A car's id and its position in the point-cloud frame, sent as JSON to the 3D page.
 */
public final class CarPosBean {
    private int carID;
    private double x;
    private double y;
    private double z;

    public final int getCarID() {
        return carID;
    }

    public final void setCarID(int carID) {
        this.carID = carID;
    }

    public final double getX() {
        return x;
    }

    public final void setX(double x) {
        this.x = x;
    }

    public final double getY() {
        return y;
    }

    public final void setY(double y) {
        this.y = y;
    }

    public final double getZ() {
        return z;
    }

    public final void setZ(double z) {
        this.z = z;
    }
}
