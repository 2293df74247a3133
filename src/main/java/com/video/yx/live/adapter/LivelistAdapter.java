/*
 * Shows live entries as grid cells with an avatar and, for the first three positions that have
 * gifts, a rank frame. Row clicks go through onClick, which reads the position stored in the view
 * tag at bind time and reports it to the shared OnItemClickListener if one is set.
 */
package com.video.yx.live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.live.mode.Livelist;
import com.video.yx.util.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LivelistAdapter extends RecyclerView.Adapter<LivelistAdapter.ViewHolder> implements View.OnClickListener {

    private List<Livelist.ObjBeans.ObjBean> mlist;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public LivelistAdapter(List<Livelist.ObjBeans.ObjBean> mlist, Context mContext) {
        this.mContext = mContext;
        this.mlist = mlist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_grid_live, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The adapter is each cell's only click listener, set once when the cell is created.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final  ViewHolder holder, final int position) {

        holder.itemView.setTag(position);
        Livelist.ObjBeans.ObjBean objBean = mlist.get(position);
        GlideUtil.setUserImgUrl(mContext, objBean.getPhoto(), holder.ivHead);

        // getGiftNum must be numeric text, or parseDouble throws. "0" or a negative count hides
        // the frame, while "2.5" at position 1 shows live_yajun.
        if (Double.parseDouble(objBean.getGiftNum()) > 0) {
            holder.kuang.setVisibility(View.VISIBLE);
            holder.xian.setVisibility(View.VISIBLE);
            // The frame follows the row's position, not the gift count itself: positions 0, 1 and
            // 2 get the three frames, and every later position hides it, even with gifts.
            switch (position) {
                case 0:
                    holder.kuang.setBackground(mContext.getResources().getDrawable(R.mipmap.live_guanjun));
                    break;
                case 1:
                    holder.kuang.setBackground(mContext.getResources().getDrawable(R.mipmap.live_yajun));
                    break;
                case 2:
                    holder.kuang.setBackground(mContext.getResources().getDrawable(R.mipmap.live_jijun));
                    break;
                default:
                    // kuang is made INVISIBLE, so it keeps its space in the cell, while xian is
                    // GONE and takes none.
                    holder.kuang.setVisibility(View.INVISIBLE);
                    holder.xian.setVisibility(View.GONE);
                    break;
            }
        }else {
            holder.kuang.setVisibility(View.INVISIBLE);
            holder.xian.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives no rows, so onBindViewHolder is never reached with it.
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public void onClick(View view) {

        // The tag is the Integer position set in onBindViewHolder and is unboxed here.
        if (onItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            onItemClickListener.onItemClick(view, (int) view.getTag());
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.one)
        RelativeLayout one;
        @BindView(R.id.iv_head1)
        CircleImageView ivHead1;
        @BindView(R.id.two)
        LinearLayout two;
        @BindView(R.id.kuang)
        TextView kuang;
        @BindView(R.id.xian)
        TextView xian;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
