/*
 * Moves a set of bound views sideways off screen and back, driven by horizontal swipes that
 * RelativeRootView detects. The constructor registers the helper with the root view. clear shifts
 * every bound view right by the root's current width, and recover sets each translation back to 0.
 * Each fires IClearEvent only on a real change of state, because mCleared turns repeated calls
 * into no-ops. unbindAllCell restores the views first, then drops them and detaches the helper
 * from the root view.
 */
package com.video.yx.newlive.weight.slide;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 清屏：把绑定的视图随根布局的横滑移出/移回屏幕，并通知 IClearEvent。
 */
public class ClearScreenHelper {

    private final RelativeRootView mRootView;
    private final List<View> mCells = new ArrayList<>();
    private IClearEvent mIClearEvent;
    /**
     * True from clear until recover; it is the only guard against firing onClearEnd or onRecovery
     * twice in a row.
     */
    private boolean mCleared;

    public ClearScreenHelper(Context context, RelativeRootView rootView) {
        mRootView = rootView;
        if (rootView != null) {
            rootView.setClearScreenHelper(this);
        }
    }

    /**
     * 参与清屏的视图；为 null 的忽略。
     */
    public void bind(View... cells) {
        for (View v : cells) {
            // The contains check keeps a view that is passed twice from being stored twice.
            if (v != null && !mCells.contains(v)) {
                mCells.add(v);
            }
        }
    }

    /** 不再参与清屏的视图（放回原位） */
    public void unbind(View... cells) {
        for (View v : cells) {
            // remove returns true only for a view that was bound, so views that were never bound
            // keep their translation.
            if (v != null && mCells.remove(v)) {
                v.setTranslationX(0);
            }
        }
    }

    public void unbindAllCell() {
        // Runs before the list is cleared so that cleared views are moved back and onRecovery
        // still fires.
        recover();
        mCells.clear();
        if (mRootView != null) {
            mRootView.setClearScreenHelper(null);
        }
    }

    public void setIClearEvent(IClearEvent event) {
        mIClearEvent = event;
    }

    void clear() {
        if (mCleared) {
            return;
        }
        mCleared = true;
        // With no root view the width is 0, so views stay in place but the state still flips and
        // onClearEnd fires. With a 1080 px root, each view moves to translationX 1080.
        int width = mRootView == null ? 0 : mRootView.getWidth();
        for (View v : mCells) {
            v.setTranslationX(width);
        }
        if (mIClearEvent != null) {
            mIClearEvent.onClearEnd();
        }
    }

    void recover() {
        if (!mCleared) {
            return;
        }
        mCleared = false;
        for (View v : mCells) {
            v.setTranslationX(0);
        }
        if (mIClearEvent != null) {
            mIClearEvent.onRecovery();
        }
    }
}
