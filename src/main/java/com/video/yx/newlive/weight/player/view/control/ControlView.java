/*
 * Builds the player's bottom bar in code as a horizontal row: back button, play/pause button, a
 * position text that takes the spare width, more button and screen-mode button. It attaches no
 * click handlers itself. The owner gets each button through a getter and sets its own listener.
 * The owner also updates the icon and time text through setPlayState and setPosition. hide() hides
 * the bar and then notifies the single hide listener.
 */
package com.video.yx.newlive.weight.player.view.control;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.newlive.weight.player.util.TimeFormater;
import com.video.yx.newlive.weight.player.view.dot.DotView;

/**
 * 播放器底部的控制条：返回、播放/暂停、进度时间、更多、全屏。
 * 按钮的点击交给 AliyunVodPlayerView 处理；隐藏时回调 OnControlViewHideListener。
 */
public class ControlView extends LinearLayout {

    /**
     * The button fields are final and created in the constructor, so the getters never return
     * null.
     */
    private final ImageView mBackBtn;
    private final ImageView mPlayStateBtn;
    private final TextView mPositionText;
    private final ImageView mMoreBtn;
    private final ImageView mScreenModeBtn;
    /**
     * Called from hide() only.
     */
    private OnControlViewHideListener mOnControlViewHideListener;

    public interface OnShowMoreClickListener {
        void showMore();
    }

    public interface OnControlViewHideListener {
        void onControlViewHide();
    }

    public interface OnDotViewClickListener {
        void onDotViewClick(int x, int y, DotView dotView);
    }

    public ControlView(Context context) {
        this(context, null);
    }

    /**
     * Children are added in call order, so the order of these lines is the left-to-right order on
     * screen.
     */
    public ControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#66000000"));
        mBackBtn = button(context, R.id.alivc_title_back, R.mipmap.alivc_back);
        mPlayStateBtn = button(context, R.id.alivc_player_state, R.mipmap.alivc_playstate_play);
        mPositionText = new TextView(context);
        mPositionText.setId(R.id.alivc_info_small_position);
        mPositionText.setTextColor(Color.WHITE);
        // Width 0 with weight 1 makes the text fill whatever space the fixed-size buttons leave.
        mPositionText.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mPositionText);
        mMoreBtn = button(context, R.id.alivc_title_more, R.mipmap.alivc_more);
        mScreenModeBtn = button(context, R.id.alivc_screen_mode, R.mipmap.alivc_screen_mode_large);
    }

    /**
     * Creates a square 36dp icon button (e.g. 108 px at density 3), gives it the id the owner may
     * look up, and appends it to the row.
     */
    private ImageView button(Context context, int id, int icon) {
        ImageView iv = new ImageView(context);
        iv.setId(id);
        iv.setImageResource(icon);
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        addView(iv, new LayoutParams(size, size));
        return iv;
    }

    public ImageView getBackBtn() {
        return mBackBtn;
    }

    public ImageView getPlayStateBtn() {
        return mPlayStateBtn;
    }

    public ImageView getMoreBtn() {
        return mMoreBtn;
    }

    public ImageView getScreenModeBtn() {
        return mScreenModeBtn;
    }

    /**
     * The icon shows the action the button will take: pause while playing, play while stopped.
     */
    public void setPlayState(boolean playing) {
        mPlayStateBtn.setImageResource(playing ? R.mipmap.alivc_playstate_pause : R.mipmap.alivc_playstate_play);
    }

    /**
     * Shows position over duration, e.g. 65000 and 3725000 ms give "01:05/01:02:05".
     */
    public void setPosition(long positionMs, long durationMs) {
        mPositionText.setText(TimeFormater.formatMs(positionMs) + "/" + TimeFormater.formatMs(durationMs));
    }

    /**
     * Only one listener is kept; a new call replaces the old one, and null removes it.
     */
    public void setOnControlViewHideListener(OnControlViewHideListener l) {
        mOnControlViewHideListener = l;
    }

    /**
     * 隐藏控制条。
     */
    public void hide() {
        // The listener runs after the bar is gone, so it sees the hidden state.
        setVisibility(GONE);
        if (mOnControlViewHideListener != null) {
            mOnControlViewHideListener.onControlViewHide();
        }
    }

    /**
     * Showing the bar does not notify any listener.
     */
    public void show() {
        setVisibility(VISIBLE);
    }
}
