/*
 * Holds a response with an int status, a message and a list of ranking entries, each a child's
 * name, a head image address and a count kept as a String. Entries stay in the order set; no
 * sorting happens here.
 */
package com.video.yx.edu.user.tsg.mode;

import java.util.List;

/**
 * 借阅排行（getBorrowRankList）
 */
public class PHBInfo {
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
        private String babyName;
        private String headUrl;
        /**
         * As text, "10" sorts before "9", so reorder by the parsed value, not by the String.
         */
        private String num;

        public String getBabyName() {
            return babyName;
        }

        public void setBabyName(String babyName) {
            this.babyName = babyName;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
