package com.video.yx.newlive.weight.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.video.yx.newlive.weight.KeyboardVisibleEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Container of the live room fragment. When the window resizes for the soft keyboard (height
 * shrinks by more than a quarter), it posts KeyboardVisibleEvent(true, keyboard height); when
 * the height comes back it posts KeyboardVisibleEvent(false, 0).
 */
public class AdjustKeyboardLayout extends FrameLayout {
    private int fullHeight;
    private boolean keyboardShown;

    public AdjustKeyboardLayout(Context context) {
        super(context);
    }

    public AdjustKeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdjustKeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (h > fullHeight) {
            fullHeight = h;
        }
        boolean shown = fullHeight - h > fullHeight / 4;
        if (shown != keyboardShown) {
            keyboardShown = shown;
            EventBus.getDefault().post(new KeyboardVisibleEvent(shown, shown ? fullHeight - h : 0));
        }
    }
}
