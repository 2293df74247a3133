/*
 * Shows scrolling comment lines inside a RelativeLayout. Each call builds a single-line TextView,
 * places it at a random one of three row offsets and adds it as a child. It then animates the
 * child's translationX from the right edge to just past the left edge. The view removes each child
 * itself when its animation ends, so children exist only while they are moving.
 */
package com.video.yx.newlive.weight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Random;

/**
 * 弹幕区：每条弹幕（昵称：内容）从右侧进入，匀速向左移出后移除。
 * 几条轨道随机分配，避免同时出现的弹幕重叠。
 */
public class XCDanmuView extends RelativeLayout {

    /**
     * Number of row slots. topMargin is a random multiple of the row height below ROWS, so values
     * 0..2 give offsets 0, 30dp and 60dp.
     */
    private static final int ROWS = 3;
    /**
     * Every item takes 8 seconds to cross, whatever its length, so longer text moves faster.
     */
    private static final long DURATION = 8000L;
    private final Random mRandom = new Random();

    public XCDanmuView(Context context) {
        super(context);
    }

    public XCDanmuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XCDanmuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Same as the five-argument form with isSystem false.
     */
    public void initDanmuItemViews(String type, String nickName, String sex, String content) {
        initDanmuItemViews(type, nickName, sex, content, false);
    }

    /**
     * @param sex      "1" 男（蓝色昵称），其他为粉色
     * @param isSystem 系统弹幕只显示内容
     */
    public void initDanmuItemViews(String type, String nickName, String sex, String content, boolean isSystem) {
        // Empty or null content adds no view and starts no animation.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        final TextView item = new TextView(getContext());
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        item.setTextColor(Color.WHITE);
        item.setSingleLine(true);
        // A null or empty nickname is treated like a system item, so no colon prefix and no shadow
        // are added.
        if (isSystem || TextUtils.isEmpty(nickName)) {
            item.setText(content);
        } else {
            item.setText(nickName + "：" + content);
            // Only nickname items get the sex-based shadow colour. sex is compared with equals on
            // the literal, so a null sex picks the second colour.
            item.setShadowLayer(2, 1, 1, "1".equals(sex) ? Color.parseColor("#69EFFB") : Color.parseColor("#FB697A"));
        }
        // 30dp converted to pixels, e.g. 90 px at density 3.
        int rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = mRandom.nextInt(ROWS) * rowHeight;
        addView(item, lp);
        // Before this view is laid out getWidth() is 0, so the screen width is used as the start
        // point instead.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        // The child has not been laid out yet, so it is measured here; the animator needs its text
        // width to know where it leaves the screen.
        item.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        // The item travels the view width plus its text width over DURATION. With width 1080 and
        // text 300 px, it moves 1380 px in 8000 ms at a constant rate because of the linear
        // interpolator.
        ObjectAnimator animator = ObjectAnimator.ofFloat(item, "translationX", width, -item.getMeasuredWidth());
        animator.setDuration(DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removes the child once it is off-screen; until then the listener keeps a
                // reference to item.
                removeView(item);
            }
        });
        animator.start();
    }
}
