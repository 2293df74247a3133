/*
 * Shows a ranked list of entries in a RecyclerView; each row has a rank, avatar, name, a value
 * with a text suffix, a team name, and either a live marker or a follow/followed button. Row taps
 * and button taps are passed as adapter positions to a JZClick listener that the caller sets. The
 * follow buttons first require a non-empty user id and otherwise open the login prompt. The shared
 * row click listener learns its position from the item view's tag, which onBindViewHolder sets on
 * every bind.
 */
package com.video.yx.trtc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.trtc.bean.ZhubobangInfo;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.LoginUtils;

import java.util.ArrayList;
import java.util.List;

public class BangDangZaListAdapter extends RecyclerView.Adapter<BangDangZaListAdapter.VideoHolder> {
    private Context mContext;
    /**
     * The constructor replaces this list with the caller's list, which the adapter then reads by
     * reference.
     */
    private List<ZhubobangInfo.ParameterBean.ObjBean> mlist = new ArrayList<>();

    public BangDangZaListAdapter(Context mContext, List<ZhubobangInfo.ParameterBean.ObjBean> mlist) {
        this.mContext = mContext;
        this.mlist = mlist;
    }

    /**
     * Optional listener; every callback checks for null, so clicks do nothing until setJZClick is
     * called.
     */
    private  JZClick jzClick;
    public void setJZClick(JZClick jzClick){
        this.jzClick=jzClick;
    }


    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.item_zhenai_bang, parent, false);
        // One listener is created per row view. It reads the position from the tag, so it stays
        // correct when the holder is rebound to another item.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(jzClick!=null){
                    jzClick.OnItemClick((Integer) v.getTag());
                }
            }
        });
        return new VideoHolder(root);
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, final int position) {
        holder.itemView.setTag(position);
        ZhubobangInfo.ParameterBean.ObjBean bean = mlist.get(position);
        // The rank shown is position plus 4, so the first row (position 0) reads 4 and the tenth
        // row reads 13.
        holder.tvRank.setText(""+(position+4));
        if(!TextUtils.isEmpty(bean.getPhoto())){
            GlideUtil.setUserImgUrl(mContext,bean.getPhoto(),holder.imgHeadIcon);
        }else{
            // Clears the image so that a recycled row does not keep the previous entry's avatar.
            holder.imgHeadIcon.setImageDrawable(null);
        }
        holder.tvNickName.setText(bean.getName());
        holder.tvInfo.setText(bean.getTotalValue()+mContext.getString(R.string.peibz));

        // A live entry shows the live marker and hides both follow buttons. Otherwise exactly one
        // of the two buttons is shown: a follow flag of "0" shows follow, and any other value,
        // including null, shows followed.
        if("1".equals(bean.getLive())){
            holder.rel_zhibo.setVisibility(View.VISIBLE);
            holder.tv_guanzhu.setVisibility(View.GONE);
            holder.tv_yiguanzhu.setVisibility(View.GONE);
        }else{
            holder.rel_zhibo.setVisibility(View.GONE);
            //0没有关注，1关注
            if("0".equals(bean.getFollow())){
                holder.tv_guanzhu.setVisibility(View.VISIBLE);
                holder.tv_yiguanzhu.setVisibility(View.GONE);
            }else{
                holder.tv_guanzhu.setVisibility(View.GONE);
                holder.tv_yiguanzhu.setVisibility(View.VISIBLE);
            }
        }

        holder.tv_duanwei.setText(bean.getTeamName());

        // Listeners are set again on each bind so they capture this bind's position. An empty user
        // id opens the login prompt instead of calling the listener.
        holder.tv_guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!AccountUtils.getUerId().equals("")){
                    if(jzClick!=null){
                        jzClick.Follow(position);
                    }
                }else{
                    LoginUtils.showLogin(mContext);
                }
            }
        });

        holder.tv_yiguanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!AccountUtils.getUerId().equals("")){
                    if(jzClick!=null){
                        jzClick.Cancel(position);
                    }
                }else{
                    LoginUtils.showLogin(mContext);
                }
            }
        });



    }

    @Override
    public int getItemCount() {

        return mlist.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class VideoHolder extends RecyclerView.ViewHolder {
        View itemView;

        @BindView(R.id.tv_rank)
        TextView tvRank;
        @BindView(R.id.nickname)
        TextView tvNickName;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.tv_guanzhu)
        TextView tv_guanzhu;
        @BindView(R.id.tv_yiguanzhu)
        TextView tv_yiguanzhu;
        @BindView(R.id.tv_duanwei)
        TextView tv_duanwei;
        @BindView(R.id.head_icon)
        ImageView imgHeadIcon;
        @BindView(R.id.rel_zhibo)
        RelativeLayout rel_zhibo;


        VideoHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }


    public  interface  JZClick{
        void OnItemClick(int position);
        void Follow(int position);
        void Cancel(int position);
    }
}
