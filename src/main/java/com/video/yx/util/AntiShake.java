package com.video.yx.util;

/**
 * Ignores repeated clicks on the same view id within 1 s: check returns true for such a repeat.
 */
public final class AntiShake {

    private static final long INTERVAL = 1000;
    private static int lastId = -1;
    private static long lastTime;

    private AntiShake() {
    }

    public static synchronized boolean check(Object id) {
        int key = id == null ? 0 : id.hashCode();
        long now = System.currentTimeMillis();
        if (key == lastId && now - lastTime < INTERVAL) {
            return true;
        }
        lastId = key;
        lastTime = now;
        return false;
    }
}
