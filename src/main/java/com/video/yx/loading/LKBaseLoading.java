/*
 * Keeps one overlay view per instance. initLoadingView must run before showLoading or
 * closeLoading, which do nothing until it has added the view. Once the view is added, later init
 * calls are ignored, even with another activity.
 */
package com.video.yx.loading;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Inflates the given layout over the screen's content (android.R.id.content), hidden until showLoading.
 * While shown it swallows touches, so the screen can't be used until closeLoading.
 */
public class LKBaseLoading implements InterLoading {

    private final int layoutId;
    private View loadingView;

    public LKBaseLoading(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public void initLoadingView(Activity activity) {
        // A null activity or an existing view makes this a no-op, so repeated calls never stack
        // overlays.
        if (activity == null || loadingView != null) return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) return;
        loadingView = LayoutInflater.from(activity).inflate(layoutId, content, false);
        loadingView.setClickable(true);
        loadingView.setVisibility(View.GONE);
        content.addView(loadingView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void showLoading() {
        if (loadingView != null) {
            // bringToFront keeps the overlay above views added to content after it.
            loadingView.bringToFront();
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void closeLoading() {
        if (loadingView != null) loadingView.setVisibility(View.GONE);
    }
}
