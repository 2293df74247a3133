/*
 * Checks text against fixed regular expressions for mobile numbers, 18-character ID card numbers
 * and passwords. Every public check goes through isMatch, which rejects null and empty input
 * before matching the whole string.
 */
package com.video.yx.util;

import java.util.regex.Pattern;

/**
 * Input checks: phone numbers, ID card numbers, passwords.
 */
public final class RegexUtils {

    /** 11 digits starting with 1. */
    private static final String REGEX_MOBILE_SIMPLE = "^[1]\\d{10}$";
    /** Mainland mobile prefixes 13x-19x. */
    private static final String REGEX_MOBILE_EXACT = "^1[3-9]\\d{9}$";
    private static final String REGEX_ID_CARD18 = "^[1-9]\\d{5}[1-9]\\d{3}(0\\d|1[0-2])([0-2]\\d|3[01])\\d{3}[0-9Xx]$";
    /** 6 to 16 letters and digits, both kinds present. */
    private static final String REGEX_PWD = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$";

    private RegexUtils() {
    }

    public static boolean isMobileSimple(CharSequence input) {
        return isMatch(REGEX_MOBILE_SIMPLE, input);
    }

    public static boolean isMobileExact(CharSequence input) {
        return isMatch(REGEX_MOBILE_EXACT, input);
    }

    public static boolean isIDCard18(CharSequence input) {
        return isMatch(REGEX_ID_CARD18, input);
    }

    public static boolean isPwd(CharSequence input) {
        return isMatch(REGEX_PWD, input);
    }

    /**
     * Pattern.matches compiles the pattern again on every call and requires the whole input to
     * match, not just a part of it.
     */
    public static boolean isMatch(String regex, CharSequence input) {
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }
}
