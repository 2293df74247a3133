/*
 * Collection presenter contract: CollectPresentImpl reports adds through success, removals through
 * cancleResult, and failures through error.
 */
package com.video.yx.news.present;

import android.content.Context;

import java.util.Map;

public interface CollectPresent {
    void collect(Map<String , Object> map , Context context);
    void cancle(Map<String , Object> map , Context context);
    void success(String msg);
    void cancleResult(String msg);
    void error(String msg);
}
