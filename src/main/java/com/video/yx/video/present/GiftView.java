package com.video.yx.video.present;

public interface GiftView {
}
