/*
 * Shows a row for each live-room operation, with the icon and title taken from a LiveGongNengInfo.
 * Tapping a row's container passes that entry's operaType to the LiveOperationAllInterface given
 * to the constructor. The list and the callback are set only in the constructor.
 */
package com.video.yx.trtc.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.trtc.bean.LiveGongNengInfo;
import com.video.yx.trtc.inner.LiveOperationAllInterface;

import java.util.ArrayList;

public class LiveOperationChooseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private ArrayList<LiveGongNengInfo> mLiveList;
    private Context mContext;
    /**
     * May be null; taps are then ignored.
     */
    private LiveOperationAllInterface onItemClickListener;

    public LiveOperationChooseAdapter(Activity mContext, ArrayList<LiveGongNengInfo> mLiveList, LiveOperationAllInterface onItemClickListener) {
        this.mContext = mContext;
        this.mLiveList = mLiveList;
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
     View view = LayoutInflater.from(mContext).inflate(R.layout.item_live_openration, parent, false);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        final ViewHolder mHolder = (ViewHolder) holder;
        // This guard returns before get is called when the list is null or empty.
        if (mLiveList == null || mLiveList.size() <= 0) {
            return;
        }
        LiveGongNengInfo info = mLiveList.get(position);


        mHolder.tvOpernation.setText(info.getTitle());
        // getPicImg is used as a drawable resource id.
        mHolder.imgOpernation.setImageDrawable(mContext.getResources().getDrawable(info.getPicImg()));

        // The lambda captures this bind's info, so a tap reports the operation shown in the row.
        // Each bind replaces the previous listener.
        mHolder.llOpernation.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClickOperation(view, info.getOperaType());
            }
        });

    }

    @Override
    public int getItemCount() {
        // Requires a non-null list; the null check in onBindViewHolder does not cover this method.
        return mLiveList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgOpernation)
        ImageView imgOpernation;
        @BindView(R.id.tvOpernation)
        TextView tvOpernation;
        @BindView(R.id.ll_opernation)
        LinearLayout llOpernation;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
