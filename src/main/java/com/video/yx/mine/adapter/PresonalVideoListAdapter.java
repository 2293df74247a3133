/*
 * Shows a list of PresonalVideoIndfo entries, one user_naer_item row each, and routes every tap in
 * a row to the Click callback, the optional OnItemClickListener, an activity launch or an EventBus
 * post. onBindViewHolder fills a row from the item at its position, stores the holder in mMap
 * under that position, and attaches listeners that capture the position and the item. Both like
 * gestures edit the shared list element in place, redraw the count, save the element through
 * PresonalVideoDaoUtil and then call click.thumb. Most actions first require a non-empty
 * AccountUtils.getUerId() and otherwise show the login prompt. setUserLiveState reaches back into
 * mMap to toggle the live badge of an already bound row.
 */
package com.video.yx.mine.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.qcloud.uikit.greendao.PresonalVideoDaoUtil;
import com.tencent.qcloud.uikit.greendao.PresonalVideoIndfo;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.bean.MessageEventObj;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.live.Content;
import com.video.yx.mine.activity.PersonalHomePageActivity;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.shoping.activity.ShopDetailActivity;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.LoginUtils;
import com.video.yx.util.NumberFormatUtil;
import com.video.yx.video.activity.NearActivity;
import com.video.yx.video.activity.TopicParticipationActivity;
import com.video.yx.video.bean.HotVideo;
import com.video.yx.video.bean.TagTopicBean;
import com.video.yx.video.present.VideoPlayView;
import com.video.yx.view.ShareDialog1;
import com.video.yx.view.TagTextView;
import com.video.yx.view.TagTextViewSpan;
import com.video.yx.widget.MyClickListener;
import com.video.yx.zixing.view.Love;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The adapter is its own click listener for whole rows; of its two VideoPlayView callbacks,
 * videoPlayCount only logs and fail does nothing.
 */
public class PresonalVideoListAdapter extends RecyclerView.Adapter<PresonalVideoListAdapter.VideoHolder> implements View.OnClickListener, VideoPlayView {
    /**
     * Must be an Activity because listeners start activities with it, and the title callback also
     * checks whether it is a NearActivity.
     */
    private Activity context;
    /**
     * Shared by every row's avatar listener and overwritten on each tap.
     */
    private Intent intent;
    /**
     * Held by reference, so the isLike and likeNum changes made by the like handlers also show up
     * in the caller's list; getItemCount reads its size.
     */
    private List<PresonalVideoIndfo> videos;
    private Click click;
    /**
     * Static, so it is shared by every adapter instance and holds the liked state of whichever row
     * was last bound or toggled.
     */
    public static boolean isThumb;
    private String userId;
    private OnItemClickListener onItemClickListener;
    /**
     * Read at tap time: 0 lets the reward area open the gift list, while any other value shows the
     * task-complete toast instead.
     */
    private int shang = 0;
    //用来存放ViewHolder对应的集合
    private Map<Integer, VideoHolder> mMap = new HashMap<>();


    /**
     * Nothing is null-checked here; click is called directly by most row listeners, so it must be
     * non-null before the first tap.
     */
    public PresonalVideoListAdapter(Activity context, List<PresonalVideoIndfo> videos, String userId, Click click) {
        this.context = context;
        this.videos = videos;
        this.click = click;
        this.userId = userId;


    }

    /**
     * Takes effect on the next reward tap without rebinding, because the listener reads the field
     * when clicked.
     */
    public void setshang(int shang) {
        this.shang = shang;
    }

