/*
 * Serializable holder for a list of saved drafts.
 */
package com.video.yx.video.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** 本地保存的草稿 */
public class DraftDataBean implements Serializable {
    private ArrayList<CaoGaoDataObj> draftList;
    public ArrayList<CaoGaoDataObj> getDraftList() { return draftList; }
    /**
     * Copies into a new ArrayList so later edits to the caller's list don't reach it, and null
     * stays null.
     */
    public void setDraftList(List<CaoGaoDataObj> draftList) { this.draftList = draftList == null ? null : new ArrayList<>(draftList); }
}
