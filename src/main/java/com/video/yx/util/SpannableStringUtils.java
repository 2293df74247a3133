package com.video.yx.util;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

/**
 * Highlighted texts of the boost (hot power) page: the part in 《》 (the agreement) or after the
 * first colon (the requirement) is coloured and slightly larger.
 */
public final class SpannableStringUtils {

    private static final int HIGHLIGHT = Color.parseColor("#FF4A4A");

    private SpannableStringUtils() {
    }

    /** Colours the 《...》 part (the agreement's name). */
    public static CharSequence setColorAndSize2(String text) {
        if (text == null) return "";
        int s = text.indexOf('《');
        int e = text.lastIndexOf('》');
        return span(text, s, e < 0 ? -1 : e + 1);
    }

    /** Colours what follows the first colon. */
    public static CharSequence setColorAndSize3(String text) {
        if (text == null) return "";
        int s = text.indexOf('：');
        if (s < 0) s = text.indexOf(':');
        return span(text, s < 0 ? -1 : s + 1, text.length());
    }

    private static CharSequence span(String text, int start, int end) {
        SpannableString ss = new SpannableString(text);
        if (start >= 0 && end > start && end <= text.length()) {
            ss.setSpan(new ForegroundColorSpan(HIGHLIGHT), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new RelativeSizeSpan(1.1f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }
}
