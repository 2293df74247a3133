// Stand-in for MarqueeView (com.sunfusheng.marqueeview, not served for the support library): only what this app calls.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/** Flips through one-line texts (bottom-in / top-out by default) every 3 s; a tap reports the shown item. */
public class MarqueeView extends ViewFlipper {
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    public MarqueeView(Context context) { this(context, null); }
    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The interval is fixed at three seconds, and the library's own XML attributes, such as
        // mv_interval and mv_textColor, are not read here as MarqueeView reads them.
        setFlipInterval(3000);
    }

    public void startWithList(List<? extends CharSequence> notices) {
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1f);
        in.setDuration(500);
        out.setDuration(500);
        start(notices, in, out);
    }

    public void startWithList(List<? extends CharSequence> notices, int inAnimResId, int outAnimResId) {
        start(notices, AnimationUtils.loadAnimation(getContext(), inAnimResId), AnimationUtils.loadAnimation(getContext(), outAnimResId));
    }

    public void setOnItemClickListener(OnItemClickListener listener) { onItemClickListener = listener; }

    private void start(List<? extends CharSequence> notices, Animation in, Animation out) {
        stopFlipping();
        removeAllViews();
        clearAnimation();
        if (notices == null || notices.isEmpty()) return;
        for (int i = 0; i < notices.size(); i++) {
            final int position = i;
            final TextView textView = new TextView(getContext());
            textView.setText(notices.get(i));
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            textView.setOnClickListener(new OnClickListener() {
                @Override public void onClick(View v) {
                    if (onItemClickListener != null) onItemClickListener.onItemClick(position, textView);
                }
            });
            addView(textView);
        }
        setInAnimation(in);
        setOutAnimation(out);
        if (notices.size() > 1) startFlipping();
    }
}
