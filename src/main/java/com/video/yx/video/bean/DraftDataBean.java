package com.video.yx.video.bean;

import java.io.Serializable;
import java.util.List;

/** 本地保存的草稿 */
public class DraftDataBean implements Serializable {
    private List<CaoGaoDataObj> draftList;
    public List<CaoGaoDataObj> getDraftList() { return draftList; }
    public void setDraftList(List<CaoGaoDataObj> draftList) { this.draftList = draftList; }
}
