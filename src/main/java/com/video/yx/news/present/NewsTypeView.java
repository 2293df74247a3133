/*
 * Receives the loaded NewsType data, or a failure message through fail.
 */
package com.video.yx.news.present;

import com.video.yx.news.bean.NewsType;

public interface NewsTypeView {
    void getNewsType(NewsType newsType);

    void fail(String msg);
}
