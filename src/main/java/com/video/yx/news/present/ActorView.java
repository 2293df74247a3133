/*
 * Receives the Actor loaded by ActorPresentImpl, or its failure message.
 */
package com.video.yx.news.present;

import com.video.yx.news.bean.Actor;

public interface ActorView {
    void loadData(Actor news1);
    void onError(String msg);
}
