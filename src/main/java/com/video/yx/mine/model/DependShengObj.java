/*
 * Response with a state, a message and a list of provinces; it has the same shape as the city list
 * model, name plus number.
 */
package com.video.yx.mine.model;

import java.util.List;

/**
 * 省份列表
 */
public class DependShengObj {
    private String state;
    private String msg;
    /**
     * The element type is a separate nested class from the city one, so the two lists cannot be
     * shared without mapping.
     */
    private List<DependProvinceObj> list;

    public String getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public List<DependProvinceObj> getList() {
        return list;
    }

    public static class DependProvinceObj {
        private String districtName;
        private String districtNumber;

        public String getDistrictName() {
            return districtName;
        }

        public String getDistrictNumber() {
            return districtNumber;
        }
    }
}
