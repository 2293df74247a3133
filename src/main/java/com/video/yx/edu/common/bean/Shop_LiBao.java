/*
 * Holds a parsed server reply: a message, a boxed status code, a timestamp and an obj list of
 * entries. Each entry carries bgpName, a creation time, several string fields such as
 * indexPupupImg, which the advertising dialog passes to GlideUtil as an image URL, two prices kept
 * as strings, remarks, a stock count and tfChange. Only the nested entry type is Serializable, so
 * a single entry can travel in an Intent extra, as the advertising dialog does with its bean
 * extra; the outer reply cannot.
 */
package com.video.yx.edu.common.bean;

import java.io.Serializable;
import java.util.List;

public class Shop_LiBao {

    private  String msg;
    /**
     * Boxed Integer, so it is null when never set; unboxing it without a null check throws.
     */
    private  Integer status;
    private  String timestamp;
    /**
     * Null until set, so iterating it without a check throws on a reply that had no obj list.
     */
    private List<Objbean> obj;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public List<Objbean> getObj() {
        return obj;
    }

    public void setObj(List<Objbean> obj) {
        this.obj = obj;
    }

    /**
     * Serializable so that an entry can be passed through Intent.putExtra; every field is a String
     * or a boxed number, and all of them serialize as they are.
     */
    public static class Objbean implements Serializable {
        private String bgpName;
        /**
         * Boxed Long, so a missing value stays null and is distinct from zero.
         */
        private Long createDate;
        private String globalFloatImg;
        private String id;
        private String indexPupupImg;
        /**
         * Both prices are strings, so any arithmetic on them needs parsing first, and that parsing
         * can fail on text that is not a number.
         */
        private String marketPrice;
        private String promotionActivityImg;
        private String promotionPrice;
        private String remarks;
        /**
         * Boxed like createDate, so null and 0 are distinct values.
         */
        private Integer stock;
        private String tfChange;

        public String getBgpName() {
            return bgpName;
        }
        public void setBgpName(String bgpName) {
            this.bgpName = bgpName;
        }

        public Long getCreateDate() {
            return createDate;
        }
        public void setCreateDate(Long createDate) {
            this.createDate = createDate;
        }

        public String getGlobalFloatImg() {
            return globalFloatImg;
        }
        public void setGlobalFloatImg(String globalFloatImg) {
            this.globalFloatImg = globalFloatImg;
        }

        public String getId() {
            return id;
        }
        public void setId(String id) {
            this.id = id;
        }

        public String getIndexPupupImg() {
            return indexPupupImg;
        }
        public void setIndexPupupImg(String indexPupupImg) {
            this.indexPupupImg = indexPupupImg;
        }

        public String getMarketPrice() {
            return marketPrice;
        }
        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getPromotionActivityImg() {
            return promotionActivityImg;
        }
        public void setPromotionActivityImg(String promotionActivityImg) {
            this.promotionActivityImg = promotionActivityImg;
        }

        public String getPromotionPrice() {
            return promotionPrice;
        }
        public void setPromotionPrice(String promotionPrice) {
            this.promotionPrice = promotionPrice;
        }

        public String getRemarks() {
            return remarks;
        }
        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public Integer getStock() {
            return stock;
        }
        public void setStock(Integer stock) {
            this.stock = stock;
        }

        public String getTfChange() {
            return tfChange;
        }
        public void setTfChange(String tfChange) {
            this.tfChange = tfChange;
        }
    }
}
