/*
 * Holds a status, a message and a list of goods entries with an id, name, photo and reward, all
 * strings read through getters only.
 */
package com.video.yx.mine.model;

import java.util.List;

/**
 * 商品奖励
 */
public class UserGift {
    private String status;
    private String msg;
    private List<ObjBean> obj;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<ObjBean> getObj() {
        return obj;
    }

    public static class ObjBean {
        private String goodsId;
        private String goodsName;
        private String goodsPhoto;
        /**
         * Kept as a string, so any arithmetic on the reward needs parsing first.
         */
        private String reward;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPhoto() {
            return goodsPhoto;
        }

        public String getReward() {
            return reward;
        }
    }
}
