package com.video.yx.listener;

/**
 * A star of a rating bar (view.StarView) was picked: score is the number of stars.
 */
public interface StoreItemOnClickListener {
    void onClick(int score);
}
