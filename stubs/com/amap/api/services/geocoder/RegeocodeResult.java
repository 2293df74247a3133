// Stand-in for AMap search/geocoding (not served; a server service): only what this app calls.
package com.amap.api.services.geocoder;

/** Reverse-geocoding answer; never produced here. */
public class RegeocodeResult {
}
