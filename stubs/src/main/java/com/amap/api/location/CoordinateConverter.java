// Stand-in for the AMap location SDK (com.amap.api.location), which is served only as native code: convert() returns the point unchanged (no GPS-to-map-datum shift).
package com.amap.api.location;

import android.content.Context;

public class CoordinateConverter {
    private DPoint point;

    public enum CoordType {
        GPS
    }

    public CoordinateConverter(Context context) {
    }

    public CoordinateConverter from(CoordType type) {
        return this;
    }

    public CoordinateConverter coord(DPoint point) {
        this.point = point;
        return this;
    }

    public DPoint convert() {
        return point;
    }
}
