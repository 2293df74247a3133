/*
 * Binds a list of HotVideo.DataBean items into rows of a single layout: cover image, author avatar
 * or live header, like, comment and share counts, a title with clickable topic tags, and action
 * buttons. onBindViewHolder fills each row from the item at its position and wires its click
 * handlers. Most actions first need a non-empty user id from AccountUtils; otherwise LoginUtils
 * shows the login screen, and when the id is present the action is forwarded to the host's Click
 * callbacks with the row position. The like, double-tap and follow handlers also change the shared
 * item list in place, so later binds show the change. setnum supplies the ad count that decides
 * whether every tenth row is blanked.
 */
package com.video.yx.video.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.bean.MessageEventObj;
import com.video.yx.live.Content;
import com.video.yx.mine.activity.FireWebActivity;
import com.video.yx.mine.activity.PersonalHomePageActivity;
import com.video.yx.shoping.activity.ShopDetailActivity;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.LoginUtils;
import com.video.yx.util.NumberFormatUtil;
import com.video.yx.video.activity.TopicParticipationActivity;
import com.video.yx.video.bean.HotVideo;
import com.video.yx.video.bean.TagTopicBean;
import com.video.yx.view.DouYinHeaderView;
import com.video.yx.view.ShareDialog1;
import com.video.yx.view.TagTextView;
import com.video.yx.view.TagTextViewSpan;
import com.video.yx.widget.MyClickListener;
import com.video.yx.zixing.view.Love;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * One row layout serves every item. A row's appearance changes only through visibility and
 * content, chosen from the item's flags and its showType string.
 */
public class TikTokAdapter extends RecyclerView.Adapter<TikTokAdapter.VideoHolder> {
    /**
     * An Activity rather than a plain Context, because the click handlers start activities from
     * it, and the share dialog and login prompt are built on it.
     */
    private Activity context;
    /**
     * The caller's list itself, not a copy. The caller's changes show on the next bind, and the
     * like and follow handlers write back into it.
     */
    private List<HotVideo.DataBean> videos;
    private Click click;
    /**
     * Static, so it is shared by every adapter instance. It holds whatever was written last, by a
     * bind of any row or by a double tap, not the state of one particular row.
     */
    public static boolean isThumb;
    /**
     * Reused by the avatar and nickname handlers to hold the personal-page intent they start.
     */
    private Intent intent;
    /**
     * Ad count supplied through setnum. Only values above 1 turn on the blanking of every tenth
     * row in onBindViewHolder.
     */
    private int guanggaonum = 0;

