// Stand-in for the AMap map SDK (com.amap.api.maps.model), which is served only as native code.
package com.amap.api.maps.model;

public class Polyline {
    private final PolylineOptions options;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }

    public PolylineOptions getOptions() {
        return options;
    }
}
