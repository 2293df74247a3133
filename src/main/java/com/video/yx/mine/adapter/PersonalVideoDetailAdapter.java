/*
 * Fills one row per PushMessageBean.ObjBean with the cover image, author avatar and name,
 * description, and the like, comment and share counts. For follow and like, local state changes
 * happen here, on the bean and the views. Following marks every row by that author as followed;
 * liking flips the like flag and adjusts the count. The matching Click method is then called with
 * the row position, and the page does the rest. Follow, comment, reward, share and like first
 * check for a logged-in user and otherwise show the login screen. The list is held, not copied, so
 * the beans changed here are the ones the page reads through getItem.
 */
package com.video.yx.mine.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.live.Content;
import com.video.yx.live.mode.PushMessageBean;
import com.video.yx.mine.activity.PersonalHomePageActivity;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.LoginUtils;
import com.video.yx.util.NumberFormatUtil;
import com.video.yx.video.bean.HotVideo;
import com.video.yx.view.ShareDialog1;
import com.video.yx.view.TagTextView;
import com.video.yx.widget.MyClickListener;
import com.video.yx.zixing.view.Love;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 从个人主页打开的单个视频（PersonalVideoDetailActivity）：一行一个 PushMessageBean.ObjBean，
 * 关注、点赞、评论、分享、打赏、举报都交给 Click；播放器由页面放进行里的 player_container。
 */
public class PersonalVideoDetailAdapter extends RecyclerView.Adapter<PersonalVideoDetailAdapter.VideoHolder> {
    /**
     * Shared with the page; the follow and like handlers write their changes into these beans.
     */
    private final List<PushMessageBean.ObjBean> videos;
    private final Activity context;
    /**
     * Receives every action a row raises. The listeners call it without a null check, so it must
     * be non-null.
     */
    private final Click click;

