package com.video.yx.video;

import java.util.LinkedHashMap;
import java.util.Map;

/** Rows as the video routes store them, for data a test sets up without going through a screen. */
final class VideoRoutesRow {

    private VideoRoutesRow() {
    }

    /** me follows other (what the follow button stores). */
    static Map<String, Object> follow(Map<String, Object> me, Map<String, Object> other) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("userId", String.valueOf(me.get("id")));
        f.put("followId", String.valueOf(other.get("id")));
        return f;
    }
}
