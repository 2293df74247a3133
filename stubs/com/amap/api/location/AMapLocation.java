// Stand-in for AMap location (not served; a device service): only what this app calls.
package com.amap.api.location;

import android.location.Location;

/**
 * One position report. Error code 0 is a fix; anything else is a failure with getErrorInfo()
 * saying why. Text fields are "" until set. Test code builds one and hands it to
 * AMapLocationClient.setTestLocation.
 */
public class AMapLocation extends Location {
    private int errorCode;
    private String errorInfo = "";
    private String province = "";
    private String city = "";
    private String cityCode = "";
    private String adCode = "";
    private String address = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    public String getErrorInfo() { return errorInfo; }
    public void setErrorInfo(String errorInfo) { this.errorInfo = errorInfo; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getCityCode() { return cityCode; }
    public void setCityCode(String cityCode) { this.cityCode = cityCode; }
    public String getAdCode() { return adCode; }
    public void setAdCode(String adCode) { this.adCode = adCode; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
}
