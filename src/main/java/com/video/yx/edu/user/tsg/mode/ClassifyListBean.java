/*
 * Holds a status code, a message and a list of book entries, each with an id, a name, a cover
 * value, an introduction, a textName value, a publication date, a read count and a remaining-books
 * count. Every entry field is a String, so dates and counts arrive unparsed and stay as set.
 */
package com.video.yx.edu.user.tsg.mode;

import java.util.List;

/**
 * 书目列表（标签、推荐、搜索、猜你喜欢）
 */
public class ClassifyListBean {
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
        private String introduction;
        private String textName;
        /**
         * publicationDate is a String, not a date type, so sorting entries by it compares text
         * character by character unless it is parsed first.
         */
        private String publicationDate;
        private String readNo;
        /**
         * remainingBooks is a String, so checking whether any remain means parsing it: "0" parses
         * to 0, while null or "" makes Integer.parseInt throw.
         */
        private String remainingBooks;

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

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getTextName() {
            return textName;
        }

        public void setTextName(String textName) {
            this.textName = textName;
        }

        public String getPublicationDate() {
            return publicationDate;
        }

        public void setPublicationDate(String publicationDate) {
            this.publicationDate = publicationDate;
        }

        public String getReadNo() {
            return readNo;
        }

        public void setReadNo(String readNo) {
            this.readNo = readNo;
        }

        public String getRemainingBooks() {
            return remainingBooks;
        }

        public void setRemainingBooks(String remainingBooks) {
            this.remainingBooks = remainingBooks;
        }
    }
}
