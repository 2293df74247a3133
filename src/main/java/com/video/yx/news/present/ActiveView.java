/*
 * Callbacks a screen implements to receive a loaded Active, or an error message.
 */
package com.video.yx.news.present;

import com.video.yx.news.bean.Active;

public interface ActiveView {
    void loadData(Active news1);
    void onError(String msg);
}
