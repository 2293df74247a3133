/*
 * Drives a full-screen list of nearby videos, one per page. Each row shows the cover, the author's
 * photo, the like, comment and share counts, the title, and badges for live, shop and linked
 * goods. Most taps first check for a logged-in user, where an empty id from AccountUtils opens the
 * login prompt. They then pass the row position to the Click callback supplied by the host page.
 * Liking by button or double tap also updates the DataBean and the row's views on the spot before
 * telling Click. Live marks set through setUserLiveState live in livePositions and are merged with
 * the bean's own live flag at bind time. setshang decides whether the reward button opens the gift
 * list or shows a completed-task toast.
 */
package com.video.yx.mine.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.bean.MessageEventObj;
import com.video.yx.live.Content;
import com.video.yx.mine.activity.PersonalHomePageActivity;
import com.video.yx.shoping.activity.ShopDetailActivity;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.LoginUtils;
import com.video.yx.util.NumberFormatUtil;
import com.video.yx.video.bean.HotVideo;
import com.video.yx.view.ShareDialog1;
import com.video.yx.view.TagTextView;
import com.video.yx.widget.MyClickListener;
import com.video.yx.zixing.view.Love;

import org.greenrobot.eventbus.EventBus;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 附近视频的全屏分页：一行一个 HotVideo.DataBean，点赞、评论、分享、打赏、举报、进直播都交给 Click。
 * 播放器由页面放进行里的 fl_container / detailWidgetCollectionParent。
 */
public class NearAdapter extends RecyclerView.Adapter<NearAdapter.VideoHolder> {
    /**
     * An Activity rather than a plain Context, because rows start activities and show the share
     * dialog from it.
     */
    private final Activity context;
    private final List<HotVideo.DataBean> videos;
    private final String userId;
    private final Click click;
    /** 打赏任务已完成时为非 0：打赏按钮只提示 */
    private int shang;
    /** 作者正在直播的行（setUserLiveState 标记） */
    private final Set<Integer> livePositions = new HashSet<>();

    public NearAdapter(Activity context, List<HotVideo.DataBean> videos, String userId, Click click) {
        this.context = context;
        this.videos = videos;
        this.userId = userId;
        this.click = click;
    }

    /**
     * Only zero versus non-zero matters. The value is read when the reward button is tapped, so a
     * change takes effect on rows already bound without rebinding them.
     */
    public void setshang(int shang) {
        this.shang = shang;
    }

    /** 标出作者正在直播的一行 */
    public void setUserLiveState(boolean live, int position) {
        // Marks are keyed by position, not by video, so they stay correct only while the list
        // order stays the same. A Set keeps one entry per position, so marking a row live twice
        // and clearing it once removes the badge.
        if (live) {
            livePositions.add(position);
        } else {
            livePositions.remove(position);
        }
        // Rebinds only that row, so its live badge appears or disappears at once.
        notifyItemChanged(position);
    }

    /** 列表换新或页面关闭时清掉按行记下的状态 */
    public void cleanAll() {
        // Does not notify the adapter, so rows already on screen keep their badge until they are
        // next bound.
        livePositions.clear();
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, so the row keeps the layout params from
        // item_near_video while RecyclerView does the attaching.
        return new VideoHolder(LayoutInflater.from(context).inflate(R.layout.item_near_video, parent, false));
    }

