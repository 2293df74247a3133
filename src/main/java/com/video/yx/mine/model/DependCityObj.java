/*
 * Response with a state, a message and a list of districts, each a name plus a number kept as a
 * String.
 */
package com.video.yx.mine.model;

import java.util.List;

/**
 * 城市列表
 */
public class DependCityObj {
    /**
     * Named state rather than status, so code that checks status on other models must read
     * getState here.
     */
    private String state;
    private String msg;
    private List<DependCityBean> list;

    public String getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public List<DependCityBean> getList() {
        return list;
    }

    public static class DependCityBean {
        private String districtName;
        /**
         * A String, so leading zeros or non-digit codes survive unchanged.
         */
        private String districtNumber;

        public String getDistrictName() {
            return districtName;
        }

        public String getDistrictNumber() {
            return districtNumber;
        }
    }
}
