/*
 * Carries a status, a message and a list of RoomAdminObj entries that hold only id, nickname and
 * photo. The same entry type serves both kinds of list, and no field records which kind a row came
 * from. The caller must therefore remember which request produced the list.
 */
package com.video.yx.newlive.module;

import java.util.List;

/**
 * 直播间的房管，或被禁言、拉黑的观众（findManagers、getStopSpeakOrOut）
 */
public class RoomAdminBean extends BaseEntityObj {
    private String status;
    private String msg;
    private List<RoomAdminObj> obj;

    public static class RoomAdminObj extends BaseEntityObj {
        private String id;
        private String nickname;
        private String photo;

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

    public List<RoomAdminObj> getObj() {
        return obj;
    }

    /**
     * Stores the given list reference, so later edits to it show through getObj().
     */
    public void setObj(List<RoomAdminObj> obj) {
        this.obj = obj;
    }
}
