/*
 * A banner carousel built in code: initializeData places a ViewPager filling the layout and a row
 * of dots at the bottom, and setLoopData, which builds them on first use, fills one page and one
 * dot per item. A main-thread Runnable advances one page every loop_ms, wrapping to the first,
 * while startLoop and stopLoop control it through the looping flag. Each page change lights its
 * dot and tells the optional BannerBgContainer; image loading and clicks go to the loader and
 * listener set from outside.
 */
package com.video.yx.trtc.view.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.video.yx.trtc.bean.LiveBanner;
import com.video.yx.trtc.view.banner.listener.OnBannerItemClickListener;
import com.video.yx.trtc.view.banner.view.BannerBgContainer;

import java.util.ArrayList;

/**
 * 轮播图：ViewPager + 指示器，每 loop_ms 毫秒翻到下一页，到最后一页后回到第一页。
 * 图片由 OnDefaultImageViewLoader 加载，点击回调 OnBannerItemClickListener，翻页时同步 BannerBgContainer 的背景。
 */
public class LoopLayout extends RelativeLayout {
    private ViewPager viewPager;
    private LinearLayout indicatorLayout;
    /**
     * The adapter, the dots and the timer all read this one list.
     */
    private final ArrayList<LiveBanner.ObjBean.AdvetiseListBean> loopData = new ArrayList<>();
    private int loop_ms = 4000;
    private int loop_duration = 400;
    private boolean scaleAnimation;
    private LoopStyle loop_style = LoopStyle.Empty;
    private IndicatorLocation indicatorLocation = IndicatorLocation.Center;
    private OnDefaultImageViewLoader imageLoader;
    private OnBannerItemClickListener onBannerItemClickListener;
    private BannerBgContainer bannerBgContainer;
    /**
     * Bound to the main looper so the auto-advance runs on the UI thread, where the pager may be
     * changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * true from startLoop until stopLoop, or until the runnable finds too few pages; it keeps a
     * second startLoop from posting a second chain.
     */
    private boolean looping;

    private final Runnable loopRunnable = new Runnable() {
        @Override
        public void run() {
            if (!looping) return;
            // With no pager or fewer than two pages there is nothing to rotate; the flag is
            // cleared so a later startLoop can begin again.
            if (viewPager == null || loopData.size() < 2) {
                looping = false;
                return;
            }
            // Next page modulo the count: with 3 pages, page 2 goes back to 0 with a smooth
            // scroll.
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % loopData.size(), true);
            handler.postDelayed(this, loop_ms);
        }
    };

    public LoopLayout(Context context) {
        super(context);
    }

    public LoopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoopLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLoop_ms(int loop_ms) {
        this.loop_ms = loop_ms;
    }

    public void setLoop_duration(int loop_duration) {
        this.loop_duration = loop_duration;
    }

    public void setScaleAnimation(boolean scaleAnimation) {
        this.scaleAnimation = scaleAnimation;
    }

    public void setLoop_style(LoopStyle loop_style) {
        this.loop_style = loop_style;
    }

    public void setIndicatorLocation(IndicatorLocation indicatorLocation) {
        this.indicatorLocation = indicatorLocation;
    }

    /** 建立 ViewPager 和指示器 */
    public void initializeData(Context context) {
        // Discards any previous pager and dots, so calling this again rebuilds from scratch and
        // setLoopData must fill it anew.
        removeAllViews();
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        // Left and Right pin the dots to that side; Center falls to the default branch and centers
        // them.
        switch (indicatorLocation) {
            case Left:
                lp.addRule(ALIGN_PARENT_LEFT);
                break;
            case Right:
                lp.addRule(ALIGN_PARENT_RIGHT);
                break;
            default:
                lp.addRule(CENTER_HORIZONTAL);
                break;
        }
        lp.bottomMargin = 12;
        addView(indicatorLayout, lp);
        // Selections from the timer and from swipes both pass here, keeping dots and background in
        // step with the page.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndicator(position);
                if (bannerBgContainer != null) {
                    bannerBgContainer.onPageSelected(position);
                }
            }
        });
    }

    public void setOnLoadImageViewListener(OnDefaultImageViewLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        this.onBannerItemClickListener = listener;
    }

    public void setBannerBgContainer(BannerBgContainer bannerBgContainer) {
        this.bannerBgContainer = bannerBgContainer;
    }

    /** type: 数据类型，目前只有网络图片 */
    public void setLoopData(ArrayList<LiveBanner.ObjBean.AdvetiseListBean> data, int type) {
        // Builds the views on first use, so callers need not call initializeData first; data must
        // not be null.
        if (viewPager == null) {
            initializeData(getContext());
        }
        loopData.clear();
        loopData.addAll(data);
        // A fresh adapter is built for each data set, and dot 0 is lit below to match the first
        // page.
        viewPager.setAdapter(new LoopAdapter());
        indicatorLayout.removeAllViews();
        for (int i = 0; i < loopData.size(); i++) {
            View dot = new View(getContext());
            // Dots are 12 px squares with 6 px on each side, so each takes 24 px of the row; 5
            // items make it 120 px wide.
            LinearLayout.LayoutParams dp = new LinearLayout.LayoutParams(12, 12);
            dp.leftMargin = 6;
            dp.rightMargin = 6;
            dot.setBackgroundColor(0xFFFFFFFF);
            indicatorLayout.addView(dot, dp);
        }
        indicatorLayout.setGravity(Gravity.CENTER);
        selectIndicator(0);
    }

    /**
     * Fully opaque for the chosen dot, 40% for the rest; a position beyond the dot count lights
     * none.
     */
    private void selectIndicator(int position) {
        if (indicatorLayout == null) return;
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            indicatorLayout.getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
        }
    }

    /**
     * Starting twice is ignored; the first advance comes after a full loop_ms.
     */
    public void startLoop() {
        if (looping) return;
        looping = true;
        handler.postDelayed(loopRunnable, loop_ms);
    }

    public void stopLoop() {
        looping = false;
        // Removes the pending advance so no page changes after stopping.
        handler.removeCallbacks(loopRunnable);
    }

    public int getCurrentItem() {
        return viewPager == null ? 0 : viewPager.getCurrentItem();
    }

    /**
     * Pages are plain ImageViews created on demand; the view itself is the key object the pager
     * keeps for each page.
     */
    private class LoopAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return loopData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader != null) {
                // Without a loader the page stays empty; the loader gets the item's icon value as
                // given.
                imageLoader.onLoadImageView(imageView, loopData.get(position).getAdveIcon());
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBannerItemClickListener != null) {
                        // The click reports the page index with the whole list, so the listener
                        // looks the item up itself.
                        onBannerItemClickListener.onBannerClick(position, loopData);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages leaving the pager's kept range are removed here and recreated by
            // instantiateItem when needed.
            container.removeView((View) object);
        }
    }
}
