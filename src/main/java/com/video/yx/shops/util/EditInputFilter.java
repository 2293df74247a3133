package com.video.yx.shops.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Money input: digits with at most two decimals, not above maxValue. minValue is the lowest amount
 * the screen accepts on submit; smaller partial input is let through while typing.
 */
public class EditInputFilter implements InputFilter {

    private final double maxValue;
    private final double minValue;

    public EditInputFilter(double maxValue, double minValue) {
        this.maxValue = maxValue;
        this.minValue = minValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        if (result.isEmpty() || ".".equals(result)) return null;
        if (!result.matches("\\d+(\\.\\d{0,2})?")) return "";
        try {
            if (Double.parseDouble(result) > maxValue) return "";
        } catch (NumberFormatException e) {
            return "";
        }
        return null;
    }
}
