/*
 * Shows the people of a live room as rows: avatar, nickname, fan count, a sex icon, a noble-level
 * frame, and mute, unmute and remove buttons. onBindViewHolder stores each row's position in its
 * view tag, and onClick reads that tag back to report whole-row clicks to OnItemClickListener. The
 * three buttons instead pass the bound bean to ClickAble. The type given to the constructor is
 * fixed for the adapter's life: Constant.LIVE_PULL hides all three buttons, while any other value
 * shows exactly one of the mute and unmute buttons.
 */
package com.video.yx.live.adapter;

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

public class LivePersonListAdapter extends RecyclerView.Adapter<LivePersonListAdapter.ViewHolder> implements View.OnClickListener {

    private List<Livelist.ObjBeans.ObjBean> mlist;
    private ClickAble clickAble;

    public void setClickAble(ClickAble clickAble) {
        this.clickAble = clickAble;
    }

    private Context context;


    //定义item的点击事件
    private OnItemClickListener onItemClickListener;
/**
 * Fixed at construction and compared with Constant.LIVE_PULL on every bind, to decide whether the
 * speaking and remove buttons show.
 */
private int type;
    //添加点击Item监听器
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public LivePersonListAdapter(Context context, List<Livelist.ObjBeans.ObjBean> mlist, int type) {
        this.context = context;
        this.mlist = mlist;
        this.type=type;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.live_person_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The adapter itself is each row's only click listener, set once when the row is created;
        // which item was clicked comes from the tag written at bind time.
        view.setOnClickListener(this);

        return holder;
    }



    @Override
    public void onBindViewHolder(final  ViewHolder holder, final  int position) {
        // Rewritten on each bind because a holder is reused for other positions; onClick relies on
        // the tag being the current position.
        holder.itemView.setTag(position);
        if (type == Constant.LIVE_PULL) {
            holder.tvNoSpeak.setVisibility(View.GONE);
            holder.tv_can_speak.setVisibility(View.GONE);
            holder.tvOut.setVisibility(View.GONE);
        }else {
            // A true getNotSpeak shows only tv_can_speak, and a false one shows only tvNoSpeak;
            // both are set on every bind so a reused holder never keeps another row's choice.
            if (mlist.get(position).getNotSpeak()) {
                holder.tvNoSpeak.setVisibility(View.GONE);
                holder.tv_can_speak.setVisibility(View.VISIBLE);

            } else {
                holder.tvNoSpeak.setVisibility(View.VISIBLE);
                holder.tv_can_speak.setVisibility(View.GONE);
            }
        }
        // New listeners replace the old ones on every bind, each capturing this bind's position,
        // so a click on a reused holder reports the item it now shows. clickAble is called without
        // a null check, so setClickAble must run before these buttons can be clicked.
        holder.tvNoSpeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    clickAble.noSpeak(mlist.get(position));

            }
        });
        holder.tv_can_speak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickAble.canSpeak(mlist.get(position));
            }
        });
        holder.tvOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickAble.out(mlist.get(position));
            }
        });
        GlideUtil.setUserImgUrl(context, mlist.get(position).getPhoto(), holder.img);
        holder.tvName.setText(mlist.get(position).getNickname());
        holder.tvNum.setText(mlist.get(position).getNumberFans());
        // Only the string "0" gives the live_gril icon; any other value, null included, gives
        // live_boy.
        if ("0".equals(mlist.get(position).getSex())){
            holder.sex.setBackground(context.getResources().getDrawable(R.mipmap.live_gril));

        }else {
            holder.sex.setBackground(context.getResources().getDrawable(R.mipmap.live_boy));
        }
        // The frame shows only when getIsVip is "1" and getNobleLevel is above 0. Levels 1 to 4
        // each pick a drawable, so level 3 gives wd_huangjin. A level above 4 makes the frame
        // visible but leaves its background as the layout or this holder's last bind set it.
        if ("1".equals(mlist.get(position).getIsVip())) {
            if (mlist.get(position).getNobleLevel() > 0) {
                holder.xian.setVisibility(View.VISIBLE);
                holder.kuang.setVisibility(View.VISIBLE);
                switch (mlist.get(position).getNobleLevel()) {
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
        }else {
            holder.xian.setVisibility(View.GONE);
            holder.kuang.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {

        // mlist must not be null here, unlike in LivelistAdapter, which checks for it.
        return mlist.size();
    }

    @Override
    public void onClick(View view) {

        if (onItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            onItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    /**
     * 可以被点击的接口
     */
    public interface ClickAble {
        void noSpeak(Livelist.ObjBeans.ObjBean objBean);
        void canSpeak(Livelist.ObjBeans.ObjBean objBean);
        void out(Livelist.ObjBeans.ObjBean objBean);
    }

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



        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
