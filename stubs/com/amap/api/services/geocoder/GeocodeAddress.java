// Stand-in for AMap search/geocoding (not served; a server service): only what this app calls.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/** One geocoding match (never produced here: there is no geocoding server). */
public class GeocodeAddress {
    private LatLonPoint latLonPoint;
    private String adcode;

    public LatLonPoint getLatLonPoint() { return latLonPoint; }
    public String getAdcode() { return adcode; }
}
