// Stand-in for AMap location (not served; a device service): only what this app calls.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
