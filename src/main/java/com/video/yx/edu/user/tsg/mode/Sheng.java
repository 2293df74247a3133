/*
 * Holds one selection response whose list entries, DataBodyBean, carry id and name pairs for
 * province, city, district and kindergarten, plus a class id, a generic name and a type. Because
 * one entry type serves every level, any pair may stay null in a given entry, and the caller must
 * read the pair for the level it asked for. No field is checked or copied.
 */
package com.video.yx.edu.user.tsg.mode;

import java.util.List;

/**
 * 省、市、区、幼儿园、班级的选择列表（getArovince ... getClasses）
 */
public class Sheng {
    /**
     * Unlike the other response classes here, status is a String, so code that compares it with an
     * int must parse it first, and a null status makes Integer.parseInt throw
     * NumberFormatException.
     */
    private String status;
    private String msg;
    /**
     * Null until setObj runs; the same list reference is returned by getObj.
     */
    private List<DataBodyBean> obj;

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

    public List<DataBodyBean> getObj() {
        return obj;
    }

    public void setObj(List<DataBodyBean> obj) {
        this.obj = obj;
    }

    public static class DataBodyBean {
        private String provinceId;
        private String provinceName;
        private String cityId;
        private String cityName;
        private String districtId;
        private String districtName;
        private String kindergartenId;
        private String kindergartenName;
        /**
         * Classes carry only an id and rely on the shared name field for their label, while the
         * other levels have their own name fields.
         */
        private String classesId;
        private String name;
        /**
         * A free String; this class does not use it to decide which pair is filled.
         */
        private String type;

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getDistrictId() {
            return districtId;
        }

        public void setDistrictId(String districtId) {
            this.districtId = districtId;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public String getKindergartenId() {
            return kindergartenId;
        }

        public void setKindergartenId(String kindergartenId) {
            this.kindergartenId = kindergartenId;
        }

        public String getKindergartenName() {
            return kindergartenName;
        }

        public void setKindergartenName(String kindergartenName) {
            this.kindergartenName = kindergartenName;
        }

        public String getClassesId() {
            return classesId;
        }

        public void setClassesId(String classesId) {
            this.classesId = classesId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
