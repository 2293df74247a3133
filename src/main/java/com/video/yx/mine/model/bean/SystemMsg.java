/*
 * Message-list response with string status and msg plus a list of ListBean entries. Each entry
 * carries ids, messageType, title, content, a status, sender and receiver details and createTime.
 * The entries are Serializable but the wrapper is not, so only single messages can go through Java
 * serialization. Some entry fields have setters: content, isMe, senderNickname, receiverPhoto,
 * receiverNickname and createTime can be rewritten after loading.
 */
package com.video.yx.mine.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 消息列表（私信、系统、工作通知）
 */
public class SystemMsg {
    private String status;
    private String msg;
    private List<ListBean> list;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this response.
     */
    public List<ListBean> getList() {
        return list;
    }

    /** 一条消息 */
    public static class ListBean implements Serializable {
        private String id;
        private String messageId;
        private String messageType;
        private String title;
        private String content;
        /**
         * A per-message status, separate from the response-level status field on the outer class.
         */
        private String status;
        /**
         * A string flag rather than a boolean, and setIsMe can overwrite it.
         */
        private String isMe;
        private String senderId;
        private String senderPhoto;
        private String senderNickname;
        private String receiverId;
        private String receiverPhoto;
        private String receiverNickname;
        /**
         * A long that stays 0 if never set; setCreateTime can replace it.
         */
        private long createTime;

        public String getId() {
            return id;
        }

        public String getMessageId() {
            return messageId;
        }

        public String getMessageType() {
            return messageType;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        /**
         * Changes this entry in place, so any list holding the same ListBean sees the new content.
         */
        public void setContent(String content) {
            this.content = content;
        }

        public String getStatus() {
            return status;
        }

        public String getIsMe() {
            return isMe;
        }

        public void setIsMe(String isMe) {
            this.isMe = isMe;
        }

        public String getSenderId() {
            return senderId;
        }

        /**
         * senderPhoto has no setter, although receiverPhoto does.
         */
        public String getSenderPhoto() {
            return senderPhoto;
        }

        public String getSenderNickname() {
            return senderNickname;
        }

        public void setSenderNickname(String senderNickname) {
            this.senderNickname = senderNickname;
        }

        public String getReceiverId() {
            return receiverId;
        }

        public String getReceiverPhoto() {
            return receiverPhoto;
        }

        public void setReceiverPhoto(String receiverPhoto) {
            this.receiverPhoto = receiverPhoto;
        }

        public String getReceiverNickname() {
            return receiverNickname;
        }

        public void setReceiverNickname(String receiverNickname) {
            this.receiverNickname = receiverNickname;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
