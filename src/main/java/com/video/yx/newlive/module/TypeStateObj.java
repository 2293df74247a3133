/*
 * Holds one selectable type: three strings and a selectState flag that starts false and changes
 * only through setSelectState. Nothing here keeps a single entry selected within a group, so code
 * that marks one entry must clear the others itself.
 */
package com.video.yx.newlive.module;

/**
 * 开播时可选的直播类型
 */
public class TypeStateObj extends BaseEntityObj {
    private String type;
    private String roomType;
    private String typeTitle;
    private boolean selectState;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getTypeTitle() {
        return typeTitle;
    }

    public void setTypeTitle(String typeTitle) {
        this.typeTitle = typeTitle;
    }

    public boolean isSelectState() {
        return selectState;
    }

    public void setSelectState(boolean selectState) {
        this.selectState = selectState;
    }
}
