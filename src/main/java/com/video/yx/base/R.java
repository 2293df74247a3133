package com.video.yx.base;

public final class R {
    private R() {
    }
}
