/*
 * Presenter contract for an Actor; ActorPresentImpl routes its results through success and error.
 */
package com.video.yx.news.present;

import com.video.yx.news.bean.Actor;

import java.util.Map;

public interface ActorPresent {
    void loadData(Map<String , Object> map);
    void success(Actor news);
    void error(String msg);
}
