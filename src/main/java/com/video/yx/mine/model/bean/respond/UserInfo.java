/*
 * Serializable user profile carried by LoginIfoResult and UserInfoResult. Most fields are
 * read-only. Only id, nickname, numberFans and relate have setters, so only those four can change
 * on the object after it is built. Counts are ints, money and score figures are doubles, and most
 * levels and flags are Strings.
 */
package com.video.yx.mine.model.bean.respond;

import java.io.Serializable;

/**
 * 用户资料
 */
public class UserInfo implements Serializable {
    /**
     * Two identifiers are kept, id and userId. Only id has a setter, so rewriting it leaves userId
     * unchanged.
     */
    private String id;
    private String userId;
    private String userNo;
    private String nickname;
    private String photo;
    private String phone;
    /**
     * An int code; turning it into text is left to callers.
     */
    private int sex;
    /**
     * The long birthday and birthdayStr are separate fields, and this class never derives one from
     * the other.
     */
    private long birthday;
    private String birthdayStr;
    private String actorType;
    private String attribute2;
    private String hobbyLabel;
    /**
     * numberFans is the only counter with a setter; attention and likeNum are read-only.
     */
    private int numberFans;
    private int attention;
    private int likeNum;
    /**
     * The only boolean with a setter (setRelate); sendingMessage below is read-only.
     */
    private boolean relate;
    private boolean sendingMessage;
    private String userImSig;
    /**
     * isVip, isLive and isActor are Strings, not booleans, so any test on them compares text.
     */
    private String isVip;
    private String vipType;
    /**
     * vipLevel and nobleLevel are ints; nobleLevel has the same int type as NobleList.ObjBean's
     * level, so the two can be compared directly.
     */
    private int vipLevel;
    private int nobleLevel;
    private String upgradeLevel;
    private String isLive;
    private String isActor;
    /**
     * peas is text, while restMoney, countScore and maxIncome are doubles, so mixing them needs
     * parsing first.
     */
    private String peas;
    private double restMoney;
    private double countScore;
    private double maxIncome;
    private int clickNum;
    private String energyValue;
    private String fireSeed;
    /**
     * totalMoney, moneyLevel, moneyGrade and totalExper, experLevel, experGrade form two parallel
     * triples, all Strings.
     */
    private String totalMoney;
    private String moneyLevel;
    private String moneyGrade;
    private String totalExper;
    private String experLevel;
    private String experGrade;
    private String authenticateState;
    private String activityPersonnelId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNo() {
        return userNo;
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

    public String getPhone() {
        return phone;
    }

    public int getSex() {
        return sex;
    }

    public long getBirthday() {
        return birthday;
    }

    public String getBirthdayStr() {
        return birthdayStr;
    }

    public String getActorType() {
        return actorType;
    }

    public String getAttribute2() {
        return attribute2;
    }

    public String getHobbyLabel() {
        return hobbyLabel;
    }

    public int getNumberFans() {
        return numberFans;
    }

    public void setNumberFans(int numberFans) {
        this.numberFans = numberFans;
    }

    public int getAttention() {
        return attention;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public boolean isRelate() {
        return relate;
    }

    public void setRelate(boolean relate) {
        this.relate = relate;
    }

    public boolean isSendingMessage() {
        return sendingMessage;
    }

    public String getUserImSig() {
        return userImSig;
    }

    public String getIsVip() {
        return isVip;
    }

    public String getVipType() {
        return vipType;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public int getNobleLevel() {
        return nobleLevel;
    }

    public String getUpgradeLevel() {
        return upgradeLevel;
    }

    public String getIsLive() {
        return isLive;
    }

    public String getIsActor() {
        return isActor;
    }

    public String getPeas() {
        return peas;
    }

    public double getRestMoney() {
        return restMoney;
    }

    public double getCountScore() {
        return countScore;
    }

    public double getMaxIncome() {
        return maxIncome;
    }

    public int getClickNum() {
        return clickNum;
    }

    public String getEnergyValue() {
        return energyValue;
    }

    public String getFireSeed() {
        return fireSeed;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getMoneyLevel() {
        return moneyLevel;
    }

    public String getMoneyGrade() {
        return moneyGrade;
    }

    public String getTotalExper() {
        return totalExper;
    }

    public String getExperLevel() {
        return experLevel;
    }

    public String getExperGrade() {
        return experGrade;
    }

    public String getAuthenticateState() {
        return authenticateState;
    }

    public String getActivityPersonnelId() {
        return activityPersonnelId;
    }
}
