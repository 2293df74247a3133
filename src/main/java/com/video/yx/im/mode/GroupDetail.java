/*
 * Response of queryGroupNewMessage: status, msg, and one obj describing a group and the caller's
 * place in it. The obj mixes display fields (name, groupNo, photo, video, content, label,
 * typeName) with int settings (type, groupMode, groupMod, groupJoinOption, isClan, isCharge with
 * chargePeas, isPass). It also holds the caller's role in groupMemberType, paired administrator
 * counts, praise data and a member preview. Every flag is a plain int with no named values here.
 */
package com.video.yx.im.mode;

import java.io.Serializable;
import java.util.List;

/** 群详情 */
public class GroupDetail implements Serializable {
    private String status;
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    private String msg;
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    private ObjBean obj;
    public ObjBean getObj() { return obj; }
    public void setObj(ObjBean obj) { this.obj = obj; }

    public static class ObjBean implements Serializable {
        private String id;
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        private String name;
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        /**
         * groupNo is a String separate from id; the two are not derived from each other.
         */
        private String groupNo;
        public String getGroupNo() { return groupNo; }
        public void setGroupNo(String groupNo) { this.groupNo = groupNo; }
        private String photo;
        public String getPhoto() { return photo; }
        public void setPhoto(String photo) { this.photo = photo; }
        private String video;
        public String getVideo() { return video; }
        public void setVideo(String video) { this.video = video; }
        private String content;
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        private String label;
        public String getLabel() { return label; }
        public void setLabel(String label) { this.label = label; }
        private String typeName;
        public String getTypeName() { return typeName; }
        public void setTypeName(String typeName) { this.typeName = typeName; }
        private int type;
        public int getType() { return type; }
        public void setType(int type) { this.type = type; }
        /**
         * groupMode and groupMod (below) are separate fields, not aliases; setting one leaves the
         * other unchanged.
         */
        private int groupMode;
        public int getGroupMode() { return groupMode; }
        public void setGroupMode(int groupMode) { this.groupMode = groupMode; }
        private int groupJoinOption;
        public int getGroupJoinOption() { return groupJoinOption; }
        public void setGroupJoinOption(int groupJoinOption) { this.groupJoinOption = groupJoinOption; }
        private int groupMemberType;
        public int getGroupMemberType() { return groupMemberType; }
        public void setGroupMemberType(int groupMemberType) { this.groupMemberType = groupMemberType; }
        /**
         * The current and total administrator counts come in A and B pairs. Nothing here ties a
         * current value to its total or caps it.
         */
        private int currentAdministratorA;
        public int getCurrentAdministratorA() { return currentAdministratorA; }
        public void setCurrentAdministratorA(int currentAdministratorA) { this.currentAdministratorA = currentAdministratorA; }
        private int currentAdministratorB;
        public int getCurrentAdministratorB() { return currentAdministratorB; }
        public void setCurrentAdministratorB(int currentAdministratorB) { this.currentAdministratorB = currentAdministratorB; }
        private int totalAdministratorA;
        public int getTotalAdministratorA() { return totalAdministratorA; }
        public void setTotalAdministratorA(int totalAdministratorA) { this.totalAdministratorA = totalAdministratorA; }
        private int totalAdministratorB;
        public int getTotalAdministratorB() { return totalAdministratorB; }
        public void setTotalAdministratorB(int totalAdministratorB) { this.totalAdministratorB = totalAdministratorB; }
        /**
         * praisePoints is a count, and hasSupported is a separate int flag; setting one does not
         * change the other.
         */
        private int praisePoints;
        public int getPraisePoints() { return praisePoints; }
        public void setPraisePoints(int praisePoints) { this.praisePoints = praisePoints; }
        private int hasSupported;
        public int getHasSupported() { return hasSupported; }
        public void setHasSupported(int hasSupported) { this.hasSupported = hasSupported; }
        private int isClan;
        public int getIsClan() { return isClan; }
        public void setIsClan(int isClan) { this.isClan = isClan; }
        /**
         * chargePeas is an int amount kept next to isCharge. SearchGroupFragment passes the
         * matching pair from GroupList rows to JoinGroupDialog.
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
        private int groupMod;
        public int getGroupMod() { return groupMod; }
        public void setGroupMod(int groupMod) { this.groupMod = groupMod; }
        /**
         * groupMemberVosSize is its own int, not computed from groupMemberVos, so the two can
         * differ: for example, a size of 120 with a list of 10 entries.
         */
        private int groupMemberVosSize;
        public int getGroupMemberVosSize() { return groupMemberVosSize; }
        public void setGroupMemberVosSize(int groupMemberVosSize) { this.groupMemberVosSize = groupMemberVosSize; }
        /**
         * This list starts null until it is set, so check it before iterating.
         */
        private List<GroupMemberVosBean> groupMemberVos;
        public List<GroupMemberVosBean> getGroupMemberVos() { return groupMemberVos; }
        public void setGroupMemberVos(List<GroupMemberVosBean> groupMemberVos) { this.groupMemberVos = groupMemberVos; }
    }
}
