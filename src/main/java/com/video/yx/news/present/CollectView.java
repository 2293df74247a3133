/*
 * View callbacks: loadData gets add replies, cancel gets removal replies, onError gets failures.
 */
package com.video.yx.news.present;

public interface CollectView {
    void loadData(String news1);
    void cancel(String news1);
    void onError(String msg);
}
