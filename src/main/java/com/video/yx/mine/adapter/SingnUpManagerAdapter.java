/*
 * Lists activity sign-up entries in a RecyclerView and reports row taps by position. The adapter
 * is itself the click listener of every row view. onCreateViewHolder registers it once per created
 * view, and onBindViewHolder stores the current position in the view's tag. onClick reads that
 * tag, so a recycled view reports the row it shows now. The data list is the caller's own, and the
 * adapter never changes it.
 */
package com.video.yx.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.mine.model.bean.respond.RegistrationManagementBean;
import com.video.yx.util.GlideUtil;

import java.util.List;

public class SingnUpManagerAdapter extends RecyclerView.Adapter<SingnUpManagerAdapter.ViewHolder> implements View.OnClickListener{

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private Context mContext;
    private List<RegistrationManagementBean.activityStatusVoList> mDatas;

    public SingnUpManagerAdapter(Context mContext, List<RegistrationManagementBean.activityStatusVoList> mDatas){
        this.mContext=mContext;
        this.mDatas=mDatas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.rv_adapter_my_publish_active,parent,false);
        ViewHolder vh = new ViewHolder(view);
        //将创建的View注册点击事件
        view.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);
        //设置内容
        RegistrationManagementBean.activityStatusVoList bean = mDatas.get(position);

        holder.tvMyPublishActiveTitle.setText(bean.getActivityTitle());
        holder.tvMyPublishActiveDes.setText(bean.getActivityDesc());
        holder.tvMyPublishActiveDate.setText(bean.getActivityDate());
        // The state line has the same fixed green colour on every row. Nothing here varies it by
        // entry.
        holder.tvMyPublishActiveState.setTextColor(mContext.getResources().getColor(R.color.green_41d95a));
        // The enrolment count sits between two strings. With a count of 5, for example, it reads
        // str_adapter_wait_sh, then 5, then str_gda_person.
        holder.tvMyPublishActiveState.setText(APP.getContext().getString(R.string.str_adapter_wait_sh)+bean.getEnrollPeoNum()+ APP.getContext().getString(R.string.str_gda_person));
        // The activity image is loaded with rounded corners, and default_bg is used as its
        // placeholder.
        GlideUtil.setRoundImg(mContext,bean.getImgUrl(),R.mipmap.default_bg,holder.ivMyPublishActive);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onClick(View view) {
        // With no listener set, a tap does nothing. The int cast relies on onBindViewHolder having
        // stored an Integer tag, which happens before the view can be tapped.
        if (onItemClickListener!=null){
            //注意这里使用getTag方法获取数据
            onItemClickListener.onItemClick(view,(int)view.getTag());
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_my_publish_active)
        ImageView ivMyPublishActive;
        @BindView(R.id.tv_my_publish_active_title)
        TextView tvMyPublishActiveTitle;
        @BindView(R.id.tv_my_publish_active_des)
        TextView tvMyPublishActiveDes;
        @BindView(R.id.tv_my_publish_active_date)
        TextView tvMyPublishActiveDate;
        @BindView(R.id.tv_my_publish_active_state)
        TextView tvMyPublishActiveState;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
