/*
 * Shows live teaching rooms in a RecyclerView, one card per LiveTeachBean.ObjBean from the list
 * given to the constructor. onCreateViewHolder inflates the same card layout for every view type.
 * onBindViewHolder fills in the picture, description, host name, fee label, room category and
 * audience count. A tap on the card passes the bound position to the listener set through
 * setOnItemClickListener. The adapter keeps a reference to the caller's list, so the caller must
 * notify the adapter after changing it.
 */
package com.video.yx.newlive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.newlive.module.LiveTeachBean;
import com.video.yx.util.GlideUtil;

import java.util.List;

public class SceneTeachLiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<LiveTeachBean.ObjBean> mList;
    /**
     * Click callback, typed as CourseLiveAdapter's listener interface. It is optional: card taps
     * do nothing while it is null.
     */
    private CourseLiveAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(CourseLiveAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SceneTeachLiveAdapter(Context mContext, List<LiveTeachBean.ObjBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_live_zb_item, parent, false);
        return new LiveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Stores the position as the item view's tag, so code holding only the view can read which
        // row it shows.
        holder.itemView.setTag(position);
        //直播
        LiveTeachBean.ObjBean item = mList.get(position);
        LiveViewHolder viewHolder = (LiveViewHolder) holder;
        // The title strip of the shared card layout is always hidden in this list.
        viewHolder.rlLLzITitle.setVisibility(View.GONE);
        GlideUtil.setImgUrl(mContext, item.getRoomPicUrl(), viewHolder.rivLLzILivePic);
        viewHolder.tvLLzICourseTitle.setText(item.getRoomDescribe());
        // The host line is a string resource followed directly by the nickname, with no separator
        // added here.
        viewHolder.tvLlzIAuthor.setText(APP.getContext().getString(R.string.str_liv_qq_js) + item.getUserNickname());
        // The fee label comes from the live type code: 0 free, 1 paid, 2 password, 3 paid plus
        // password. A null or empty type also shows as free, and any other code leaves the label
        // text unchanged.
        String liveType = item.getLiveType();
        if (!TextUtils.isEmpty(liveType)) {
            switch (liveType) {
                case "0":
                    viewHolder.tvLlzIFeiYong.setText("免费");
                    break;
                case "1":
                    viewHolder.tvLlzIFeiYong.setText("收费");
                    break;
                case "2":
                    viewHolder.tvLlzIFeiYong.setText("密码");
                    break;
                case "3":
                    viewHolder.tvLlzIFeiYong.setText("收费-密码");
                    break;
                default:
                    break;
            }
        } else {
            viewHolder.tvLlzIFeiYong.setText("免费");
        }
        // The category tag is shown only when the room has a type name. Hiding it otherwise keeps
        // a recycled card from showing the previous room's tag.
        String roomTypeName = item.getRoomTypeName();
        if (TextUtils.isEmpty(roomTypeName)) {
            viewHolder.tvLlzIJxLx.setVisibility(View.GONE);
        } else {
            viewHolder.tvLlzIJxLx.setVisibility(View.VISIBLE);
            viewHolder.tvLlzIJxLx.setText(item.getRoomTypeName());
        }
        // For example, an audience count of 12 shows as 12 followed by the studying suffix.
        viewHolder.tvLlzIStudyPerson.setText(item.getAudienceCount() + "人在学习");
        // A new listener is attached on every bind. It reports the position captured at this bind,
        // not one looked up at click time.
        viewHolder.rlLlzITopAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class LiveViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_llzI_topAll)
        RelativeLayout rlLlzITopAll;
        @BindView(R.id.rl_llzI_title)
        LinearLayout rlLLzITitle;
        @BindView(R.id.riv_llzI_livePic)
        ImageView rivLLzILivePic;
        @BindView(R.id.tv_llzI_courseTitle)
        TextView tvLLzICourseTitle;
        @BindView(R.id.tv_llzI_courseAuthor)
        TextView tvLlzIAuthor;
        @BindView(R.id.tv_llzI_feiYong)
        TextView tvLlzIFeiYong;
        @BindView(R.id.tv_llzI_jxLx)
        TextView tvLlzIJxLx;
        @BindView(R.id.tv_llzI_studyPerson)
        TextView tvLlzIStudyPerson;


        /**
         * Binds the annotated fields to the views of the inflated card; the fields are null until
         * this runs.
         */
        LiveViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
