/*
 * Copies the resultStatus, result and memo entries of a payment result map into fields and ignores
 * any other key.
 */
package com.video.yx.help.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝支付结果：resultStatus 为 9000 表示成功
 */
public class AliPayResult {

    private String resultStatus;
    private String result;
    private String memo;

    /**
     * A null map returns at once and a missing key skips its field, so every field can stay null;
     * TextUtils.equals also handles a null key.
     */
    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            if (TextUtils.equals(entry.getKey(), "resultStatus")) {
                resultStatus = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "result")) {
                result = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "memo")) {
                memo = entry.getValue();
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        // memo has no getter, so this string is the only way its value leaves the object.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
