/*
 * Response listing the red packets the user sent: status and msg strings, and the entries under
 * list rather than under obj as in the group beans. Each ListBean holds the packet id, the group
 * name, redType as a string, int counts redSum, redNumber and receivedRedNumber, and a long
 * createTime.
 */
package com.video.yx.im.mode;

import java.io.Serializable;
import java.util.List;

/** 发出的红包 */
public class Fahongbao implements Serializable {
    private String status;
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    private String msg;
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    private List<ListBean> list;
    public List<ListBean> getList() { return list; }
    public void setList(List<ListBean> list) { this.list = list; }

    public static class ListBean implements Serializable {
        private String id;
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        private String groupName;
        public String getGroupName() { return groupName; }
        public void setGroupName(String groupName) { this.groupName = groupName; }
        private String redType;
        public String getRedType() { return redType; }
        public void setRedType(String redType) { this.redType = redType; }
        /**
         * The amounts and counts are ints, while redType is kept as a string; nothing here relates
         * redNumber to receivedRedNumber.
         */
        private int redSum;
        public int getRedSum() { return redSum; }
        public void setRedSum(int redSum) { this.redSum = redSum; }
        private int redNumber;
        public int getRedNumber() { return redNumber; }
        public void setRedNumber(int redNumber) { this.redNumber = redNumber; }
        private int receivedRedNumber;
        public int getReceivedRedNumber() { return receivedRedNumber; }
        public void setReceivedRedNumber(int receivedRedNumber) { this.receivedRedNumber = receivedRedNumber; }
        private long createTime;
        public long getCreateTime() { return createTime; }
        public void setCreateTime(long createTime) { this.createTime = createTime; }
    }
}
