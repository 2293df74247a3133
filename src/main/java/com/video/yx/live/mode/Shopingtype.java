/*
 * Top-level goods categories, as a numeric code, a status string, a message and a list of
 * id-and-name pairs.
 */
package com.video.yx.live.mode;

import java.io.Serializable;
import java.util.List;

/**
 * 商品一级分类（code 为 0 表示成功）
 */
public class Shopingtype {
    /**
     * Both code and status are present; the success rule in the class comment is stated for code.
     */
    private int code;
    private String status;
    private String msg;
    private List<DataBean> data;

    /**
     * Serializable so a chosen category can be passed between screens.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