    @Override
    public void onBindViewHolder(final VideoHolder holder, final int position) {
        final HotVideo.DataBean item = videos.get(position);
        // The scale type is set only when both sizes are present. A portrait cover (width 720 <
        // height 1280) is cropped to fill the page, and a landscape or square one (1280 x 720) is
        // fitted whole. If either size is missing, the holder keeps the scale type from its
        // previous bind.
        if (!TextUtils.isEmpty(item.getIconWidth()) && !TextUtils.isEmpty(item.getIconHeight())) {
            holder.thumb.setScaleType(Integer.parseInt(item.getIconWidth()) < Integer.parseInt(item.getIconHeight())
                    ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        }
        GlideUtil.setImgUrl2(context, item.getIconVideoUrl(), holder.thumb);
        GlideUtil.setUserImgUrl(context, item.getPhoto(), holder.info);
        // Binding uses two static drawables for liked and not liked; the animated drawable is used
        // only when the like button is tapped.
        holder.ivThumb.setBackgroundResource(item.isLike() ? R.drawable.dx_00024 : R.drawable.dx_00000);
        holder.tvThumb.setText(NumberFormatUtil.getFormatStr(item.getLikeNum()));
        holder.tvCommend.setText(NumberFormatUtil.getFormatStr(item.getCommentNum()));
        holder.tvShare.setText(NumberFormatUtil.getFormatStr(item.getToNum()));
        holder.nickname.setText("@ " + item.getNickName());
        holder.tvTitle.text(item.getVideoDescribe());
        // The live badge shows if the page marked this position or the bean itself reports live.
        holder.liveTv.setVisibility(livePositions.contains(position) || item.isLive() ? View.VISIBLE : View.GONE);
        // Only a seller flag of exactly 1 shows the shop badge; any other value hides it.
        holder.icShop.setVisibility(item.getSellerShow() == 1 ? View.VISIBLE : View.GONE);
        holder.llLink.setVisibility(item.isWhereisGoods() ? View.VISIBLE : View.GONE);

        // Tapping the photo opens the author's page without a login check, passing the author's id
        // under "user_id".
        holder.info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Content.ISshou = true;
                Intent intent = new Intent(context, PersonalHomePageActivity.class);
                intent.putExtra("user_id", item.getUserId());
                context.startActivity(intent);
            }
        });
        holder.liveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login check used by the buttons: an empty user id means not logged in, and
                // the tap opens the login prompt instead of calling Click.
                if (!AccountUtils.getUerId().equals("")) {
                    click.gotoLive(position);
                } else {
                    LoginUtils.showLogin(context);
                }
            }
        });
        holder.layoutReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shang check comes before the login check, so when shang is non-zero even a
                // logged-out user only sees the task-complete toast.
                if (shang != 0) {
                    Toast.makeText(context, APP.getContext().getString(R.string.str_adapter_task_complete), Toast.LENGTH_LONG).show();
                } else if (!AccountUtils.getUerId().equals("")) {
                    click.giftList(position);
                } else {
                    LoginUtils.showLogin(context);
                }
            }
        });
        holder.layoutJuBao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AccountUtils.getUerId().equals("")) {
                    click.videoJuBao(position);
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
                // The dialog gets the bean for this row. Its four callbacks are passed straight on
                // to click(), shareSuccessCallBack(), xiazai() and hepai() of the host's Click,
                // and the adapter does no other share handling.
                ShareDialog1 dialog = new ShareDialog1(context, Constant.videoFEN, item);
                dialog.showDialog();
                dialog.setCallBack(new ShareDialog1.CallBack() {
                    @Override
                    public void click() {
                        click.click();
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
                    // The comment button always passes false for focus.
                    click.commend(position, false);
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
                // The count is kept as a string and parsed on every tap. Unliking floors at zero
                // (5 becomes 4, 0 stays 0), and liking adds one (5 becomes 6). The bean is changed
                // in place, so a later rebind shows the new state without a reload, and
                // Click.thumb is told after the views are updated.
                int num = Integer.parseInt(item.getLikeNum());
                if (item.isLike()) {
                    item.setLike(false);
                    item.setLikeNum(String.valueOf(Math.max(0, num - 1)));
                    holder.ivThumb.setBackgroundResource(R.drawable.dx_00000);
                } else {
                    item.setLike(true);
                    item.setLikeNum(String.valueOf(num + 1));
                    // Liking swaps in the animalist background and starts it as an
                    // AnimationDrawable. Unliking just sets the static drawable, with no
                    // animation.
                    holder.ivThumb.setBackgroundResource(R.drawable.animalist);
                    AnimationDrawable animation = (AnimationDrawable) holder.ivThumb.getBackground();
                    if (animation != null) {
                        animation.start();
                    }
                }
                holder.tvThumb.setText(NumberFormatUtil.getFormatStr(item.getLikeNum()));
                click.thumb(position);
            }
        });
        // 单击暂停/继续交给页面，双击只点赞不取消
        holder.content.setOnTouchListener(new MyClickListener(new MyClickListener.MyClickCallBack() {
            @Override
            public void oneClick() {
                click.one();
            }

            @Override
            public void doubleClick() {
                // The Love view is shown on every double tap, even when logged out or already
                // liked. Only an item not yet liked gets its count raised and is reported to
                // Click.thumb, so a double tap never unlikes. The static liked drawable is used
                // here, not the animation.
                holder.love.setVisibility(View.VISIBLE);
                if (AccountUtils.getUerId().equals("")) {
                    LoginUtils.showLogin(context);
                } else if (!item.isLike()) {
                    item.setLike(true);
                    item.setLikeNum(String.valueOf(Integer.parseInt(item.getLikeNum()) + 1));
                    holder.ivThumb.setBackgroundResource(R.drawable.dx_00024);
                    holder.tvThumb.setText(NumberFormatUtil.getFormatStr(item.getLikeNum()));
                    click.thumb(position);
                }
            }
        }));
        // Opens the shop page with the video's shop id under "sellerid", with no login check.
        holder.icShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShopDetailActivity.class);
                intent.putExtra("sellerid", item.getShopId());
                context.startActivity(intent);
            }
        });
        holder.llLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AccountUtils.getUerId().equals("")) {
                    // The adapter itself does nothing more for linked goods. It posts an event of
                    // type Content.VIDOESHIPIN carrying the author's id on the default EventBus,
                    // and whichever subscriber is registered for that type handles it.
                    MessageEventObj eventObj = new MessageEventObj();
                    eventObj.setType(Content.VIDOESHIPIN);
                    eventObj.setUserid(item.getUserId());
                    EventBus.getDefault().post(eventObj);
                } else {
                    LoginUtils.showLogin(context);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return videos == null ? 0 : videos.size();
    }

    /**
     * Implemented by the host page. Every method that takes a position receives the row index
     * captured when that row was last bound.
     */
    public interface Click {
        void click();

        void hepai();

        void xiazai();

        /** focus 为 true 时从输入框进入评论 */
        void commend(int position, boolean focus);

        void thumb(int position);

        void changeState(int position, int state);

        void giftList(int position);

        void gotoLive(int position);

        void one();

        void videoJuBao(int position);

        void shareSuccessCallBack();
    }

    /**
     * Fields are package-visible because the binding class assigns them directly. Every id here
     * must exist in item_near_video.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.thumb_)
        ImageView thumb;
        @BindView(R.id.info)
        ImageView info;
        @BindView(R.id.tv_your_live)
        TextView liveTv;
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
        @BindView(R.id.ic_shop)
        TextView icShop;
        @BindView(R.id.ll_tiL_link)
        LinearLayout llLink;

        VideoHolder(View view) {
            super(view);
            // Binding in the constructor fills every field before onBindViewHolder first runs. A
            // row missing one of the views fails here, when the holder is created.
            ButterKnife.bind(this, view);
        }
    }
}
