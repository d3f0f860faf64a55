// Stand-in for the AMap location SDK (com.amap.api.location), which is served only as native code.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
