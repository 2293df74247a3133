/*
 * Dictionary response holding a list of SysDictBean entries; its code field is called state rather
 * than status, so it is read with getState().
 */
package com.video.yx.mine.model.bean.respond;

import com.video.yx.mine.model.bean.SysDictBean;
import java.util.List;

/**
 * 数据字典结果
 */
public class DataDictionaryResult {
    private String state;
    private String msg;
    private List<SysDictBean> sysDict;

    public String getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored list, so setChecked calls on its items change this result.
     */
    public List<SysDictBean> getSysDict() {
        return sysDict;
    }
}
