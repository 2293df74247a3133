/*
 * Plain data holder for a long video's title, length and watch progress. It only stores and
 * returns values, with no parsing or checks.
 */
package com.video.yx.newlive.weight.player.bean;

/**
 * 正在播放的长视频：标题、时长与观看进度（时长、观看位置以毫秒字符串保存）。
 */
public class LongVideoBean {

    private String title;
    private String duration;
    /**
     * Whole-number percentage; nothing here keeps it within 0-100.
     */
    private int watchPercent;
    private String watchDuration;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getWatchPercent() {
        return watchPercent;
    }

    public void setWatchPercent(int watchPercent) {
        this.watchPercent = watchPercent;
    }

    public String getWatchDuration() {
        return watchDuration;
    }

    public void setWatchDuration(String watchDuration) {
        this.watchDuration = watchDuration;
    }
}
