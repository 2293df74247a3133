/*
 * RecyclerView adapter that turns a list of HotVideo.DataBean items into feed cards showing
 * author, publish time, play count, cover image, like, comment and share counts, a folding
 * description and one preview comment. onBindViewHolder fills a card and attaches its click
 * handlers. Most actions are forwarded by position to a StartVideoInterface supplied by the host,
 * while a like is first applied to the item, shown on the card and saved through
 * AttentionDetailDao. Each bind also records the card's video container, play/pause icon and
 * whole-card layout in maps keyed by position, which the host reads through the getters to drive
 * playback. Whole-card clicks reach OnItemClickListener through the position stored as the item
 * view's tag.
 */
package com.video.yx.video.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.db.dao.AttentionDetailDao;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.live.Content;
import com.video.yx.mine.activity.PersonalHomePageActivity;
import com.video.yx.shops.util.LKTimeUtil;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.StringUtils;
import com.video.yx.video.activity.ReportActivity;
import com.video.yx.video.activity.TopicParticipationActivity;
import com.video.yx.video.bean.HotVideo;
import com.video.yx.video.bean.TagTopicBean;
import com.video.yx.view.DropLeftPopupWindow;
import com.video.yx.view.TagTextView;
import com.video.yx.view.TagTextViewSpan;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttentionAdapter extends RecyclerView.Adapter<AttentionAdapter.AttentionHolder> implements View.OnClickListener {

    /**
     * The caller's list reference is kept as is, so like changes made here are visible to whoever
     * holds the same list.
     */
    List<HotVideo.DataBean> mDatas;
    Context mContext;

    /**------播放器控制区域-------*/
    private Map<Integer, FrameLayout> mapFrameLayout;//最外层
    /**
     * Position to rlHaiAllView of the card last bound there. Unlike the other two maps,
     * mapCleanAll does not clear it.
     */
    private Map<Integer, RelativeLayout> mThumbView;
    private Map<Integer, ImageView>mapImageView;//控制图标

    /**
     * Number of description lines shown when folded. It also serves as the 0-based index of the
     * first hidden line in getLastIndexForLimit.
     */
    private int maxLine = 2;
    /**
     * Full and folded texts from the latest long description. Each later bind overwrites them,
     * which is why getLastIndexForLimit copies them into locals before building the click handler.
     */
    private SpannableString notElipseString;
    private SpannableString elipseString;

    public Map<Integer, RelativeLayout> getmThumbView() {
        return mThumbView;
    }

    public Map<Integer, FrameLayout> getMapFrameLayout() {
        return mapFrameLayout;
    }

    public Map<Integer, ImageView> getMapImageView() {
        return mapImageView;
    }

    public AttentionAdapter(Context context, List<HotVideo.DataBean> data) {
        this.mContext = context;
        this.mDatas = data;
        mapFrameLayout = new HashMap<>();
        mapImageView = new HashMap<>();
        mThumbView = new HashMap<>();
        //初始化地方
        mapFrameLayout.clear();
        mapImageView.clear();
        mThumbView.clear();
    }

    /**
     * Empties the frame and icon maps, for example before a fresh data load. Cards get back into
     * them only when they are bound again.
     */
    public void mapCleanAll() {
        mapFrameLayout.clear();
        mapImageView.clear();
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public AttentionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with the parent's layout params but not attached, because
        // RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.home_attention_item, parent, false);
        AttentionHolder myViewHolder = new AttentionHolder(itemView);
        // One listener, the adapter itself, serves every card. It recovers the position from the
        // tag written in onBindViewHolder.
        itemView.setOnClickListener(this);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final AttentionHolder holder, int position) {
        // The tag is rewritten on every bind because a recycled holder may now stand for another
        // position.
        holder.itemView.setTag(position);
        HotVideo.DataBean data = mDatas.get(position);


        //头像和昵称
        GlideUtil.setUserImgUrl(mContext, data.getPhoto(), holder.ivHaiPubUserHead);
        holder.tvHaiPubUserName.setText(data.getNickName());
        // The time and play count are reset first so a reused holder never shows the previous
        // item's values when this item lacks them or parsing fails.
        holder.tvHaiPubTime.setText("");
        holder.tvvPlayNum.setVisibility(View.GONE);

        // Parsing failures are caught together. A bad audit_time leaves the time empty. A
        // non-numeric playNum makes Integer.valueOf throw and keeps the count hidden. For example,
        // "0" stays hidden, while "12" is shown through the ayd_browse_num string.
        try {
            //发布时间
            if (!TextUtils.isEmpty(data.getAudit_time())) {
                // audit_time must follow "yyyy-MM-dd HH:mm:ss". The parsed millisecond value is
                // then turned into display text by LKTimeUtil.formatTimeB.
                long longTime = LKTimeUtil.getInstance().getLongTime(data.getAudit_time(), "yyyy-MM-dd HH:mm:ss");
                String distanceTime = LKTimeUtil.getInstance().formatTimeB(longTime);
                holder.tvHaiPubTime.setText(distanceTime);
            }
            //播放量
            if (data.getPlayNum() != null && !StringUtils.isEmpty(data.getPlayNum()) && Integer.valueOf(data.getPlayNum()) > 0) {
                holder.tvvPlayNum.setVisibility(View.VISIBLE);
                holder.tvvPlayNum.setText(APP.getContext().getString(R.string.ayd_browse_num, data.getPlayNum()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //视频封面
        GlideUtil.setImgUrl(mContext, data.getIconVideoUrl(), holder.ivHaiThumbImg);
        //点赞评论分享
        holder.tvHaiDzNum.setText(data.getLikeNum());
        holder.tvHaiPlNum.setText(data.getCommentNum());
        holder.tvHaiShareNum.setText(data.getToNum());
        //点赞状态
        if (data.isLike()) {
            holder.ivHaiDzSelf.setSelected(true);
        } else {
            holder.ivHaiDzSelf.setSelected(false);
        }

        //存储控制播放器变量
        mapFrameLayout.put(position, holder.flHaiVideoLayout);
        mapImageView.put(position, holder.ivHaiVideoState);
        mThumbView.put(position, holder.rlHaiAllView);

        // Every handler captures the position as it was at bind time and passes that value to the
        // host.
        holder.ivHaiVideoState.setOnClickListener((v) -> {
            if (startVideoInterface != null) {
                startVideoInterface.startVideoOrPause(position);
            }
        });

        //播放暂停状态下触发跳转
        holder.rlPauseState.setOnClickListener((v) -> {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(holder.rlPauseState, position);
        });

        //点赞
        holder.llHaiDz.setOnClickListener((v) -> {
            // Likes are handled only when a host interface is set. likeNum must parse as an
            // integer. For example, "7" while not liked becomes "8" and the icon is selected, and
            // pressing again returns it to "7".
            if (startVideoInterface != null) {
                if (data.isLike()) {
                    data.setLike(false);
                    int curNum = Integer.parseInt(data.getLikeNum()) - 1;
                    mDatas.get(position).setLikeNum(curNum + "");
                    holder.ivHaiDzSelf.setSelected(false);
                    holder.tvHaiDzNum.setText(curNum + "");
                } else {
                    mDatas.get(position).setLike(true);
                    int curNum = Integer.parseInt(data.getLikeNum()) + 1;
                    mDatas.get(position).setLikeNum(curNum + "");
                    holder.ivHaiDzSelf.setSelected(true);
                    holder.tvHaiDzNum.setText(curNum + "");
                }
                // The DAO work is in its own try, so a storage failure is only printed and the
                // on-screen change and the host call still happen. The Gson log lines dump the
                // stored list before and after the save.
                try {
                    Log.e("old", "--------" + new Gson().toJson(AttentionDetailDao.getInstance().queryAllAttentionList()));
                    Log.e("oldvideo", "--------" + new Gson().toJson(mDatas.get(position)));

                    AttentionDetailDao.getInstance().insertOrUpdate(mDatas.get(position));
                    Log.e("new", "--------" + new Gson().toJson(AttentionDetailDao.getInstance().queryAllAttentionList()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The host is told only after the item, the card and storage already show the new
                // state.
                startVideoInterface.dianZan(position);
            }
        });

        //进入该条信息相关联的评论
        holder.rel_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (startVideoInterface != null) {
                    startVideoInterface.commentContent(position);
                }
            }
        });
        //举报
        holder.llHaiJuBao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (startVideoInterface != null) {
                    startVideoInterface.attentionVideoJuBao(position);
                }
            }
        });

        //评论
        holder.llHaiPinLun.setOnClickListener((v) -> {
            if (startVideoInterface != null) {
                startVideoInterface.commentContent(position);
            }
        });
        //评论
        holder.tv_comment.setOnClickListener((v) -> {
            if (startVideoInterface != null) {
                startVideoInterface.commentContent(position);
            }
        });

        //更多
        holder.llHaiMore.setOnClickListener((v) -> {
            // mContext is cast to Activity, so this adapter must be created with an Activity
            // context. The popup's callback ignores its type argument and always opens
            // ReportActivity with the item's id.
            DropLeftPopupWindow popupWindows = new DropLeftPopupWindow((Activity) mContext, position, holder.llHaiMore, 2);
            popupWindows.setCallBack(new DropLeftPopupWindow.PopCallBack() {
                @Override
                public void callBack(int type) {
                    //举报
                    Intent in = new Intent();
                    in.setClass(mContext, ReportActivity.class);
                    in.putExtra(ReportActivity.VIDEOID, mDatas.get(position).getId());
                    mContext.startActivity(in);
                }
            });
            popupWindows.showPop();
        });
        //头像点击跳转个人中心
        holder.ivHaiPubUserHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only items without an advert URL react. Content.ISshou is set before navigating.
                // The signed-in user's own videos open PersonalHomePageActivity with personalType
                // 1, and anyone else's go to the host through intentOtherHome.
                if (TextUtils.isEmpty(data.getAdvertUrl())) {
                    Content.ISshou = true;
                    if (AccountUtils.getUerId().equals(data.getUserId())) {
                        Intent intent = new Intent(mContext, PersonalHomePageActivity.class);
                        intent.putExtra("user_id", data.getUserId());
                        intent.putExtra("personalType", 1);
                        mContext.startActivity(intent);
                    } else {
                        if (startVideoInterface != null) {
                            startVideoInterface.intentOtherHome(position);
                        }
                    }
                }

            }
        });

        // The preview comment's avatar uses the video item's userId, so it opens the same page as
        // the publisher avatar above.
        holder.ic_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(data.getAdvertUrl())) {
                    Content.ISshou = true;
                    if (AccountUtils.getUerId().equals(data.getUserId())) {
                        Intent intent = new Intent(mContext, PersonalHomePageActivity.class);
                        intent.putExtra("user_id", data.getUserId());
                        intent.putExtra("personalType", 1);
                        mContext.startActivity(intent);
                    } else {
                        if (startVideoInterface != null) {
                            startVideoInterface.intentOtherHome(position);
                        }
                    }
                }
            }
        });

        //话题点击跳转
        if (!TextUtils.isEmpty(data.getVideoDescribe()) && data.getVideoDescribe().contains("<topicId=")) {

            holder.tvHaiTextContent.setOnClickListener(null);
            holder.tvHaiTextContent.setCallback(new TagTextViewSpan.Callback<TagTopicBean>() {
                @Override
                public void onClick(TagTopicBean bean) {
                    Intent intent = new Intent(mContext, TopicParticipationActivity.class);
                    intent.putExtra("topicid", bean.getTopicId());
                    mContext.startActivity(intent);
                }
            });
            holder.tvHaiTextContent.text(data.getVideoDescribe());
        } else {
            // A null description is measured as an empty string, which fits in one line and is
            // shown as is.
            getLastIndexForLimit(holder.tvHaiTextContent, data.getVideoDescribe() == null ? "" : data.getVideoDescribe());
        }
        //加载评论者的信息
        if (data.getVideoComment() != null && !TextUtils.isEmpty(data.getVideoComment().getNickname())) {
            holder.rel_comment.setVisibility(View.VISIBLE);
            holder.tv_name.setText(data.getVideoComment().getNickname());
            holder.tv_comment.setText(data.getVideoComment().getContent());
            GlideUtil.setUserImgUrl(mContext, data.getVideoComment().getPhoto(), holder.ic_user);
        } else {
            holder.rel_comment.setVisibility(View.GONE);
        }
    }

    /**
     * Measures the text at screen width minus 83dp. If it needs more than maxLine lines, it shows
     * a folded version and lets a click toggle between folded and full text. The selected state of
     * the view means "currently folded".
     */
    private void getLastIndexForLimit(TextView tv_content, String content) {

        TextPaint mTextPaint = tv_content.getPaint();
        //文本宽度
        int mTextMaxWidth = mContext.getResources().getDisplayMetrics().widthPixels - dip2px(mContext, 83);
        StaticLayout layout = new StaticLayout(content, mTextPaint, mTextMaxWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        //获取当前文本行数
        int currLineCount = layout.getLineCount();
        if (currLineCount > maxLine) {
            //超过最大行数即可处理
            String ffff = content + mContext.getResources().getString(R.string.l_shouqi);
            notElipseString = new SpannableString(ffff);
            // Only the last two characters, the appended label, are coloured #0079e2, so the label
            // resources are expected to end in those two characters.
            notElipseString.setSpan(new ForegroundColorSpan(Color.parseColor("#0079e2")), ffff.length() - 2, ffff.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //最大行数之后那一行的起始位置
            int lineStart = layout.getLineStart(maxLine);
            String substring = content.substring(0, lineStart - 1 - 2) + "..." + mContext.getResources().getString(R.string.l_quanwen);
            elipseString = new SpannableString(substring);
            elipseString.setSpan(new ForegroundColorSpan(Color.parseColor("#0079e2")), substring.length() - 2, substring.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //每个条目保留自己的文本，避免被后绑定的条目覆盖
            final SpannableString fullText = notElipseString;
            final SpannableString foldedText = elipseString;
            //开始显示折起来的内容
            tv_content.setText(foldedText);
            tv_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //当前实际是选择状态
                    if (v.isSelected()) {
                        // A selected view is showing the folded text, so the click expands it and
                        // clears the flag.
                        tv_content.setText(fullText);
                        tv_content.setSelected(false);
                    } else {
                        tv_content.setText(foldedText);
                        tv_content.setSelected(true);
                    }
                }
            });
            // Marks the view as folded to match the text just set, so the first click expands it.
            tv_content.setSelected(true);
        } else {
            tv_content.setText(content);
            // The listener is removed so a toggle from a previous long description cannot swap
            // this short text out.
            tv_content.setOnClickListener(null);
        }
    }

    /**
     * Rounds to the nearest pixel. For example, 83dp at density 3.0 is 249 plus 0.5, truncated to
     * 249, and at density 2.75 it is 228.25 plus 0.5, giving 228.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    public HotVideo.DataBean getItem(int position) {
        return mDatas.get(position);
    }


    class AttentionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_hai_pubUserHead)
        CircleImageView ivHaiPubUserHead;
        @BindView(R.id.tv_hai_pubUserName)
        TextView tvHaiPubUserName;
        @BindView(R.id.tv_hai_pubTime)
        TextView tvHaiPubTime;
        @BindView(R.id.rl_hai_pubSelfInfo)
        RelativeLayout rlHaiPubSelfInfo;

        @BindView(R.id.tv_hai_textContent)
        TagTextView tvHaiTextContent;

        @BindView(R.id.rl_hai_desc)
        RelativeLayout rlHaiDesc;
        @BindView(R.id.iv_hai_thumbImg)
        ImageView ivHaiThumbImg;
        @BindView(R.id.iv_hai_videoState)
        ImageView ivHaiVideoState;
        @BindView(R.id.fl_hai_videoLayout)
        FrameLayout flHaiVideoLayout;
        @BindView(R.id.tv_hai_dzNum)
        TextView tvHaiDzNum;
        @BindView(R.id.ll_hai_dz)
        LinearLayout llHaiDz;
        @BindView(R.id.tv_hai_plNum)
        TextView tvHaiPlNum;
        @BindView(R.id.ll_hai_pinLun)
        LinearLayout llHaiPinLun;
        @BindView(R.id.tv_hai_shareNum)
        TextView tvHaiShareNum;
        @BindView(R.id.ll_hai_share)
        LinearLayout llHaiShare;
        @BindView(R.id.ll_hai_more)
        LinearLayout llHaiMore;
        @BindView(R.id.ll_hai_operation)
        LinearLayout llHaiOperation;
        @BindView(R.id.vw_hai_bottomLine)
        View vwHaiBottomLine;
        @BindView(R.id.iv_hai_dzSelf)
        ImageView ivHaiDzSelf;
        @BindView(R.id.rl_hai_allView)
        RelativeLayout rlHaiAllView;
        @BindView(R.id.rl_pause_state)
        RelativeLayout rlPauseState;
        @BindView(R.id.tv_palynum)
        TextView tvvPlayNum;
        @BindView(R.id.ic_user)
        CircleImageView ic_user;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_comment)
        TextView tv_comment;
        @BindView(R.id.rel_comment)
        RelativeLayout rel_comment;
        @BindView(R.id.ll_hai_juBao)
        LinearLayout llHaiJuBao;

        public AttentionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            Log.e("newl", "--------" + v.getTag());
            // The tag must be the Integer set in onBindViewHolder. The cast unboxes it to the
            // position passed on.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }


    /**
     * While this is null, whole-card and paused-state clicks are ignored.
     */
    private OnItemClickListener mOnItemClickListener;

    public StartVideoInterface getStartVideoInterface() {
        return startVideoInterface;
    }

    public void setStartVideoInterface(StartVideoInterface startVideoInterface) {
        this.startVideoInterface = startVideoInterface;
    }

    /**
     * While this is null, play, like, comment, report and other-user navigation taps do nothing.
     * Likes are not even toggled locally.
     */
    private StartVideoInterface startVideoInterface;

    /**
     * Host callbacks, each given the adapter position captured when the card was bound.
     * startVideoOrPause and the position maps together let the host find that card's player views.
     */
    public interface StartVideoInterface {
        void startVideoOrPause(int postion);//开始播放或者暂停


        void attentionVideoJuBao(int postion);//关注举报

        void dianZan(int postion);

        void commentContent(int postion);


        void intentOtherHome(int postion);
    }
}
