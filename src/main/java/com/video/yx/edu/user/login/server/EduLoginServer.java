/*
 * Chooses a time-of-day greeting from the device clock's current hour; callers get the single
 * shared instance through getInstance, which creates it on first use.
 */
package com.video.yx.edu.user.login.server;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EduLoginServer {
    private static EduLoginServer instance = null;

    public static EduLoginServer getInstance() {
        if (instance == null) {
            instance = new EduLoginServer();
        }
        return instance;
    }

    public String getTeacherTime() {
        String result;
        Date date = new Date();
        SimpleDateFormat dayFormat = new SimpleDateFormat("HH");
        String time = dayFormat.format(date);
        int intTime = Integer.parseInt(time);
        Log.e("devlog", "result看看时间啊---==" + intTime);
        // Hour ranges: 0–6 early morning, 7–12 morning, 13 noon, 14–18 afternoon, 19 onward
        // evening; for example 13:45 formats as 13 and gets the noon greeting.
        if (intTime >= 0 && intTime <= 6) {
            result = "凌晨好";
        } else if (intTime > 6 && intTime <= 12) {
            result = "上午好";
        } else if (intTime > 12 && intTime <= 13) {
            result = "中午好";
        } else if (intTime > 13 && intTime <= 18) {
            result = "下午好";
        } else if (intTime > 18 && intTime <= 24) {
            result = "晚上好";

        } else {
            result = "你好";
        }
        return result;
    }
}
