/*
 * Recommended-artist response whose string status and msg wrap a list of groups, one per actor
 * type, each holding its actors. Both group and actor implement MultiItemEntity, so the same
 * objects can feed a multi-type adapter as a two-level tree: groups report TreeAdapter.LEVEL_ONE
 * and actors report TreeAdapter.LEVEL_TWO. Both are also Serializable, so a group and its actor
 * list serialize together.
 */
package com.video.yx.mine.model.bean.respond;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.video.yx.mine.adapter.TreeAdapter;
import java.io.Serializable;
import java.util.List;

/**
 * 推荐艺人：按演员类型分组
 */
public class ArtistRecommendResult {
    private String status;
    private String msg;
    private List<ActivityReleaseVoListBean> activityReleaseVoList;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<ActivityReleaseVoListBean> getActivityReleaseVoList() {
        return activityReleaseVoList;
    }

    /** 一种演员类型 */
    public static class ActivityReleaseVoListBean implements Serializable, MultiItemEntity {
        /**
         * Groups have setters, so actorType, actorTypeStr and the actor list can be replaced after
         * loading.
         */
        private String actorType;
        private String actorTypeStr;
        private List<ActorDisplayVosBean> actorDisplayVos;

        public String getActorType() {
            return actorType;
        }

        public void setActorType(String actorType) {
            this.actorType = actorType;
        }

        public String getActorTypeStr() {
            return actorTypeStr;
        }

        public void setActorTypeStr(String actorTypeStr) {
            this.actorTypeStr = actorTypeStr;
        }

        public List<ActorDisplayVosBean> getActorDisplayVos() {
            return actorDisplayVos;
        }

        /**
         * Replaces the list reference itself, so a caller holding the old list stops seeing this
         * group's actors.
         */
        public void setActorDisplayVos(List<ActorDisplayVosBean> actorDisplayVos) {
            this.actorDisplayVos = actorDisplayVos;
        }

        /**
         * Always reports the first tree level, whatever the group's contents.
         */
        @Override
        public int getItemType() {
            return TreeAdapter.LEVEL_ONE;
        }

        /** 一位演员 */
        public static class ActorDisplayVosBean implements Serializable, MultiItemEntity {
            /**
             * Actors are read-only, with getters and no setters.
             */
            private String actorId;
            private String actorName;
            private String headPortraitUrl;
            private String isVip;
            /**
             * The actor keeps its own actorTypeStr, separate from the group's.
             */
            private String actorTypeStr;
            /**
             * arrivalRate is text, so no arithmetic is done on it here.
             */
            private String arrivalRate;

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

            /**
             * Always reports the second tree level, so each actor is a child row under its group.
             */
            @Override
            public int getItemType() {
                return TreeAdapter.LEVEL_TWO;
            }
        }
    }
}
