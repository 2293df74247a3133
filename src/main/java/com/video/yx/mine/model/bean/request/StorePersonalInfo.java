/*
 * Mutable, Serializable holder of profile values under edit: photo, nickname, phone, sex,
 * birthdayStr and actorType. Each has a plain getter and setter with no checks. Compared with
 * StorePersonalInfoRequest's data, it has no userId, longitude, dimensional or areaCode, and it
 * keeps the birthday as birthdayStr.
 */
package com.video.yx.mine.model.bean.request;

import java.io.Serializable;

/**
 * 个人资料编辑中的值
 */
public class StorePersonalInfo implements Serializable {
    private String photo;
    private String nickname;
    private String phone;
    private String sex;
    /**
     * Birthday kept as text, never parsed or validated here.
     */
    private String birthdayStr;
    private String actorType;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthdayStr() {
        return birthdayStr;
    }

    public void setBirthdayStr(String birthdayStr) {
        this.birthdayStr = birthdayStr;
    }

    public String getActorType() {
        return actorType;
    }

    public void setActorType(String actorType) {
        this.actorType = actorType;
    }
}
