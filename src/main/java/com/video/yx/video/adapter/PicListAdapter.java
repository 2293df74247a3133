/*
 * Lists Picmode frames as item_pic_list cells, loading each frame's path into the image through
 * GlideUtil and showing the selection overlay from the frame's own flag. The adapter never writes
 * that flag, so a selection change shows only after the caller updates the Picmode objects and the
 * list redraws.
 */
package com.video.yx.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.video.yx.R;
import com.video.yx.util.GlideUtil;
import com.video.yx.video.bean.Picmode;

import java.util.List;

/**
 * 选封面的帧列表，ischoice 为 1 的那一帧显示选中框
 */
public class PicListAdapter extends BaseAdapter {

    private final List<Picmode> mList;
    private final Context mContext;

    public PicListAdapter(List<Picmode> list, Context context) {
        mList = list;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pic_list, parent, false);
        }
        ImageView pic = (ImageView) convertView.findViewById(R.id.iv_pic_frame);
        View choice = convertView.findViewById(R.id.v_pic_choice);
        GlideUtil.setImgUrl(mContext, mList.get(position).getPath(), pic);
        // Visibility is set on every call, so a reused cell never keeps the overlay of an earlier
        // frame; any value other than 1, such as 0 or 2, hides it.
        choice.setVisibility(mList.get(position).getIschoice() == 1 ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
