/*
 * Adapts a list of goods videos for a RecyclerView. Position 0 uses a countdown layout when its
 * goods type is "3", and every other row uses the plain layout. Binding loads the cover images,
 * chooses a scale type from the video's width and height, and routes detail, buy and share taps to
 * the host's Click callbacks. The countdown row estimates the current time from the bean's
 * countdown value plus elapsed time since its first bind, then picks a before, in or ended state.
 * One shared CountDownTimer writes the digits into the countdown holder that was bound last, and
 * releaseTimer cancels it.
 */
package com.video.yx.mine.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.LoginUtils;
import com.video.yx.video.bean.ShangQuanInfoBean;
import com.video.yx.video.impl.VideoPlaIyImpl;
import com.video.yx.video.present.VideoPlayView;
import com.video.yx.view.ShangQuanShareDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShangQuanVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener,
        VideoPlayView {

    /**
     * Used for inflating layouts, image loads, the share dialog and the login prompt.
     */
    private Activity context;
    /**
     * Kept as the passed reference, so getItemCount and every bind read whatever the caller's list
     * holds at that moment.
     */
    private List<ShangQuanInfoBean.ListBean> videos;
    private Map<String, Object> commendMap;
    private Map<String, Object> map;
    private Click click;
    private String userId;
    /**
     * Constructed with this adapter as its view, so its results arrive in fail and videoPlayCount.
     */
    private VideoPlaIyImpl videoPlaIy;
    public static boolean isThumb;

    private OnItemClickListener onItemClickListener;
    /**
     * View type codes. Any two distinct values work as long as getItemViewType and
     * onCreateViewHolder agree on them.
     */
    private int MIAOSHA = 1898;
    private int PUTONG = 1899;
    /**
     * Only one timer exists for the whole adapter. startDjs cancels the previous one before
     * creating the next.
     */
    private CountDownTimer countDownTimer;
    /**
     * The countdown holder from the most recent bind. Every tick and finish of the timer writes
     * into this holder's views.
     */
    private MiaoShaVideoHolder msViewHolder;
    //活动持续时间
    private long huodongTime;
    // The flash-sale bean seen at the last bind and the clock reading taken when it was first bound.
    private ShangQuanInfoBean.ListBean msBean;
    /**
     * elapsedRealtime is monotonic, so now minus this value is the time since the bean was first
     * bound, unaffected by wall-clock changes.
     */
    private long msBindTime;


    public ShangQuanVideoAdapter(Activity context, List<ShangQuanInfoBean.ListBean> videos, String userId, Click click) {
        this.context = context;
        this.videos = videos;
        this.click = click;
        this.userId = userId;
        commendMap = new HashMap<>();
        videoPlaIy = new VideoPlaIyImpl(this);
        map = new HashMap<>();
    }

    @Override
    public void fail(String msg) {
    }

    /**
     * A status of "200" is logged as success and any other status as failure. A null status makes
     * the String switch throw, and the catch only prints it.
     */
    @Override
    public void videoPlayCount(StatusBean bean) {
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

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // The tag is the adapter position set during bind. A view whose tag is not an Integer
            // would fail this cast.
            onItemClickListener.onItemClick(v, (Integer) v.getTag());
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any viewType other than the two codes leaves holder null.
        if (viewType == MIAOSHA) {
            View view = LayoutInflater.from(context).inflate(R.layout.sq_list_ms_item, parent, false);
            holder = new MiaoShaVideoHolder(view);
            // Whole-item taps go through this adapter's onClick to the optional item listener.
            view.setOnClickListener(this);
        }

        if (viewType == PUTONG) {
            View view = LayoutInflater.from(context).inflate(R.layout.sq_list_item, parent, false);
            holder = new VideoHolder(view);
            view.setOnClickListener(this);
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MiaoShaVideoHolder) {
            msViewHolder = (MiaoShaVideoHolder) holder;
            ((MiaoShaVideoHolder) msViewHolder).itemView.setTag(position);
            //中划线
            msViewHolder.sq_yjg.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The picture field may hold several URLs joined by "|", and only the first is shown.
            // For example, "a.jpg|b.jpg" shows "a.jpg". split takes a regex, which is why the bar
            // is escaped.
            if (videos.get(position).getGoodsPic().contains("|")) {
                String[] str = videos.get(position).getGoodsPic().split("\\|");
                GlideUtil.setImgUrl(context, str[0], msViewHolder.sq_ms_pro);
            } else {
                GlideUtil.setImgUrl(context, videos.get(position).getGoodsPic(), msViewHolder.sq_ms_pro);
            }
            msViewHolder.sq_ms_title.setText(videos.get(position).getGoodsTitle());
            msViewHolder.sq_num.setText(videos.get(position).getPurchaseNum() + APP.getContext().getString(R.string.str_adapter_jian_seller));
            msViewHolder.sq_jg.setText(APP.getContext().getString(R.string.str_all_money) + videos.get(position).getMinPrice());
            msViewHolder.sq_yjg.setText(videos.get(position).getMinOriginalPrice());
            // The buy button opens the same detail screen as the detail area, with flag true.
            msViewHolder.sq_ms_tobuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    click.showSqDetail(videos.get(position).getGoodsId(), true);
                }
            });
            //系统时间
            if (msBean != videos.get(position)) {
                // This is a reference comparison. A different bean object at this position, for
                // example after the list is refilled, resets the base clock, while rebinding the
                // same object keeps it, so the estimate keeps advancing across rebinds.
                msBean = videos.get(position);
                msBindTime = SystemClock.elapsedRealtime();
            }
            // Estimated current time: the bean's countdown value plus the milliseconds elapsed
            // since first bind. For example, 1,000,000 with 30,000 ms elapsed gives 1,030,000.
            long systemTime = videos.get(position).getGoodsCountdownTime() + (SystemClock.elapsedRealtime() - msBindTime);
            //活动开始时间
            long startTime = videos.get(position).getGoodsBeginTime();
            //活动结束时间
            long endTime = videos.get(position).getGoodsEndTime();
            //处于活动开始之前
            long beforeHd = startTime - systemTime;
            //活动持续时长
            huodongTime = endTime - startTime;
            //距结束时间
            long hdTime = endTime - systemTime;
            // Example with start 1,100,000 and end 1,700,000. At an estimated time of 1,030,000,
            // beforeHd is 70,000, so the before state runs a 70 s timer. At 1,200,000, beforeHd is
            // negative and hdTime is 500,000, so the in state runs 500 s. At 1,700,000 or later,
            // the ended state shows and no timer is started here.
            if (beforeHd > 0) {
                // Before the start, the buy button and both ended-state views are hidden, and only
                // the countdown digits change.
                msViewHolder.sq_ms_tobuy.setVisibility(View.GONE);
                msViewHolder.sq_ms_qgl.setVisibility(View.GONE);
                msViewHolder.sq_ms_iv_qgl.setVisibility(View.GONE);
                startDjs(beforeHd, "before");

            } else {
                if (hdTime > 0) {
                    // The buy button is visible only while the activity is running.
                    msViewHolder.sq_ms_tobuy.setVisibility(View.VISIBLE);
                    msViewHolder.sq_ms_qgl.setVisibility(View.GONE);
                    msViewHolder.sq_ms_iv_qgl.setVisibility(View.GONE);
                    startDjs(hdTime, "in");
                } else {
                    msViewHolder.sq_ms_tobuy.setVisibility(View.GONE);
                    // The ended state shows the text and icon and hides the buy button.
                    msViewHolder.sq_ms_qgl.setVisibility(View.VISIBLE);
                    msViewHolder.sq_ms_iv_qgl.setVisibility(View.VISIBLE);
                }
            }
            // The scale type is set only when both sizes are non-empty, so otherwise the view
            // keeps its previous setting. Both strings go through Integer.parseInt, which throws
            // on non-numeric text. Width at least height (for example 1280×720) fits the whole
            // frame, and portrait sizes are cropped to fill.
            if (!TextUtils.isEmpty(videos.get(position).getGoodsVideoWidth()) && !TextUtils.isEmpty(videos.get(position).getGoodsVideoHeight())) {
                if (Integer.parseInt(videos.get(position).getGoodsVideoWidth()) >= Integer.parseInt(videos.get(position).getGoodsVideoHeight())) {
                    msViewHolder.ivMsBack.setScaleType(ImageView.ScaleType.FIT_CENTER);
                } else {
                    msViewHolder.ivMsBack.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }
            GlideUtil.setImgUrl2(context, videos.get(position).getGoodsVideoIcon(), msViewHolder.ivMsBack);
            // Captured for the share listener below, so the dialog receives the bean bound at this
            // position.
            ShangQuanInfoBean.ListBean item = videos.get(position);
            msViewHolder.msShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When the user id is empty, the login prompt is shown instead of the share
                    // dialog.
                    if (!AccountUtils.getUerId().equals("")) {
                        // The share link is the H5 base plus the commodity page, with the goods id
                        // and the current user number as query parameters.
                        ShangQuanShareDialog dialog = new ShangQuanShareDialog(context, Constant.baseUrlH5X + "html/commodityShare.html?goodsId=" + item.getGoodsId() + "&userNo=" + AccountUtils.getUserNo(), item);
                        dialog.showDialog();
                        // Each of the three dialog actions is passed straight to the matching
                        // Click method.
                        dialog.setCallBack(new ShangQuanShareDialog.CallBack() {
                            @Override
                            public void click() {
                                click.click();
                            }

                        });
                        dialog.setxiazai(new ShangQuanShareDialog.xiazaiback() {
                            @Override
                            public void xiazai() {
                                click.xiazai();
                            }
                        });
                        dialog.sethepai(new ShangQuanShareDialog.hepaiback() {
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
            msViewHolder.rlMsCkxq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    click.showSqDetail(videos.get(position).getGoodsId(), true);
                }
            });
        } else if (holder instanceof VideoHolder) {
            final VideoHolder videoHolder = (VideoHolder) holder;
            videoHolder.itemView.setTag(position);
            // Same aspect-ratio rule as the countdown row: width at least height fits, otherwise
            // crops, and empty sizes leave the scale type unchanged.
            if (!TextUtils.isEmpty(videos.get(position).getGoodsVideoWidth()) && !TextUtils.isEmpty(videos.get(position).getGoodsVideoHeight())) {
                if (Integer.parseInt(videos.get(position).getGoodsVideoWidth()) >= Integer.parseInt(videos.get(position).getGoodsVideoHeight())) {
                    videoHolder.ivBack.setScaleType(ImageView.ScaleType.FIT_CENTER);
                } else {
                    videoHolder.ivBack.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }
            GlideUtil.setImgUrl2(context, videos.get(position).getGoodsVideoIcon(), videoHolder.ivBack);
            ShangQuanInfoBean.ListBean item = videos.get(position);
            videoHolder.layoutShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!AccountUtils.getUerId().equals("")) {
                        ShangQuanShareDialog dialog = new ShangQuanShareDialog(context, Constant.baseUrlH5X + "html/commodityShare.html?goodsId=" + item.getGoodsId() + "&userNo=" + AccountUtils.getUserNo(), item);
                        dialog.showDialog();
                        dialog.setCallBack(new ShangQuanShareDialog.CallBack() {
                            @Override
                            public void click() {
                                click.click();
                            }

                        });
                        dialog.setxiazai(new ShangQuanShareDialog.xiazaiback() {
                            @Override
                            public void xiazai() {
                                click.xiazai();
                            }
                        });
                        dialog.sethepai(new ShangQuanShareDialog.hepaiback() {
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
            videoHolder.rlCkxq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Plain rows open the detail with flag false, while the countdown row passes
                    // true.
                    click.showSqDetail(videos.get(position).getGoodsId(), false);
                }
            });
        }


    }

    /**
     * Safe to call repeatedly. Nulling the field makes later calls skip the cancel.
     */
    public void releaseTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }


    @Override
    public int getItemViewType(int position) {
        String goodsType = videos.get(position).getGoodsType();
        // Only position 0 can use the countdown layout. getGoodsType is called for every position,
        // and a null type there throws before the position check.
        if (position == 0) {
            //第一条数据判断是否为秒杀商品
            if (goodsType.equals("3")) {
                return MIAOSHA;
            } else {
                return PUTONG;
            }
        } else {
            //之后的数据全部为普通商品
            return PUTONG;
        }
    }

    private void changeVideoState(int position, int type) {
        click.changeState(position, type);
    }

    /*
    倒计时
     */
    public void startDjs(long time, String address) {
        // Cancels any earlier countdown so that only one timer writes into the holder.
        releaseTimer();
        // Ticks once per second for time milliseconds.
        countDownTimer = new CountDownTimer(time, 1000) {

            public void onTick(long millisUntilFinished) {

                // Splits the remaining milliseconds into hours, minutes and seconds. Example:
                // 3,725,000 ms gives hour 1, minute 2 ((3,725,000 − 3,600,000) / 60,000) and
                // second 5 ((125,000 − 120,000) / 1000), shown as 01:02:05.
                long hour = millisUntilFinished / (1000 * 60 * 60);
                long minute = (millisUntilFinished - hour * (1000 * 60 * 60)) / (1000 * 60);
                long second = (millisUntilFinished - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000;
                // Values below ten get a leading "0" in the tens box. Otherwise the tens and ones
                // digits come from division and remainder by 10.
                if (hour < 10) {
                    setTimeToView(msViewHolder.hour_1, "0", msViewHolder.hour_2, hour + "");

                } else {
                    setTimeToView(msViewHolder.hour_1, hour / 10 + "", msViewHolder.hour_2, hour % 10 + "");
                }
                if (minute < 10) {
                    setTimeToView(msViewHolder.minute_1, "0", msViewHolder.minute_2, minute + "");

                } else {
                    setTimeToView(msViewHolder.minute_1, minute / 10 + "", msViewHolder.minute_2, minute % 10 + "");
                }
                if (second < 10) {
                    setTimeToView(msViewHolder.seconds_1, "0", msViewHolder.seconds_2, second + "");

                } else {
                    setTimeToView(msViewHolder.seconds_1, second / 10 + "", msViewHolder.seconds_2, second % 10 + "");
                }
            }

            public void onFinish() {
                // When the wait before the start ends, the view switches to the running state and
                // starts a countdown of huodongTime, the end-minus-start duration taken at the
                // last bind.
                if (address.equals("before")) {
                    msViewHolder.sq_ms_tobuy.setVisibility(View.VISIBLE);
                    msViewHolder.sq_ms_qgl.setVisibility(View.GONE);
                    msViewHolder.sq_ms_iv_qgl.setVisibility(View.GONE);
                    startDjs(huodongTime, "in");
                }
                else if (address.equals("in")) {
                    // When the running countdown ends, the ended state is shown and no further
                    // timer starts. An address other than "before" or "in" changes nothing.
                    msViewHolder.sq_ms_tobuy.setVisibility(View.GONE);
                    msViewHolder.sq_ms_qgl.setVisibility(View.VISIBLE);
                    msViewHolder.sq_ms_iv_qgl.setVisibility(View.VISIBLE);
                }


            }
        }.start();
    }

    /**
     * Host callbacks. This adapter calls showSqDetail from detail and buy taps, click, xiazai and
     * hepai from the share dialog, and changeState through changeVideoState.
     */
    public interface Click {
        void one();

        void giftList(int position);

        void commend(int position, boolean isCommended);

        void thumb(int position);

        void changeState(int position, int type);

        /**
         * flag is true from the countdown row and false from plain rows.
         */
        void showSqDetail(String id, boolean flag);

        void click();

        void xiazai();

        void hepai();

    }

    /**
     * Fields are package-private so that the matching _ViewBinding class can assign them.
     */
    public class MiaoShaVideoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_msback)
        ImageView ivMsBack;
        @BindView(R.id.rl_msckxq)
        RelativeLayout rlMsCkxq;
        @BindView(R.id.layout_msshare)
        LinearLayout msShare;
        @BindView(R.id.layout_content)
        RelativeLayout msContent;
        @BindView(R.id.hour_1)
        TextView hour_1;
        @BindView(R.id.hour_2)
        TextView hour_2;
        @BindView(R.id.minute_1)
        TextView minute_1;
        @BindView(R.id.minute_2)
        TextView minute_2;
        @BindView(R.id.seconds_1)
        TextView seconds_1;
        @BindView(R.id.seconds_2)
        TextView seconds_2;
        @BindView(R.id.sq_ms_pro)
        ImageView sq_ms_pro;
        @BindView(R.id.sq_ms_title)
        TextView sq_ms_title;
        @BindView(R.id.sq_num)
        TextView sq_num;
        @BindView(R.id.sq_jg)
        TextView sq_jg;
        @BindView(R.id.sq_yjg)
        TextView sq_yjg;
        @BindView(R.id.sq_ms_tobuy)
        TextView sq_ms_tobuy;
        @BindView(R.id.sq_ms_qgl)
        TextView sq_ms_qgl;
        @BindView(R.id.sq_ms_iv_qgl)
        ImageView sq_ms_iv_qgl;

        MiaoShaVideoHolder(View view) {
            super(view);
            // Fills every annotated field through the generated binding and fails at once if a
            // required view is missing.
            ButterKnife.bind(this, view);
        }
    }

    public class VideoHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.img_back)
        ImageView ivBack;
        @BindView(R.id.rl_ckxq)
        RelativeLayout rlCkxq;
        @BindView(R.id.layout_share)
        LinearLayout layoutShare;
        @BindView(R.id.layout_content)
        RelativeLayout content;

        VideoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 设置时、分、秒十位与个位的值
     */
    public void setTimeToView(TextView wei_1, String one, TextView wei_2, String two) {
        // Sets the tens box, then the ones box. Callers pass strings that are already padded.
        wei_1.setText(one);
        wei_2.setText(two);
    }

}
