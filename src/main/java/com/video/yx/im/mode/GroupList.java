/*
 * Holds one response: a text status, a message and a list of group entries. Each entry carries a
 * group's identity, display data, member count and several integer flags. The outer class and the
 * nested entry type are plain getter/setter holders with no checks, so any value set is returned
 * unchanged. Both implement Serializable, because Java serialization of the outer object also
 * needs the list's elements to be serializable.
 */
package com.video.yx.im.mode;

import java.io.Serializable;
import java.util.List;

/** 群列表：搜索群、我的群 */
public class GroupList implements Serializable {
    /**
     * Kept as text, so callers must compare it as a string, not as a number.
     */
    private String status;
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    private String msg;
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    /**
     * Null until set, so a caller reading the entries has to handle a null list as well as an
     * empty one.
     */
    private List<ObjBean> obj;
    public List<ObjBean> getObj() { return obj; }
    public void setObj(List<ObjBean> obj) { this.obj = obj; }

    public static class ObjBean implements Serializable {
        private String groupId;
        public String getGroupId() { return groupId; }
        public void setGroupId(String groupId) { this.groupId = groupId; }
        private String groupName;
        public String getGroupName() { return groupName; }
        public void setGroupName(String groupName) { this.groupName = groupName; }
        private String groupPhoto;
        public String getGroupPhoto() { return groupPhoto; }
        public void setGroupPhoto(String groupPhoto) { this.groupPhoto = groupPhoto; }
        private String groupNo;
        public String getGroupNo() { return groupNo; }
        public void setGroupNo(String groupNo) { this.groupNo = groupNo; }
        private String typeName;
        public String getTypeName() { return typeName; }
        public void setTypeName(String typeName) { this.typeName = typeName; }
        private String content;
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        /**
         * Primitive int fields default to 0 when never set, so an absent value reads the same as
         * an explicit 0.
         */
        private int memberNum;
        public int getMemberNum() { return memberNum; }
        public void setMemberNum(int memberNum) { this.memberNum = memberNum; }
        /**
         * The meaning of each flag value is not fixed here, and the class accepts any int.
         */
        private int isCharge;
        public int getIsCharge() { return isCharge; }
        public void setIsCharge(int isCharge) { this.isCharge = isCharge; }
        private int chargePeas;
        public int getChargePeas() { return chargePeas; }
        public void setChargePeas(int chargePeas) { this.chargePeas = chargePeas; }
        private int isPass;
        public int getIsPass() { return isPass; }
        public void setIsPass(int isPass) { this.isPass = isPass; }
        private int isInGroup;
        public int getIsInGroup() { return isInGroup; }
        public void setIsInGroup(int isInGroup) { this.isInGroup = isInGroup; }
    }
}
