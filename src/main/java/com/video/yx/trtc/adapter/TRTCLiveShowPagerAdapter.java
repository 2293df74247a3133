/*
 * Builds one page per room: position % size picks the room, and with more than one room the count
 * is Integer.MAX_VALUE, so the list repeats. Each page's Glide target is kept in coverTargets, and
 * its loaded cover in vagueMap, both keyed by page position. destroyItem clears the target and
 * drops the cover under that same position, so both maps only hold entries for pages that
 * currently exist.
 */
package com.video.yx.trtc.adapter;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.qcloud.uikit.greendao.LivelistInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 上下滑动切换直播间的页面：每页是一个 id 为房间下标的容器，先显示房间封面，
 * 进入房间后直播画面加在这个容器里。多于一个房间时页数不限，循环滑动。
 * getVagueMap() 按页位置保存已加载的封面，作为拉流前的模糊背景。
 */
public class TRTCLiveShowPagerAdapter extends PagerAdapter {
    private final List<LivelistInfo> mList;
    private final Map<Integer, Bitmap> vagueMap = new HashMap<>();
    /**
     * An entry lives from instantiateItem to destroyItem for the same position.
     */
    private final Map<Integer, SimpleTarget<Bitmap>> coverTargets = new HashMap<>();

    public TRTCLiveShowPagerAdapter(List<LivelistInfo> list) {
        mList = list;
    }

    public Map<Integer, Bitmap> getVagueMap() {
        return vagueMap;
    }

    @Override
    public int getCount() {
        if (mList == null) return 0;
        return mList.size() > 1 ? Integer.MAX_VALUE : mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // For example, with 4 rooms position 10 maps to room 2.
        int index = position % mList.size();
        FrameLayout page = new FrameLayout(container.getContext());
        page.setId(index);
        final ImageView cover = new ImageView(container.getContext());
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.addView(cover, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // into() returns the target passed to it, so the stored reference is the one Glide loads
        // into.
        SimpleTarget<Bitmap> target = Glide.with(container.getContext()).asBitmap().load(mList.get(index).getRoomPicUrl()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                vagueMap.put(position, resource);
                cover.setImageBitmap(resource);
            }
        });
        coverTargets.put(position, target);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // remove() both fetches and forgets the target. A null result means no target was recorded
        // for that position, and clearing is skipped.
        SimpleTarget<Bitmap> target = coverTargets.remove(position);
        if (target != null) {
            Glide.with(container.getContext()).clear(target);
        }
        // The cover goes with its page, so getVagueMap never holds a bitmap for a destroyed
        // position.
        vagueMap.remove(position);
        container.removeView((View) object);
    }
}
