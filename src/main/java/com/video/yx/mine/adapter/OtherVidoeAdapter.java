/*
 * Fills a RecyclerView with one full-screen row per VideoInfoBean, showing the cover, author,
 * tagged title and the comment, like and share counts, and wires every control in the row. Most
 * controls first check that AccountUtils returns a non-empty user id, otherwise they call
 * LoginUtils.showLogin. When logged in, they pass the row position to the Click callback supplied
 * by the host, which does the actual work. Likes are the exception: the adapter flips the bean's
 * like flag and count itself, saves the bean through TopicDao and then calls Click.thumb. The list
 * is kept by reference and edited in place, so the host sees those changes.
 */
package com.video.yx.mine.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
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

import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.bean.MessageEventObj;
import com.video.yx.db.dao.TopicDao;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.live.Content;
import com.video.yx.mine.activity.PersonalHomePageActivity;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.shoping.activity.ShopDetailActivity;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.LoginUtils;
import com.video.yx.util.NumberFormatUtil;
import com.video.yx.video.activity.OthterVidoeActivity;
import com.video.yx.video.activity.TopicParticipationActivity;
import com.video.yx.video.bean.TagTopicBean;
import com.video.yx.video.bean.VideoInfoBean;
import com.video.yx.video.impl.VideoPlaIyImpl;
import com.video.yx.video.present.VideoPlayView;
import com.video.yx.view.ShareDialog;
import com.video.yx.view.TagTextView;
import com.video.yx.view.TagTextViewSpan;
import com.video.yx.widget.MyClickListener;
import com.video.yx.zixing.view.Love;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OtherVidoeAdapter extends RecyclerView.Adapter<OtherVidoeAdapter.VideoHolder> implements View.OnClickListener, VideoPlayView {
    private List<VideoInfoBean> videos;
    private Activity context;
    private OnItemClickListener onItemClickListener;
    private Intent intent;
    private Click click;
    private Map<String, Object> map;
    private Map<String, Object> commendMap;
    /**
     * Static, so it is shared by every adapter instance and only holds the value from the most
     * recent bind or like action, across all rows.
     */
    public static boolean isThumb;
    /**
     * Receives this adapter as its VideoPlayView, which is why videoPlayCount and fail are
     * implemented here.
     */
    private VideoPlaIyImpl videoPlaIy;
    private String userId;
    private SurfaceHolder surfaceHolder;
    boolean isPlay = true;
    /**
     * Gates the reward button: 0 lets a logged-in user open the gift list, any other value shows
     * the task-complete toast instead.
     */
    private int shang = 0;

    public OtherVidoeAdapter(Activity context, List<VideoInfoBean> videos, String userId, Click click) {
        this.context = context;
        this.videos = videos;
        this.click = click;
        this.userId = userId;
        commendMap = new HashMap<>();
        videoPlaIy = new VideoPlaIyImpl(this);
        map=new HashMap<>();
    }

    /**
     * Sets the reward gate read by the layoutReward click handler, for example setshang(1) turns
     * later reward taps into the toast.
     */
    public void setshang(int p){
        shang=p;
    }

    @Override
    public void videoPlayCount(StatusBean bean) {
        // A null bean or status throws inside the try, and the exception is caught and printed.
        // Status "200" logs the message under "success", and any other status logs it under
        // "fail".
        try {
            String status = bean.getStatus();
            switch (status) {
                case "200":
                    Log.i("success", bean.getMsg());
                    break;

                default:
                    Log.i("fail", bean.getMsg());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fail(String msg) {

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Shared by every row's itemView. The tag read here is reset to the current position on each
     * bind, so a recycled view reports its new position and not the one it was created for.
     */
    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.user_naer_item, parent, false);
        VideoHolder holder = new VideoHolder(view);
        // One listener instance serves all rows. This is why the position travels in the view tag
        // rather than in a per-row closure.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onViewRecycled(VideoHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(final VideoHolder holder, final int position) {
        // Must happen before any click can reach onClick, because the cast to Integer there relies
        // on this tag being set.
        holder.itemView.setTag(position);
        final VideoInfoBean item = videos.get(position);
        // The shop button is shown only when getSellerShow() is exactly 1, and hidden for any
        // other value.
        if(item.getSellerShow() == 1) {
            holder.ic_shop.setVisibility(View.VISIBLE);
        }else {
            holder.ic_shop.setVisibility(View.GONE);
        }
        // Portrait covers are cropped to fill and others are fitted. For example, 720 by 1280
        // gives CENTER_CROP, while 1280 by 720 or 720 by 720 gives FIT_CENTER. If either size is
        // empty the scale type is left as the recycled view had it, and a non-numeric size makes
        // parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(videos.get(position).getIconWidth()) && !TextUtils.isEmpty(videos.get(position).getIconHeight())){
            if (Integer.parseInt(videos.get(position).getIconWidth())<Integer.parseInt(videos.get(position).getIconHeight())){
                holder.ivBack.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }else {
                holder.ivBack.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
        }

        GlideUtil.setImgUrl2(context, item.getIconVideoUrl(), holder.ivBack);
        // Clears the image that a double-tap on a previous row may have set, so only the
        // background drawable chosen below shows.
        holder.ivThumb.setImageDrawable(null);
        // An isLike of 0 means not liked. Any other value draws the liked frame.
        if (item.getIsLike() == 0) {
            holder.ivThumb.setBackgroundResource(R.drawable.dx_00000);
            isThumb = false;
        } else {
            holder.ivThumb.setBackgroundResource(R.drawable.dx_00024);
            isThumb = true;
        }
        holder.nickname.setText("@ " + item.getNickName());
        holder.tvCommend.setText(NumberFormatUtil.getFormatStr(item.getCommentNum()));
        holder.tvThumb.setText(NumberFormatUtil.getFormatStr(String.valueOf(item.getLikeNum())));
        holder.tvShare.setText(NumberFormatUtil.getFormatStr(String.valueOf(item.getToNum())));
        // Topic tags open TopicParticipationActivity only when the host is OthterVidoeActivity and
        // its from field is not "huati". In every other case the tap does nothing.
        holder.tvTitle.setCallback(new TagTextViewSpan.Callback<TagTopicBean>() {
            @Override
            public void onClick(TagTopicBean tagTopicBean) {
                if (context instanceof OthterVidoeActivity){
                    if (!((OthterVidoeActivity) context).from.equals("huati")){
                        Intent intent = new Intent(context, TopicParticipationActivity.class);
                        intent.putExtra("topicid", tagTopicBean.getTopicId());
                        context.startActivity(intent);
                    }
                }

            }
        });
        holder.tvTitle.text(item.getVideoDescribe());

        // Writes the shared intent field, then opens the author's home page with the row's user
        // id.
        holder.isguan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(context, PersonalHomePageActivity.class);
                intent.putExtra("user_id", item.getUserId());
                context.startActivity(intent);
            }
        });

        holder.layoutReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The reward flow needs both shang == 0 and a logged-in user. The login prompt
                // appears only when shang is 0.
                if (shang==0){
                    if (!AccountUtils.getUerId().equals("")) {
                        click.giftList(position);
                    }else{
                        LoginUtils.showLogin(context);
                    }
                }else{
                    Toast.makeText(context, APP.getContext().getString(R.string.str_adapter_task_complete),Toast.LENGTH_LONG).show();
                }
            }
        });

        // Builds a fresh ShareDialog on each tap with the row's bean. Its three callbacks are
        // forwarded unchanged to click, hepai and xiazai on the host.
        holder.layoutShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AccountUtils.getUerId().equals("")) {
                    ShareDialog dialog = new ShareDialog(context, Constant.videoFEN, item);
                    dialog.showDialog();
                    dialog.setCallBack(new ShareDialog.CallBack() {
                        @Override
                        public void click() {
                            click.click();
                        }
                    });
                    dialog.setxiazai(new ShareDialog.xiazaiback() {
                        @Override
                        public void xiazai() {
                            click.xiazai();
                        }
                    });
                    dialog.sethepai(new ShareDialog.hepaiback() {
                        @Override
                        public void hepai() {
                            click.hepai();
                        }
                    });
                }else{
                    LoginUtils.showLogin(context);
                }

            }
        });

        // The comment layout and the shuo field both call commend with the same position. The
        // second argument is false here and true for shuo, which lets the host tell the two entry
        // points apart.
        holder.commend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AccountUtils.getUerId().equals("")) {
                    click.commend(position, false);
                }else{
                    LoginUtils.showLogin(context);
                }
            }
        });

        holder.shuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AccountUtils.getUerId().equals("")) {
                    click.commend(position, true);
                }else{
                    LoginUtils.showLogin(context);
                }
            }
        });

        // Toggles the like on a single tap. The bean is changed first, then saved through
        // TopicDao, then the count text is refreshed, and only after that is the host notified
        // through thumb, so the host reads the updated bean.
        holder.layoutThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AccountUtils.getUerId().equals("")) {
                    if (item.getIsLike() == 1) {
                        videos.get(position).setIsLike(0);
                        // The count never goes below zero: 5 becomes 4, and 0 stays 0.
                        int like = videos.get(position).getLikeNum() - 1;
                        videos.get(position).setLikeNum(like < 0 ? (0) : like);    //点赞数减1
                        holder.ivThumb.setBackgroundResource(R.drawable.dx_00000);
                        isThumb = false;
                    } else {
                        videos.get(position).setIsLike(1);
                        int like = videos.get(position).getLikeNum() + 1;
                        videos.get(position).setLikeNum(like);    //点赞数加1
                        // The like animation is set as the background and started at once.
                        // Unliking swaps straight back to the static frame with no animation.
                        holder.ivThumb.setBackgroundResource(R.drawable.animalist);
                        AnimationDrawable animationDrawable = (AnimationDrawable) holder.ivThumb.getBackground();
                        if (animationDrawable != null) {
                            animationDrawable.start();
                        }
                        isThumb = true;
                    }
                    TopicDao.getInstance().insertOrUpdate(videos.get(position));
                    holder.tvThumb.setText(NumberFormatUtil.getFormatStr(String.valueOf(videos.get(position).getLikeNum())));
                    click.thumb(position);
                }else{
                    LoginUtils.showLogin(context);
                }

            }
        });

        // MyClickListener splits touches on the content area into single and double taps. A single
        // tap goes to the host's one, and a double tap is handled below.
        holder.content.setOnTouchListener(new MyClickListener(new MyClickListener.MyClickCallBack() {
            @Override
            public void oneClick() {
                click.one();
            }

            @Override
            public void doubleClick() {
                // The heart layer is shown on every double tap, even when the user is not logged
                // in.
                holder.loveLayout.setVisibility(View.VISIBLE);
                if (!AccountUtils.getUerId().equals("")) {
                    // A double tap only ever adds a like. If the row is already liked, it just
                    // refreshes the count text and does not call thumb or save.
                    if (item.getIsLike() == 0) { //未点赞
                        isThumb = false;
                        videos.get(position).setIsLike(1);
                        int like = videos.get(position).getLikeNum() + 1;
                        videos.get(position).setLikeNum(like);    //点赞数加1
                        holder.ivThumb.setImageResource(R.mipmap.thumb_focus);
                        isThumb = true;
                        click.thumb(position);
                        TopicDao.getInstance().insertOrUpdate(videos.get(position));
                    }
                    holder.tvThumb.setText(NumberFormatUtil.getFormatStr(String.valueOf(videos.get(position).getLikeNum())));
                }else {
                    LoginUtils.showLogin(context);
                }

            }
        }));

        // Live, report and several other buttons hand only the position to the host, which must
        // map it back to the list.
        holder.liveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AccountUtils.getUerId().equals("")) {
                    click.gotoLive(position);
                }else{
                    LoginUtils.showLogin(context);
                }
            }
        });

        // Opens the seller's shop page with getShopId() and skips the login check that most other
        // buttons apply.
        holder.ic_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ShopDetailActivity.class);
                intent.putExtra("sellerid",item.getShopId());
                context.startActivity(intent);
            }
        });
        holder.layoutUaiJuBao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AccountUtils.getUerId().equals("")) {
                    click.topicJuBao(position);
                }else{
                    LoginUtils.showLogin(context);
                }
            }
        });

        // The link row is visible only when isWhereisGoods() is true, and it is hidden explicitly
        // otherwise, so a recycled row does not keep a stale visibility.
        if (item.isWhereisGoods()){
            holder.llUniLink.setVisibility(View.VISIBLE);
        }else {
            holder.llUniLink.setVisibility(View.GONE);
        }

        // Instead of calling Click, this posts a SEARCH_VIDEO MessageEventObj carrying the
        // author's user id on the default EventBus, so subscribers registered anywhere receive it.
        holder.llUniLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AccountUtils.getUerId().equals("")) {
                    MessageEventObj messageEventObj = new MessageEventObj();
                    messageEventObj.setType(Content.SEARCH_VIDEO);
                    messageEventObj.setItem(item.getUserId());
                    EventBus.getDefault().post(messageEventObj);
                }else{
                    LoginUtils.showLogin(context);
                }
            }
        });
    }

    private void changeVideoState(int position, int stateCode) {
        click.changeState(position, stateCode);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows nothing instead of failing.
        return videos == null ? 0 : videos.size();
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter. Its fields are
     * filled by ButterKnife from the ids in the annotations.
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

        @BindView(com.tencent.liteav.demo.videorecord.R.id.tv_title)
        TagTextView tvTitle;

        @BindView(R.id.tv_share)
        TextView tvShare;

        @BindView(R.id.person)   //关注
                LinearLayout isguan;

        @BindView(R.id.name)
        TextView nickname;


        @BindView(R.id.shuo)
        EditText shuo;

        @BindView(R.id.layout_content)
        RelativeLayout content;

        @BindView(R.id.love)
        Love loveLayout;

        @BindView(R.id.tv_your_live)
        TextView liveTv;

        @BindView(R.id.ic_shop)
        TextView ic_shop;

        @BindView(R.id.layout_uai_juBao)
        LinearLayout layoutUaiJuBao;

        @BindView(R.id.ll_uni_link)
        LinearLayout llUniLink;

        VideoHolder(View view) {
            super(view);
            // Fills every @BindView field from the inflated row. This must run before
            // onBindViewHolder touches any field.
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Host-side actions the adapter delegates to. Position-based methods receive the adapter
     * position that was current when the row was bound.
     */
    public interface Click {
        void click();

        void hepai();

        void xiazai();

        /**
         * focus is true when the request came from the shuo field and false when it came from the
         * comment layout.
         */
        void commend(int position, boolean focus);

        void thumb(int position);

        void changeState(int position, int stateCode);

        void giftList(int position);

        void gotoLive(int position);

        void one();

        void topicJuBao(int position);
    }
}
