/*
 * Holds a group record for an anchor: an ObjBean with two count strings, a list of ListBean gift
 * entries and one LivelgGroupDTOBean with the group's id, name, slogon and userId. A reader calls
 * getObj() and then either getList() or getLivelgGroupDTO(). Each step can return null if its
 * setter was never called. Every nested class is Serializable, so Java serialization can write the
 * whole object, provided the list implementation is serializable too.
 */
package com.video.yx.trtc.bean;

import java.util.List;
import java.io.Serializable;
public class LoveGroupAnchorInfo implements Serializable {
    private String msg;
    private ObjBean obj;
    private int status;

    public static class ObjBean implements Serializable {
        /**
         * Both counts are Strings and are not derived from list. The number of ListBean entries
         * need not match either value.
         */
        private String accompanyValueCount;
        private String lgGroupMemberCount;
        private List<ListBean> list;
        private LivelgGroupDTOBean livelgGroupDTO;

        public static class ListBean implements Serializable {
            private String cartoonUrl;
            private String giftName;
            /**
             * A String per entry; this class computes no totals across entries.
             */
            private String giftNum;

        
            public String getCartoonUrl() {
                return cartoonUrl;
            }

            public void setCartoonUrl(String cartoonUrl) {
                this.cartoonUrl = cartoonUrl;
            }

            public String getGiftName() {
                return giftName;
            }

            public void setGiftName(String giftName) {
                this.giftName = giftName;
            }

            public String getGiftNum() {
                return giftNum;
            }

            public void setGiftNum(String giftNum) {
                this.giftNum = giftNum;
            }
}
        /**
         * Held as a single object, not a list, so one ObjBean carries at most one group record.
         */
        public static class LivelgGroupDTOBean implements Serializable {
            private String id;
            private String lgGroupName;
            private String slogon;
            /**
             * userId sits beside id as a separate string, and nothing here checks one against the
             * other.
             */
            private String userId;

        
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }


            public String getLgGroupName() {
                return lgGroupName;
            }

            public void setLgGroupName(String lgGroupName) {
                this.lgGroupName = lgGroupName;
            }


            public String getSlogon() {
                return slogon;
            }

            public void setSlogon(String slogon) {
                this.slogon = slogon;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
}
    
        public String getAccompanyValueCount() {
            return accompanyValueCount;
        }

        public void setAccompanyValueCount(String accompanyValueCount) {
            this.accompanyValueCount = accompanyValueCount;
        }

        public String getLgGroupMemberCount() {
            return lgGroupMemberCount;
        }

        public void setLgGroupMemberCount(String lgGroupMemberCount) {
            this.lgGroupMemberCount = lgGroupMemberCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public LivelgGroupDTOBean getLivelgGroupDTO() {
            return livelgGroupDTO;
        }

        public void setLivelgGroupDTO(LivelgGroupDTOBean livelgGroupDTO) {
            this.livelgGroupDTO = livelgGroupDTO;
        }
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
