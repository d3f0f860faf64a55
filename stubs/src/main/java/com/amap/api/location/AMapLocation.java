// Stand-in for the AMap location SDK (com.amap.api.location), which is served only as native code.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public AMapLocation(Location location) {
        super(location);
    }
}
