/*
 * Wraps an int status and a list of ObjBean entries, each with int ifGrab and hbType, five long
 * time values (syTime, calculateTime, createDatetime, currentDatetime, delayTime), and id,
 * nickname and photo strings. No computation happens here: every getter returns the stored field
 * and every setter replaces it, so anything derived from the times is worked out by the caller.
 */
package com.video.yx.trtc.bean;

import java.util.List;
import java.io.Serializable;
public class RedBoxsList implements Serializable {
    /**
     * Shared by reference with whoever calls setObj; null until set.
     */
    private List<ObjBean> obj;
    private int status;

    public static class ObjBean implements Serializable {
        /**
         * An int rather than a boolean, so any integer is accepted and an unset field reads 0.
         */
        private int ifGrab;

        private int hbType;
        /**
         * The five times are independent longs; the class never relates currentDatetime to
         * createDatetime or applies delayTime, so a gap must be computed by the caller, e.g.
         * currentDatetime 5000 minus createDatetime 2000 gives 3000.
         */
        private long syTime;
        private long calculateTime;
        private long createDatetime;
        private long currentDatetime;
        private long delayTime;
        private String id;
        private String nickname;
        private String photo;

    
        public int getHbType() {
            return hbType;
        }

        public void setHbType(int hbType) {
            this.hbType = hbType;
        }

        public long getSyTime() {
            return syTime;
        }

        public void setSyTime(long syTime) {
            this.syTime = syTime;
        }

        public long getCalculateTime() {
            return calculateTime;
        }

        public void setCalculateTime(long calculateTime) {
            this.calculateTime = calculateTime;
        }

        public long getCreateDatetime() {
            return createDatetime;
        }

        public void setCreateDatetime(long createDatetime) {
            this.createDatetime = createDatetime;
        }

        public long getCurrentDatetime() {
            return currentDatetime;
        }

        public void setCurrentDatetime(long currentDatetime) {
            this.currentDatetime = currentDatetime;
        }

        public long getDelayTime() {
            return delayTime;
        }

        public void setDelayTime(long delayTime) {
            this.delayTime = delayTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public int getIfGrab() {
            return ifGrab;
        }

        public void setIfGrab(int ifGrab) {
            this.ifGrab = ifGrab;
        }
}

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
