/*
 * Holds a status code, a message and one object with four String values, readNo, collectNo,
 * comment and remainingBooks, which nothing here parses or checks.
 */
package com.video.yx.edu.user.tsg.mode;

/**
 * 书的数量信息（getBookAffixByBookId）
 */
public class DetailJiBenBean {
    private int status;
    private String msg;
    /**
     * Null until set, so getObj().getReadNo() throws NullPointerException if obj was never filled.
     */
    private ObjBean obj;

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

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public static class ObjBean {
        private String readNo;
        private String collectNo;
        private String comment;
        /**
         * As Strings, these values default to null, so showing them as numbers needs a null check
         * and parsing. For example, "7" parses to 7, while null makes Integer.parseInt throw
         * NumberFormatException.
         */
        private String remainingBooks;

        public String getReadNo() {
            return readNo;
        }

        public void setReadNo(String readNo) {
            this.readNo = readNo;
        }

        public String getCollectNo() {
            return collectNo;
        }

        public void setCollectNo(String collectNo) {
            this.collectNo = collectNo;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getRemainingBooks() {
            return remainingBooks;
        }

        public void setRemainingBooks(String remainingBooks) {
            this.remainingBooks = remainingBooks;
        }
    }
}
