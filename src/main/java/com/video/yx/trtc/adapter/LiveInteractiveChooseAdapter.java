/*
 * Shows a list of live-room interaction options, each with a text title and an icon drawable taken
 * from a LiveGongNengInfo. A tap on an option passes its operation type to a
 * LiveOperationAllInterface. Every row is inflated from one layout, and ButterKnife binds its
 * views. onBindViewHolder fills the row from the list entry at that position, and a null list
 * counts as empty.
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

/**
 * 直播间交互选择适配器
 */
public class LiveInteractiveChooseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<LiveGongNengInfo> mInteractiveList;
    private LiveOperationAllInterface onItemClickListener;
    private boolean isUser;
    private int liveType;//直播间类型


    public LiveInteractiveChooseAdapter(Activity mContext, ArrayList<LiveGongNengInfo> mInteractiveList, int liveType, boolean isUser, LiveOperationAllInterface onItemClickListener) {
        this.mContext = mContext;
        this.mInteractiveList = mInteractiveList;
        this.isUser = isUser;
        this.liveType = liveType;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching the row to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_live_openration, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // getItemCount returns 0 for a null or empty list, so a bind call normally reaches this
        // branch only when the list has entries.
        if (mInteractiveList != null && mInteractiveList.size() > 0) {
            LiveGongNengInfo info = mInteractiveList.get(position);
            viewHolder.tvOpernation.setText(info.getTitle());
            // getPicImg is used as a drawable resource id and resolved through the context's
            // resources.
            viewHolder.imgOpernation.setImageDrawable(mContext.getResources().getDrawable(info.getPicImg()));
            // The lambda captures this bind's info, and each bind replaces the listener. A
            // recycled row therefore reports the operation type of the item it now shows, and with
            // no listener a tap does nothing.
            viewHolder.llOpernation.setOnClickListener(v -> {
                if (onItemClickListener!=null) {
                    onItemClickListener.onItemClickInteractive(v, info.getOperaType());
                }
            });
        }


    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is not called for it.
        return mInteractiveList == null ? 0 : mInteractiveList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_opernation)
        LinearLayout llOpernation;
        @BindView(R.id.imgOpernation)
        ImageView imgOpernation;
        @BindView(R.id.tvOpernation)
        TextView tvOpernation;

        public ViewHolder(View view) {
            super(view);
            // This call fills the three annotated fields through
            // LiveInteractiveChooseAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
