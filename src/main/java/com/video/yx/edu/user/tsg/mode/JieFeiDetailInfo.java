/*
 * Holds one response made of an int status, a text message and a list of deduction entries, each a
 * flat ObjBean. Every getter returns its field as stored and every setter replaces it without
 * checks or copies, so a caller that changes a returned list changes this object's state.
 */
package com.video.yx.edu.user.tsg.mode;

import java.util.List;

/**
 * 报损扣费记录（getBabyReportLossList）
 */
public class JieFeiDetailInfo {
    private int status;
    private String msg;
    /**
     * Null until setObj runs, so callers must handle both a null and an empty list.
     */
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
        private String deduNo;
        private String deduTypeStr;
        private String deduMoney;
        /**
         * Kept as a long that reads 0 until set; no date conversion happens here.
         */
        private long deduTime;

        public String getDeduNo() {
            return deduNo;
        }

        public void setDeduNo(String deduNo) {
            this.deduNo = deduNo;
        }

        public String getDeduTypeStr() {
            return deduTypeStr;
        }

        public void setDeduTypeStr(String deduTypeStr) {
            this.deduTypeStr = deduTypeStr;
        }

        public String getDeduMoney() {
            return deduMoney;
        }

        public void setDeduMoney(String deduMoney) {
            this.deduMoney = deduMoney;
        }

        public long getDeduTime() {
            return deduTime;
        }

        public void setDeduTime(long deduTime) {
            this.deduTime = deduTime;
        }
    }
}
