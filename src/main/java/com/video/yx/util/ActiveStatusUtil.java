/*
 * Maps an activity status code from "0" to "6" to its Chinese display label, returning an empty
 * string for any other code.
 */
package com.video.yx.util;

public class ActiveStatusUtil {
    public static String getActiveStatusStr(String activeStatus) {
        String status = "";
        // A switch on a null String throws NullPointerException, so callers must pass a non-null
        // code.
        switch (activeStatus) {
            case "0":
                status = "未支付";
                break;
            case "1":
                status = "报名中";
                break;
            case "2":
                status = "报名结束";
                break;
            case "3":
                status = "活动开始";
                break;
            case "4":
                status = "活动结束";
                break;
            case "5":
                status = "退款中";
                break;
            case "6":
                status = "退款成功";
                break;
        }
        return status;
    }
}
