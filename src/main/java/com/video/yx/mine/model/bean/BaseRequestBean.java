/*
 * Wraps request parameters of any type together with a page number and page size.
 */
package com.video.yx.mine.model.bean;

import com.video.yx.util.RequestUtil;

/**
 * 请求体：{"data": 参数, "pageNum": 页码, "pageSize": 每页条数}
 */
public class BaseRequestBean<T> {
    private T data;
    private int pageNum;
    private int pageSize;

    public BaseRequestBean(T data) {
        // Example: new BaseRequestBean<>(params) gives pageNum 0 and pageSize
        // RequestUtil.PAGE_SIZE.
        this(data, 0);
    }

    public BaseRequestBean(T data, int pageNum) {
        this.data = data;
        this.pageNum = pageNum;
        this.pageSize = RequestUtil.PAGE_SIZE;
    }
}
