/*
 * Holds a response with an int status, a message and a list of borrowed-book entries, each a flat
 * ObjBean of Strings. The entry mirrors the appointment entry in MyAppointmentBean but has no
 * child or kindergarten id, keeping only the child's name, and its state field is named
 * borrowStatus. Nothing here validates or copies data; each setter overwrites its field outright.
 */
package com.video.yx.edu.user.tsg.mode;

import java.util.List;

/**
 * 我的借阅（getMyLoanBook）
 */
public class MyJieYueInfo {
    private int status;
    private String msg;
    /**
     * Null until setObj runs; getObj returns the same list reference that was set.
     */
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
        private String babyName;
        private String name;
        private String coverUrl;
        private String commonLabel;
        /**
         * Counts kept as text: "10" sorts before "9", and parsing an empty or null value fails, so
         * check before converting.
         */
        private String readNo;
        private String remainingBooks;
        /**
         * A String holding the entry's state as received; this class gives no meaning to its
         * values.
         */
        private String borrowStatus;

        public String getBookId() {
            return bookId;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public String getBabyName() {
            return babyName;
        }

        public void setBabyName(String babyName) {
            this.babyName = babyName;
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

        public String getRemainingBooks() {
            return remainingBooks;
        }

        public void setRemainingBooks(String remainingBooks) {
            this.remainingBooks = remainingBooks;
        }

        public String getBorrowStatus() {
            return borrowStatus;
        }

        public void setBorrowStatus(String borrowStatus) {
            this.borrowStatus = borrowStatus;
        }
    }
}
