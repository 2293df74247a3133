/*
 * Holds the category reply's state, msg and list of SysDictBean entries; the flag here is named
 * state, not status as in the sibling envelopes.
 */
package com.video.yx.help.bean;

import com.video.yx.mine.model.bean.SysDictBean;
import java.util.List;

/**
 * 分类（数据字典）
 */
public class CategoryBean {
    private String state;
    private String msg;
    private List<SysDictBean> sysDict;

    public String getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public List<SysDictBean> getSysDict() {
        return sysDict;
    }
}
