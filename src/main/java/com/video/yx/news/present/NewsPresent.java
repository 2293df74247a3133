/*
 * Presenter contract for loading News with a Context, searching news, and reporting success or an
 * error.
 */
package com.video.yx.news.present;

import android.content.Context;

import com.video.yx.news.bean.News;

import java.util.Map;

public interface NewsPresent {
    void loadData(Map<String , Object> map , Context context);
    void success(News news);
    void searchNews(Map<String , Object> map);
    void error(String msg);
}
