/*
 * Nests three levels: the outer object holds a ParameterBean, which holds an int status and a list
 * of ObjBean entries, each with ten string fields such as name, photo, roomId, userId, level,
 * totalPeas and totalValue. Reaching one entry means getParameter().getObj().get(i), with a null
 * check at each step because every reference starts null. All three classes are Serializable and
 * only store and return fields.
 */
package com.video.yx.trtc.bean;

import java.util.List;
import java.io.Serializable;
public class ZhubobangInfo implements Serializable {
    /**
     * Status sits on ParameterBean, not on this outer class, unlike the other beans in the
     * package, where status is a top-level field.
     */
    private ParameterBean parameter;

    public static class ParameterBean implements Serializable {
        /**
         * Shared by reference with setObj's caller; null until set.
         */
        private List<ObjBean> obj;
        private int status;

        public static class ObjBean implements Serializable {
            /**
             * follow and live are Strings, not booleans or ints, so checks on them compare
             * strings, e.g. with equals.
             */
            private String follow;
            private String level;
            private String live;
            private String name;
            private String photo;
            private String roomId;
            private String teamName;
            /**
             * totalPeas and totalValue are Strings, so sorting or summing entries needs parsing;
             * compared as strings, "9" sorts after "10".
             */
            private String totalPeas;
            private String totalValue;
            private String userId;

        
            public String getFollow() {
                return follow;
            }

            public void setFollow(String follow) {
                this.follow = follow;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getLive() {
                return live;
            }

            public void setLive(String live) {
                this.live = live;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getRoomId() {
                return roomId;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public String getTeamName() {
                return teamName;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public String getTotalPeas() {
                return totalPeas;
            }

            public void setTotalPeas(String totalPeas) {
                this.totalPeas = totalPeas;
            }

            public String getTotalValue() {
                return totalValue;
            }

            public void setTotalValue(String totalValue) {
                this.totalValue = totalValue;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
}
    
        public List<ObjBean> getObj() {
            return obj;
        }

        public void setObj(List<ObjBean> obj) {
            this.obj = obj;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
}

    public ParameterBean getParameter() {
        return parameter;
    }

    public void setParameter(ParameterBean parameter) {
        this.parameter = parameter;
    }
}
