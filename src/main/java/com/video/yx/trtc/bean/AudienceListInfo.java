/*
 * Holds an audience list reply: an int status and an obj carrying the total count, a list of
 * entries, one extra entry of the same type in liveRoomAudienceDTO, and a tfPkShow int. Every
 * level implements Serializable, so the whole object can be put in an Intent or Bundle. The
 * classes have plain getters and setters with no checks or defaults, so ints start at 0 and
 * references at null until they are set.
 */
package com.video.yx.trtc.bean;

import java.util.List;
import java.io.Serializable;
public class AudienceListInfo implements Serializable {
    /**
     * Null until set, so callers must check it before reading the audience data.
     */
    private ObjBean obj;
    private int status;

    public static class ObjBean implements Serializable {
        /**
         * Kept apart from list, so it can differ from list.size().
         */
        private int audienceAmount;
        private List<ListBean> list;
        /**
         * Reuses ListBean, so it carries the same fields as each list entry.
         */
        private ListBean liveRoomAudienceDTO;
        private int tfPkShow;

        public static class ListBean implements Serializable {
            /**
             * Kept as text, so LivePersonListAdapter passes it to setText as a string, not as a
             * resource id.
             */
            private String numberFans;
            /**
             * LivePersonListAdapter treats "0" as one icon and every other value, including null,
             * as the other.
             */
            private String sex;
            /**
             * Works together with nobleLevel: LivePersonListAdapter shows a noble frame only when
             * this is "1" and the level is above zero.
             */
            private String isVip;
            /**
             * LivePersonListAdapter has frames for levels 1 to 4; 0 means no frame.
             */
            private int nobleLevel;

            private String id;
            private String nickname;
            /**
             * 1 marks a muted user, and LivePersonListAdapter then shows unmute instead of mute.
             */
            private int tfSpeak;
            private String photo;

        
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

            public int getTfSpeak() {
                return tfSpeak;
            }

            public void setTfSpeak(int tfSpeak) {
                this.tfSpeak = tfSpeak;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getNumberFans() {
                return numberFans;
            }

            public void setNumberFans(String numberFans) {
                this.numberFans = numberFans;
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
}
    
        public int getAudienceAmount() {
            return audienceAmount;
        }

        public void setAudienceAmount(int audienceAmount) {
            this.audienceAmount = audienceAmount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public ListBean getLiveRoomAudienceDTO() {
            return liveRoomAudienceDTO;
        }

        public void setLiveRoomAudienceDTO(ListBean liveRoomAudienceDTO) {
            this.liveRoomAudienceDTO = liveRoomAudienceDTO;
        }

        public int getTfPkShow() {
            return tfPkShow;
        }

        public void setTfPkShow(int tfPkShow) {
            this.tfPkShow = tfPkShow;
        }
}

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
