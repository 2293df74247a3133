/*
 * Loads banner images with Glide; path can be any model Glide accepts, such as a URL string or a
 * resource id, and the request follows the given context's lifecycle.
 */
package com.video.yx.live.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图的图片加载：用 Glide 把地址（或资源）显示到页面的 ImageView 上。
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
