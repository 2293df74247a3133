/*
 * Response with string status and msg around obj, whose isVip is a string flag and teamName a
 * name. There are getters only, so obj is null when it was never set.
 */
package com.video.yx.mine.model.bean;

/**
 * 会员信息：是否会员、所在战队
 */
public class VipBean {
    private String status;
    private String msg;
    private ObjBean obj;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private String isVip;
        private String teamName;

        public String getIsVip() {
            return isVip;
        }

        public String getTeamName() {
            return teamName;
        }
    }
}
