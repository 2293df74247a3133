/*
 * Holds the viewer list response: a String status and a message wrap a record of a count string
 * and a list of viewer entries. Some viewer fields are public and read directly, others are
 * reached only through getters. Where a field has both routes they touch the same storage, so a
 * value set with setPhoto is also seen by a direct read of photo.
 */
package com.video.yx.live.mode;

import java.io.Serializable;
import java.util.List;

/**
 * 直播间的在线观众（liveUserList）：人数与观众列表。
 */
public class Livelist {

    private String status;
    private String msg;
    private ObjBeans obj;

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

    public ObjBeans getObj() {
        return obj;
    }

    public void setObj(ObjBeans obj) {
        this.obj = obj;
    }

    public static class ObjBeans implements Serializable {
        /**
         * The count is a String set separately from the list, so it can differ from list.size(),
         * and code that needs a number must parse it.
         */
        private String count;
        private List<ObjBean> list;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<ObjBean> getList() {
            return list;
        }

        public void setList(List<ObjBean> list) {
            this.list = list;
        }

        /**
         * 一位观众。userId、userName、userNo、photo、giftNum、adminType 也直接以字段读取。
         */
        public static class ObjBean implements Serializable {
            private String id;
            /**
             * userId, userName, userNo and adminType have no getters or setters and are reached
             * only as public fields. adminType reads 0 when unset, a value given no role in its
             * comment.
             */
            public String userId;
            public String userName;
            public String userNo;
            private String nickname;
            public String photo;
            private String sex;
            private String isVip;
            /**
             * An int that reads 0 when unset; nothing here limits its range.
             */
            private int nobleLevel;
            /** 本场送出的豆 */
            public String giftNum;
            /**
             * The fan count is a String, like giftNum above, so numeric use needs parsing.
             */
            private String numberFans;
            /** 是否被禁言 */
            private boolean notSpeak;
            /** 1 房管，2 超管 */
            public int adminType;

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

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getIsVip() {
                return isVip;
            }

            public void setIsVip(String isVip) {
                this.isVip = isVip;
            }

            public int getNobleLevel() {
                return nobleLevel;
            }

            public void setNobleLevel(int nobleLevel) {
                this.nobleLevel = nobleLevel;
            }

            public String getGiftNum() {
                return giftNum;
            }

            public void setGiftNum(String giftNum) {
                this.giftNum = giftNum;
            }

            public String getNumberFans() {
                return numberFans;
            }

            public void setNumberFans(String numberFans) {
                this.numberFans = numberFans;
            }

            /**
             * The getter for this boolean is named getNotSpeak rather than isNotSpeak. It returns
             * false when the field was never set, so such an entry reads as not muted.
             */
            public boolean getNotSpeak() {
                return notSpeak;
            }

            public void setNotSpeak(boolean notSpeak) {
                this.notSpeak = notSpeak;
            }
        }
    }
}
