/*
 * Serializable response holder: status and message strings plus a list of music entries. Each
 * entry has id, name, author, icon and play URL strings, all plain stored values.
 */
package com.video.yx.video.bean;

import java.io.Serializable;
import java.util.List;

public class VideoMusicBgm implements Serializable {
    private String status;
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    private String msg;
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    private List<ListBean> list;
    public List<ListBean> getList() { return list; }
    public void setList(List<ListBean> list) { this.list = list; }
    /**
     * One track. Its play URL is held as a string and not validated, so it may be null or empty.
     */
    public static class ListBean implements Serializable {
        private String id;
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        private String musicname;
        public String getMusicname() { return musicname; }
        public void setMusicname(String musicname) { this.musicname = musicname; }
        private String author;
        public String getAuthor() { return author; }
        public void setAuthor(String author) { this.author = author; }
        private String icon;
        public String getIcon() { return icon; }
        public void setIcon(String icon) { this.icon = icon; }
        /**
         * Every field stays null until set, so a player reading playurl must check it first.
         */
        private String playurl;
        public String getPlayurl() { return playurl; }
        public void setPlayurl(String playurl) { this.playurl = playurl; }
    }
}
