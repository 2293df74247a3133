/*
 * Holds a status, a message and a list of received records, each with an id, a name and photo, a
 * type, an amount and a time. The records are plain Serializable holders, and the list keeps
 * whatever order it was given.
 */
package com.video.yx.im.mode;

import java.io.Serializable;
import java.util.List;

/** 收到的红包 */
public class Shoubao implements Serializable {
    private String status;
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    private String msg;
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    /**
     * Null when never set, so empty and absent lists must be handled separately.
     */
    private List<ListBean> list;
    public List<ListBean> getList() { return list; }
    public void setList(List<ListBean> list) { this.list = list; }

    public static class ListBean implements Serializable {
        private String redId;
        public String getRedId() { return redId; }
        public void setRedId(String redId) { this.redId = redId; }
        private String nickName;
        public String getNickName() { return nickName; }
        public void setNickName(String nickName) { this.nickName = nickName; }
        private String photo;
        public String getPhoto() { return photo; }
        public void setPhoto(String photo) { this.photo = photo; }
        /**
         * Text, unlike the int peas next to it, so compare it as a string.
         */
        private String redType;
        public String getRedType() { return redType; }
        public void setRedType(String redType) { this.redType = redType; }
        private int peas;
        public int getPeas() { return peas; }
        public void setPeas(int peas) { this.peas = peas; }
        /**
         * A long, so large values fit where an int would overflow.
         */
        private long createTime;
        public long getCreateTime() { return createTime; }
        public void setCreateTime(long createTime) { this.createTime = createTime; }
    }
}
