/*
 * Holds a status code, a message and a list of book entries, each with an id, a name, a cover
 * value, a label text and a read count. The list is stored and returned by reference, so it is
 * null until set and shared with whoever set it.
 */
package com.video.yx.edu.user.tsg.mode;

import java.util.List;

/**
 * 我收藏的书（getMyCollectionBook）
 */
public class BookCollectListBean {
    private int status;
    private String msg;
    private List<ObjBean> obj;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public static class ObjBean {
        private String bookId;
        private String name;
        private String coverUrl;
        /**
         * commonLabel is one String, not a list of labels, and this class does not split it into
         * separate labels.
         */
        private String commonLabel;
        /**
         * readNo is a String, so it must be parsed before it can be compared or summed as a
         * number.
         */
        private String readNo;

        public String getBookId() {
            return bookId;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getCommonLabel() {
            return commonLabel;
        }

        public void setCommonLabel(String commonLabel) {
            this.commonLabel = commonLabel;
        }

        public String getReadNo() {
            return readNo;
        }

        public void setReadNo(String readNo) {
            this.readNo = readNo;
        }
    }
}