    public TikTokAdapter(List<HotVideo.DataBean> videos, Activity context, Click click) {
        this.videos = videos;
        this.context = context;
        this.click = click;
    }
    /**
     * Only stores the count. Rows already on screen keep their state until they are bound again.
     */
    public void setnum(int number){
        guanggaonum = number;
    }
    /**
     * The view type i is ignored, since all rows share one layout. Passing false as attachToRoot
     * lets RecyclerView attach the row itself, while viewGroup still supplies the layout params.
     */
    @Override
    public TikTokAdapter.VideoHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.tiktop_item_tuijian, viewGroup, false);
        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(final VideoHolder holder, final int position) {
        // item and position are captured final at bind time. Every listener below acts on this
        // item and this position, even if the list shifts before the click.
        final HotVideo.DataBean item = videos.get(position);
        // every tenth slot is left free for an ad once ads are present
        if (position!=0&& (position+1)%10==0 && guanggaonum>1){
            holder.allguanggao.setVisibility(View.GONE);
            holder.thumb_.setVisibility(View.GONE);
        }else{
            // Both views are made visible again here, because a recycled holder may come from a
            // blanked slot.
            holder.thumb_.setVisibility(View.VISIBLE);
            holder.allguanggao.setVisibility(View.VISIBLE);
            // The shop button shows only when sellerShow is exactly 1.
            if (item.getSellerShow()==1){
                holder.ic_shop.setVisibility(View.VISIBLE);
            }else {
                holder.ic_shop.setVisibility(View.GONE);
            }

            // The ad label shows when the item carries an advert URL. For showType "7" on a live
            // item it is hidden again further down.
            if (TextUtils.isEmpty(videos.get(position).getAdvertUrl())){
                holder.tuijianGg.setVisibility(View.GONE);
            }else {
                holder.tuijianGg.setVisibility(View.VISIBLE);
            }
            // The cover is cropped when it is portrait and fitted otherwise. For example, width
            // "720" and height "1280" give 720 < 1280, so CENTER_CROP; equal sizes give
            // FIT_CENTER. If either size is empty, the scale type left by the previous bind stays.
            // Non-numeric sizes make Integer.parseInt throw.
            if (!TextUtils.isEmpty(videos.get(position).getIconWidth())&&!TextUtils.isEmpty(videos.get(position).getIconHeight())){
                if (Integer.parseInt(videos.get(position).getIconWidth())<Integer.parseInt(videos.get(position).getIconHeight())){

                    holder.thumb_.setScaleType(ImageView.ScaleType.CENTER_CROP);

                }else {

                    holder.thumb_.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
            }
            GlideUtil.setImgUrl2(context, item.getIconVideoUrl(), holder.thumb_);

            // The static frame shows the current like state. The animated drawable is set only
            // when a like happens in the handlers below.
            if (!item.isLike()) {
                holder.ivThumb.setBackgroundResource(R.drawable.dx_00000);
                isThumb = false;
            } else {
                holder.ivThumb.setBackgroundResource(R.drawable.dx_00024);
                isThumb = true;
            }
            // "-1" shows a blank count, and so does a null or empty value.
            if (item.getCommentNum() != null && !item.getCommentNum().isEmpty()) {
                if (!"-1".equals(item.getCommentNum())) {
                    holder.tvCommend.setText(NumberFormatUtil.getFormatStr(item.getCommentNum()));
                } else {
                    holder.tvCommend.setText("");
                }
            } else {
                holder.tvCommend.setText("");
            }
            // The like and share counts follow the same "-1" and empty rules as the comment count.
            if (item.getLikeNum() != null && !item.getLikeNum().isEmpty()) {
                if (!"-1".equals(item.getLikeNum())) {
                    holder.tvThumb.setText(NumberFormatUtil.getFormatStr(String.valueOf(item.getLikeNum())));
                } else {
                    holder.tvThumb.setText("");
                }
            } else {
                holder.tvThumb.setText("");
            }
            if (item.getToNum() != null && !item.getToNum().isEmpty()) {
                if (!"-1".equals(item.getToNum())) {
                    holder.tvShare.setText(NumberFormatUtil.getFormatStr(String.valueOf(item.getToNum())));
                } else {
                    holder.tvShare.setText("");
                }
            } else {
                holder.tvShare.setText("");
            }

            // Any exception in this block, such as a null nickname for showType "7", falls back to
            // the plain avatar. The title and menu visibility may then be left from the previous
            // bind.
            try {
                // The first branch chooses between the live header and the plain avatar. The
                // second branch below refines the choice for live items and sets the title.
                if (item.isLive()) {
                    holder.rl_dy.setVisibility(View.VISIBLE);
                    holder.info.setVisibility(View.GONE);
                    holder.dy_info.setImgUrl(item.getPhoto());
                } else {
                    holder.rl_dy.setVisibility(View.GONE);
                    holder.info.setVisibility(View.VISIBLE);
                    GlideUtil.setUserImgUrl(context, item.getPhoto(), holder.info);

                }
                // For a non-live item the avatar and title are set up whatever happened above, so
                // the menu is shown and the live entry is hidden.
                if (!item.isLive()) {
                    holder.ll_into_live.setVisibility(View.GONE);
                    holder.layout_menu.setVisibility(View.VISIBLE);
                    holder.rl_dy.setVisibility(View.GONE);
                    holder.info.setVisibility(View.VISIBLE);
                    GlideUtil.setUserImgUrl(context, item.getPhoto(), holder.info);
                    holder.tvTitle.text(item.getVideoDescribe(), item.getTopicIds());
                } else {
                    // Live items with showType "7" get a live-entry bar in place of the menu, lose
                    // the ad label and the like animation view, and show the author name plus a
                    // fixed string as the title. rl_dy keeps the visibility set above.
                    if ("7".equals(item.getShowType())) {
                        holder.ll_into_live.setVisibility(View.VISIBLE);
                        holder.layout_menu.setVisibility(View.GONE);
                        holder.tuijianGg.setVisibility(View.GONE);

                        holder.loves.setVisibility(View.GONE);
                        String str;
                        str = item.getNickName();
                        // Names longer than four characters are cut to four plus "...". For
                        // example, "abcdefg" becomes "abcd...", while "abcd" stays as it is.
                        if (str.length()>4){
                            str = str.substring(0,4)+"...";
                        }
                        holder.tvTitle.text(str+context.getString(R.string.hot_zzzbz));
                    } else {
                        // Live items of any other showType keep the normal menu and topic title
                        // but show the live header in place of the avatar.
                        holder.ll_into_live.setVisibility(View.GONE);
                        holder.layout_menu.setVisibility(View.VISIBLE);
                        holder.rl_dy.setVisibility(View.VISIBLE);
                        holder.info.setVisibility(View.GONE);
                        holder.dy_info.setImgUrl(item.getPhoto());
                        holder.tvTitle.text(item.getVideoDescribe(), item.getTopicIds());
                    }
                }
            } catch (Exception e) {
                holder.rl_dy.setVisibility(View.GONE);
                holder.info.setVisibility(View.VISIBLE);
                GlideUtil.setUserImgUrl(context, item.getPhoto(), holder.info);
            }

            // Tapping a topic tag in the title opens the topic page with that tag's topic id under
            // "topicid". The callback is replaced on each bind, so it matches the current row.
            holder.tvTitle.setCallback(new TagTextViewSpan.Callback<TagTopicBean>(){
                @Override
                public void onClick(TagTopicBean o) {
                    Intent intent = new Intent(context,TopicParticipationActivity.class);
                    intent.putExtra("topicid",o.getTopicId());
                    context.startActivity(intent);
                }
            });
            holder.nickname.setText("@ "+item.getNickName());

            // addedIv ends up hidden in both branches. The add icon shows only when the author is
            // not yet followed.
            if (item.isRelate()) {
                holder.addIv.setVisibility(View.GONE);
                holder.addedIv.setVisibility(View.GONE);
            } else {
                holder.addIv.setVisibility(View.VISIBLE);
                holder.addedIv.setVisibility(View.GONE);
            }


            // A showType outside "0" to "5", "7" included, falls to default. The text set for "0"
            // and "2" to "5" stays on followTv even though the line after the switch hides it.
            String showType = item.getShowType();
            switch (showType) {

                case "0":
                    holder.followTv.setVisibility(View.VISIBLE);
                    holder.followTv.setText(context.getResources().getString(R.string.str_adapter_your_gz));
                    break;
                case "1":
                    holder.followTv.setVisibility(View.GONE);
                    break;
                case "2":
                    holder.followTv.setVisibility(View.VISIBLE);
                    holder.followTv.setText(context.getResources().getString(R.string.l_nearren));
                    break;
                case "3":
                    holder.followTv.setVisibility(View.VISIBLE);
                    holder.followTv.setText(context.getResources().getString(R.string.l_xihuan));
                    break;
                case "4":
                    holder.followTv.setVisibility(View.VISIBLE);
                    holder.followTv.setText(context.getResources().getString(R.string.str_adapter_ke_rs_person));
                    break;
                case "5":
                    holder.followTv.setVisibility(View.VISIBLE);
                    holder.followTv.setText(context.getResources().getString(R.string.l_guanfang));
                    break;
                default:
                    holder.followTv.setVisibility(View.GONE);
                    break;

            }

            // Whatever the switch chose, the follow label always ends up hidden; the switch only
            // leaves its text in place.
            holder.followTv.setVisibility(View.GONE);

            if (item.isWhereisGoods()) {
                holder.llTiLLink.setVisibility(View.VISIBLE);
            } else {
                holder.llTiLLink.setVisibility(View.GONE);
            }

            // A normal item opens the author's home page with the user id and the row position,
            // and sets Content.ISshou first. An ad item opens the advert URL in a web page with
            // the item id, and sets no flag.
            holder.info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(item.getAdvertUrl())) {
                        Content.ISshou = true;
                        intent = new Intent(context, PersonalHomePageActivity.class);
                        intent.putExtra("user_id", item.getUserId());
                        intent.putExtra("position", position);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, FireWebActivity.class);
                        intent.putExtra("url", item.getAdvertUrl());
                        intent.putExtra("from", "vidoe");
                        intent.putExtra("id", item.getId());
                        context.startActivity(intent);
                    }
                }
            });

            // The live-entry bar and the live header both hand the row position to gotoLive, after
            // the login check.
            holder.ll_into_live.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!AccountUtils.getUerId().equals("")) {
                        click.gotoLive(position);
                    } else {
                        LoginUtils.showLogin(context);
                    }

                }
            });


            holder.rl_dy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!AccountUtils.getUerId().equals("")) {
                        click.gotoLive(position);
                    } else {
                        LoginUtils.showLogin(context);
                    }

                }
            });


            // Unlike the avatar, the nickname does nothing for ad items, and for normal items it
            // passes no position extra.
            holder.nickname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(item.getAdvertUrl())) {
                        Content.ISshou = true;
                        intent = new Intent(context, PersonalHomePageActivity.class);
                        intent.putExtra("user_id", item.getUserId());
                        context.startActivity(intent);
                    }
                }
            });
            holder.layoutJuBao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!AccountUtils.getUerId().equals("")) {
                        click.juBao(position);
                    } else {
                        LoginUtils.showLogin(context);
                    }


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
            // After login, opens the share dialog for this item and forwards its four callbacks
            // (share tapped, share succeeded, download, duet) to the host's Click. The dialog is
            // created fresh on each tap.
            holder.layoutShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!AccountUtils.getUerId().equals("")) {
                        final ShareDialog1 dialog = new ShareDialog1(context, Constant.videoFEN, item);
                        dialog.showDialog();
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
                    } else {
                        LoginUtils.showLogin(context);
                    }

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
            // Unlike the double tap, this handler toggles the like both ways.
            holder.layoutThumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The model is updated first, then the icon and count are updated, and only
                    // then is click.thumb told. A null or empty stored count counts as zero; any
                    // other must be numeric. Unliking clamps at zero, so a stored "0" stays "0".
                    if (!AccountUtils.getUerId().equals("")) {
                        if (item.isLike()) {
                            videos.get(position).setLike(false);
                            // Worked counts: "5" unliked becomes 4, stored as "4". "0" gives -1,
                            // which is clamped to "0". An empty count gives -1 and is also stored
                            // as "0".
                            int num = parseLikeNum(videos.get(position).getLikeNum()) - 1;
                            videos.get(position).setLikeNum(num < 0 ? "0" : "" + num);
                            holder.ivThumb.setBackgroundResource(R.drawable.dx_00000);
                            // This writes AttentionDetailAdapter's static flag, not this class's
                            // isThumb.
                            AttentionDetailAdapter.isThumb = false;
                        } else {
                            videos.get(position).setLike(true);
                            int num = parseLikeNum(videos.get(position).getLikeNum()) + 1;
                            videos.get(position).setLikeNum(num + "");
                            // animalist must be an animation-list drawable, since the background
                            // is cast to AnimationDrawable right after it is set. Any other
                            // drawable type would throw ClassCastException here.
                            holder.ivThumb.setBackgroundResource(R.drawable.animalist);
                            AnimationDrawable animationDrawable = (AnimationDrawable) holder.ivThumb.getBackground();
                            if (animationDrawable != null) {
                                animationDrawable.start();
                            }
                            AttentionDetailAdapter.isThumb = true;
                        }
                        // The count is redrawn from the value just stored, so the row updates
                        // without a rebind.
                        holder.tvThumb.setText(NumberFormatUtil.getFormatStr(String.valueOf(videos.get(position).getLikeNum())));
                        // The host is told only after the local state and view change, and only by
                        // position.
                        click.thumb(position);
                    } else {
                        LoginUtils.showLogin(context);
                    }

                }
            });

            // MyClickListener turns touches on the content area into single and double taps. Both
            // are ignored for showType "7" live rows.
            holder.down.setClickable(true);
            holder.down.setOnTouchListener(new MyClickListener(new MyClickListener.MyClickCallBack() {
                @Override
                public void oneClick() {
                    if (item.getShowType().equals("7")) {

                    } else {
                        click.one();
                    }

                }

                // A double tap only ever likes and never unlikes. The heart view is made visible
                // even before the login check, so it appears for logged-out users too.
                @Override
                public void doubleClick() {
                    if (item.getShowType().equals("7")) {

                    } else {
                        holder.loves.setVisibility(View.VISIBLE);
                        if (!AccountUtils.getUerId().equals("")) {
                            if (!item.isLike()) {

                                // isThumb is set to the state before the like, and
                                // AttentionDetailAdapter's flag to the state after it.
                                isThumb = false;
                                videos.get(position).setLike(true);
                                // A stored "-1" parses to -1, so the new count is 0. An empty
                                // count becomes 1.
                                int num = parseLikeNum(videos.get(position).getLikeNum()) + 1;
                                videos.get(position).setLikeNum(num + "");
                                holder.ivThumb.setBackgroundResource(R.drawable.animalist);
                                AnimationDrawable a = (AnimationDrawable) holder.ivThumb.getBackground();
                                if (a != null) {
                                    a.start();
                                }
                                AttentionDetailAdapter.isThumb = true;

                                holder.tvThumb.setText(NumberFormatUtil.getFormatStr(String.valueOf(videos.get(position).getLikeNum())));

                                click.thumb(position);
                            } else {
                                // When the item is already liked, the only effect is to record
                                // that in isThumb. Nothing is sent to the host.
                                isThumb = true;
                            }
                        } else {
                            LoginUtils.showLogin(context);
                        }
                    }

                }
            }));

            // Every item in the list by the same author is marked followed, not just this one. No
            // notify call is made here, so other rows show it on their next bind. The host is then
            // told the position.
            holder.menuAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!AccountUtils.getUerId().equals("")) {
                        // A null userId on any item in the list would throw here, since each one
                        // is compared with equals.
                        for (int i = 0; i < videos.size(); i++) {
                            if (videos.get(i).getUserId().equals(item.getUserId())) {
                                videos.get(i).setRelate(true);
                            }
                        }
                        click.follow(position);
                    } else {
                        LoginUtils.showLogin(context);
                    }

                }
            });

            // Opens the seller's shop page with the item's shopId under "sellerid". Unlike most
            // actions, it needs no login.
            holder.ic_shop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent(context, ShopDetailActivity.class);
                    it.putExtra("sellerid",item.getShopId());
                    context.startActivity(it);
                }
            });

            // Does not call the host directly. It posts a MessageEventObj of type
            // Content.VIDOESHIPIN with the author's id on the default EventBus, for whichever
            // subscriber handles it.
            holder.llTiLLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!AccountUtils.getUerId().equals("")) {
                        MessageEventObj eventObj = new MessageEventObj();
                        eventObj.setType(Content.VIDOESHIPIN);
                        eventObj.setUserid(item.getUserId());
                        EventBus.getDefault().post(eventObj);
                    } else {
                        LoginUtils.showLogin(context);
                    }
                }
            });
            // Unlike the other handlers, this one reads the URL and id from the list at click
            // time, so a list changed since binding supplies the item now at that position.
            holder.tuijianGg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = videos.get(position).getAdvertUrl();
                    String id = videos.get(position).getId();
                    click.tuijianGg(url,id);
                }
            });
        }
    }
    /**
     * The count includes the blanked ad slots, since they are ordinary list entries.
     */
    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Actions the host implements. The adapter does no networking itself: after its local updates
     * it passes the row position, or an advert URL and id, to these methods.
     */
    public interface Click {
        void follow(int position);

        void juBao(int position);

        void tuijianGg(String url , String id);
        void giftList(int position);

        void shareCallBack();
        void shareSuccessCallBack();

        void commend(int position);

        void thumb(int position);

        void one();
        void hepai();
        void xiazai();

        void thumb1(int position, AnimationDrawable animationDrawable);

        void jump(String url, String id);
        void gotoLive(int position);
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter. Its fields are
     * package-private so the binding class can write them.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.thumb_)
        ImageView thumb_;
        @BindView(R.id.menu_add_iv)
        ImageView addIv;
        @BindView(R.id.menu_added_iv)
        ImageView addedIv;
        @BindView(R.id.menu_add)
        RelativeLayout menuAdd;
        @BindView(R.id.tv_commend)
        TextView tvCommend;
        @BindView(R.id.tv_thumb)
        TextView tvThumb;
        @BindView(R.id.iv_thumb)
        ImageView ivThumb;
        @BindView(R.id.layout_commend)
        LinearLayout commend;
        @BindView(R.id.layout_share)
        LinearLayout layoutShare;
        @BindView(R.id.layout_thumb)
        LinearLayout layoutThumb;
        @BindView(R.id.layout_juBao)
        LinearLayout layoutJuBao;
        @BindView(R.id.layout_reward)
        LinearLayout layoutReward;
        @BindView(R.id.info) //头像
                ImageView info;
        @BindView(R.id.tv_title)
        TagTextView tvTitle;
        @BindView(R.id.tv_share)
        TextView tvShare;
        @BindView(R.id.name)
        TextView nickname;
        @BindView(R.id.noble_iv)
        ImageView nobleIv;
        @BindView(R.id.person)
        LinearLayout person;
        @BindView(R.id.layout_content) //点赞光环区域
                RelativeLayout down;
        @BindView(R.id.love) //点赞光环区域
                Love loves;
        @BindView(R.id.tv_your_follow)
        TextView followTv;

        @BindView(R.id.tuijian_gg)
        TextView tuijianGg;

        @BindView(R.id.ic_shop)
        TextView ic_shop;

        @BindView(R.id.dy_info)
        DouYinHeaderView dy_info;//直播头像

        @BindView(R.id.rl_dy)
        RelativeLayout rl_dy;

        @BindView(R.id.ll_tiL_link)
        LinearLayout llTiLLink;
        @BindView(R.id.allguanggao)
        FrameLayout allguanggao; // 广告
        @BindView(R.id.ll_into_live)
        LinearLayout ll_into_live;//直播
        @BindView(R.id.layout_menu)
        LinearLayout layout_menu;//菜单


        VideoHolder(View view) {
            super(view);
            // Creates the matching binding class, which fills every annotated field and fails at
            // once if the row layout lacks one of the ids.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Returns the live element of the shared list, not a copy. An index outside the list throws.
     */
    public HotVideo.DataBean getItem(int position) {
        return videos.get(position);
    }

    /**
     * A null or empty count counts as zero; any other string goes to Integer.parseInt. "12" gives
     * 12, "-1" gives -1, and non-numeric text such as "1.2w" throws NumberFormatException.
     */
    private static int parseLikeNum(String likeNum) {
        return TextUtils.isEmpty(likeNum) ? 0 : Integer.parseInt(likeNum);
    }
}
