/*
 * Holds a status, a message and a list of message entries. Each entry carries both sides' id,
 * photo and nickname plus content, a flag string and a long time. Unlike most beans in this
 * package, the entry has setters for most fields, so calling code can build or change one in place
 * as well as read a parsed one.
 */
package com.video.yx.mine.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 私信内容
 */
public class ChatMsg {
    private String status;
    private String msg;
    private List<ListBean> list;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    /** 一条私信 */
    public static class ListBean implements Serializable {
        /**
         * No setter, so an entry built with new ListBean() keeps a null id.
         */
        private String id;
        /**
         * A string rather than a boolean, so checks on it compare strings.
         */
        private String isMe;
        private String content;
        private String senderId;
        private String senderPhoto;
        private String senderNickname;
        private String receiverId;
        private String receiverPhoto;
        private String receiverNickname;
        /**
         * An entry built in code keeps 0 here until setCreateTime is called.
         */
        private long createTime;

        public String getId() {
            return id;
        }

        public String getIsMe() {
            return isMe;
        }

        public void setIsMe(String isMe) {
            this.isMe = isMe;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSenderId() {
            return senderId;
        }

        public void setSenderId(String senderId) {
            this.senderId = senderId;
        }

        /**
         * No setter, unlike receiverPhoto, so senderPhoto stays null on an entry built in code.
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

        public void setReceiverId(String receiverId) {
            this.receiverId = receiverId;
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
