/*
 * Binds audience rows for a live room and routes taps two ways. A tap on the whole row goes to
 * OnItemClickListener with the position stored in the row's tag. Taps on the mute, unmute and kick
 * buttons go to ClickAble with the row's bean. The type given at construction decides whether
 * these management buttons exist on screen: with Constant.LIVE_PULL they are hidden, otherwise
 * mute and unmute swap on tfSpeak and kick always shows. Noble members get a frame chosen by
 * nobleLevel, and the list is held by reference.
 */
package com.video.yx.trtc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.trtc.bean.AudienceListInfo;
import com.video.yx.util.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 直播间观众列表（贵族 / 在线）：头像、昵称、粉丝数、性别、贵族框，主播端另有禁言 / 解禁 / 踢出按钮，
 * 点按钮回调 ClickAble，点整行回调 OnItemClickListener。
 */
public class LivePersonListAdapter extends RecyclerView.Adapter<LivePersonListAdapter.ViewHolder> implements View.OnClickListener {

    private List<AudienceListInfo.ObjBean.ListBean> mlist;
    /**
     * Must be set before any management button can be tapped, because the button handlers call it
     * without a null check.
     */
    private ClickAble clickAble;
    private Context context;
    private OnItemClickListener onItemClickListener;
    /** Constant.LIVE_PULL (观众端) 时不显示管理按钮 */
    private int type;

    public LivePersonListAdapter(Context context, List<AudienceListInfo.ObjBean.ListBean> mlist, int type) {
        this.context = context;
        this.mlist = mlist;
        this.type = type;
    }

    public void setClickAble(ClickAble clickAble) {
        this.clickAble = clickAble;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.live_person_item, parent, false);
        // The adapter itself is the one listener for every row; it recovers the row's position
        // from the tag set in onBindViewHolder.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final AudienceListInfo.ObjBean.ListBean bean = mlist.get(position);
        // Reset on every bind, because recycled rows move to new positions; onClick reads it back
        // as an int.
        holder.itemView.setTag(position);
        if (type == Constant.LIVE_PULL) {
            holder.tvNoSpeak.setVisibility(View.GONE);
            holder.tv_can_speak.setVisibility(View.GONE);
            holder.tvOut.setVisibility(View.GONE);
        } else {
            // tfSpeak 1: 已禁言
            holder.tvNoSpeak.setVisibility(bean.getTfSpeak() == 1 ? View.GONE : View.VISIBLE);
            holder.tv_can_speak.setVisibility(bean.getTfSpeak() == 1 ? View.VISIBLE : View.GONE);
            holder.tvOut.setVisibility(View.VISIBLE);
        }
        // Listeners are rebuilt on each bind, so the bean they capture is the one the row
        // currently shows.
        holder.tvNoSpeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickAble.noSpeak(bean);
            }
        });
        holder.tv_can_speak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickAble.canSpeak(bean);
            }
        });
        holder.tvOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickAble.out(bean);
            }
        });
        GlideUtil.setUserImgUrl(context, bean.getPhoto(), holder.img);
        holder.tvName.setText(bean.getNickname());
        // numberFans is a String, so setText shows it as text rather than treating it as a
        // resource id.
        holder.tvNum.setText(bean.getNumberFans());
        // Only sex "0" picks live_gril; any other value, including null, picks live_boy.
        holder.sex.setBackground(context.getResources().getDrawable("0".equals(bean.getSex()) ? R.mipmap.live_gril : R.mipmap.live_boy));
        // Both conditions must hold: isVip exactly "1" and nobleLevel above zero. Otherwise both
        // noble views are hidden, so a recycled row loses any frame it showed before.
        if ("1".equals(bean.getIsVip()) && bean.getNobleLevel() > 0) {
            holder.xian.setVisibility(View.VISIBLE);
            holder.kuang.setVisibility(View.VISIBLE);
            // Only levels 1 to 4 set a frame. A higher level makes both views visible without
            // setting a background here, so the view keeps its current background.
            switch (bean.getNobleLevel()) {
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
        } else {
            holder.xian.setVisibility(View.GONE);
            holder.kuang.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    @Override
    public void onClick(View view) {
        if (onItemClickListener != null) {
            // setTag(position) boxed the position as an Integer, so this cast unboxes it.
            onItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    /**
     * Callbacks for the management buttons; each receives the row's bean, not its position.
     */
    public interface ClickAble {
        void noSpeak(AudienceListInfo.ObjBean.ListBean list);

        void canSpeak(AudienceListInfo.ObjBean.ListBean list);

        void out(AudienceListInfo.ObjBean.ListBean list);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView img;
        TextView tvName;
        TextView tvNum;
        TextView tvNoSpeak;
        TextView tvOut;
        TextView tv_can_speak;
        TextView xian;
        TextView kuang;
        ImageView sex;

        ViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.img);
            tvName = view.findViewById(R.id.tv_name);
            tvNum = view.findViewById(R.id.tv_num);
            tvNoSpeak = view.findViewById(R.id.tv_no_speak);
            tvOut = view.findViewById(R.id.tv_out);
            tv_can_speak = view.findViewById(R.id.tv_can_speak);
            xian = view.findViewById(R.id.xian);
            kuang = view.findViewById(R.id.kuang);
            sex = view.findViewById(R.id.sex);
        }
    }
}
