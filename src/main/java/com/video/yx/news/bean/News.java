/*
 * Serializable news list response: a status, a message and a list of news items. Each item carries
 * id, type, title, content, description, label, tag, author, a numeric creation time and a nested
 * list of image entries. Only getters and setters exist, so the data is not checked and any object
 * or list field may be null.
 */
package com.video.yx.news.bean;

import java.io.Serializable;
import java.util.List;

/** 资讯列表 */
public class News implements Serializable {
    private String status;
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    private String msg;
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    /**
     * This list uses a named item class instead of an ObjBean class.
     */
    private List<AyNewsAdvisoryBean> obj;
    public List<AyNewsAdvisoryBean> getObj() { return obj; }
    public void setObj(List<AyNewsAdvisoryBean> obj) { this.obj = obj; }

    /**
     * newsType is kept as a String, so comparisons against it must be string comparisons.
     */
    public static class AyNewsAdvisoryBean implements Serializable {
        private String id;
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        private String newsType;
        public String getNewsType() { return newsType; }
        public void setNewsType(String newsType) { this.newsType = newsType; }
        private String title;
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        private String content;
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        private String description;
        public String getDescription() { return description; }
        public void setDescription(String description) { this.description = description; }
        private String label;
        public String getLabel() { return label; }
        public void setLabel(String label) { this.label = label; }
        private String tag;
        public String getTag() { return tag; }
        public void setTag(String tag) { this.tag = tag; }
        private String author;
        public String getAuthor() { return author; }
        public void setAuthor(String author) { this.author = author; }
        /**
         * A long, so it reads 0 when it is never set rather than null.
         */
        private long createDate;
        public long getCreateDate() { return createDate; }
        public void setCreateDate(long createDate) { this.createDate = createDate; }
        /**
         * Nested image list. It may be null, and each entry holds only a photo URL.
         */
        private List<AyNewsAdvisoryImgsBean> ayNewsAdvisoryImgs;
        public List<AyNewsAdvisoryImgsBean> getAyNewsAdvisoryImgs() { return ayNewsAdvisoryImgs; }
        public void setAyNewsAdvisoryImgs(List<AyNewsAdvisoryImgsBean> ayNewsAdvisoryImgs) { this.ayNewsAdvisoryImgs = ayNewsAdvisoryImgs; }

        /**
         * Wraps a single URL, so showing an item's images means walking this list.
         */
        public static class AyNewsAdvisoryImgsBean implements Serializable {
            private String photoUrl;
            public String getPhotoUrl() { return photoUrl; }
            public void setPhotoUrl(String photoUrl) { this.photoUrl = photoUrl; }
        }
    }
}
