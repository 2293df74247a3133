/*
 * Holds an audience member's name, avatar, id and state, all as strings with plain getters and
 * setters. It is Serializable through BaseEntityObj.
 */
package com.video.yx.newlive.module;

public class AudienceObj extends BaseEntityObj {
    private String audienceName;
    private String audienceAvatar;
    private String audienceId;
    /**
     * Stored as a free string; no value is checked or limited here.
     */
    private String state;

    public String getAudienceName() {
        return audienceName;
    }

    public void setAudienceName(String audienceName) {
        this.audienceName = audienceName;
    }

    public String getAudienceAvatar() {
        return audienceAvatar;
    }

    public void setAudienceAvatar(String audienceAvatar) {
        this.audienceAvatar = audienceAvatar;
    }

    public String getAudienceId() {
        return audienceId;
    }

    public void setAudienceId(String audienceId) {
        this.audienceId = audienceId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }


}
