/*
 * Holds one song's metadata as public fields with getters and setters, and is Serializable so an
 * instance can go through Java serialization. MusicLoader reads musicId and playurl to start a
 * download, and it fills path when it finds a downloaded copy on disk.
 */
package com.video.yx.video.music.music;

import java.io.Serializable;

/**
 * 一首音乐：在线的有 playurl，下载或本地的有 path
 */
public class MusicFileBean implements Serializable {
    public String title;
    public String artist;
    /**
     * Links the song to its download record. MusicLoader stores it as the record's download value,
     * names the file after it and matches on it later; a null id never matches.
     */
    public String musicId;
    /**
     * Absolute path of the downloaded file. It stays null until a matching record whose file still
     * exists is found.
     */
    public String path;
    public String iconUrl;
    /**
     * Remote address the download is fetched from.
     */
    public String playurl;
    public int duration;

    /**
     * Leaves every field null and duration at 0.
     */
    public MusicFileBean() {
    }

    public MusicFileBean(String title, String artist, String musicId) {
        this.title = title;
        this.artist = artist;
        this.musicId = musicId;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getMusicId() {
        return musicId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getPlayurl() {
        return playurl;
    }

    public void setPlayurl(String playurl) {
        this.playurl = playurl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
