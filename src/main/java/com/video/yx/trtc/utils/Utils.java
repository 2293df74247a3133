/*
 * Shortens a numeric count string to ten-thousands with a "w" suffix: 12345 gives 1.2345,
 * truncated to 1.23, so "1.23w", while 9999 comes back unchanged.
 */
package com.video.yx.trtc.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 直播模块的小工具
 */
public class Utils {

    /** 数量转万：10000 以上以万为单位，保留两位小数(截断)，加 "w"；其余原样返回 */
    public static String zhuanWan(String countStr) {
        double count = Double.valueOf(countStr);
        if (count >= 10000) {
            BigDecimal d = BigDecimal.valueOf(count / 10000).setScale(2, BigDecimal.ROUND_DOWN);
            return new DecimalFormat("##0.00#").format(d.doubleValue()) + "w";
        }
        return countStr;
    }
}
