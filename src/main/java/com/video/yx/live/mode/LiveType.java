/*
 * Holds the response that states how a room is entered: under a String status and a message sits
 * one record with an int entry type, a verification flag, a stored password digest and a price.
 */
package com.video.yx.live.mode;

/**
 * 直播间的进入方式（whereIsLivePws）
 */
public class LiveType {
    private String status;
    private String msg;
    private ObjBean obj;

    /**
     * 0 免费，1 付费，2 密码，3 付费加密码
     */
    public static class ObjBean {
        private int liveType;
        /**
         * "1" 表示已验证过，可直接进入
         */
        private String isPass;
        /**
         * 密码的 MD5
         */
        private String livePassWord;
        /**
         * The price reads 0 when unset, so a 0 here does not by itself show whether the room is
         * paid; the liveType field decides that.
         */
        private double liveMoney;

        public int getLiveType() {
            return liveType;
        }

        public void setLiveType(int liveType) {
            this.liveType = liveType;
        }

        /**
         * isPass is a String, so the "1" check must use string equality; a null left unset fails
         * that check.
         */
        public String getIsPass() {
            return isPass;
        }

        public void setIsPass(String isPass) {
            this.isPass = isPass;
        }

        public String getLivePassWord() {
            return livePassWord;
        }

        public void setLivePassWord(String livePassWord) {
            this.livePassWord = livePassWord;
        }

        public double getLiveMoney() {
            return liveMoney;
        }

        public void setLiveMoney(double liveMoney) {
            this.liveMoney = liveMoney;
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

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }
}
