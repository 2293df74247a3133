/*
 * LoopLayout calls this for each page it creates, passing the empty ImageView.
 */
package com.video.yx.trtc.view.banner;

import android.widget.ImageView;

/**
 * 轮播图片加载：由使用方决定用什么加载 url
 */
public interface OnDefaultImageViewLoader {
    void onLoadImageView(ImageView view, Object url);
}
