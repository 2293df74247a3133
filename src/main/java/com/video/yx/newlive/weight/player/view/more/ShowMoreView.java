/*
 * Builds the "more" panel in code from top to bottom: a row of three action texts, a row of four
 * speed radio buttons, a brightness SeekBar and a volume SeekBar. The constructor selects the
 * button matching the given speed and sets the volume from the AliyunShowMoreValue before any
 * listener is attached, so these initial values raise no callbacks. After that, each click, check
 * change and seek event goes to one optional listener per kind. With no listener set, the event is
 * dropped.
 */
package com.video.yx.newlive.weight.player.view.more;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.video.yx.R;

/**
 * 播放页“更多”面板：倍速、亮度（0-255）、音量（0-100），以及下载、弹幕设置、投屏入口。
 */
public class ShowMoreView extends LinearLayout {

    /**
     * May be null; speed then falls back to 1.0 and volume to 0.
     */
    private final AliyunShowMoreValue moreValue;
    private final RadioGroup mSpeedGroup;
    private final SeekBar mLightSeek;
    private final SeekBar mVoiceSeek;

    /**
     * All listeners are null until set, and each is read at event time, so they may be set after
     * construction.
     */
    private OnDownloadButtonClickListener mOnDownloadButtonClickListener;
    private OnSpeedCheckedChangedListener mOnSpeedCheckedChangedListener;
    private OnLightSeekChangeListener mOnLightSeekChangeListener;
    private OnVoiceSeekChangeListener mOnVoiceSeekChangeListener;
    private OnBarrageButtonClickListener mOnBarrageButtonClickListener;
    private OnScreenCastButtonClickListener mOnScreenCastButtonClickListener;

    public ShowMoreView(Context context, AliyunShowMoreValue moreValue) {
        super(context);
        this.moreValue = moreValue;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#CC000000"));
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);

        // Three equal-width actions; each forwards its click only if its listener is set at click
        // time.
        LinearLayout actions = new LinearLayout(context);
        actions.setOrientation(HORIZONTAL);
        actions.addView(action(context, R.id.tv_download, R.string.alivc_player_download, v -> {
            if (mOnDownloadButtonClickListener != null) mOnDownloadButtonClickListener.onDownloadClick();
        }));
        actions.addView(action(context, R.id.tv_barrage, R.string.alivc_player_barrage, v -> {
            if (mOnBarrageButtonClickListener != null) mOnBarrageButtonClickListener.onBarrageClick();
        }));
        actions.addView(action(context, R.id.tv_screen_cost, R.string.alivc_player_screen_cost, v -> {
            if (mOnScreenCastButtonClickListener != null) mOnScreenCastButtonClickListener.onScreenCastClick();
        }));
        addView(actions);

