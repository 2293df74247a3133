/*
 * Response with a state and a message plus a list of records, each with a photo, nickname, user
 * number and time.
 */
package com.video.yx.mine.model;

import java.util.List;

/**
 * 开通记录
 */
public class DependLookAllObj {
    private String state;
    private String msg;
    /**
     * The list key is giveFreqList, not list or obj, so the payload must use this exact name.
     */
    private List<GiveFreqListObj> giveFreqList;

    public String getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public List<GiveFreqListObj> getGiveFreqList() {
        return giveFreqList;
    }

    public static class GiveFreqListObj {
        private String giveUserPhoto;
        private String giveNickname;
        private String giveUserNo;
        /**
         * A long, so it can be passed straight to a date formatter.
         */
        private long giveTime;

        public String getGiveUserPhoto() {
            return giveUserPhoto;
        }

        public String getGiveNickname() {
            return giveNickname;
        }

        public String getGiveUserNo() {
            return giveUserNo;
        }

        public long getGiveTime() {
            return giveTime;
        }
    }
}
