/*
 * Holds a response with an int status, a message and a list of entries that each carry only one id
 * String. The list and its entries are returned as set, and getObj returns null until setObj runs,
 * so callers must handle both null and empty.
 */
package com.video.yx.edu.user.tsg.mode;

import java.util.List;

/**
 * 推荐栏目（getRecomLable）
 */
public class TsgHomeClassifyBean {
    private int status;
    private String msg;
    private List<ObjBean> obj;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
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

    public static class ObjBean {
        private String recommendLableId;

        public String getRecommendLableId() {
            return recommendLableId;
        }

        public void setRecommendLableId(String recommendLableId) {
            this.recommendLableId = recommendLableId;
        }
    }
}
