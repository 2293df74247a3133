/*
 * Loads images into ImageViews through Glide, each method picking its RequestOptions. The choices
 * are plain loading, center-crop, a circle avatar with the launcher icon as fallback, or
 * center-crop with rounded corners. setImgUrl3 and setImUserImg delegate to setUserImgUrl, so
 * avatar styling is defined in that one method.
 */
package com.video.yx.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.video.yx.R;

/**
 * 图片加载
 */
public class GlideUtil {

    public static void setImgUrl(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** 视频封面：铺满显示 */
    public static void setImgUrl2(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(new RequestOptions().centerCrop()).into(imageView);
    }

    public static void setImgUrl(Context context, String url, int placeholder, ImageView imageView) {
        // The same resource serves as the loading placeholder and as the error image, so a failed
        // load keeps showing it.
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder).error(placeholder)).into(imageView);
    }

    /** 头像：圆形，加载失败显示默认头像 */
    public static void setUserImgUrl(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().transform(new CircleCrop()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher))
                .into(imageView);
    }

    /** 头像（资料卡片里）：同 setUserImgUrl */
    public static void setImgUrl3(Context context, String url, ImageView imageView) {
        setUserImgUrl(context, url, imageView);
    }

    public static void setImUserImg(Context context, String url, ImageView imageView) {
        setUserImgUrl(context, url, imageView);
    }

    public static void setLocalImgUrl(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    /** 圆角图片，placeholder 为 0 时不设占位图 */
    public static void setRoundImg(Context context, String url, int placeholder, ImageView imageView) {
        // CenterCrop runs before RoundedCorners, so the corners are cut from the already cropped
        // image. The radius of 10 is in pixels.
        RequestOptions options = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10));
        // A placeholder of 0 is treated as none, since 0 is not a valid Android resource id.
        if (placeholder != 0) {
            options = options.placeholder(placeholder).error(placeholder);
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void setRoundImg(Context context, String url, ImageView imageView) {
        setRoundImg(context, url, 0, imageView);
    }

    public static void loadRoundImage(Context context, String url, ImageView imageView, int radius) {
        // Math.max keeps the radius at least 1, because Glide's RoundedCorners rejects a radius of
        // 0 or less; for example, radius 0 becomes 1.
        Glide.with(context).load(url).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(Math.max(1, radius)))).into(imageView);
    }

    public static void loadRoundImage(Context context, Bitmap bitmap, ImageView imageView, int radius) {
        // Same as the URL overload, but for an in-memory bitmap.
        Glide.with(context).load(bitmap).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(Math.max(1, radius)))).into(imageView);
    }
}
