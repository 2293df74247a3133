/*
 * Holds a reply made of a message, an int status and a list of packages. Each package has an id, a
 * name, a price string, a boolean select flag and its own list of detail entries, each with an
 * image URL, a name and a count. The nesting is three levels deep, and every level implements
 * Serializable, so the full tree can go through Java serialization.
 */
package com.video.yx.trtc.bean;

import java.util.List;
import java.io.Serializable;
public class GiftPackageInfo implements Serializable {
    private String msg;
    private List<ObjBean> obj;
    private int status;

    public static class ObjBean implements Serializable {
        /**
         * A boolean that defaults to false. isSelect follows the bean naming for a boolean
         * property called select.
         */
        private boolean select;
        private String giftpackName;
        /**
         * The price is a string, so sort or sum only after parsing it.
         */
        private String giftpackPrice;
        private String id;
        /**
         * Null until set, so code walking a package's contents must check this list as well as the
         * outer one.
         */
        private List<LiveGiftpackDetailsBean> liveGiftpackDetails;

        public static class LiveGiftpackDetailsBean implements Serializable {
            private String imgUrl;
            private String name;
            /**
             * The count is a string, so "10" sorts before "9" when compared as text. Parse it to
             * get numeric order.
             */
            private String num;

        
            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
}
    
        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getGiftpackName() {
            return giftpackName;
        }

        public void setGiftpackName(String giftpackName) {
            this.giftpackName = giftpackName;
        }

        public String getGiftpackPrice() {
            return giftpackPrice;
        }

        public void setGiftpackPrice(String giftpackPrice) {
            this.giftpackPrice = giftpackPrice;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<LiveGiftpackDetailsBean> getLiveGiftpackDetails() {
            return liveGiftpackDetails;
        }

        public void setLiveGiftpackDetails(List<LiveGiftpackDetailsBean> liveGiftpackDetails) {
            this.liveGiftpackDetails = liveGiftpackDetails;
        }
}

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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
