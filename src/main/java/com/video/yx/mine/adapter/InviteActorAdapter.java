/*
 * Shows recommended actors grouped by actor type, where each outer row has a type title, a nested
 * vertical list of actors and a recommend text. The outer adapter is itself the click listener of
 * every row view. The row's position travels in the view tag set at bind time and is passed to the
 * optional OnItemClickListener. Binding a row installs a fresh inner ActorAdapter over that
 * group's actors, and tapping the recommend text posts a MessageEventObj of type 1001 on the
 * default EventBus. The inner adapter shares the outer context and id, and its home page button
 * opens PersonalHomePageActivity for the tapped actor.
 */
package com.video.yx.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.bean.MessageEventObj;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.mine.activity.PersonalHomePageActivity;
import com.video.yx.mine.model.bean.respond.ArtistRecommendResult;
import com.video.yx.util.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InviteActorAdapter extends RecyclerView.Adapter<InviteActorAdapter.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    /**
     * Passed unchanged to PersonalHomePageActivity as the "id" extra from every actor row.
     */
    private String id;
    private List<ArtistRecommendResult.ActivityReleaseVoListBean> mDatas;

    /**
     * Optional; onClick checks it for null before calling it.
     */
    private OnItemClickListener onItemClickListener;

    public InviteActorAdapter(Context context,
                              List<ArtistRecommendResult.ActivityReleaseVoListBean> data,
                              String id) {
        mContext = context;
        mDatas = data;
        this.id = id;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_artist_recommend_layout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Set once per created view; the position reported later comes from the tag, so a recycled
        // view reports the row it now shows.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Must stay an Integer, since onClick casts the tag back to int.
        holder.itemView.setTag(position);
        ArtistRecommendResult.ActivityReleaseVoListBean data = mDatas.get(position);
        holder.tvActorType.setText(data.getActorTypeStr());
        // A new layout manager and inner adapter are made on every bind, so a recycled row never
        // keeps the previous group's actors.
        holder.rvActorRecommend.setLayoutManager(new LinearLayoutManager(mContext));
        holder.rvActorRecommend.setAdapter(new ActorAdapter(data.getActorDisplayVos()));
        // The posted event carries no row data, so every group's recommend text sends the same
        // event.
        holder.tvActorRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageEventObj obj = new MessageEventObj();
                obj.setType(1001);
                EventBus.getDefault().post(obj);
            }
        });


    }

    @Override
    public int getItemCount() {
        // One outer row per actor-type group in mDatas.
        return mDatas.size();
    }

    @Override
    public void onClick(View v) {
        // Clicks that come before a listener is set are ignored.
        if (onItemClickListener != null) {
            // 注意这里使用getTag方法获取position
            onItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }


    /**
     * Static, so it holds no reference to the adapter; its views are bound through
     * ButterKnife.bind by the generated InviteActorAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_actor_type)
        TextView tvActorType;
        @BindView(R.id.tv_actor_recommend)
        TextView tvActorRecommend;
        @BindView(R.id.rl_actor_recommend)
        RelativeLayout rlActorRecommend;
        @BindView(R.id.rv_actor_recommend)
        RecyclerView rvActorRecommend;
        @BindView(R.id.rl_adapter)
        LinearLayout rlAdapter;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Non-static so that it can use the outer mContext and id.
     */
    class ActorAdapter extends RecyclerView.Adapter<ActorAdapter.ViewHolder> {


        List<ArtistRecommendResult.ActivityReleaseVoListBean.ActorDisplayVosBean> list;

        public ActorAdapter(List<ArtistRecommendResult.ActivityReleaseVoListBean.ActorDisplayVosBean> actorDisplayVos) {
            this.list = actorDisplayVos;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.artist_info_item, parent, false);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.itemView.setTag(position);
            ArtistRecommendResult.ActivityReleaseVoListBean.ActorDisplayVosBean Data = list.get(position);
            GlideUtil.setUserImgUrl(mContext, Data.getHeadPortraitUrl(),
                    holder.ivHeadIcon);
            holder.tvName.setText(Data.getActorName());
            // The text is the localized attendance rate label followed directly by the value, with
            // no separator added.
            holder.tvArrivalRate1.setText(APP.getContext().getString(R.string.str_attendance_rate) + Data.getArrivalRate());
            holder.tvArrivalRate1.setVisibility(View.VISIBLE);
            // Only the exact string "true" shows the VIP badge; any other text, such as "TRUE" or
            // "false", hides it.
            if (Data.getIsVip().equals("true")) {
                holder.vip.setVisibility(View.VISIBLE);
            } else {
                holder.vip.setVisibility(View.GONE);
            }
            String actorTypeStr = Data.getActorTypeStr();
            // Every branch below sets the visibility of all three labels, which matters because a
            // recycled holder may still show another actor's labels.
            if (!TextUtils.isEmpty(actorTypeStr)) {
                // String.split drops trailing empty parts, so "a,b," gives two labels and ","
                // gives an empty array.
                String[] split = actorTypeStr.split(",");
                // For example, "a,b" takes case 2, which shows "a" and "b" and hides the third
                // label.
                switch (split.length) {
                    case 1:
                        holder.one.setText(split[0]);
                        holder.one.setVisibility(View.VISIBLE);
                        holder.two.setVisibility(View.GONE);
                        holder.three.setVisibility(View.GONE);
                        break;

                    case 2:
                        holder.one.setText(split[0]);
                        holder.two.setText(split[1]);
                        holder.one.setVisibility(View.VISIBLE);
                        holder.two.setVisibility(View.VISIBLE);
                        holder.three.setVisibility(View.GONE);
                        break;

                    case 3:
                        holder.one.setText(split[0]);
                        holder.two.setText(split[1]);
                        holder.three.setText(split[2]);
                        holder.one.setVisibility(View.VISIBLE);
                        holder.two.setVisibility(View.VISIBLE);
                        holder.three.setVisibility(View.VISIBLE);
                        break;

                    // Reached for zero parts, as with input ",", or for more than three.
                    default:
                        // With four or more parts only the first three show, so "a,b,c,d" shows a,
                        // b and c.
                        if (split.length > 3) {
                            holder.one.setText(split[0]);
                            holder.two.setText(split[1]);
                            holder.three.setText(split[2]);
                            holder.one.setVisibility(View.VISIBLE);
                            holder.two.setVisibility(View.VISIBLE);
                            holder.three.setVisibility(View.VISIBLE);
                        } else {
                            // No parts were left after splitting, so all three labels are hidden.
                            holder.one.setVisibility(View.GONE);
                            holder.two.setVisibility(View.GONE);
                            holder.three.setVisibility(View.GONE);
                        }


                }
            } else {
                holder.one.setVisibility(View.GONE);
                holder.two.setVisibility(View.GONE);
                holder.three.setVisibility(View.GONE);
            }


            // Data is captured per bind, so each button opens the actor its row showed when it was
            // last bound.
            holder.tvLookHomePage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PersonalHomePageActivity.class);
                    intent.putExtra("user_id", Data.getActorId());
                    intent.putExtra("from", "actor");
                    intent.putExtra("id", id);
                    mContext.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        //ViewHolder
        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.iv_head_icon)
            CircleImageView ivHeadIcon;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.tv_arrivalRate1)
            TextView tvArrivalRate1;
            @BindView(R.id.container1)
            LinearLayout container1;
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

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }


}