        mSpeedGroup = new RadioGroup(context);
        mSpeedGroup.setId(R.id.alivc_rg_speed);
        mSpeedGroup.setOrientation(HORIZONTAL);
        mSpeedGroup.addView(speed(context, R.id.rb_speed_normal, "1.0X"));
        mSpeedGroup.addView(speed(context, R.id.rb_speed_onequartern, "1.25X"));
        mSpeedGroup.addView(speed(context, R.id.rb_speed_onehalf, "1.5X"));
        mSpeedGroup.addView(speed(context, R.id.rb_speed_twice, "2.0X"));
        // The initial speed comes from moreValue, not from the player.
        float current = moreValue == null ? 1.0f : moreValue.getSpeed();
        // Exact float comparison. E.g. 1.25f selects the 1.25X button, while a value not listed
        // here, such as 0.75f, falls to 1.0X.
        if (current == SpeedValue.OneQuartern.getValue()) {
            mSpeedGroup.check(R.id.rb_speed_onequartern);
        } else if (current == SpeedValue.OneHalf.getValue()) {
            mSpeedGroup.check(R.id.rb_speed_onehalf);
        } else if (current == SpeedValue.Twice.getValue()) {
            mSpeedGroup.check(R.id.rb_speed_twice);
        } else {
            mSpeedGroup.check(R.id.rb_speed_normal);
        }
        // Registered after the initial check, so the constructor's own selection is not reported.
        // checkedId is one of the rb_speed ids.
        mSpeedGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (mOnSpeedCheckedChangedListener != null) {
                mOnSpeedCheckedChangedListener.onSpeedChanged(group, checkedId);
            }
        });
        addView(mSpeedGroup);

        // Range 0-255 matches BrightnessDialog. Progress stays 0 until setBrightness is called.
        mLightSeek = new SeekBar(context);
        mLightSeek.setId(R.id.seek_light);
        mLightSeek.setMax(255);
        // Forwards each SeekBar event to the matching method of the brightness listener.
        mLightSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mOnLightSeekChangeListener != null) mOnLightSeekChangeListener.onProgress(seekBar, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mOnLightSeekChangeListener != null) mOnLightSeekChangeListener.onStart(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mOnLightSeekChangeListener != null) mOnLightSeekChangeListener.onStop(seekBar);
            }
        });
        addView(mLightSeek);

        // Range 0-100, the same scale as AliyunShowMoreValue's volume.
        mVoiceSeek = new SeekBar(context);
        mVoiceSeek.setId(R.id.seek_voice);
        mVoiceSeek.setMax(100);
        // Set before the listener is attached, so it raises no callback.
        mVoiceSeek.setProgress(moreValue == null ? 0 : moreValue.getVolume());
        // Forwards each SeekBar event to the matching method of the volume listener.
        mVoiceSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mOnVoiceSeekChangeListener != null) mOnVoiceSeekChangeListener.onProgress(seekBar, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mOnVoiceSeekChangeListener != null) mOnVoiceSeekChangeListener.onStart(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mOnVoiceSeekChangeListener != null) mOnVoiceSeekChangeListener.onStop(seekBar);
            }
        });
        addView(mVoiceSeek);
    }

    /**
     * Width 0 with weight 1 gives each action an equal share of the row.
     */
    private static TextView action(Context context, int id, int text, OnClickListener l) {
        TextView tv = new TextView(context);
        tv.setId(id);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tv.setOnClickListener(l);
        return tv;
    }

    /**
     * The id set here is what RadioGroup reports as checkedId.
     */
    private static RadioButton speed(Context context, int id, String text) {
        RadioButton rb = new RadioButton(context);
        rb.setId(id);
        rb.setText(text);
        rb.setTextColor(Color.WHITE);
        return rb;
    }

    /** 亮度 0-255 */
    public void setBrightness(int brightness) {
        // Once a brightness listener is set, a changed value here reaches onProgress with fromUser
        // false.
        mLightSeek.setProgress(brightness);
    }

    /** 音量 0-1 */
    public void setVoiceVolume(float volume) {
        // Scales 0-1 to 0-100 with truncation, e.g. 0.5f gives 50 and 0.999f gives 99. SeekBar
        // clamps results outside 0-100.
        mVoiceSeek.setProgress((int) (volume * 100));
    }

    /**
     * Each setter keeps one listener and replaces any earlier one.
     */
    public void setOnDownloadButtonClickListener(OnDownloadButtonClickListener l) {
        mOnDownloadButtonClickListener = l;
    }

    public void setOnSpeedCheckedChangedListener(OnSpeedCheckedChangedListener l) {
        mOnSpeedCheckedChangedListener = l;
    }

    public void setOnLightSeekChangeListener(OnLightSeekChangeListener l) {
        mOnLightSeekChangeListener = l;
    }

    public void setOnVoiceSeekChangeListener(OnVoiceSeekChangeListener l) {
        mOnVoiceSeekChangeListener = l;
    }

    public void setOnBarrageButtonClickListener(OnBarrageButtonClickListener l) {
        mOnBarrageButtonClickListener = l;
    }

    public void setOnScreenCastButtonClickListener(OnScreenCastButtonClickListener l) {
        mOnScreenCastButtonClickListener = l;
    }

    public interface OnDownloadButtonClickListener {
        void onDownloadClick();
    }

    /**
     * checkedId is the id of the selected speed button.
     */
    public interface OnSpeedCheckedChangedListener {
        void onSpeedChanged(RadioGroup group, int checkedId);
    }

    /**
     * During a drag, SeekBar calls these in order: start, then progress updates, then stop. A
     * setProgress call in code triggers only onProgress.
     */
    public interface OnLightSeekChangeListener {
        void onStart(SeekBar seekBar);

        void onProgress(SeekBar seekBar, int progress, boolean fromUser);

        void onStop(SeekBar seekBar);
    }

    public interface OnVoiceSeekChangeListener {
        void onStart(SeekBar seekBar);

        void onProgress(SeekBar seekBar, int progress, boolean fromUser);

        void onStop(SeekBar seekBar);
    }

    public interface OnBarrageButtonClickListener {
        void onBarrageClick();
    }

    public interface OnScreenCastButtonClickListener {
        void onScreenCastClick();
    }
}
