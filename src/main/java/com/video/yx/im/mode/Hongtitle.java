/*
 * Wraps a status and a message around one summary object that holds a nickname, a photo and two
 * integer totals. Nothing here computes the totals; they are only stored and returned.
 */
package com.video.yx.im.mode;

import java.io.Serializable;

/** 红包记录页头：收到或发出的总数 */
public class Hongtitle implements Serializable {
    private String status;
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    private String msg;
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    /**
     * Null until set, so readers must check it before calling its getters.
     */
    private OtherBean other;
    public OtherBean getOther() { return other; }
    public void setOther(OtherBean other) { this.other = other; }

    public static class OtherBean implements Serializable {
        private String nickName;
        public String getNickName() { return nickName; }
        public void setNickName(String nickName) { this.nickName = nickName; }
        private String photo;
        public String getPhoto() { return photo; }
        public void setPhoto(String photo) { this.photo = photo; }
        /**
         * Both totals are int, so each holds at most 2147483647 and reads 0 when never set.
         */
        private int peasSum;
        public int getPeasSum() { return peasSum; }
        public void setPeasSum(int peasSum) { this.peasSum = peasSum; }
        private int count;
        public int getCount() { return count; }
        public void setCount(int count) { this.count = count; }
    }
}
