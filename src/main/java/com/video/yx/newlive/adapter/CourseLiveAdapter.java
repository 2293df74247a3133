/*
 * Shows a mixed list of course items in a RecyclerView, drawing each row either as a live-room
 * card or as a video card. getItemViewType reads each bean's itemTypeValue, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder casts the holder to the same kind and fills
 * it from the bean's fields. The list is held by reference, so callers change it and then notify
 * the adapter. A header is shown on the first row of each run of equal item types. Row taps go to
 * the caller's listener, and the more link opens a list screen once the user is logged in.
 */
package com.video.yx.newlive.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.video.yx.newlive.activity.LiveOrVideoMoreActivity;
import com.video.yx.newlive.module.CourseLiveBean;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.LoginUtils;

import java.util.List;

public class CourseLiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type constants returned by getItemViewType and compared in onCreateViewHolder and
     * onBindViewHolder; they match itemTypeValue 0 and 1.
     */
    private static final int TYPE_LIVE = 0;
    private static final int TYPE_VIDEO = 1;

    private Context mContext;

    /**
     * Read on every bind and by getItemViewType and getItemCount; it must not be null, since
     * getItemCount calls size on it directly.
     */
    private List<CourseLiveBean> mList;

    /**
     * Optional; row taps do nothing while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to it appear after a notify call.
     */
    public CourseLiveAdapter(Context context, List<CourseLiveBean> mList) {
        this.mContext = context;
        this.mList = mList;
    }


    /**
     * Any view type other than the two constants falls back to the live layout; getItemViewType
     * already maps unknown itemTypeValue values to TYPE_LIVE.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LIVE) {
          //直播
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_live_zb_item, parent, false);
            return new LiveViewHolder(view);
        } else if (viewType == TYPE_VIDEO) {
           //回看
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_live_video_item, parent, false);
            return new VideoViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_live_zb_item, parent, false);
            return new LiveViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);

        // The bean and the view type are read at the same position, so the cast below matches what
        // onCreateViewHolder built for this type.
        final CourseLiveBean bean = mList.get(position);
        int type = getItemViewType(position);

        if (type == TYPE_LIVE) {
            final LiveViewHolder liveViewHolder = (LiveViewHolder) holder;
            // Row 0 hides vwLlzIFirst and always shows the header; every later live row shows
            // vwLlzIFirst.
            if (position == 0) {
                //第一条
                liveViewHolder.vwLlzIFirst.setVisibility(View.GONE);
                liveViewHolder.rlLLzITitle.setVisibility(View.VISIBLE);
            } else {
                liveViewHolder.vwLlzIFirst.setVisibility(View.VISIBLE);
                // The header appears only where the item type changes from the previous row; for
                // item types [1,0,0], row 1 shows the header and row 2 hides it because row 1 is
                // also live.
                if (bean.getItemTypeValue() == mList.get(position-1).getItemTypeValue()) {
                    liveViewHolder.rlLLzITitle.setVisibility(View.GONE);
                } else {
                    liveViewHolder.rlLLzITitle.setVisibility(View.VISIBLE);
                }

            }
            //设置图片
            GlideUtil.setImgUrl(mContext, bean.getRoomPicUrl(), R.mipmap.icon_liv_qq_default, liveViewHolder.rivLLzILivePic);
            //设置标题
            liveViewHolder.tvLLzICourseTitle.setText(bean.getRoomDescribe());
            //设置老师名称
            liveViewHolder.tvLlzIAuthor.setText(APP.getContext().getString(R.string.str_liv_qq_js) + bean.getUserNickname());

            // liveType codes "0" to "3" each pick a fixed label; an empty or null liveType gets
            // the same label as "0", and any other non-empty code sets no text in this call.
            if (!TextUtils.isEmpty(bean.getLiveType())) {
                switch (bean.getLiveType()) {
                    case "0":
                        //设置免费
                        liveViewHolder.tvLlzIFeiYong.setText("免费");
                        break;
                    case "1":
                        //设置收费
                        liveViewHolder.tvLlzIFeiYong.setText("收费");
                        break;
                    case "2":
                        //设置密码
                        liveViewHolder.tvLlzIFeiYong.setText("密码");
                        break;
                    case "3":
                        //设置收费-密码
                        liveViewHolder.tvLlzIFeiYong.setText("收费-密码");
                        break;
                }
            } else {
                //设置免费
                liveViewHolder.tvLlzIFeiYong.setText("免费");
            }

            //设置教学类型
            if (TextUtils.isEmpty(bean.getRoomTypeName())) {
                // An empty or null roomTypeName hides the type label instead of showing blank
                // text; visibility is set on both paths because holders are reused across rows.
                liveViewHolder.tvLlzIJxLx.setVisibility(View.GONE);
            } else {
                liveViewHolder.tvLlzIJxLx.setVisibility(View.VISIBLE);
                liveViewHolder.tvLlzIJxLx.setText(bean.getRoomTypeName());
            }

            //设置听课人数
            liveViewHolder.tvLlzIStudyPerson.setText(bean.getAudienceCount() + "人在学习");

            //设置点击事件
            liveViewHolder.rlLlzITopAll.setOnClickListener(new View.OnClickListener() {
                // position is the value captured when this row was bound, and it is passed to the
                // listener unchanged.
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
            // The live and video more links open the same activity and are told apart by the extra
            // "type": 0 here, 1 in the video branch.
            liveViewHolder.llLlZiMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty user id counts as logged out, so the login prompt is shown and no
                    // screen is opened.
                    if (TextUtils.isEmpty(AccountUtils.getUerId())) {
                        //未登录时弹出登录
                        LoginUtils.showLogin(mContext);
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("type", 0);
                    intent.setClass(mContext, LiveOrVideoMoreActivity.class);
                    mContext.startActivity(intent);
                }
            });
        } else if (type == TYPE_VIDEO) {
            // Video rows have no vwLlzIFirst, so position only decides whether the header is
            // visible.
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            if (position == 0) {
                videoViewHolder.rll_LlVI_Title.setVisibility(View.VISIBLE);
            } else {
                // Same rule as the live branch: for item types [0,1,1], row 1 shows the header and
                // row 2 hides it.
                if (bean.getItemTypeValue() == mList.get(position-1).getItemTypeValue()) {
                    videoViewHolder.rll_LlVI_Title.setVisibility(View.GONE);
                } else {
                    videoViewHolder.rll_LlVI_Title.setVisibility(View.VISIBLE);
                }

            }
          //设置图片
            GlideUtil.setImgUrl(mContext, bean.getCoverUrl(), R.mipmap.ic_moren, videoViewHolder.riv_llVI_videoPic);
            videoViewHolder.tv_LlVI_CourseTitle.setText(bean.getLessonName());
            // A null nickname adds nothing after the prefix string, instead of the text "null"
            // that string concatenation would produce.
            videoViewHolder.tv_LlVI_Author.setText(APP.getContext().getString(R.string.str_liv_qq_js) + (bean.getNickName() == null ? "" : bean.getNickName()));

            // Same code-to-label mapping as liveType above, read from entryMode instead.
            if (!TextUtils.isEmpty(bean.getEntryMode())) {
                switch (bean.getEntryMode()) {
                    case "0":
                        //设置免费
                        videoViewHolder.tv_LlVI_FeiYong.setText("免费");
                        break;
                    case "1":
                        //设置收费
                        videoViewHolder.tv_LlVI_FeiYong.setText("收费");
                        break;
                    case "2":
                        //设置密码
                        videoViewHolder.tv_LlVI_FeiYong.setText("密码");
                        break;
                    case "3":
                        //设置收费-密码
                        videoViewHolder.tv_LlVI_FeiYong.setText("收费-密码");
                        break;
                }
            } else {
                //设置免费
                videoViewHolder.tv_LlVI_FeiYong.setText("免费");
            }

            //设置教学类型名称
            if (TextUtils.isEmpty(bean.getLessonTypeName())) {
                videoViewHolder.tv_LlVI_JxLx.setVisibility(View.GONE);
            } else {
                videoViewHolder.tv_LlVI_JxLx.setVisibility(View.VISIBLE);
                videoViewHolder.tv_LlVI_JxLx.setText(bean.getLessonTypeName());
            }
            // Audience count followed by a fixed suffix; the wording differs from the live row's
            // suffix.
            videoViewHolder.tv_LlVI_StudyPerson.setText(bean.getAudienceCount() + "人已看过");
            //设置点击事件
            videoViewHolder.rlLlVIHuiKanAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
            // Opens the same screen as the live more link, with "type" set to 1.
            videoViewHolder.llLlViMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(AccountUtils.getUerId())) {
                        //未登录时弹出登录
                        LoginUtils.showLogin(mContext);
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("type", 1);
                    intent.setClass(mContext, LiveOrVideoMoreActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Maps itemTypeValue 0 to TYPE_LIVE and 1 to TYPE_VIDEO; any other value, such as 2, is shown
     * as a live row.
     */
    @Override
    public int getItemViewType(int position) {
        int itemTypeValue = mList.get(position).getItemTypeValue();
        switch (itemTypeValue) {
            case 0:
                return TYPE_LIVE;
            case 1:
                return TYPE_VIDEO;
        }
        return TYPE_LIVE;
    }

    @Override
    public int getItemCount() {
        // Counts every bean, including those whose itemTypeValue is neither 0 nor 1, which are
        // drawn as live rows.
        return mList.size();
    }

    /**
     * Holder for the live layout; ButterKnife.bind fills the annotated fields from itemView, so
     * every id listed below must exist in layout_live_zb_item.
     */
    class LiveViewHolder extends RecyclerView.ViewHolder {
        LiveViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        //根布局
        @BindView(R.id.rl_llzI_topAll)
        RelativeLayout rlLlzITopAll;
        //标题部分
        @BindView(R.id.rl_llzI_title)
        LinearLayout rlLLzITitle;
        //查看更多
        @BindView(R.id.ll_llzI_more)
        LinearLayout llLlZiMore;
        //图片部分
        @BindView(R.id.riv_llzI_livePic)
        ImageView rivLLzILivePic;
        //课程标题
        @BindView(R.id.tv_llzI_courseTitle)
        TextView tvLLzICourseTitle;
        //讲师名称
        @BindView(R.id.tv_llzI_courseAuthor)
        TextView tvLlzIAuthor;
        //费用
        @BindView(R.id.tv_llzI_feiYong)
        TextView tvLlzIFeiYong;
        //教学类型名称
        @BindView(R.id.tv_llzI_jxLx)
        TextView tvLlzIJxLx;
        //听课人数
        @BindView(R.id.tv_llzI_studyPerson)
        TextView tvLlzIStudyPerson;
        @BindView(R.id.line)
        View line;

        /**
         * Hidden on row 0 and shown on every later live row.
         */
        @BindView(R.id.vw_llzI_first)
        View vwLlzIFirst;
    }

    /**
     * Holder for the video layout, filled the same way from layout_live_video_item.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder {
        VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        //根布局
        @BindView(R.id.rl_llVI_huiKanTopAll)
        RelativeLayout rlLlVIHuiKanAll;
        //标题部分
        @BindView(R.id.rl_llVI_title)
        LinearLayout rll_LlVI_Title;
        //查看更多
        @BindView(R.id.ll_llVI_more)
        LinearLayout llLlViMore;
        //图片部分
        @BindView(R.id.riv_llVI_videoPic)
        ImageView riv_llVI_videoPic;
        //课程标题
        @BindView(R.id.tv_llVI_courseTitle)
        TextView tv_LlVI_CourseTitle;
        //讲师名称
        @BindView(R.id.tv_llVI_courseAuthor)
        TextView tv_LlVI_Author;
        //费用
        @BindView(R.id.tv_llVI_feiYong)
        TextView tv_LlVI_FeiYong;
        //教学类型名称
        @BindView(R.id.tv_llVI_jxLx)
        TextView tv_LlVI_JxLx;
        //听课人数
        @BindView(R.id.tv_llVI_studyPerson)
        TextView tv_LlVI_StudyPerson;
        @BindView(R.id.tv_llVI_huiKan)
        TextView tv_LlVI_huiKan;
    }

    /**
     * Receives the tapped root view and the adapter position the row had when it was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
