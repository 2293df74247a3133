/*
 * Draws a gray track ring and a colored progress arc inside the view's top-left square, with a
 * value centered in it. The type picks the ring and text color, and type 1 prints the progress as
 * a percent of max. Other types print the raw progress. Every setter invalidates, so the ring
 * redraws from the current type, max and progress.
 */
package com.video.yx.newlive.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring progress with the value in the middle. type 0: count (场次), 1: win rate in percent of max
 * (胜率), 2: number (火豆); each type has its own ring colour.
 */
public class RoundProgressBar extends View {
    /**
     * Ring colors indexed by type: 0, 1 and 2.
     */
    private static final int[] COLORS = {0xFFFF6D91, 0xFFFFB400, 0xFF4F8CFF};
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int type;
    private int max = 100;
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(4 * density);
        bgPaint.setColor(Color.parseColor("#EEEEEE"));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * density);
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setType(0);
    }

    public void setType(int type) {
        this.type = type;
        // Out-of-range types are clamped, so type 5 uses the last color and -1 uses the first. The
        // text always takes the ring's color.
        ringPaint.setColor(COLORS[Math.max(0, Math.min(COLORS.length - 1, type))]);
        textPaint.setColor(ringPaint.getColor());
        invalidate();
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = ringPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // The square's side is the shorter of width and height. The oval is inset by the stroke
        // width so the stroke is not clipped at the edges.
        oval.set(stroke, stroke, size - stroke, size - stroke);
        canvas.drawArc(oval, 0, 360, false, bgPaint);
        // The arc's angle in degrees. Progress 30 of max 120 gives 90; progress above max is
        // capped at a full ring, and a max of 0 or less draws no arc.
        float sweep = max <= 0 ? 0 : 360f * Math.min(progress, max) / max;
        // Starts at -90 degrees, which is the top of the ring, and sweeps clockwise.
        canvas.drawArc(oval, -90, sweep, false, ringPaint);
        // The percent uses integer division, so 2 of 3 shows "66%". A max of 0 or less shows "0%".
        String text = type == 1 ? (max <= 0 ? 0 : progress * 100 / max) + "%" : String.valueOf(progress);
        // Centers the text horizontally through the CENTER alignment and vertically by offsetting
        // the baseline by half of (descent + ascent).
        canvas.drawText(text, size / 2, size / 2 - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
