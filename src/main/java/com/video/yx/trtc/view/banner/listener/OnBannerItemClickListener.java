/*
 * Gets the tapped page index together with LoopLayout's own data list, not a copy.
 */
package com.video.yx.trtc.view.banner.listener;

import com.video.yx.trtc.bean.LiveBanner;

import java.util.ArrayList;

/**
 * 轮播条目点击
 */
public interface OnBannerItemClickListener {
    void onBannerClick(int position, ArrayList<LiveBanner.ObjBean.AdvetiseListBean> urls);
}
