/*
 * Holds a response whose payload wraps a list of gift entries, each with a name, an icon and a
 * count. The outer status is a String, and the list sits one level down under obj, so it is read
 * with getObj followed by getGift.
 */
package com.video.yx.live.mode;

import java.io.Serializable;
import java.util.List;

/**
 * 直播结束时收到的礼物汇总
 */
public class Gift {
    private String status;
    private String msg;
    private ObjBean obj;

    public static class ObjBean implements Serializable {
        private List<GiftBean> gift;

        public static class GiftBean implements Serializable {
            private String giftName;
            private String icon;
            /**
             * The count is an int per entry; nothing here merges entries that share a gift name,
             * so a total for one gift needs summing across the list.
             */
            private int number;

            public String getGiftName() {
                return giftName;
            }

            public void setGiftName(String giftName) {
                this.giftName = giftName;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }
        }

        public List<GiftBean> getGift() {
            return gift;
        }

        public void setGift(List<GiftBean> gift) {
            this.gift = gift;
        }
    }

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

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }
}
