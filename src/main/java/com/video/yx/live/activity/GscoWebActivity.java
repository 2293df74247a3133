package com.video.yx.live.activity;

import com.video.yx.WebAcitivity;

/**
 * 打开 INTENT_KEY_URL 指定的网页（轮播图、协议、说明），与 WebAcitivity 相同。
 */
public class GscoWebActivity extends WebAcitivity {
}
