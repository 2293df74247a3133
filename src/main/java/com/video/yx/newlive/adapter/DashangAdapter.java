/*
 * Shows a list of user avatars and gives the first three rows a rank badge when their gift count
 * is positive. The adapter itself is the click listener for every row. The item view is registered
 * once when the holder is created, each bind stores the current position as the view tag, and
 * onClick reads that tag back and passes it to the optional listener.
 */
package com.video.yx.newlive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.live.mode.Livelist;
import com.video.yx.util.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 描述：打赏
 */
public class DashangAdapter extends RecyclerView.Adapter<DashangAdapter.ViewHolder> implements View.OnClickListener {

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private Context context;
    /**
     * Held by reference; it may be null, in which case getItemCount reports zero rows.
     */
    private List<Livelist.ObjBeans.ObjBean> mlist;

    public DashangAdapter(List<Livelist.ObjBeans.ObjBean> mlist, Context context) {
        this.context = context;
        this.mlist = mlist;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dashang_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Set once per holder rather than on every bind; the position comes from the tag written
        // in onBindViewHolder.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // onClick casts this tag to int, so it must be set on every bind before the row can be
        // tapped.
        holder.itemView.setTag(position);
        Livelist.ObjBeans.ObjBean bean = mlist.get(position);
        GlideUtil.setUserImgUrl(context, bean.getPhoto(), holder.ivHead);
        // giftNum is a string: null makes parseDouble throw NullPointerException, and non-numeric
        // text makes it throw NumberFormatException.
        double giftNum = Double.parseDouble(bean.getGiftNum());
        // Only a positive count can earn a badge; for example, giftNum "3.5" at position 1 shows
        // the second badge, while "0" at position 0 shows none.
        if (giftNum>0) {
            holder.pmView.setVisibility(View.VISIBLE);
            switch (position) {
                case 0:
                    //第一名
                    holder.pmView.setBackground(context.getResources().getDrawable(R.mipmap.icon_liv_pm_one));
                    break;
                case 1:
                    holder.pmView.setBackground(context.getResources().getDrawable(R.mipmap.icon_liv_pm_two));
                    // 第二名
                    break;
                case 2:
                    holder.pmView.setBackground(context.getResources().getDrawable(R.mipmap.icon_liv_pm_three));
                    // 第三名
                    break;
                // Rows from position 3 onward keep the badge view's space but show nothing, since
                // INVISIBLE, unlike GONE, still takes up layout room.
                default:
                    holder.pmView.setVisibility(View.INVISIBLE);
                    // 当不是top3时，隐藏名次布局
                    break;
            }
        } else {
            holder.pmView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.civ_llaI_head)
        CircleImageView ivHead;
        @BindView(R.id.iv_llaI_pm)
        ImageView pmView;
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // The tag holds the position from the most recent bind of this row.
            onItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }
}