    public PersonalVideoDetailAdapter(List<PushMessageBean.ObjBean> videos, Activity context, Click click) {
        this.videos = videos;
        this.context = context;
        this.click = click;
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoHolder(LayoutInflater.from(context).inflate(R.layout.item_personal_video_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(final VideoHolder holder, final int position) {
        final PushMessageBean.ObjBean item = videos.get(position);
        // Portrait covers are cropped to fill the frame, and the others fit inside it. A 720 by
        // 1280 cover gets CENTER_CROP; 1280 by 720, or a square cover, gets FIT_CENTER.
        holder.thumb.setScaleType(item.getIconWidth() < item.getIconHeight() ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        GlideUtil.setImgUrl2(context, item.getIconVideoUrl(), holder.thumb);
        GlideUtil.setUserImgUrl(context, item.getPhoto(), holder.info);
        // dx_00024 is the background for a liked video and dx_00000 for one not liked. The like
        // handlers below switch between the same pair.
        holder.ivThumb.setBackgroundResource(item.isLike() ? R.drawable.dx_00024 : R.drawable.dx_00000);
        holder.tvThumb.setText(NumberFormatUtil.getFormatStr(String.valueOf(item.getLikeNum())));
        holder.tvCommend.setText(NumberFormatUtil.getFormatStr(item.getCommentNum()));
        holder.tvShare.setText(NumberFormatUtil.getFormatStr(String.valueOf(item.getToNum())));
        holder.nickname.setText("@ " + item.getNickName());
        holder.tvTitle.text(item.getVideoDescribe());
        // 自己的视频和已关注的作者不显示关注按钮
        boolean self = AccountUtils.getUerId().equals(item.getUserId());
        // The follow button shows only for another author who is not yet followed.
        holder.menuAdd.setVisibility(self || item.isRelate() ? View.GONE : View.VISIBLE);
        // Resets both follow icons on every bind, so a reused holder always starts with the plus
        // icon showing.
        holder.addIv.setVisibility(View.VISIBLE);
        holder.addedIv.setVisibility(View.GONE);

        holder.info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Content.ISshou = true;
                Intent intent = new Intent(context, PersonalHomePageActivity.class);
                intent.putExtra("user_id", item.getUserId());
                context.startActivity(intent);
            }
        });
        holder.menuAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AccountUtils.getUerId().equals("")) {
                    LoginUtils.showLogin(context);
                    return;
                }
                // Marks every loaded video by the same author as followed, not just this one. Each
                // of those rows then hides its follow button the next time it is bound.
                for (PushMessageBean.ObjBean video : videos) {
                    if (video.getUserId().equals(item.getUserId())) {
                        video.setRelate(true);
                    }
                }
                click.follow(position);
            }
        });
        holder.layoutJuBao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Report sends the video id instead of the position and needs no login check here.
                click.personVideoJuBao(item.getId());
            }
        });
        holder.layoutReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AccountUtils.getUerId().equals("")) {
                    click.giftList(position);
                } else {
                    LoginUtils.showLogin(context);
                }
            }
        });
        holder.layoutShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AccountUtils.getUerId().equals("")) {
                    LoginUtils.showLogin(context);
                    return;
                }
                // ShareDialog1 reads the feed bean; the fields it shares are copied over.
                HotVideo.DataBean share = new HotVideo.DataBean();
                share.setId(item.getId());
                share.setUserId(item.getUserId());
                share.setVideoUrl(item.getVideoUrl());
                share.setIconVideoUrl(item.getIconVideoUrl());
                share.setVideoDescribe(item.getVideoDescribe());
                share.setNickName(item.getNickName());
                ShareDialog1 dialog = new ShareDialog1(context, Constant.videoFEN, share);
                dialog.showDialog();
                // Each dialog callback is forwarded unchanged to the matching Click method; the
                // page decides what each action does.
                dialog.setCallBack(new ShareDialog1.CallBack() {
                    @Override
                    public void click() {
                        click.shareCallBack();
                    }
                });
                dialog.setSuccessCallBack(new ShareDialog1.SuccessCallBack() {
                    @Override
                    public void success_share() {
                        click.shareSuccessCallBack();
                    }
                });
                dialog.setxiazai(new ShareDialog1.xiazaiback() {
                    @Override
                    public void xiazai() {
                        click.xiazai();
                    }
                });
                dialog.sethepai(new ShareDialog1.hepaiback() {
                    @Override
                    public void hepai() {
                        click.hepai();
                    }
                });
            }
        });
        holder.commend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AccountUtils.getUerId().equals("")) {
                    click.commend(position);
                } else {
                    LoginUtils.showLogin(context);
                }
            }
        });
        holder.layoutThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AccountUtils.getUerId().equals("")) {
                    LoginUtils.showLogin(context);
                    return;
                }
                // Toggles the like. A liked video loses one like, but Math.max keeps the count
                // from going below zero (0 stays 0). An unliked video gains one and plays the
                // animalist animation.
                if (item.isLike()) {
                    item.setLike(false);
                    item.setLikeNum(Math.max(0, item.getLikeNum() - 1));
                    holder.ivThumb.setBackgroundResource(R.drawable.dx_00000);
                } else {
                    item.setLike(true);
                    item.setLikeNum(item.getLikeNum() + 1);
                    holder.ivThumb.setBackgroundResource(R.drawable.animalist);
                    // The background is cast to AnimationDrawable, so animalist must be an
                    // animation-list drawable. The null check covers a background that failed to
                    // load.
                    AnimationDrawable animation = (AnimationDrawable) holder.ivThumb.getBackground();
                    if (animation != null) {
                        animation.start();
                    }
                }
                // The label and icon are updated before click.thumb is called, so the row changes
                // at once, before the page is told.
                holder.tvThumb.setText(NumberFormatUtil.getFormatStr(String.valueOf(item.getLikeNum())));
                click.thumb(position);
            }
        });
        // 单击暂停（页面处理），双击只点赞不取消
        holder.content.setOnTouchListener(new MyClickListener(new MyClickListener.MyClickCallBack() {
            @Override
            public void oneClick() {
                click.one();
            }

            @Override
            public void doubleClick() {
                // Love is made visible on every double tap, before the login check and whatever
                // the like state.
                holder.love.setVisibility(View.VISIBLE);
                if (AccountUtils.getUerId().equals("")) {
                    LoginUtils.showLogin(context);
                } else if (!item.isLike()) {
                    item.setLike(true);
                    item.setLikeNum(item.getLikeNum() + 1);
                    holder.ivThumb.setBackgroundResource(R.drawable.dx_00024);
                    holder.tvThumb.setText(NumberFormatUtil.getFormatStr(String.valueOf(item.getLikeNum())));
                    click.thumb(position);
                }
            }
        }));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Lets the page reach the bean at a position, including the changes the handlers here made to
     * it.
     */
    public PushMessageBean.ObjBean getItem(int position) {
        return videos.get(position);
    }

    /**
     * Implemented by the page. Methods that take a position get the row's adapter position as
     * captured at bind time.
     */
    public interface Click {
        void follow(int position);

        void personVideoJuBao(String videoId);

        /** 推荐广告 */
        void tuijianGg(String url, String id);

        /** 引导链接 */
        void jump(String url, String id);

        void giftList(int position);

        void shareCallBack();

        void shareSuccessCallBack();

        void commend(int position);

        void thumb(int position);

        void one();

        void hepai();

        void xiazai();

        void gotoLive(int position);
    }

    /**
     * An inner class, so each holder also references its adapter. The generated binding fills the
     * annotated fields from the row layout.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.thumb_)
        ImageView thumb;
        @BindView(R.id.info)
        ImageView info;
        @BindView(R.id.menu_add)
        RelativeLayout menuAdd;
        @BindView(R.id.menu_add_iv)
        ImageView addIv;
        @BindView(R.id.menu_added_iv)
        ImageView addedIv;
        @BindView(R.id.layout_thumb)
        LinearLayout layoutThumb;
        @BindView(R.id.iv_thumb)
        ImageView ivThumb;
        @BindView(R.id.tv_thumb)
        TextView tvThumb;
        @BindView(R.id.layout_commend)
        LinearLayout commend;
        @BindView(R.id.tv_commend)
        TextView tvCommend;
        @BindView(R.id.layout_share)
        LinearLayout layoutShare;
        @BindView(R.id.tv_share)
        TextView tvShare;
        @BindView(R.id.layout_reward)
        LinearLayout layoutReward;
        @BindView(R.id.layout_juBao)
        LinearLayout layoutJuBao;
        @BindView(R.id.layout_content)
        RelativeLayout content;
        @BindView(R.id.love)
        Love love;
        @BindView(R.id.name)
        TextView nickname;
        @BindView(R.id.tv_title)
        TagTextView tvTitle;

        VideoHolder(View view) {
            super(view);
            // Runs once per inflated row. onBindViewHolder relies on every annotated field being
            // set here.
            ButterKnife.bind(this, view);
        }
    }
}
