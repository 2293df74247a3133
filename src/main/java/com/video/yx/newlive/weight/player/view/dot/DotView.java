/*
 * An empty View that carries a dot's time and message as strings, for whoever places and taps it.
 */
package com.video.yx.newlive.weight.player.view.dot;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 进度条上的打点，记着该点的时间（秒）和说明。
 */
public class DotView extends View {

    /**
     * Stored exactly as given; nothing here parses it as a number.
     */
    private String dotTime;
    private String dotMsg;

    public DotView(Context context) {
        super(context);
    }

    public DotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getDotTime() {
        return dotTime;
    }

    public void setDotTime(String dotTime) {
        this.dotTime = dotTime;
    }

    public String getDotMsg() {
        return dotMsg;
    }

    public void setDotMsg(String dotMsg) {
        this.dotMsg = dotMsg;
    }
}
