/*
 * Carries a status, a message and one PullObjBean with the address in anchPushUrlFlv, the live id,
 * like count, level, manager and live flags, and shop details. Status and most entry fields are
 * strings, so codes such as "212" are compared as text. Two entry fields are primitives,
 * sellerShow an int and whereisGoods a boolean, so when unset they read as 0 and false rather than
 * null.
 */
package com.video.yx.newlive.module;

/**
 * 观众进入直播间前取拉流地址等信息（pullLiveUrl）；212 表示主播已下播
 */
public class PullLiveObj extends BaseEntityObj {
    private String status;
    private String msg;
    private PullObjBean obj;

    public static class PullObjBean extends BaseEntityObj {
        private String anchPushUrlFlv;
        private String liveId;
        private String likeNum;
        private String upgradeLevel;
        /**
         * "0" 为本房间的房管
         */
        private String isManager;
        private String isLive;
        /**
         * 1 主播开了店铺
         */
        private int sellerShow;
        private String shopId;
        /**
         * 主播有推荐商品
         */
        private boolean whereisGoods;

        public String getAnchPushUrlFlv() {
            return anchPushUrlFlv;
        }

        public void setAnchPushUrlFlv(String anchPushUrlFlv) {
            this.anchPushUrlFlv = anchPushUrlFlv;
        }

        public String getLiveId() {
            return liveId;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public String getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(String likeNum) {
            this.likeNum = likeNum;
        }

        public String getUpgradeLevel() {
            return upgradeLevel;
        }

        public void setUpgradeLevel(String upgradeLevel) {
            this.upgradeLevel = upgradeLevel;
        }

        /**
         * Compare with "0".equals(getIsManager()); any other value, including null, fails that
         * test.
         */
        public String getIsManager() {
            return isManager;
        }

        public void setIsManager(String isManager) {
            this.isManager = isManager;
        }

        /**
         * A text flag with no values defined in this class; read it by string comparison.
         */
        public String getIsLive() {
            return isLive;
        }

        public void setIsLive(String isLive) {
            this.isLive = isLive;
        }

        /**
         * An unset field reads as 0, so only the value 1 can be told apart from a missing one.
         */
        public int getSellerShow() {
            return sellerShow;
        }

        public void setSellerShow(int sellerShow) {
            this.sellerShow = sellerShow;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        /**
         * Reads false when never set. The getter takes the isX form because the field is a
         * primitive boolean.
         */
        public boolean isWhereisGoods() {
            return whereisGoods;
        }

        public void setWhereisGoods(boolean whereisGoods) {
            this.whereisGoods = whereisGoods;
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

    public PullObjBean getObj() {
        return obj;
    }

    /**
     * Replaces the held entry with the given reference, without copying.
     */
    public void setObj(PullObjBean obj) {
        this.obj = obj;
    }
}
