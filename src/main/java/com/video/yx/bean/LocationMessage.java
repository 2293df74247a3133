/*
 * Holds one picked place as four String fields and is Serializable, so the whole object can be put
 * into an Intent extra or a Bundle. Because the coordinates are text, a caller doing maths on them
 * must parse them and handle null or non-numeric values.
 */
package com.video.yx.bean;

import java.io.Serializable;

/**
 * A picked place: address, coordinates as strings, and the district (city) code.
 */
public class LocationMessage implements Serializable {
    private String address;
    /**
     * Nothing here checks that longitude or latitude parse as numbers or fall within range.
     */
    private String longitude;
    private String latitude;
    private String district_no;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getDistrict_no() {
        return district_no;
    }

    public void setDistrict_no(String district_no) {
        this.district_no = district_no;
    }
}
