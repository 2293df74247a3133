// Stand-in for the youth Banner library (not served for the support library): only what this app calls.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager of images: start() builds one page per image (through the app's loader), an optional
 * dot indicator follows the current page, auto play advances every delayTime ms (wrapping to the
 * first image), and a tap calls OnBannerListener with the image's index.
 */
public class Banner extends FrameLayout {
    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> imageUrls = new ArrayList<>();
    private final List<View> pages = new ArrayList<>();
    private ImageLoaderInterface imageLoader;
    private OnBannerListener listener;
    private int bannerStyle = BannerConfig.CIRCLE_INDICATOR;
    private int indicatorGravity = BannerConfig.CENTER;
    private int delayTime = 2000;
    private boolean autoPlay = true;
    private boolean started;

    /**
     * Auto play keeps running while the user touches or drags the pager, because this stub handles
     * no touch events, unlike the youth Banner, which pauses auto play on touch down and resumes
     * it on release.
     */
    private final Runnable advance = new Runnable() {
        @Override public void run() {
            int count = pages.size();
            if (count > 1 && autoPlay) {
                // From the last page this scrolls back through every page to the first, e.g. with
                // 3 pages 2 → 0. The youth Banner instead pads its pages so the step from last to
                // first continues forward.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) { this(context, null); }
    public Banner(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        int pad = dp(8);
        indicator.setPadding(pad, pad, pad, pad);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int position) { updateIndicator(position); }
        });
    }

    public Banner setBannerStyle(int bannerStyle) { this.bannerStyle = bannerStyle; return this; }
    public Banner setImageLoader(ImageLoaderInterface imageLoader) { this.imageLoader = imageLoader; return this; }
    public Banner setImages(List<?> imageUrls) {
        this.imageUrls.clear();
        if (imageUrls != null) this.imageUrls.addAll(imageUrls);
        return this;
    }
    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            viewPager.setPageTransformer(true, transformer.newInstance());
        } catch (Exception e) {
            // This stub throws when the transformer cannot be created, unlike the youth Banner,
            // which logs an error and returns normally.
            throw new IllegalArgumentException("Cannot create page transformer " + transformer, e);
        }
        return this;
    }
    public Banner isAutoPlay(boolean isAutoPlay) { autoPlay = isAutoPlay; return this; }
    public Banner setDelayTime(int delayTime) { this.delayTime = delayTime; return this; }
    public Banner setIndicatorGravity(int type) { indicatorGravity = type; return this; }
    public Banner setOnBannerListener(OnBannerListener listener) { this.listener = listener; return this; }

    /** Builds the pages from the images set so far and starts auto play. Call again after setImages to refresh. */
    @SuppressWarnings("unchecked")
    public Banner start() {
        pages.clear();
        for (int i = 0; i < imageUrls.size(); i++) {
            final int index = i;
            View page = imageLoader != null ? imageLoader.createImageView(getContext()) : null;
            if (page == null) page = new android.widget.ImageView(getContext());
            if (imageLoader != null) imageLoader.displayImage(getContext(), imageUrls.get(i), page);
            page.setOnClickListener(new OnClickListener() {
                @Override public void onClick(View v) { if (listener != null) listener.OnBannerClick(index); }
            });
            pages.add(page);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return pages.size(); }
            @Override public boolean isViewFromObject(View view, Object object) { return view == object; }
            @Override public Object instantiateItem(ViewGroup container, int position) {
                View page = pages.get(position);
                container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return page;
            }
            @Override public void destroyItem(ViewGroup container, int position, Object object) { container.removeView((View) object); }
        });
        buildIndicator();
        started = true;
        restartAutoPlay();
        return this;
    }

    /**
     * Here stopping and restarting auto play are private and happen only through start(), attach
     * and detach, unlike the youth Banner, whose startAutoPlay and stopAutoPlay are public.
     */
    private void stopAutoPlay() { handler.removeCallbacks(advance); }

    private void restartAutoPlay() {
        handler.removeCallbacks(advance);
        if (started && autoPlay && pages.size() > 1) handler.postDelayed(advance, delayTime);
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        boolean show = bannerStyle != BannerConfig.NOT_INDICATOR && pages.size() > 1;
        indicator.setVisibility(show ? VISIBLE : GONE);
        int horizontal = indicatorGravity == BannerConfig.LEFT ? Gravity.LEFT
                : indicatorGravity == BannerConfig.RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM | horizontal;
        for (int i = 0; show && i < pages.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = lp.rightMargin = dp(3);
            indicator.addView(dot, lp);
        }
        updateIndicator(viewPager.getCurrentItem());
    }

    private void updateIndicator(int selected) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == selected ? Color.WHITE : 0x88FFFFFF);
            indicator.getChildAt(i).setBackground(d);
        }
    }

    /** With wrap_content height (as in this app's layouts) a default banner height of half the width is used. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = width > 0 ? width / 2 : dp(160);
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST)
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override protected void onAttachedToWindow() { super.onAttachedToWindow(); restartAutoPlay(); }
    @Override protected void onDetachedFromWindow() { stopAutoPlay(); super.onDetachedFromWindow(); }

    private int dp(int value) { return Math.round(value * getResources().getDisplayMetrics().density); }
}
