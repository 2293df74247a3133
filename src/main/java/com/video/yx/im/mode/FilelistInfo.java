/*
 * Response of groupFileList: status, msg, and a list of files in obj. Each entry records the
 * uploader (userId, nickName), the group in imGroupId, a title, the file name and a content
 * string, a size kept as text, and two longs, timeLong and createTime. The same bean serves every
 * file type the endpoint accepts; no field here tells voice files, meeting records and documents
 * apart.
 */
package com.video.yx.im.mode;

import java.io.Serializable;
import java.util.List;

/** 群文件（语音、会议记录、文档） */
public class FilelistInfo implements Serializable {
    private String status;
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    private String msg;
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    private List<ObjBean> obj;
    public List<ObjBean> getObj() { return obj; }
    public void setObj(List<ObjBean> obj) { this.obj = obj; }

    public static class ObjBean implements Serializable {
        private String id;
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        private String userId;
        public String getUserId() { return userId; }
        public void setUserId(String userId) { this.userId = userId; }
        private String nickName;
        public String getNickName() { return nickName; }
        public void setNickName(String nickName) { this.nickName = nickName; }
        private String imGroupId;
        public String getImGroupId() { return imGroupId; }
        public void setImGroupId(String imGroupId) { this.imGroupId = imGroupId; }
        private String fileTitle;
        public String getFileTitle() { return fileTitle; }
        public void setFileTitle(String fileTitle) { this.fileTitle = fileTitle; }
        private String fileName;
        public String getFileName() { return fileName; }
        public void setFileName(String fileName) { this.fileName = fileName; }
        private String fileContent;
        public String getFileContent() { return fileContent; }
        public void setFileContent(String fileContent) { this.fileContent = fileContent; }
        /**
         * fileSize is a String, so any arithmetic on it needs parsing first.
         */
        private String fileSize;
        public String getFileSize() { return fileSize; }
        public void setFileSize(String fileSize) { this.fileSize = fileSize; }
        /**
         * timeLong and createTime are separate longs; neither is derived from the other.
         */
        private long timeLong;
        public long getTimeLong() { return timeLong; }
        public void setTimeLong(long timeLong) { this.timeLong = timeLong; }
        private long createTime;
        public long getCreateTime() { return createTime; }
        public void setCreateTime(long createTime) { this.createTime = createTime; }
    }
}
