/*
 * Holds an ObjBean of group fields beside a message and an int status. The ObjBean carries a
 * nested LivelgOpenGroupStatusDTOBean, a list of PrivilegeListBean entries and a list of
 * SetmealListBean entries. Nothing here validates or links these parts: each setter stores its
 * argument and each getter returns that same reference, so lists handed out can be changed by
 * callers. The status object and both lists can each be null on their own, so a reader must check
 * each before use. Every nested class is Serializable so that Java serialization can write the
 * whole structure.
 */
package com.video.yx.trtc.bean;

import java.util.List;
import java.io.Serializable;
public class LoveGroupUserInfo implements Serializable {
    private String msg;
    private ObjBean obj;
    private int status;

    public static class ObjBean implements Serializable {
        private String accompanyValue;
        /**
         * A String; no parsing or time zone handling happens here, so its format is whatever the
         * setter received.
         */
        private String expireDatetime;
        private String lgGroupId;
        private String lgGroupName;
        private LivelgOpenGroupStatusDTOBean livelgOpenGroupStatusDTO;
        /**
         * A String that is not derived from accompanyValue or total.
         */
        private String peas;
        private String photo;
        private List<PrivilegeListBean> privilegeList;
        /**
         * setmealList and privilegeList are separate lists whose sizes and orders are unrelated.
         */
        private List<SetmealListBean> setmealList;
        private String slogon;
        /**
         * A String here, unlike the int total in LoveGroupByRankInfo.
         */
        private String total;

        public static class PrivilegeListBean implements Serializable {
            private String desc;
            /**
             * Each privilege carries two icon URLs and three text fields: desc,
             * unactiveDescription and unjoinDescription. Nothing here picks which icon or text
             * applies; that choice is left to callers.
             */
            private String iconActiveUrl;
            private String iconUnactiveUrl;
            private String title;
            private String unactiveDescription;
            private String unjoinDescription;

        
            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getIconActiveUrl() {
                return iconActiveUrl;
            }

            public void setIconActiveUrl(String iconActiveUrl) {
                this.iconActiveUrl = iconActiveUrl;
            }

            public String getIconUnactiveUrl() {
                return iconUnactiveUrl;
            }

            public void setIconUnactiveUrl(String iconUnactiveUrl) {
                this.iconUnactiveUrl = iconUnactiveUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUnactiveDescription() {
                return unactiveDescription;
            }

            public void setUnactiveDescription(String unactiveDescription) {
                this.unactiveDescription = unactiveDescription;
            }

            public String getUnjoinDescription() {
                return unjoinDescription;
            }

            public void setUnjoinDescription(String unjoinDescription) {
                this.unjoinDescription = unjoinDescription;
            }
}
        public static class SetmealListBean implements Serializable {
            /**
             * False for each new entry and set per entry, so marking one entry does not clear the
             * others. A caller that wants a single selection must clear the rest itself.
             */
            private boolean select;
            /**
             * days and price are Strings, and no arithmetic is done on them here. A caller must
             * parse both and handle null or non-digit text.
             */
            private String days;
            private String id;
            private String price;

        
            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getDays() {
                return days;
            }

            public void setDays(String days) {
                this.days = days;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
}
    
        public String getAccompanyValue() {
            return accompanyValue;
        }

        public void setAccompanyValue(String accompanyValue) {
            this.accompanyValue = accompanyValue;
        }

        public String getExpireDatetime() {
            return expireDatetime;
        }

        public void setExpireDatetime(String expireDatetime) {
            this.expireDatetime = expireDatetime;
        }

        public String getLgGroupId() {
            return lgGroupId;
        }

        public void setLgGroupId(String lgGroupId) {
            this.lgGroupId = lgGroupId;
        }


        public String getLgGroupName() {
            return lgGroupName;
        }

        public void setLgGroupName(String lgGroupName) {
            this.lgGroupName = lgGroupName;
        }

        public static class LivelgOpenGroupStatusDTOBean implements Serializable {
            /**
             * An int that reads 0 when unset. The class does not tie it to whether imGroupId or
             * name is set.
             */
            private int tfOpeanGroup;
            private String imGroupId;
            private String name;

        
            public int getTfOpeanGroup() {
                return tfOpeanGroup;
            }

            public void setTfOpeanGroup(int tfOpeanGroup) {
                this.tfOpeanGroup = tfOpeanGroup;
            }

            public String getImGroupId() {
                return imGroupId;
            }

            public void setImGroupId(String imGroupId) {
                this.imGroupId = imGroupId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
}

        public LivelgOpenGroupStatusDTOBean getLivelgOpenGroupStatusDTO() {
            return livelgOpenGroupStatusDTO;
        }

        public void setLivelgOpenGroupStatusDTO(LivelgOpenGroupStatusDTOBean livelgOpenGroupStatusDTO) {
            this.livelgOpenGroupStatusDTO = livelgOpenGroupStatusDTO;
        }


        public String getPeas() {
            return peas;
        }

        public void setPeas(String peas) {
            this.peas = peas;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public List<PrivilegeListBean> getPrivilegeList() {
            return privilegeList;
        }

        public void setPrivilegeList(List<PrivilegeListBean> privilegeList) {
            this.privilegeList = privilegeList;
        }

        public List<SetmealListBean> getSetmealList() {
            return setmealList;
        }

        public void setSetmealList(List<SetmealListBean> setmealList) {
            this.setmealList = setmealList;
        }


        public String getSlogon() {
            return slogon;
        }

        public void setSlogon(String slogon) {
            this.slogon = slogon;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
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
