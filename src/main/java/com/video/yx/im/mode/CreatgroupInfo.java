/*
 * Response of createNewGroup: status and msg as strings, plus obj, whose groupId identifies the
 * new group. obj is a single nested object, not a list, and stays null until it is set.
 */
package com.video.yx.im.mode;

import java.io.Serializable;

/**
 * 建群结果：obj.groupId 是新群的 IM 群 id。
 */
public class CreatgroupInfo implements Serializable {
    private String status;
    private String msg;
    private ObjBean obj;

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

    public static class ObjBean implements Serializable {
        private String groupId;

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }
    }
}
