/*
 * Fetches the artist-category dictionary and reports the outcome to a CategoryView. loadData asks
 * the shared HttpManager for a HelpServiceApi proxy bound to Constant.baseUrl and subscribes a
 * SimpleObserver to getCategory. That observer forwards either the parsed CategoryBean or the
 * failure message.
 */
package com.video.yx.help.impl;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.help.bean.CategoryBean;
import com.video.yx.help.http.HelpServiceApi;
import com.video.yx.help.present.CategoryView;

import okhttp3.RequestBody;

/**
 * 取艺人类别（数据字典），交给 CategoryView
 */
public class CategoryPresentImpl {

    private final CategoryView view;

    public CategoryPresentImpl(CategoryView view) {
        this.view = view;
    }

    public void loadData(RequestBody body) {
        HttpManager.get().subscriber(HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(HelpServiceApi.class).getCategory(body),
                new SimpleObserver<CategoryBean>() {
                    @Override
                    public void onSuccess(CategoryBean result) {
                        view.success(result);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The numeric code is dropped; the view gets only msg.
                        view.error(msg);
                    }
                });
    }
}
