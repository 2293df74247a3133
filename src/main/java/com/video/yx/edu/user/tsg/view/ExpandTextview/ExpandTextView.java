/*
 * Shows text cut to three lines ending in an ellipsis and the expand word, and on each click
 * toggles to the full text plus the collapse word. initWidth must be called before setCloseText,
 * because show measures with StaticLayout against that width. Without it, a width of 0 or less
 * after padding shows the text whole with no toggle wording.
 */
package com.video.yx.edu.user.tsg.view.ExpandTextview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * 可展开的简介：超过 MAX_LINES 行时收起显示，末尾带“展开”，点击在展开与收起之间切换。
 * 先用 initWidth 给出文字的可用宽度，再用 setCloseText 设置内容。
 */
public class ExpandTextView extends AppCompatTextView {

    private static final int MAX_LINES = 3;
    private static final String ELLIPSIS = "...";
    private static final String EXPAND = "展开";
    private static final String CLOSE = " 收起";

    private int initWidth;
    private CharSequence originText = "";
    private boolean expanded;

    public ExpandTextView(Context context) {
        super(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initWidth(int width) {
        initWidth = width;
    }

    /**
     * Resets to collapsed each time, so new text always starts folded; the listener set here flips
     * expanded and measures again.
     */
    public void setCloseText(CharSequence text) {
        originText = text == null ? "" : text;
        expanded = false;
        show();
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                show();
            }
        });
    }

    private void show() {
        int width = initWidth - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            setText(originText);
            return;
        }
        // Measures off-screen with the view's own paint at the available width to count how many
        // lines the text needs.
        Layout layout = new StaticLayout(originText, getPaint(), width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        if (layout.getLineCount() <= MAX_LINES) {
            setText(originText);
            return;
        }
        if (expanded) {
            setText(originText + CLOSE);
            return;
        }
        // 前 MAX_LINES 行里放下“...展开”为止
        int end = layout.getLineEnd(MAX_LINES - 1);
        CharSequence shown;
        do {
            end--;
            shown = TextUtils.concat(originText.subSequence(0, Math.max(0, end)), ELLIPSIS, EXPAND);
        } while (end > 0 && new StaticLayout(shown, getPaint(), width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false).getLineCount() > MAX_LINES);
        setText(shown);
    }
}
