/*
 * Null-tolerant string helpers: emptiness and equality checks, size spans for price and date text,
 * tag and symbol cleanup, a picture file path and list joining. The span and cleanup helpers treat
 * null input as an empty string.
 */
package com.video.yx.util;

import android.os.Environment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import java.io.File;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isTrimEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) {
            return true;
        }
        // Compares content across CharSequence types, so a String and a StringBuilder with the
        // same characters are equal. The length check skips toString when the sizes differ.
        return a != null && b != null && a.length() == b.length() && a.toString().equals(b.toString());
    }

    /** 价格：小数点及之后的部分用小号字 */
    public static SpannableString pointToSmallerFont(String price, int bigSp, int smallSp) {
        String text = price == null ? "" : price;
        SpannableString span = new SpannableString(text);
        int point = text.indexOf('.');
        int end = point < 0 ? text.length() : point;
        // The true flag makes both sizes dp values. For "12.50", "12" gets the big size and ".50"
        // the small one; text with no point is all big.
        span.setSpan(new AbsoluteSizeSpan(bigSp, true), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (point >= 0) {
            span.setSpan(new AbsoluteSizeSpan(smallSp, true), point, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /** 日期：开头两位数字（日）用大号字，其后（月）用小号字 */
    public static SpannableString monthToSmallerFont(String text, int bigSp, int smallSp) {
        String s = text == null ? "" : text;
        SpannableString span = new SpannableString(s);
        // Math.min keeps the split inside short text, so a single character gets only the big
        // span.
        int split = Math.min(2, s.length());
        span.setSpan(new AbsoluteSizeSpan(bigSp, true), 0, split, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(smallSp, true), split, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /** 去掉文字中的标签，分享时只留纯文字 */
    public static String removeText(String s) {
        // Removes everything from each '<' to the next '>', so "<b>hi</b>" becomes "hi".
        return s == null ? "" : s.replaceAll("<[^>]*>", "");
    }

    /** 全角的话题符号转为半角 */
    public static String switchSymbol(String s) {
        return s == null ? "" : s.replace('＃', '#').replace('＠', '@');
    }

    /** 图片保存路径 */
    public static String getPicturePath(String name) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Only builds the path. The current time in the name keeps repeated saves with the same
        // name apart.
        return new File(dir, name + "_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /** 用 separator 把各项连成一个字符串，如 [a, b] 与 ',' 得 "a,b"；空列表得 "" */
    public static String listToString2(java.util.List<String> list, char separator) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) sb.append(separator);
                sb.append(list.get(i));
            }
        }
        return sb.toString();
    }
}
