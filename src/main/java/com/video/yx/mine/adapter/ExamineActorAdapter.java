/*
 * Shows the actor entries of one activity, one row each, with avatar, name, attendance rate, VIP
 * badge, up to three actor types, review status and a formatted enroll time. Each bound row stores
 * its position as the row view's tag. The adapter is itself the row click listener and passes that
 * tag on to the registered OnItemClickListener. Tapping the status text opens
 * VerifyPersonInfoActivity for a result, with the actor and activity identifiers as extras. The
 * constructor keeps the caller's list itself, so add and remove also change the caller's list.
 */
package com.video.yx.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.mine.activity.VerifyPersonInfoActivity;
import com.video.yx.mine.model.bean.ExamineActorBean;
import com.video.yx.util.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ExamineActorAdapter extends RecyclerView.Adapter<ExamineActorAdapter.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private List<ExamineActorBean.activityReleaseVoList.actorDisplayVos> mDatas;
    private OnItemClickListener onItemClickListener;
    /**
     * activityId and fragmentPosition are only read when they are passed on as extras after a
     * status text is tapped.
     */
    private String activityId;
    private int fragmentPosition;

    public ExamineActorAdapter(Context mContext, List<ExamineActorBean.activityReleaseVoList.actorDisplayVos> mDatas, String activityId, int fragmentPosition) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.activityId=activityId;
        this.fragmentPosition = fragmentPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.artist_examine_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // This is registered once per created view. The reported position comes from the tag set
        // at bind time, so a recycled view reports the row it currently shows.
        view.setOnClickListener(this);
        return holder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Rebinding refreshes this tag, which is why add and remove rebind every row after the
        // changed position.
        holder.itemView.setTag(position);


        final ExamineActorBean.activityReleaseVoList.actorDisplayVos item = mDatas.get(position);
        GlideUtil.setUserImgUrl(mContext,item.getHeadPortraitUrl(),holder.ivHeadIcon);
        holder.tvName.setText(item.getActorName());
        holder.tvArrivalRate.setText(APP.getContext().getString(R.string.str_attendance_rate)+item.getArrivalRate());
        // Any string other than exactly "true" hides the badge.
        if (item.getIsVip().equals("true")){
            holder.vip.setVisibility(View.VISIBLE);
        }else {
            holder.vip.setVisibility(View.GONE);
        }

        // Actor types are comma separated, and the first one, two or three pieces fill one, two
        // and three while the unused views are hidden. For example "a,b" shows a and b and hides
        // three. With four or more pieces only the first three are shown.
        String actorTypeStr = item.getActorTypeStr();
        String [] ss=actorTypeStr.split(",");
        if (ss.length==1) {
            holder.one.setText(ss[0]);
            holder.one.setVisibility(View.VISIBLE);
            holder.two.setVisibility(View.GONE);
            holder.three.setVisibility(View.GONE);
        }else if (ss.length==2){
            holder.one.setText(ss[0]);
            holder.two.setText(ss[1]);
            holder.one.setVisibility(View.VISIBLE);
            holder.two.setVisibility(View.VISIBLE);
            holder.three.setVisibility(View.GONE);
        }else {
            holder.one.setText(ss[0]);
            holder.two.setText(ss[1]);
            holder.three.setText(ss[2]);
            holder.one.setVisibility(View.VISIBLE);
            holder.two.setVisibility(View.VISIBLE);
            holder.three.setVisibility(View.VISIBLE);

        }

        // Status "1", "2" and "3" each pick a label. Any other value leaves whatever text the view
        // kept from an earlier binding, since the view may be recycled.
        switch (item.getActorStatus()){
            case "1":
                //未审核
                holder.tvLookHomePage.setText(APP.getContext().getString(R.string.str_aay_unauthorized));
                break;
            case "2":
                //审核通过
                holder.tvLookHomePage.setText(APP.getContext().getString(R.string.str_ada_pass_audit));
                break;
            case "3":
                //审核不通过
                holder.tvLookHomePage.setText(APP.getContext().getString(R.string.str_ada_not_pass_audit));
                break;

        }
        // An empty or null enroll time is passed through unchanged. Otherwise it is parsed as
        // epoch milliseconds and formatted in the device's default time zone; for example 0 gives
        // 1970-01-01 00:00:00 only when that zone is UTC.
        String enrollTime = item.getEnrollTime();
        if(TextUtils.isEmpty(enrollTime)){
            holder.tv_enter_for_time.setText(item.getEnrollTime());
        } else {
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String date = sf.format(new Date(Long.valueOf(enrollTime)));
            holder.tv_enter_for_time.setText(date);
        }



        //查看首页
        holder.tvLookHomePage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this row's item, so the extras come from the entry bound
                // here. The cast requires mContext to be an Activity, and the result with request
                // code 10 goes to that activity's onActivityResult.
                Intent intent = new Intent(mContext, VerifyPersonInfoActivity.class);
                intent.putExtra("user_id",item.getActorId());
                intent.putExtra("mActivityId",activityId);
                intent.putExtra("position",fragmentPosition);
                intent.putExtra(VerifyPersonInfoActivity.STATUS,item.getActorStatus());
                intent.putExtra("activityPersonnelId",item.getActivityPersonnelId());
                ((Activity)mContext).startActivityForResult(intent,10);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * position must lie between 0 and the current size. Every row from position to the end is
     * rebound so its position tag stays correct. With 5 rows and position 2, the list grows to 6
     * and rows 2 to 5 are rebound.
     */
    public void add(ExamineActorBean.activityReleaseVoList.actorDisplayVos m, int position) {
        mDatas.add(position, m);
        notifyItemInserted(position);
        notifyItemRangeChanged(position, mDatas.size() - position);
    }

    /**
     * Removes from the shared list and animates that row; the rows after it are rebound, so their
     * tags follow the removal.
     */
    public void remove(int position) {
        mDatas.remove(position);
        notifyItemRemoved(position);
        // After the removal, size minus position rows are rebound. Removing position 2 from 6 rows
        // leaves 5 and rebinds rows 2 to 4.
        notifyItemRangeChanged(position, mDatas.size() - position);
    }


    @Override
    public void onClick(View v) {
        // Row clicks made before a listener is set are ignored.
        if (onItemClickListener!=null){
            onItemClickListener.onItemClick(v,(int)v.getTag());
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The constructor fills these fields through ButterKnife.bind, which uses the matching binding
     * class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head_icon)
        CircleImageView ivHeadIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_arrivalRate)
        TextView tvArrivalRate;
        @BindView(R.id.container)
        LinearLayout container;
        @BindView(R.id.tv_look_home_page)
        TextView tvLookHomePage;
        @BindView(R.id.vip)
        TextView vip;

        @BindView(R.id.tv_actor_type1)
        TextView one;

        @BindView(R.id.tv_actor_type2)
        TextView two;

        @BindView(R.id.tv_actor_type3)
        TextView three;

        @BindView(R.id.tv_enter_for_time)
        TextView tv_enter_for_time;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
