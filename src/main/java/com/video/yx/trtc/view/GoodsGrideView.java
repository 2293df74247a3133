/*
 * Builds one grid page of goods at a time from a shared list and tracks which cell on that page is
 * selected. getViews inflates the grid, copies up to eight items of the requested page into new
 * beans, and hands them to a GoodsGridViewAdapter, with this object as the grid's click listener.
 * A click checks only the tapped copy, reports it with the stored type to the callback, and moves
 * the adapter's index. clearAdapter resets that selection and needs getViews to have run first,
 * since the adapter and page list are created there.
 */
package com.video.yx.trtc.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.video.yx.R;
import com.video.yx.trtc.adapter.GoodsGridViewAdapter;
import com.video.yx.trtc.bean.GoodsListInfo;

import java.util.ArrayList;
import java.util.List;

public class GoodsGrideView implements AdapterView.OnItemClickListener {

    private GridView layout_grideaa;
    private Context ctx;
    private List<GoodsListInfo.ObjBean> mList;
    private int mType;
    private GoodsGridViewAdapter grideViewAdapter;
    private List<GoodsListInfo.ObjBean> newGiftList = new ArrayList<>();
    /**
     * Position of the selected cell on the current page, or -1 for none.
     */
    private int selectId = -1;
    /**
     * The current page's copied items; the adapter and the click handling both work on this list,
     * not on mList.
     */
    List<GoodsListInfo.ObjBean> mNewGift;

    public GoodsGrideView(Context context, List<GoodsListInfo.ObjBean> mList, int type) {
        this.ctx = context;
        this.mList = mList;
        this.mType = type;
    }

    public int getType() {
        return mType;
    }

    public View getViews(int page) {
        // Each call replaces the grid, page list and adapter, so this object tracks only the most
        // recently built page.
        View view = View.inflate(ctx, R.layout.layout_custom_grideview, null);
        layout_grideaa = view.findViewById(R.id.gv_grideviews);
        layout_grideaa.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mNewGift = getNewGiftList(page);
        grideViewAdapter = new GoodsGridViewAdapter(ctx, mNewGift, -1, page);
        layout_grideaa.setAdapter(grideViewAdapter);
        layout_grideaa.setOnItemClickListener(this);
        return view;
    }

    // Copies the up to 8 items of the given page into newGiftList
    private List<GoodsListInfo.ObjBean> getNewGiftList(int pager) {
        newGiftList = new ArrayList<>();
        // Example: page 2 over 19 items gives start 16 and end 24, clipped to 19, so three items;
        // page 3 gives start 24 and an empty list.
        int start = pager * 8;
        int end = start + 8;
        if(end>mList.size()){
            end=mList.size();
        }
        for (; start < end; start++) {
            // New beans are built, so checked flags set on this page land on these copies rather
            // than on the items held in mList.
            newGiftList.add(new GoodsListInfo.ObjBean(mList.get(start).getId(),mList.get(start).getName(),mList.get(start).getCartoonUrl()
                    ,mList.get(start).getBuyType(),mList.get(start).getGoodsPrice(), mList.get(start).getCartoonUrlSvga()
                    , mList.get(start).getGoodsCount(), mList.get(start).getIconUrl(), mList.get(start).isChecked(),mList.get(start).getBanner()));
        }
        return newGiftList;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GoodsListInfo.ObjBean en=(GoodsListInfo.ObjBean)parent.getItemAtPosition(position);
        // Tapping a cell that is already checked returns at once, so the callback fires only when
        // the selection changes.
        boolean ischeck=en.isChecked();
        if(ischeck){
            return;
        }
        // Marks only the tapped position as checked and unchecks every other item on the page.
        for (int i=0;i<mNewGift.size();i++){
            if (i==position){
                mNewGift.get(i).setChecked(true);
            }else{
                mNewGift.get(i).setChecked(false);
            }
        }
        // onGiftSelectCallBack is called without a null check, so it must be set before the first
        // click.
        onGiftSelectCallBack.effectGiftId(en,mType);
        grideViewAdapter.setSelectPagerPosition(-1);
        // A new position becomes the adapter's index; the same position a second time resets it to
        // -1.
        if (selectId != position) {
            selectId = position;
            grideViewAdapter.setIndex(selectId);
            grideViewAdapter.notifyDataSetChanged();
        }  else {
            selectId = -1;
            grideViewAdapter.setIndex(selectId);
            grideViewAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Clears both the adapter's index and the checked flags of the page's copies.
     */
    public void clearAdapter() {
        selectId = -1;
        grideViewAdapter.setIndex(selectId);
        grideViewAdapter.notifyDataSetChanged();
        for (int i=0;i<mNewGift.size();i++){
            mNewGift.get(i).setChecked(false);
        }
    }
    public EffectGiftCallBack onGiftSelectCallBack;

    public void setOnGiftSelectCallBack(EffectGiftCallBack onGiftSelectCallBack) {
        this.onGiftSelectCallBack = onGiftSelectCallBack;
    }

    public interface EffectGiftCallBack{
        void effectGiftId(GoodsListInfo.ObjBean gift, int mType);
    }
}
