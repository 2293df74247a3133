/*
 * Builds a vertical panel of three SeekBars for danmaku alpha, region and speed, each with range
 * 0-100, followed by a reset text. Callers push current values in through the set*Progress
 * methods. They receive changes through the listener they attach to each bar. The reset text sets
 * the bars to 0, 0 and 30 and then calls the default listener.
 */
package com.video.yx.newlive.weight.player.view.more;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.video.yx.R;

/**
 * 弹幕设置面板：透明度、显示区域、速度三个滑杆和“恢复默认”。
 */
public class DanmakuSettingView extends LinearLayout {

    /**
     * The order of the seek calls sets the top-to-bottom order of the bars.
     */
    private final SeekBar mAlphaSeek;
    private final SeekBar mRegionSeek;
    private final SeekBar mSpeedSeek;
    private OnDefaultClickListener mOnDefaultClickListener;

    public interface OnDefaultClickListener {
        void onDefaultClick();
    }

    public DanmakuSettingView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#CC000000"));
        // 12dp of padding converted to pixels.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        mAlphaSeek = seek(context, R.id.seek_danmaku_alpha);
        mRegionSeek = seek(context, R.id.seek_danmaku_region);
        mSpeedSeek = seek(context, R.id.seek_danmaku_speed);
        TextView reset = new TextView(context);
        reset.setId(R.id.tv_danmaku_default);
        reset.setText(R.string.alivc_player_danmaku_default);
        reset.setTextColor(Color.WHITE);
        // setProgress fires each bar's change listener with fromUser false when its value actually
        // changes, before onDefaultClick runs. The values match setDanmakuDefault in
        // AliyunVodPlayerView.
        reset.setOnClickListener(v -> {
            mAlphaSeek.setProgress(0);
            mRegionSeek.setProgress(0);
            mSpeedSeek.setProgress(30);
            if (mOnDefaultClickListener != null) {
                mOnDefaultClickListener.onDefaultClick();
            }
        });
        addView(reset);
    }

    /**
     * Every bar runs 0-100, starts at 0, and is appended below the previous child.
     */
    private SeekBar seek(Context context, int id) {
        SeekBar seekBar = new SeekBar(context);
        seekBar.setId(id);
        seekBar.setMax(100);
        addView(seekBar);
        return seekBar;
    }

    /**
     * SeekBar clamps the value to 0-100.
     */
    public void setAlphaProgress(int progress) {
        mAlphaSeek.setProgress(progress);
    }

    public void setRegionProgress(int progress) {
        mRegionSeek.setProgress(progress);
    }

    public void setSpeedProgress(int progress) {
        mSpeedSeek.setProgress(progress);
    }

    /**
     * Each bar holds one change listener; setting a new one replaces the old.
     */
    public void setOnAlphaSeekBarChangeListener(SeekBar.OnSeekBarChangeListener l) {
        mAlphaSeek.setOnSeekBarChangeListener(l);
    }

    public void setOnRegionSeekBarChangeListener(SeekBar.OnSeekBarChangeListener l) {
        mRegionSeek.setOnSeekBarChangeListener(l);
    }

    public void setOnSpeedSeekBarChangeListener(SeekBar.OnSeekBarChangeListener l) {
        mSpeedSeek.setOnSeekBarChangeListener(l);
    }

    /**
     * Only one default listener is kept; it is read at click time.
     */
    public void setOnDefaultListener(OnDefaultClickListener l) {
        mOnDefaultClickListener = l;
    }
}
