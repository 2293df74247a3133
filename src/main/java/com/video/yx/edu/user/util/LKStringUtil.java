/*
 * Checks that a string, after trimming, is 11 digits starting with 1 with a second digit from 3 to
 * 9; null or empty input gives false.
 */
package com.video.yx.edu.user.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 字符串校验。
 */
public class LKStringUtil {

    /** 中国大陆手机号：1 开头、第二位 3-9、共 11 位数字 */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isPhoneNumber(String phone) {
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone.trim()).matches();
    }
}
