/*
 * Holds a status, a message and a two-level list: groups that each state a required and a passed
 * head count, a price string and their own list of person entries. Each person entry carries ids,
 * display strings and status fields, all as strings. The nested classes are static and
 * Serializable, so a group with its entries can be serialized without the outer wrapper.
 */
package com.video.yx.mine.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 审核演员：活动各演员类型的报名
 */
public class ExamineActorBean {
    private String status;
    private String msg;
    /**
     * The field and its type share the name activityReleaseVoList; Java keeps fields and types
     * apart, so the name means the field in expressions and the nested class in type positions.
     */
    private List<activityReleaseVoList> activityReleaseVoList;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<activityReleaseVoList> getActivityReleaseVoList() {
        return activityReleaseVoList;
    }

    /** 一种演员类型 */
    public static class activityReleaseVoList implements Serializable {
        private String actorType;
        private String actorTypeStr;
        /**
         * Both counts are ints and read 0 when never filled, so a 0 cannot be told from a missing
         * value.
         */
        private int needPeopleNum;
        private int adoptPeopleNum;
        private String priceStr;
        private List<actorDisplayVos> actorDisplayVos;

        public String getActorType() {
            return actorType;
        }

        public String getActorTypeStr() {
            return actorTypeStr;
        }

        public int getNeedPeopleNum() {
            return needPeopleNum;
        }

        public int getAdoptPeopleNum() {
            return adoptPeopleNum;
        }

        public String getPriceStr() {
            return priceStr;
        }

        public List<actorDisplayVos> getActorDisplayVos() {
            return actorDisplayVos;
        }

        /** 一位报名演员 */
        public static class actorDisplayVos implements Serializable {
            private String actorId;
            private String actorName;
            private String headPortraitUrl;
            /**
             * isVip and actorStatus are strings, not booleans or ints, so checks on them compare
             * text.
             */
            private String isVip;
            private String actorTypeStr;
            private String arrivalRate;
            private String actorStatus;
            private String enrollTime;
            private String activityPersonnelId;

            public String getActorId() {
                return actorId;
            }

            public String getActorName() {
                return actorName;
            }

            public String getHeadPortraitUrl() {
                return headPortraitUrl;
            }

            public String getIsVip() {
                return isVip;
            }

            public String getActorTypeStr() {
                return actorTypeStr;
            }

            public String getArrivalRate() {
                return arrivalRate;
            }

            public String getActorStatus() {
                return actorStatus;
            }

            public String getEnrollTime() {
                return enrollTime;
            }

            public String getActivityPersonnelId() {
                return activityPersonnelId;
            }
        }
    }
}
