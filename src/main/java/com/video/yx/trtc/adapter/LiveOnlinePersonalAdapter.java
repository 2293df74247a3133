/*
 * Lists the users present in a live room. Each row shows avatar, nickname, fan count, a sex icon,
 * a noble-level badge and, outside pull mode, mute, unmute and kick buttons. The adapter itself is
 * the row click listener: onBindViewHolder stores the position in the row tag and onClick passes
 * it to onItemClickListener. The three moderation buttons call the callback set through
 * setClickAble and receive the bean at the bound position. The type given at construction decides
 * whether those buttons can appear.
 */
package com.video.yx.trtc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.live.mode.Livelist;
import com.video.yx.util.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LiveOnlinePersonalAdapter extends RecyclerView.Adapter<LiveOnlinePersonalAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<Livelist.ObjBeans.ObjBean> mlist;
    /**
     * Compared with Constant.LIVE_PULL in onBindViewHolder. It is fixed at construction, so every
     * row of one adapter follows the same mode.
     */
    private int type;
    public LiveOnlinePersonalAdapter(Context context, List<Livelist.ObjBeans.ObjBean> mlist, int type) {
        this.context = context;
        this.mlist = mlist;
        this.type = type;
    }
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public LiveOnlinePersonalAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_live_onlinepersonal, parent, false);
        ViewHolder vh= new ViewHolder(v);
        // One listener, this adapter, is shared by all rows; rows are told apart only by the
        // position tag set at bind.
        v.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        if (type == Constant.LIVE_PULL){//实时流 设置禁言与剔除为隐藏
            holder.tvNoSpeak.setVisibility(View.GONE);
            holder.tv_can_speak.setVisibility(View.GONE);
            holder.tvOut.setVisibility(View.GONE);
        }else {
            // Exactly one of mute and unmute is visible: a muted user gets the unmute button, and
            // anyone else gets the mute button.
            boolean isno = mlist.get(position).getNotSpeak();
            if (isno){//当前用户被禁言
                holder.tvNoSpeak.setVisibility(View.GONE);
                holder.tv_can_speak.setVisibility(View.VISIBLE);
            }else {
                holder.tvNoSpeak.setVisibility(View.VISIBLE);
                holder.tv_can_speak.setVisibility(View.GONE);
            }
        }

        // Each listener captures the position from this bind. clickAble is used without a null
        // check, so it must be set before any button can be pressed.
        holder.tvNoSpeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAble.noSpeak(mlist.get(position));
            }
        });
        holder.tv_can_speak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAble.canSpeak(mlist.get(position));
            }
        });
        holder.tvOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAble.out(mlist.get(position));
            }
        });
        GlideUtil.setUserImgUrl(context, mlist.get(position).getPhoto(),holder.img);

        holder.tvName.setText(mlist.get(position).getNickname());
        holder.tvNum.setText(mlist.get(position).getNumberFans());
        // Only the exact string "0" selects the girl icon; any other value, null included, selects
        // the boy icon.
        if("0".equals(mlist.get(position).getSex())){
            holder.sex.setBackground(context.getResources().getDrawable(R.mipmap.live_gril));
        }else{
            holder.sex.setBackground(context.getResources().getDrawable(R.mipmap.live_boy));
        }
//        N贵族用户标识，0，普通用户 1， vip用户
        if ("1".equals(mlist.get(position).getIsVip()) && mlist.get(position).getNobleLevel() > 0){
            // This branch runs only when isVip is "1" and nobleLevel is positive. A level above 4
            // keeps both views visible without setting a new badge background.
            holder.xian.setVisibility(View.VISIBLE);
            holder.kuang.setVisibility(View.VISIBLE);
//            N贵族用户标识 1，青铜 2，白银 3，黄金 4，至尊
            switch (mlist.get(position).getNobleLevel()){
                case 1:
                    holder.kuang.setBackground(context.getResources().getDrawable(R.mipmap.wd_qingtong));
                    break;
                case 2:
                    holder.kuang.setBackground(context.getResources().getDrawable(R.mipmap.wd_baiyin));
                    break;
                case 3:
                    holder.kuang.setBackground(context.getResources().getDrawable(R.mipmap.wd_huangjin));
                    break;
                case 4:
                    holder.kuang.setBackground(context.getResources().getDrawable(R.mipmap.wd_zhizun));
                    break;
            }
        }else {
            // Non-VIP users, and VIP users with level 0 or below, get no badge.
            holder.xian.setVisibility(View.GONE);
            holder.kuang.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while no listener is set. Otherwise the tag, an Integer position, is
        // unboxed and passed on.
        if (onItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            onItemClickListener.onItemClick(v,(int)v.getTag());
        }
    }

    /**
     * Static holder filled by ButterKnife.bind through
     * LiveOnlinePersonalAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        CircleImageView img;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_no_speak)
        TextView tvNoSpeak;
        @BindView(R.id.tv_out)
        TextView tvOut;
        @BindView(R.id.tv_can_speak)
        TextView tv_can_speak;
        @BindView(R.id.xian)
        TextView xian;
        @BindView(R.id.kuang)
        TextView kuang;
        @BindView(R.id.sex)
        ImageView sex;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    public interface ClickAble {
        void noSpeak(Livelist.ObjBeans.ObjBean u);
        void canSpeak(Livelist.ObjBeans.ObjBean u);
        void out(Livelist.ObjBeans.ObjBean u);
    }
    /**
     * Typed as LivePersonListAdapter.ClickAble, and this is the callback the three moderation
     * buttons invoke.
     */
    private com.video.yx.live.adapter.LivePersonListAdapter.ClickAble clickAble;

    public void setClickAble(com.video.yx.live.adapter.LivePersonListAdapter.ClickAble clickAble) {
        this.clickAble = clickAble;
    }
}
