package com.video.yx.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A clickable, coloured span over a tag (e.g. a #topic) that hands its item to a Callback.
 */
public class TagTextViewSpan<T> extends ClickableSpan {

    private final T item;
    private final int color;
    private final Callback<T> callback;

    public TagTextViewSpan(T item, int color, Callback<T> callback) {
        this.item = item;
        this.color = color;
        this.callback = callback;
    }

    @Override
    public void onClick(View widget) {
        if (callback != null) callback.onClick(item);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }

    public interface Callback<T> {
        void onClick(T t);
    }
}
