/*
 * Shortens numeric strings for display: values under 10000 come back as given, and larger ones are
 * divided by 10000 and get a unit suffix, switching to a bigger unit when the scaled value is
 * large enough. Each method parses once with Double.parseDouble only to pick the branch, then
 * scales with BigDecimal built from the original text. Input that fails to parse yields an empty
 * string after the stack trace is printed.
 */
package com.video.yx.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumberFormatUtil {
    public static String getFormatStr(String str) {
        try {
            DecimalFormat df = new DecimalFormat("0.0");
            double temp = Double.parseDouble(str);
            // The comparison is negated, so NaN enters this branch too; new BigDecimal then
            // rejects it and the catch returns "". Negative values stay below 10000 and are
            // returned unchanged.
            if (!(temp < 10000)) {
                BigDecimal bigDecimal = new BigDecimal(str);
                BigDecimal bigDecimal2 = new BigDecimal("0.0001");
                double newfTemp = bigDecimal.multiply(bigDecimal2).doubleValue();
                // Example: "123456" gives 12.3456, formatted as "12.3w"; "12345678" gives
                // 1234.5678, which is at least 1000, so it is scaled again to 1.2345678 and shown
                // as "1.2kw".
                if (newfTemp < 1000) {
                    String price = df.format(newfTemp);
                    return price + "w";  //此解为123.4w
                } else {
                    double newfTemp2 = new BigDecimal(String.valueOf(newfTemp)).multiply(new BigDecimal("0.001")).doubleValue();
                    String price = df.format(newfTemp2);
                    return price + "kw";
                }
            } else {
                return str;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getFormatStrTwo(String str) {
        try {
            DecimalFormat df = new DecimalFormat("0.00");
            double temp = Double.parseDouble(str);
            // Same tiers as getFormatStr but with two decimals, so "123456" becomes "12.35w".
            if (!(temp < 10000)) {
                BigDecimal bigDecimal = new BigDecimal(str);
                BigDecimal bigDecimal2 = new BigDecimal("0.0001");
                double newfTemp = bigDecimal.multiply(bigDecimal2).doubleValue();
                if (newfTemp < 1000) {
                    String price = df.format(newfTemp);
                    return price + "w";  //此解为123.45w
                } else {
                    double newfTemp2 = new BigDecimal(String.valueOf(newfTemp)).multiply(new BigDecimal("0.001")).doubleValue();
                    String price = df.format(newfTemp2);
                    return price + "kw";
                }
            } else {
                return str;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "";
        }
    }


    public static String getFormatlong(String str) {
        try {
            DecimalFormat df = new DecimalFormat("0.00");
            double temp = Double.parseDouble(str);
            if (!(temp < 10000)) {
                BigDecimal bigDecimal = new BigDecimal(str);
                BigDecimal bigDecimal2 = new BigDecimal("0.0001");
                double newfTemp = bigDecimal.multiply(bigDecimal2).doubleValue();
                // There are three tiers here: "123456789" scales to 12345.6789, fails both checks
                // and is multiplied by 0.0001 to give "1.23亿"; "45000000" scales to 4500 and
                // becomes "4.50千万".
                if (newfTemp < 1000) {
                    String price = new DecimalFormat("##0.00").format(newfTemp);
                    return price + "万";
                } else if (newfTemp < 10000) {
                    double newfTemp2 = new BigDecimal(String.valueOf(newfTemp)).multiply(new BigDecimal("0.001")).doubleValue();
                    String price = new DecimalFormat("##0.00").format(newfTemp2);
                    return price + "千万";
                } else {
                    double newfTemp2 = new BigDecimal(String.valueOf(newfTemp)).multiply(new BigDecimal("0.0001")).doubleValue();
                    String price = new DecimalFormat("##0.00").format(newfTemp2);
                    return price + "亿";
                }
            } else {
                return str;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "";
        }
    }
}
