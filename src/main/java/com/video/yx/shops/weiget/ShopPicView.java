/*
 * A horizontal row of square thumbnails built from a list of image URLs. Each setImages call
 * rebuilds the whole row and hides it when the list is empty.
 */
package com.video.yx.shops.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.video.yx.R;
import com.video.yx.util.GlideUtil;

import java.util.List;

/**
 * 一排图片（售后凭证等）：setImages 给图片地址，每张为正方形缩略图
 */
public class ShopPicView extends LinearLayout {

    public ShopPicView(Context context) {
        this(context, null);
    }

    public ShopPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setImages(List<String> urls) {
        removeAllViews();
        // Example: at density 3, each thumbnail is 210 px square with an 18 px gap after it,
        // including the last one.
        int side = (int) (70 * getResources().getDisplayMetrics().density);
        int gap = (int) (6 * getResources().getDisplayMetrics().density);
        for (String url : urls) {
            ImageView imageView = new ImageView(getContext());
            LayoutParams params = new LayoutParams(side, side);
            params.rightMargin = gap;
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtil.setImgUrl(getContext(), url, R.mipmap.loading, imageView);
            addView(imageView);
        }
        // An empty list leaves no children and sets the view to GONE, so it takes no space.
        setVisibility(urls.isEmpty() ? GONE : VISIBLE);
    }
}
