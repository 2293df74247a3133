/*
 * Wraps an int status around a nested ObjBean holding three int status values and a long
 * expirTime. Both levels are Serializable, so the whole object goes through Java serialization as
 * one graph.
 */
package com.video.yx.trtc.bean;

import java.io.Serializable;
public class PKCheckStatusInfo implements Serializable {
    /**
     * Stays null until setObj is called, so code reading the nested statuses must check it first.
     */
    private ObjBean obj;
    private int status;

    public static class ObjBean implements Serializable {
        /**
         * Held as a long, unlike the int status fields beside it, so values beyond the int range
         * fit; unset it reads 0.
         */
        private long expirTime;
        private int randomPoolStatus;
        private int roomForbidPkStatus;
        private int roomPkStatus;

    
        public long getExpirTime() {
            return expirTime;
        }

        public void setExpirTime(long expirTime) {
            this.expirTime = expirTime;
        }

        public int getRandomPoolStatus() {
            return randomPoolStatus;
        }

        public void setRandomPoolStatus(int randomPoolStatus) {
            this.randomPoolStatus = randomPoolStatus;
        }

        public int getRoomForbidPkStatus() {
            return roomForbidPkStatus;
        }

        public void setRoomForbidPkStatus(int roomForbidPkStatus) {
            this.roomForbidPkStatus = roomForbidPkStatus;
        }

        public int getRoomPkStatus() {
            return roomPkStatus;
        }

        public void setRoomPkStatus(int roomPkStatus) {
            this.roomPkStatus = roomPkStatus;
        }
}

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
