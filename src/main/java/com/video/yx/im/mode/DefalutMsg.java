/*
 * Flat bean for one friend or group application. It holds who sent it (userId, nickName, photo),
 * the wording, the target group id and name, int type and status codes, and a long time. It has
 * only getters and setters, with no validation.
 */
package com.video.yx.im.mode;

import java.io.Serializable;

/** 一条好友申请或入群申请 */
public class DefalutMsg implements Serializable {
    private String id;
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    private String userId;
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    private String nickName;
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    private String photo;
    public String getPhoto() { return photo; }
    public void setPhoto(String photo) { this.photo = photo; }
    private String wording;
    public String getWording() { return wording; }
    public void setWording(String wording) { this.wording = wording; }
    private String groupId;
    public String getGroupId() { return groupId; }
    public void setGroupId(String groupId) { this.groupId = groupId; }
    private String groupName;
    public String getGroupName() { return groupName; }
    public void setGroupName(String groupName) { this.groupName = groupName; }
    /**
     * type and status are plain ints; this class defines no named values for them.
     */
    private int type;
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    private int status;
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    private long time;
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
}
