/*
 * Combines a status, a message and a code with the result of one grab (amount, type, timing and
 * two counts), plus a summary object and a list of individual records. All values are only stored
 * and returned. No method derives one field from another, so counts, sums and list length can
 * disagree if the data does. Both nested types implement Serializable like the outer class.
 */
package com.video.yx.im.mode;

import java.io.Serializable;
import java.util.List;

/** 抢群红包的结果和领取记录 */
public class Qiangbao implements Serializable {
    private String status;
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    private String msg;
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    /**
     * A third text result field next to status and msg; each is independent and none is checked
     * against the others.
     */
    private String code;
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    private String redType;
    public String getRedType() { return redType; }
    public void setRedType(String redType) { this.redType = redType; }
    private int peas;
    public int getPeas() { return peas; }
    public void setPeas(int peas) { this.peas = peas; }
    /**
     * Kept as text rather than a number, so any arithmetic on it needs the caller to parse it
     * first.
     */
    private String costTime;
    public String getCostTime() { return costTime; }
    public void setCostTime(String costTime) { this.costTime = costTime; }
    /**
     * Nothing here keeps receivedRedNumber at or below redNumber; both are plain ints that default
     * to 0.
     */
    private int receivedRedNumber;
    public int getReceivedRedNumber() { return receivedRedNumber; }
    public void setReceivedRedNumber(int receivedRedNumber) { this.receivedRedNumber = receivedRedNumber; }
    private int redNumber;
    public int getRedNumber() { return redNumber; }
    public void setRedNumber(int redNumber) { this.redNumber = redNumber; }
    private OtherBean other;
    public OtherBean getOther() { return other; }
    public void setOther(OtherBean other) { this.other = other; }
    /**
     * Null until set, and the class never compares its length with redNumber or receivedRedNumber.
     */
    private List<ListBean> list;
    public List<ListBean> getList() { return list; }
    public void setList(List<ListBean> list) { this.list = list; }

    public static class OtherBean implements Serializable {
        private String userId;
        public String getUserId() { return userId; }
        public void setUserId(String userId) { this.userId = userId; }
        private String nickName;
        public String getNickName() { return nickName; }
        public void setNickName(String nickName) { this.nickName = nickName; }
        private String photo;
        public String getPhoto() { return photo; }
        public void setPhoto(String photo) { this.photo = photo; }
        private String peasContent;
        public String getPeasContent() { return peasContent; }
        public void setPeasContent(String peasContent) { this.peasContent = peasContent; }
        /**
         * redSum and redReceive are independent ints, and no relation between them is enforced.
         */
        private int redSum;
        public int getRedSum() { return redSum; }
        public void setRedSum(int redSum) { this.redSum = redSum; }
        private int redReceive;
        public int getRedReceive() { return redReceive; }
        public void setRedReceive(int redReceive) { this.redReceive = redReceive; }
    }

    public static class ListBean implements Serializable {
        private String userId;
        public String getUserId() { return userId; }
        public void setUserId(String userId) { this.userId = userId; }
        private String nickName;
        public String getNickName() { return nickName; }
        public void setNickName(String nickName) { this.nickName = nickName; }
        private String photo;
        public String getPhoto() { return photo; }
        public void setPhoto(String photo) { this.photo = photo; }
        private int peas;
        public int getPeas() { return peas; }
        public void setPeas(int peas) { this.peas = peas; }
        /**
         * Stored as a long, so values beyond the int range are kept without truncation.
         */
        private long createTime;
        public long getCreateTime() { return createTime; }
        public void setCreateTime(long createTime) { this.createTime = createTime; }
    }
}
