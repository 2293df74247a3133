package com.tencent.qcloud.uikit.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 直播列表缓存：一行一个直播间，roomType 为所属列表
 */
@Entity
public class LivelistInfo {
    @Id(autoincrement = true)
    private Long index;//索引
    private String id;//直播间id
    private String groupId;
    private String liveMoney;
    private String livePassword;
    private String nickName;
    private String photo;
    private String recordId;
    private String roomDescribe;
    private String roomName;
    private String roomNo;
    private String roomPicUrl;
    private String roomType;//所属列表
    private String tfTeach;
    private String userId;

    @Generated(hash = 1958700829)
    public LivelistInfo(Long index, String id, String groupId, String liveMoney, String livePassword, String nickName, String photo, String recordId, String roomDescribe, String roomName, String roomNo, String roomPicUrl, String roomType, String tfTeach, String userId) {
        this.index = index;
        this.id = id;
        this.groupId = groupId;
        this.liveMoney = liveMoney;
        this.livePassword = livePassword;
        this.nickName = nickName;
        this.photo = photo;
        this.recordId = recordId;
        this.roomDescribe = roomDescribe;
        this.roomName = roomName;
        this.roomNo = roomNo;
        this.roomPicUrl = roomPicUrl;
        this.roomType = roomType;
        this.tfTeach = tfTeach;
        this.userId = userId;
    }

    @Generated(hash = 570989734)
    public LivelistInfo() {
    }

    public Long getIndex() {
        return this.index;
    }

    public void setIndex(Long index) {
        this.index = index;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getLiveMoney() {
        return this.liveMoney;
    }

    public void setLiveMoney(String liveMoney) {
        this.liveMoney = liveMoney;
    }

    public String getLivePassword() {
        return this.livePassword;
    }

    public void setLivePassword(String livePassword) {
        this.livePassword = livePassword;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoto() {
        return this.photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getRecordId() {
        return this.recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getRoomDescribe() {
        return this.roomDescribe;
    }

    public void setRoomDescribe(String roomDescribe) {
        this.roomDescribe = roomDescribe;
    }

    public String getRoomName() {
        return this.roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomNo() {
        return this.roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getRoomPicUrl() {
        return this.roomPicUrl;
    }

    public void setRoomPicUrl(String roomPicUrl) {
        this.roomPicUrl = roomPicUrl;
    }

    public String getRoomType() {
        return this.roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getTfTeach() {
        return this.tfTeach;
    }

    public void setTfTeach(String tfTeach) {
        this.tfTeach = tfTeach;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
