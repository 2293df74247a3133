/*
 * Serializable holder for four string fields with plain getters and setters; no field is checked
 * or converted, so each stays null until it is set.
 */
package com.video.yx.video.impl;

import java.io.Serializable;

/** TraveLB 表里的一行：状态、类型、关联 id、用户 id */
public class UsersLb implements Serializable {
    private String state;
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    private String type;
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    private String urid;
    public String getUrid() { return urid; }
    public void setUrid(String urid) { this.urid = urid; }
    private String userId;
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
}
