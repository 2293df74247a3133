package com.video.yx.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets only numbers up to max, with at most `digits` decimals, into an EditText (min is the lower
 * bound the screen checks on submit).
 */
public class MyInputNumFilter implements InputFilter {

    private final double max;
    private final double min;
    private final int digits;

    public MyInputNumFilter(double max, double min, int digits) {
        this.max = max;
        this.min = min;
        this.digits = digits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) return null;
        if (!result.matches("\\d*(\\.\\d*)?")) return "";
        int dot = result.indexOf('.');
        if (dot >= 0 && result.length() - dot - 1 > digits) return "";
        if (".".equals(result)) return null;
        try {
            double v = Double.parseDouble(result);
            // below min is let through while typing (e.g. "0." on the way to 0.5); above max is refused
            if (v > max) return "";
        } catch (NumberFormatException e) {
            return "";
        }
        return null;
    }
}
