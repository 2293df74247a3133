/*
 * Shows a list of actors for an activity in a RecyclerView, one row per entry, and opens the
 * actor's personal home page when the row's home page link is tapped. onCreateViewHolder inflates
 * the row and ButterKnife binds its views. onBindViewHolder then fills the avatar, name,
 * attendance rate, VIP badge and up to three type labels from the list item at that position. The
 * list, context and activity id are fixed in the constructor and shared by every row.
 */
package com.video.yx.help.adapter;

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

import com.video.yx.R;
import com.video.yx.mine.activity.PersonalHomePageActivity;
import com.video.yx.mine.model.bean.respond.ArtistRecommendResult;
import com.video.yx.util.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ActorAdapter extends RecyclerView.Adapter<ActorAdapter.ViewHolder> {
    private  List<ArtistRecommendResult.ActivityReleaseVoListBean.ActorDisplayVosBean> list;
    private Context context;
    //活动ID
    private String id;

    /**
     * The list is kept by reference, so later changes to it show only after the adapter is
     * notified.
     */
    public ActorAdapter(List<ArtistRecommendResult.ActivityReleaseVoListBean.ActorDisplayVosBean> list, Context context, String id) {
        this.list = list;
        this.context = context;
        this.id=id;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.artist_info_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        // The item is captured as final so the click listener below uses the actor id of the item
        // bound at this time.
        final ArtistRecommendResult.ActivityReleaseVoListBean.ActorDisplayVosBean itemsBean = list.get(position);
        //头像
        GlideUtil.setUserImgUrl(context, itemsBean.getHeadPortraitUrl(), holder.ivHeadIcon);
        //名字
        holder.tvName.setText(itemsBean.getActorName());
        //出勤率
        holder.tvArrivalRate1.setText(context.getString(R.string.str_attendance_rate) + itemsBean.getArrivalRate());
        holder.tvArrivalRate1.setVisibility(View.VISIBLE);
        /**
         * 是否是VIP
         */
        if (itemsBean.getIsVip().equals("true")) {
            // The VIP flag arrives as text: only the exact string "true" shows the badge, and any
            // other value hides it. Both branches set visibility so a recycled row never keeps a
            // previous actor's badge.
            holder.vip.setVisibility(View.VISIBLE);
        } else {
            holder.vip.setVisibility(View.GONE);
        }
            // The comma-separated type string fills at most three labels. Every branch sets all
            // three visibilities because rows are recycled and would otherwise show old labels.
            // For example, "a,b" shows a and b and hides the third label.
            String str = itemsBean.getActorTypeStr();
            if (!TextUtils.isEmpty(str)) {
                // split drops trailing empty strings, so "a,," yields one element and shows only
                // a.
                String[] typeStr = str.split(",");
                switch (typeStr.length) {
                    case 1:
                        holder.one.setText(typeStr[0]);
                        holder.one.setVisibility(View.VISIBLE);
                        holder.two.setVisibility(View.GONE);
                        holder.three.setVisibility(View.GONE);
                        break;
                    case 2:
                        holder.one.setText(typeStr[0]);
                        holder.two.setText(typeStr[1]);
                        holder.one.setVisibility(View.VISIBLE);
                        holder.two.setVisibility(View.VISIBLE);
                        holder.three.setVisibility(View.GONE);

                        break;
                    case 3:
                        holder.one.setText(typeStr[0]);
                        holder.two.setText(typeStr[1]);
                        holder.three.setText(typeStr[2]);

                        holder.one.setVisibility(View.VISIBLE);
                        holder.two.setVisibility(View.VISIBLE);
                        holder.three.setVisibility(View.VISIBLE);
                        break;
                    // Reached only for a length of 0 or more than 3. With more than three types,
                    // the first three are shown and the rest dropped, so "a,b,c,d" shows a, b and
                    // c. A length of 0 comes from a string of only commas, such as ",,", which
                    // split turns into an empty array, and then all labels are hidden.
                    default:
                        if (typeStr.length > 3) {
                            holder.one.setText(typeStr[0]);
                            holder.two.setText(typeStr[1]);
                            holder.three.setText(typeStr[2]);

                            holder.one.setVisibility(View.VISIBLE);
                            holder.two.setVisibility(View.VISIBLE);
                            holder.three.setVisibility(View.VISIBLE);

                        } else {
                            holder.one.setVisibility(View.GONE);
                            holder.two.setVisibility(View.GONE);
                            holder.three.setVisibility(View.GONE);
                        }
                        break;
                }
            } else {
                // A null or empty type string hides all three labels.
                holder.one.setVisibility(View.GONE);
                holder.two.setVisibility(View.GONE);
                holder.three.setVisibility(View.GONE);
            }

        /**
         * 查看主页
         */
        holder.tvLookHomePage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The home page gets the actor's id, the fixed source marker "actor" and this
                // adapter's activity id as extras.
                Intent i = new Intent(context, PersonalHomePageActivity.class);
                i.putExtra("user_id", itemsBean.getActorId());
                i.putExtra("from", "actor");
                i.putExtra("id",id);
                context.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list makes this throw, so callers must pass at least an empty list.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head_icon)
        CircleImageView ivHeadIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_look_home_page)
        TextView tvLookHomePage;
        @BindView(R.id.tv_arrivalRate1)
        TextView tvArrivalRate1;
        @BindView(R.id.container1)
        LinearLayout container1;
        @BindView(R.id.vip)
        TextView vip;

        @BindView(R.id.tv_actor_type1)
        TextView one;
        @BindView(R.id.tv_actor_type2)
        TextView two;
        @BindView(R.id.tv_actor_type3)
        TextView three;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
