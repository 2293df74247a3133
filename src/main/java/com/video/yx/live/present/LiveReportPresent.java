/*
 * Sends a live-room report, with the request fields passed as a raw Map.
 */
package com.video.yx.live.present;

import android.content.Context;

import java.util.Map;

/**
 * 举报直播间。
 */
public interface LiveReportPresent {

    void liveReport(Map map, Context context);
}
