/*
 * Callbacks that receive loaded News, or an error message through onError.
 */
package com.video.yx.news.present;

import com.video.yx.news.bean.News;

public interface NewsView {
    void loadData(News news1);
    void onError(String msg);
}
