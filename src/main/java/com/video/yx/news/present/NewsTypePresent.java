/*
 * Presenter contract that requests news types using a raw parameter map and a Context.
 */
package com.video.yx.news.present;

import android.content.Context;

import java.util.Map;

public interface NewsTypePresent {
    void getNewsType(Map map , Context context);

}