    @Override
    public void videoPlayCount(StatusBean statusBean) {
        try {
            // Status "200" logs the message under the tag success and any other status under fail;
            // a null status makes the String switch throw NullPointerException, which the catch
            // below only prints.
            switch (statusBean.getStatus()) {
                case "200":
                    Log.i("success", statusBean.getMsg());
                    break;
                default:
                    Log.i("fail", statusBean.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The host implements this; every position passed to it is the adapter position captured when
     * the row was bound.
     */
    public interface Click {

        void changeState(int id, int position);

        void one();

        void xiazai();

        void gotoLive(int position);

        void click();
        //赠送礼物

        void giftList(int position);

        //视频举报
        void videoJuBao(int position);

        //合拍
        void hepai();

        /**
         * 点击评论
         *
         * @param position
         */
        void commend(int position, boolean share);

        /**
         * 点赞
         *
         * @param position
         */
        void thumb(int position);

        /**
         * 分享成功
         */
        void shareSuccessCallBack();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * The tag is the Integer position set in onBindViewHolder; with no listener registered, row
     * taps are ignored.
     */
    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so the RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.user_naer_item, viewGroup, false);
        VideoHolder holder = new VideoHolder(view);
        // One listener serves every row; which row was tapped comes from the view's tag, not from
        // the holder.
        view.setOnClickListener(this);
        return holder;

    }

    @Override
    public void onViewRecycled(VideoHolder holder) {
        // Only delegates, so the holder's mMap entries stay in place after recycling.
        super.onViewRecycled(holder);
    }

    @Override
    public void fail(String msg) {

    }

    @Override
    public void onBindViewHolder(final VideoHolder holder, final int position) {
        // Refreshed on each bind, so a recycled row reports its new position to onClick.
        holder.itemView.setTag(position);
        //将数据存放在集合中
        mMap.put(position, holder);
        // Final so the listeners below can capture it; it is the same object as
        // videos.get(position) while the list keeps that element at that index.
        final PresonalVideoIndfo item = this.videos.get(position);
        // Only a sellerShow value of exactly 1 shows the shop marker.
        if (item.getSellerShow() ==1) {
            holder.ic_shop.setVisibility(View.VISIBLE);
        } else {
            holder.ic_shop.setVisibility(View.GONE);
        }

        // Portrait covers are cropped and others fitted: widths and heights of "720" and "1280"
        // give CENTER_CROP, while "1280" and "720" give FIT_CENTER. With either value empty, the
        // scale type from the row's previous binding stays. A non-numeric value throws out of
        // onBindViewHolder.
        if (!TextUtils.isEmpty(this.videos.get(position).getIconWidth()) && !TextUtils.isEmpty(this.videos.get(position).getIconHeight())) {
            if (Integer.parseInt(this.videos.get(position).getIconWidth()) < Integer.parseInt(this.videos.get(position).getIconHeight())) {
                holder.ivBack.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                holder.ivBack.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
        }

        GlideUtil.setImgUrl2(context, item.getIconVideoUrl(), holder.ivBack);
        // Sets the static icon and isThumb from the stored like flag on every bind, replacing any
        // animation left over from a recycled row.
        if (!item.getIsLike()) {
            holder.ivThumb.setBackgroundResource(R.drawable.dx_00000);
            isThumb = false;
        } else {
            holder.ivThumb.setBackgroundResource(R.drawable.dx_00024);
            isThumb = true;
        }
        /**
         * 不展示VIP等级
         */
        holder.levvip.setVisibility(View.GONE);

        // String concatenation turns a null nickname into "@ null".
        holder.nickname.setText("@ " + item.getNickName());

        // The comment count is passed straight through, while the like and share counts go through
        // String.valueOf first.
        holder.tvCommend.setText(NumberFormatUtil.getFormatStr(item.getCommentNum()));
        holder.tvThumb.setText(NumberFormatUtil.getFormatStr(String.valueOf(item.getLikeNum())));
        holder.tvShare.setText(NumberFormatUtil.getFormatStr(String.valueOf(item.getToNum())));

        // A topic tag opens TopicParticipationActivity only when the host is a NearActivity whose
        // from field is not "huati"; any other host ignores the tap.
        holder.tvTitle.setCallback(new TagTextViewSpan.Callback<TagTopicBean>() {
            @Override
            public void onClick(final TagTopicBean mData) {
                if (context instanceof NearActivity) {
                    NearActivity activity = (NearActivity) context;
                    // from must be non-null here, or the equals call throws.
                    if (!activity.from.equals("huati")) {
                        Intent intent = new Intent(context, TopicParticipationActivity.class);
                        intent.putExtra("topicid", mData.getTopicId());
                        context.startActivity(intent);
                    }
                }
            }
        });
        holder.tvTitle.text(item.getVideoDescribe());

        if (item.getWhereisGoods()) {
            //展示此用户有商品
            holder.llUniLink.setVisibility(View.VISIBLE);
        } else {
            holder.llUniLink.setVisibility(View.GONE);
        }

        // Opens the poster's home page without the login check that the other actions use.
        holder.isguan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(context, PersonalHomePageActivity.class);
                intent.putExtra("user_id", item.getUserId());
                context.startActivity(intent);
            }
        });

        holder.layoutReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The login check runs only when shang is 0; otherwise the toast shows whether or
                // not the user is logged in.
                if (shang == 0) {
                    // An empty user id means logged out; getUerId must not return null, or the
                    // equals call throws.
                    if (!AccountUtils.getUerId().equals("")) {
                        click.giftList(position);
                    } else {
                        LoginUtils.showLogin(context);
                    }
                } else {
                    Toast.makeText(context, APP.getContext().getString(R.string.str_adapter_task_complete), Toast.LENGTH_LONG).show();
                }
            }
        });

        holder.layoutShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AccountUtils.getUerId().equals("")) {
                    // The dialog receives only id, userId and videoDescribe copied from the item
                    // into a new HotVideo.DataBean.
                    final HotVideo.DataBean[] mData = {new HotVideo.DataBean()};
                    mData[0].setId(item.getId());
                    mData[0].setUserId(item.getUserId());
                    mData[0].setVideoDescribe(item.getVideoDescribe());
                    final ShareDialog1 dialog = new ShareDialog1(context, Constant.videoFEN, mData[0]);
                    dialog.showDialog();
                    // Each of the four dialog callbacks forwards to the Click method of the same
                    // purpose.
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
                } else {
                    LoginUtils.showLogin(context);
                }
            }
        });

        holder.commend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AccountUtils.getUerId().equals("")) {
                    // The comment area passes share as false, while the comment input below passes
                    // true for the same position.
                    click.commend(position, false);
                } else {
                    LoginUtils.showLogin(context);
                }
            }
        });

        holder.shuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AccountUtils.getUerId().equals("")) {
                    click.commend(position, true);
                } else {
                    LoginUtils.showLogin(context);
                }
            }
        });

        holder.layoutThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AccountUtils.getUerId().equals("")) {
                    // Updates the like locally first: liked with "5" becomes unliked with "4", and
                    // "0" would drop to -1 but is stored as "0"; unliked "12" becomes liked "13".
                    // A null or empty likeNum counts as 0; any other must be numeric. The row is
                    // saved through PresonalVideoDaoUtil before click.thumb runs.
                    int thumbNum = 0;
                    // Reads the like flag from the item captured at bind time but writes through
                    // videos.get(position), which is the same element while the list keeps it at
                    // that index.
                    if (item.getIsLike() == true) {
                        videos.get(position).setIsLike(false);
                        thumbNum = parseLikeNum(videos.get(position).getLikeNum()) - 1;
                        videos.get(position).setLikeNum(thumbNum < 0 ? "0" : thumbNum + "");
                        holder.ivThumb.setBackgroundResource(R.drawable.dx_00000);
                        isThumb = false;

                    } else {
                        videos.get(position).setIsLike(true);
                        thumbNum = parseLikeNum(videos.get(position).getLikeNum()) + 1;
                        videos.get(position).setLikeNum(thumbNum + "");
                        holder.ivThumb.setBackgroundResource(R.drawable.animalist);
                        // The cast depends on animalist being an animation-list drawable; the null
                        // check covers a view with no background.
                        AnimationDrawable animationDrawable = (AnimationDrawable) holder.ivThumb.getBackground();
                        if (animationDrawable != null) {
                            animationDrawable.start();
                        }
                        isThumb = true;
                    }

                    // Redraws only this row's count from the updated element, without notifying
                    // the adapter.
                    holder.tvThumb.setText(NumberFormatUtil.getFormatStr(String.valueOf(videos.get(position).getLikeNum())));

                    PresonalVideoDaoUtil.getInstance(context).insertUserInfo( videos.get(position ));
                    click.thumb(position);

                } else {
                    LoginUtils.showLogin(context);
                }
            }
        });
        //点击购物车的时候 将这个参数传递回去
        holder.liwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AccountUtils.getUerId().equals("")) {
                    // Posts the goods flag as the event item, while the link area below posts the
                    // user id under the same Content.FUJIN type, so subscribers can tell the two
                    // apart only by the item's value.
                    MessageEventObj obj = new MessageEventObj();
                    //通过事件传递
                    obj.setType(Content.FUJIN);
                    obj.setItem(item.getWhereisGoods());
                    EventBus.getDefault().post(obj);

                } else {
                    LoginUtils.showLogin(context);
                }
            }
        });

        holder.llUniLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AccountUtils.getUerId().equals("")) {
                    MessageEventObj obj = new MessageEventObj();
                    //通过事件传递
                    obj.setType(Content.FUJIN);
                    obj.setItem(item.getUserId());
                    EventBus.getDefault().post(obj);
                } else {
                    LoginUtils.showLogin(context);
                }
            }
        });


        holder.layoutUaiJuBao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AccountUtils.getUerId().equals("")) {
                    click.videoJuBao(position);
                } else {
                    LoginUtils.showLogin(context);
                }
            }
        });


        // MyClickListener separates single and double taps; a single tap only calls click.one.
        holder.content.setOnTouchListener(new MyClickListener(new MyClickListener.MyClickCallBack() {
            @Override
            public void oneClick() {
                click.one();
            }

            @Override
            public void doubleClick() {
                // The love view is shown on any double tap, even when the user is logged out or
                // the video is already liked.
                holder.loveLayout.setVisibility(View.VISIBLE);

                if (!AccountUtils.getUerId().equals("")) {
                    // A double tap can only add a like: an already liked video just keeps isThumb
                    // true and its count.
                    if (item.getIsLike() == false) {
                        isThumb = false;
                        int thumbNum = 0;
                        videos.get(position).setIsLike(true);
                        thumbNum = parseLikeNum(videos.get(position).getLikeNum()) + 1;
                        videos.get(position).setLikeNum(thumbNum + "");
                        holder.ivThumb.setBackgroundResource(R.drawable.animalist);
                        AnimationDrawable animationDrawable = (AnimationDrawable) holder.ivThumb.getBackground();
                        if (animationDrawable != null) {
                            animationDrawable.start();
                        }
                        isThumb = true;

                        holder.tvThumb.setText(NumberFormatUtil.getFormatStr(String.valueOf(videos.get(position).getLikeNum())));
                        PresonalVideoDaoUtil.getInstance(context).insertUserInfo( videos.get(position));
                        click.thumb(position);
                    } else {
                        isThumb = true;
                    }
                } else {
                    LoginUtils.showLogin(context);
                }
            }
        }));

        // Any exception while reading the live flag hides the badge instead of failing the bind.
        try {
            if (!item.getIsLive()) {
                holder.liveTv.setVisibility(View.GONE);
            } else {
                holder.liveTv.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            holder.liveTv.setVisibility(View.GONE);
        }
        holder.liveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AccountUtils.getUerId().equals("")) {
                    // The live badge hands the position to the host, which decides how to open the
                    // live room.
                    click.gotoLive(position);
                } else {
                    LoginUtils.showLogin(context);
                }

            }
        });


        // Opens the shop by getShopId with no login check.
        holder.ic_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Intent intent = new Intent(context, ShopDetailActivity.class);
               intent.putExtra("sellerid",item.getShopId());
               context.startActivity(intent);
            }
        });


    }


    /**
     * Only empties the holder map; the list and the displayed rows are left unchanged.
     */
    public void cleanAll() {
        mMap.clear();
    }

    /**
     * 动态控制直播标识是否显示
     */
    public void setUserLiveState(boolean isLive, int pos) {
        try {
            // Acts only if the stored holder is still bound to pos: a holder stored under 3 and
            // later rebound to 7 reports 7, so nothing changes. The item's own live flag is not
            // updated, so the next bind resets the badge from getIsLive.
            VideoHolder holder = mMap.get(pos);
            if (holder != null && holder.getAdapterPosition() == pos) {
                if (isLive) {
                    holder.liveTv.setVisibility(View.VISIBLE);
                } else {
                    holder.liveTv.setVisibility(View.GONE);
                }
            } else {
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter; its fields are filled by
     * the generated ViewBinding class.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_commend)
        TextView tvCommend;
        @BindView(R.id.tv_thumb)
        TextView tvThumb;
        @BindView(R.id.img_back)
        ImageView ivBack;
        @BindView(R.id.iv_thumb)
        ImageView ivThumb;
        @BindView(R.id.layout_commend)
        LinearLayout commend;
        @BindView(R.id.layout_share)
        LinearLayout layoutShare;
        @BindView(R.id.layout_thumb)
        LinearLayout layoutThumb;
        @BindView(R.id.layout_reward)
        LinearLayout layoutReward;
        @BindView(R.id.img_play)
        ImageView imgPlay;
        @BindView(R.id.tv_title)
        TagTextView tvTitle;
        @BindView(R.id.tv_share)
        TextView tvShare;
        @BindView(R.id.person)
        LinearLayout isguan;
        @BindView(R.id.levvip)
        TextView levvip;
        @BindView(R.id.name)
        TextView nickname;
        @BindView(R.id.liwu)
        TextView liwu;
        @BindView(R.id.shuo)
        EditText shuo;//评论的editText
        @BindView(R.id.layout_content)
        RelativeLayout content;//布局容器
        @BindView(R.id.love)
        Love loveLayout;//点赞是的标志
        @BindView(R.id.tv_your_live)
        TextView liveTv;//没有直播将其隐藏
        @BindView(R.id.ic_shop)
        TextView ic_shop;//店铺提示
        @BindView(R.id.layout_uai_juBao)
        LinearLayout layoutUaiJuBao;//点击举报
        @BindView(R.id.ll_uni_link)
        LinearLayout llUniLink;

        VideoHolder(View view) {
            super(view);
            // Fills every field below before the adapter binds data; until this runs, all of them
            // are null.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 改变视频状态
     */
    private void changeVideoState(int id, int position) {
        // Forwards the video id and position unchanged to the host.
        click.changeState(id, position);
    }

    @Override
    public int getItemCount() {
        // Reads the shared list directly, so the caller must notify the adapter after changing
        // that list.
        return videos.size();
    }

    private static int parseLikeNum(String likeNum) {
        // Whitespace is not empty to TextUtils.isEmpty, so a likeNum of " " reaches parseInt and
        // throws NumberFormatException inside the like handler.
        return TextUtils.isEmpty(likeNum) ? 0 : Integer.parseInt(likeNum);
    }


}
