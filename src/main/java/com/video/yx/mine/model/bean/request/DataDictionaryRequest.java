/*
 * Request body with one type string, fixed at construction.
 */
package com.video.yx.mine.model.bean.request;

/**
 * 数据字典查询：字典类型
 */
public class DataDictionaryRequest {
    private String type;

    public DataDictionaryRequest(String type) {
        this.type = type;
    }
}
