/*
 * Plain data holder with a message string, an int status and a list of ObjBean items; each item
 * carries a picture URL, a book number, practice and practice-content IDs, an int ordering, text
 * and a long creation time. There is no logic: getters return fields as they are and setters store
 * the passed value, null included, without checks.
 */
package com.video.yx.edu.user.tsg.mode;

import com.video.yx.newlive.module.BaseEntityObj;

import java.util.List;

public class GongLveDetailBean extends BaseEntityObj {

    private String msg;
    private int status;
    /**
     * Stays null until setObj is called; the setter keeps the caller's list reference, so later
     * changes to that list show through getObj.
     */
    private List<ObjBean> obj;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    /**
     * Static nested type, so items can be created without an outer GongLveDetailBean instance.
     */
    public static class ObjBean extends BaseEntityObj {

        private String pictureUrl;
        private String bookNo;
        private String practiceId;
        /**
         * Defaults to 0 when unset; nothing in this class sorts items by it.
         */
        private int ordering;
        private String text;
        private String practiceContentId;
        /**
         * Stored as a plain long with no conversion; 0 when unset.
         */
        private long createTime;

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public String getBookNo() {
            return bookNo;
        }

        public void setBookNo(String bookNo) {
            this.bookNo = bookNo;
        }

        public String getPracticeId() {
            return practiceId;
        }

        public void setPracticeId(String practiceId) {
            this.practiceId = practiceId;
        }

        public int getOrdering() {
            return ordering;
        }

        public void setOrdering(int ordering) {
            this.ordering = ordering;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getPracticeContentId() {
            return practiceContentId;
        }

        public void setPracticeContentId(String practiceContentId) {
            this.practiceContentId = practiceContentId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
