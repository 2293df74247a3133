/*
 * Holds a status code, a message and one book detail object with a name, cover value,
 * introduction, publisher, label text and a collected marker, all as Strings.
 */
package com.video.yx.edu.user.tsg.mode;

/**
 * 书的详情（getBookManageById）
 */
public class DetailBean {
    private int status;
    private String msg;
    /**
     * Null until set, so every read of the book details goes through getObj, which can return
     * null.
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
        private String name;
        private String coverUrl;
        private String introduction;
        private String publishing;
        /**
         * commonLabel holds label text as one String, and this class does not split it.
         */
        private String commonLabel;
        /**
         * isCollect is a String, not a boolean, so it must be compared with equals against the
         * expected text. Using == would compare references, and a null value needs a check first.
         */
        private String isCollect;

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

        public String getPublishing() {
            return publishing;
        }

        public void setPublishing(String publishing) {
            this.publishing = publishing;
        }

        public String getCommonLabel() {
            return commonLabel;
        }

        public void setCommonLabel(String commonLabel) {
            this.commonLabel = commonLabel;
        }

        public String getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(String isCollect) {
            this.isCollect = isCollect;
        }
    }
}
