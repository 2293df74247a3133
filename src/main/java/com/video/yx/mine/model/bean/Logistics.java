/*
 * Holds a boolean success flag and a list of trace entries, each a station text and a time string,
 * with no status or message.
 */
package com.video.yx.mine.model.bean;

import java.util.List;

/**
 * 快递查询结果：是否成功与轨迹
 */
public class Logistics {
    /**
     * A primitive boolean, so a field never filled reads false.
     */
    private boolean success;
    private List<TracesBean> traces;

    public boolean isSuccess() {
        return success;
    }

    public List<TracesBean> getTraces() {
        return traces;
    }

    public static class TracesBean {
        private String acceptStation;
        private String acceptTime;

        public String getAcceptStation() {
            return acceptStation;
        }

        public String getAcceptTime() {
            return acceptTime;
        }
    }
}
