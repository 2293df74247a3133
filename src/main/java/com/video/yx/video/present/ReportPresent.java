/*
 * Sends a report about a video or about a comment.
 */
package com.video.yx.video.present;

import android.content.Context;
import java.util.Map;

public interface ReportPresent {
    void report(Map map, Context context);

    void reportComment(Map map, Context context);
}
