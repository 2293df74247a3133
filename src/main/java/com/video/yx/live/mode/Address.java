/*
 * Holds a response made of a status, a message and a list of address entries. Each entry is a
 * nested record of recipient, phone and region fields plus a default flag. All members are plain
 * fields with paired getters and setters, so any value, null included, passes through unchanged,
 * and the class checks nothing itself.
 */
package com.video.yx.live.mode;

import java.io.Serializable;
import java.util.List;

/**
 * 收货地址列表（getAddress 的应答）
 */
public class Address {
    /**
     * Status is kept as a String here, unlike the int status in BaseData and ChongZhiInfo, so a
     * comparison against it must use string equality rather than ==.
     */
    private String status;
    private String msg;
    /**
     * The list stays null until it is set, and getObj returns the field as is, so a caller
     * iterating it should check for null first.
     */
    private List<ObjBean> obj;

    /**
     * Only the entry type is Serializable and the outer response is not, so a single entry can go
     * through Java serialization on its own while the wrapper cannot.
     */
    public static class ObjBean implements Serializable {
        private String id;
        private String regUserId;
        private String consignee;
        private String phone;
        private String country;
        /**
         * Each region level is stored twice, as a display name and as an id string; the two are
         * set independently and nothing here keeps them matching.
         */
        private String countryId;
        private String province;
        private String provinceId;
        private String city;
        private String cityId;
        private String town;
        private String townId;
        private String street;
        private String zipCode;
        /**
         * 1 为默认地址，0 为非默认
         */
        private int state;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRegUserId() {
            return regUserId;
        }

        public void setRegUserId(String regUserId) {
            this.regUserId = regUserId;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getCountryId() {
            return countryId;
        }

        public void setCountryId(String countryId) {
            this.countryId = countryId;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getTown() {
            return town;
        }

        public void setTown(String town) {
            this.town = town;
        }

        public String getTownId() {
            return townId;
        }

        public void setTownId(String townId) {
            this.townId = townId;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getZipCode() {
            return zipCode;
        }

        public void setZipCode(String zipCode) {
            this.zipCode = zipCode;
        }

        /**
         * Returns 0 when the state was never set, which the field comment reads as a non-default
         * address; values other than 0 and 1 come back exactly as stored.
         */
        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }
}
