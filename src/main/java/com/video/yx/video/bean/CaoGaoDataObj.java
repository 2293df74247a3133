/*
 * A serializable pair of title and path strings, with no validation of either.
 */
package com.video.yx.video.bean;

import java.io.Serializable;
import java.util.List;

/** 草稿 */
public class CaoGaoDataObj implements Serializable {
    private String title;
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    private String path;
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
}
