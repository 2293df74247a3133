/*
 * Holds a status code, a message and one video object for a book: ids, names, a photo, a video
 * address, browse, collection and share counts, an int flag, and a list of further entries for the
 * same book. The list entries carry only id, bookId, name, bookName and photo, a subset of the
 * outer fields, so they describe other videos without their counts or address. The video object
 * and its list entries are Serializable, but the outer wrapper is not.
 */
package com.video.yx.edu.user.tsg.mode;

import java.io.Serializable;
import java.util.List;

/**
 * 绘本视频（getBookVideo）与同书的其他视频
 */
public class BookVideoInfo {
    private int status;
    private String msg;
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

    /**
     * A whole ObjBean can be written with Java serialization only if its list can be too. The
     * String fields are Serializable and ListBean implements Serializable, but the List object
     * itself must also be a serializable implementation such as ArrayList.
     */
    public static class ObjBean implements Serializable {
        private String id;
        private String bookId;
        private String name;
        private String bookName;
        private String photo;
        private String videoUrl;
        private String browerNum;
        private String collectionNum;
        /**
         * The three counts are Strings, so raising one means parsing, adding and writing it back:
         * "9" becomes "10". A null or non-numeric value makes Integer.parseInt throw.
         */
        private String shareNum;
        /**
         * An int, so it is 0 when never set, whereas the counts above are Strings and default to
         * null.
         */
        private int tfCollection;
        private List<ListBean> list;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getBookName() {
            return bookName;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getBrowerNum() {
            return browerNum;
        }

        public void setBrowerNum(String browerNum) {
            this.browerNum = browerNum;
        }

        public String getCollectionNum() {
            return collectionNum;
        }

        public void setCollectionNum(String collectionNum) {
            this.collectionNum = collectionNum;
        }

        public String getShareNum() {
            return shareNum;
        }

        public void setShareNum(String shareNum) {
            this.shareNum = shareNum;
        }

        public int getTfCollection() {
            return tfCollection;
        }

        public void setTfCollection(int tfCollection) {
            this.tfCollection = tfCollection;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Declared Serializable so that list entries do not stop the enclosing ObjBean from being
         * serialized; without it, serializing a video object with a non-empty list would throw
         * NotSerializableException.
         */
        public static class ListBean implements Serializable {
            private String id;
            private String bookId;
            private String name;
            private String bookName;
            private String photo;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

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

            public String getBookName() {
                return bookName;
            }

            public void setBookName(String bookName) {
                this.bookName = bookName;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }
        }
    }
}
