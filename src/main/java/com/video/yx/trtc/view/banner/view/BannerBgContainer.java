/*
 * A stack of full-size background images for a banner, one per URL, with only the current page's
 * shown; setBannerBackBg builds the stack and onPageSelected switches it.
 */
package com.video.yx.trtc.view.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播背后的背景：每页一张背景图，随当前页切换。
 */
public class BannerBgContainer extends FrameLayout {
    private final List<ImageView> bgViews = new ArrayList<>();

    public BannerBgContainer(Context context) {
        super(context);
    }

    public BannerBgContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerBgContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBannerBackBg(Context context, List<String> bgUrls) {
        // Clears the old stack first, so repeated calls replace rather than add; bgUrls must not
        // be null.
        removeAllViews();
        bgViews.clear();
        for (int i = 0; i < bgUrls.size(); i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context).load(bgUrls.get(i)).into(imageView);
            // INVISIBLE rather than GONE keeps every image laid out while only the first shows.
            imageView.setVisibility(i == 0 ? VISIBLE : INVISIBLE);
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            bgViews.add(imageView);
        }
    }

    /** 显示第 position 页的背景 */
    public void onPageSelected(int position) {
        if (bgViews.isEmpty()) return;
        // Fewer backgrounds than pages wrap around: with 3 images, page 4 shows image 1.
        int index = position % bgViews.size();
        for (int i = 0; i < bgViews.size(); i++) {
            bgViews.get(i).setVisibility(i == index ? VISIBLE : INVISIBLE);
        }
    }

    public int getBgCount() {
        return bgViews.size();
    }
}
