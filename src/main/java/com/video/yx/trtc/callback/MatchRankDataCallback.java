/*
 * Rank result and error each arrive as one String, plus a no-argument complete().
 */
package com.video.yx.trtc.callback;

public interface MatchRankDataCallback {
    void matchRankSuccess(String success);
    void matchRankFail(String error);
    void complete();
}
