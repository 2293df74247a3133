/*
 * Plays one recorded education video, described by a VideoIntentBean from the launching Intent,
 * beside a paged handout list and a paged discussion list that share one pull-to-refresh layout.
 * initView reads the bean, prepares the player and loads handout page 1; initListener then
 * registers refresh handling and player callbacks through listener classes that hold the activity
 * by WeakReference. A purchased gift is queued in mGiftList and shown one at a time by
 * showGiftViews, with isClose marking the queue idle. Text arriving on the handler goes to the
 * server in fileTextStr and becomes a comment or handout; picked files are uploaded first and then
 * posted as handouts.
 */
package com.video.yx.newlive.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.uikit.common.utils.FileUtil;
import com.tencent.qcloud.uikit.greendao.PersonObj;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.http.ApiService;
import com.video.yx.listener.UpLoadFailCallBack;
import com.video.yx.listener.UpLoadSuccessCallBack;
import com.video.yx.live.http.LiveApiService;
import com.video.yx.live.mode.PushGift;
import com.video.yx.newlive.adapter.DiscussAreaAdapter;
import com.video.yx.newlive.adapter.HandouAreaAdapter;
import com.video.yx.newlive.dialog.LiveMsgDialog;
import com.video.yx.newlive.dialog.SendMsgDialog;
import com.video.yx.newlive.module.AddCommentBean;
import com.video.yx.newlive.module.AddHandouBean;
import com.video.yx.newlive.module.DiscussMsgBean;
import com.video.yx.newlive.module.HandouMsgBean;
import com.video.yx.newlive.module.VideoIntentBean;
import com.video.yx.newlive.util.FileUploadUtils;
import com.video.yx.newlive.util.LKAppUtil;
import com.video.yx.newlive.util.LKScreenUtil;
import com.video.yx.newlive.weight.player.bean.LongVideoBean;
import com.video.yx.newlive.weight.player.util.AliyunScreenMode;
import com.video.yx.newlive.weight.player.util.ToastUtils;
import com.video.yx.newlive.weight.player.view.choice.AlivcShowMoreDialog;
import com.video.yx.newlive.weight.player.view.control.ControlView;
import com.video.yx.newlive.weight.player.view.dot.AlivcDotMsgDialogFragment;
import com.video.yx.newlive.weight.player.view.dot.DotView;
import com.video.yx.newlive.weight.player.view.gesturedialog.BrightnessDialog;
import com.video.yx.newlive.weight.player.view.more.AliyunShowMoreValue;
import com.video.yx.newlive.weight.player.view.more.DanmakuSettingView;
import com.video.yx.newlive.weight.player.view.more.ShowMoreView;
import com.video.yx.newlive.weight.player.view.more.SpeedValue;
import com.video.yx.newlive.weight.player.widget.AliyunVodPlayerView;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.StringUtils;
import com.video.yx.video.bean.Gift;
import com.video.yx.video.bean.VideoInfoBean;
import com.video.yx.view.GiftDialog;
import com.video.yx.view.ShareHuiKanDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the GiftDialog send callback and as refreshLayout's refresh and load-more listener;
 * the tab field decides which of the two lists those refresh callbacks reload.
 */
public class EducationVideoStartActivity extends BaseActivity implements GiftDialog.SendCallBack, OnRefreshListener, OnLoadMoreListener {

    /**
     * Player view; onDestroy sets this field to null, so callbacks in this class check it before
     * use.
     */
    @BindView(R.id.avp_alvS_video)
    AliyunVodPlayerView mAliyunVodPlayerView;
    /**
     * SVGA view for animated gifts; the callback installed in setdonghuaonclick advances the gift
     * queue each time one play ends.
     */
    @BindView(R.id.avp_alvS_giftDh)
    SVGAImageView donghua;
    @BindView(R.id.civ_all_giverHead)
    CircleImageView civAllGiverHead;
    @BindView(R.id.tv_all_giverName)
    TextView tvAllGiverName;
    @BindView(R.id.tv_all_giftDesc)
    TextView tvAllGiftDesc;
    @BindView(R.id.iv_all_giftPic)
    ImageView ivAllGiftPic;
    @BindView(R.id.tv_all_giftNum)
    TextView tvAllGiftNum;
    /**
     * Banner showing the current gift's sender, name, icon and count; handler messages 87 and 88
     * make it visible and gone.
     */
    @BindView(R.id.rl_all_giftAll)
    RelativeLayout rlAllGiftAll;
    /**
     * Shared by both tabs: onRefresh and onLoadMore pick the list to reload from tab, and
     * stopRefresh ends both of its animations.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recy_handou)
    RecyclerView recyHandou;
    @BindView(R.id.list_discuss)
    ListView listDiscuss;
    /**
     * Bottom operation bar; hidden for "screen" videos and in Full mode, black behind portrait
     * video and white behind landscape video.
     */
    @BindView(R.id.rl_all_operation)
    RelativeLayout rlAllOperation;
    /**
     * Inline message panel. Its visibility decides whether new comments and handouts go into the
     * inline lists or into the LiveMsgDialog, and whether the message button opens the input
     * dialog or that overlay.
     */
    @BindView(R.id.ll_alvS_msg)
    LinearLayout llAlvSMsg;
    @BindView(R.id.img_discuss)
    ImageView mImgDiscuss;
    @BindView(R.id.lay_discuss)
    LinearLayout mLayDiscuss;
    @BindView(R.id.img_handout)
    ImageView mImgHandout;
    @BindView(R.id.lay_handout)
    LinearLayout mLayHandout;
    /**
     * Created on each dot-view click and dismissed when the control bar hides.
     */
    private AlivcDotMsgDialogFragment mAlivcDotMsgDialogFragment;
    private VideoIntentBean videoBean;
    /**
     * Holds the media duration as a string, set in onPlayerPrepared, and the latest whole watch
     * percent and position written by onPlayerCurrentPositionChanged.
     */
    private LongVideoBean mLongVideoBean;
    private boolean mSettingSpUtilsVip;
    private boolean mSettingSpUtilsOperatorDownload;
    private boolean mSettingSpUtilsOperatorPlay;
    private boolean mSettingSpUtilsHardDecoding;
    /**
     * When true, screen casting is refused with a toast and a return to Small mode finishes the
     * activity.
     */
    private boolean mIsLocal;
    private boolean mIsSerier;
    private String mFilePath;
    /**
     * Time in milliseconds of the last accepted "more" click; clicks within a second of it are
     * dropped.
     */
    private long oldTime;
    private AlivcShowMoreDialog showMoreDialog;
    private AlivcShowMoreDialog danmakuShowMoreDialog;
    private AlivcShowMoreDialog screenShowMoreDialog;
    private boolean mIsVip;
    /**
     * True when the rendered video is taller than wide; read again when the orientation listener
     * restores Small mode.
     */
    private boolean isShuPing;
    /**
     * First-in-first-out queue of gifts to display; the head is the gift on screen and is removed
     * when its animation or its 2-second flower display ends.
     */
    private List<PushGift> mGiftList = new ArrayList<>();
    /**
     * True while no gift is on display; sendGift calls showGiftViews only when it finds this true,
     * and sets it false first, so a single display chain runs at a time.
     */
    private boolean isClose = true;
    /**
     * These four fields drive the combo count: whether the last gift restarted the count, the name
     * of the gift that last restarted it, the sender of the last counted gift, and the running
     * number shown as "xN".
     */
    private boolean isSendOtherGift = false;
    private String lastGiftName = "";
    private int flowerCount = 1;
    private String fauserId = "";
    /**
     * Copied from the chosen gift in sendGift and read back in its success callback to build the
     * queued PushGift.
     */
    private String giftID;
    private String giftIcon;
    private String giftName;
    private String cartoonUrlSvga;
    private boolean mIsSingle;
    /**
     * The three danmaku slider values are kept so the settings view reopens at the last chosen
     * positions; alpha and region start at 0 and speed at 30.
     */
    private int mAlphProgress = 0;

    private int mRegionProgress = 0;

    private int mSpeedProgress = 30;

    private GiftDialog giftDialog;
    private LiveMsgDialog msgDialog;
    private HandouAreaAdapter handouAdapter;
    /**
     * Backing list of handouAdapter; page 1 results replace its contents, later pages append, and
     * a newly added handout is inserted at index 0.
     */
    private ArrayList<HandouMsgBean.ObjBean> mHandouList = new ArrayList<>();
    /**
     * Backing list of discussAdapter, filled the same way with PersonObj items built from server
     * rows.
     */
    private ArrayList<PersonObj> mDiscussList = new ArrayList<>();
    private DiscussAreaAdapter discussAdapter;
    /**
     * Page numbers for the handout and discussion requests; both start at 1, reset together in
     * onRefresh and advance together in onLoadMore, whichever tab is shown.
     */
    private int page = 1;
    private int pageTL = 1;

    private int tab = 0;// 0讲义，1讨论

    /**
     * Input dialog created lazily by showInputMsgDialog with the activity handler; tab switches
     * push the current tab into it.
     */
    private SendMsgDialog mSendMsgDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_video_start;
    }

    /**
     * Runs for messages on the handler that is also handed to SendMsgDialog and LiveMsgDialog. 87
     * and 88 are sent by the gift code in this class and toggle the banner; 332 and 333 carry a
     * String in msg.obj and differ only in the listType given to fileTextStr, 1 ending in
     * addTeachComment and 0 in addHandouts. Any exception, such as a non-String obj, is printed
     * and dropped.
     */
    @Override
    protected void onHandleMsg(Message msg) {
        super.onHandleMsg(msg);
        switch (msg.what) {
            case 87:
                if (rlAllGiftAll != null)
                    rlAllGiftAll.setVisibility(View.VISIBLE);
                break;
            case 88:
                if (rlAllGiftAll != null)
                    rlAllGiftAll.setVisibility(View.GONE);
                break;
            case 332:
                try {
                    fileTextStr((String) msg.obj, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 333:
                try {
                    fileTextStr((String) msg.obj, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.e("chenqi", "result==55");
                break;
        }

    }

    /**
     * Reads the "videoInfo" extra and finishes without further setup when it is missing or
     * unreadable. Auto play is switched off while the player reports screen casting. Layout
     * depends on the bean type: "screen" fills the parent and hides both panels, while any other
     * type waits for the first rendered frame to size the player. Ends by wiring the gift
     * callback, building both list adapters and loading handout page 1, so the handout tab is what
     * shows first.
     */
    @Override
    protected void initView() {

        mLongVideoBean = new LongVideoBean();
        mLongVideoBean.setTitle("title");
        try {
            videoBean = (VideoIntentBean) getIntent().getSerializableExtra("videoInfo");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without the bean nothing below runs; initListener makes its own null check before
        // attaching anything.
        if (videoBean == null) {
            finish();
            return;
        }

        mAliyunVodPlayerView.setVideoModel(0);
        mAliyunVodPlayerView.setKeepScreenOn(true);
        mAliyunVodPlayerView.setEnableHardwareDecoder(true);
        mAliyunVodPlayerView.setAutoPlay(!mAliyunVodPlayerView.getIsCreenCosting());

        UrlSource urlSource = new UrlSource();
        urlSource.setUri(videoBean.getVideoUrl());
        mAliyunVodPlayerView.prepareLocalSource(urlSource);

        // For "screen" videos the player takes the whole parent at once and no render-time
        // resizing is attached.
        if ("screen".equals(videoBean.getType())) {
            if (rlAllOperation != null)
                rlAllOperation.setVisibility(View.GONE);
            if (llAlvSMsg != null)
                llAlvSMsg.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mAliyunVodPlayerView.setLayoutParams(layoutParams);

        } else {
            // Sizing waits for the first rendered frame, when getVideoWidth and getVideoHeight are
            // read. Portrait video takes the full screen width and the screen height minus 50 dp,
            // with a black bar and no message panel; landscape video takes the full width and a
            // third of the screen height, e.g. 640 px on a 1920 px screen, with a white bar and
            // the panel shown.
            AliPlayer aliPlayer = mAliyunVodPlayerView.getAliPlayer();
            if (aliPlayer != null) {
                aliPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
                    @Override
                    public void onRenderingStart() {
                        if (aliPlayer.getVideoWidth() < aliPlayer.getVideoHeight()) {
                            // The result is kept for PlayerOrientationChangeListner, which
                            // reapplies these same two layouts on return to Small mode.
                            isShuPing = true;
                            if (llAlvSMsg != null)
                                llAlvSMsg.setVisibility(View.GONE);
                            if (rlAllOperation != null)
                                rlAllOperation.setBackgroundColor(Color.parseColor("#000000"));
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                            layoutParams.width = LKScreenUtil.getScreenWidth();
                            layoutParams.height = LKScreenUtil.getScreenHeight() - LKScreenUtil.dp2px(50);
                            mAliyunVodPlayerView.setLayoutParams(layoutParams);
                        } else {
                            isShuPing = false;
                            if (llAlvSMsg != null)
                                llAlvSMsg.setVisibility(View.VISIBLE);
                            if (rlAllOperation != null)
                                rlAllOperation.setBackgroundColor(Color.parseColor("#FFFFFF"));
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            layoutParams.height = LKScreenUtil.getScreenHeight() / 3;
                            mAliyunVodPlayerView.setLayoutParams(layoutParams);
                        }
                    }
                });
            }
        }

        // Registered before any gift can be queued, so every animation end advances mGiftList.
        setdonghuaonclick();

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyHandou.setVisibility(View.VISIBLE);
        // The handout list starts visible, matching the initial tab value 0.
        recyHandou.setLayoutManager(manager);
        handouAdapter = new HandouAreaAdapter(mActivity, mHandouList);
        recyHandou.setAdapter(handouAdapter);

        discussAdapter = new DiscussAreaAdapter(mActivity, mDiscussList);
        listDiscuss.setAdapter(discussAdapter);

        // page is 1 here, so the success handler clears mHandouList before filling it.
        getHandoutsList(page);
    }

    /**
     * Resumes the player view and reapplies the operator-play flag each time the activity returns
     * to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onResume();
            mAliyunVodPlayerView.setOperatorPlay(mSettingSpUtilsOperatorPlay);
        }
    }

    /**
     * Pauses playback whenever the activity leaves the foreground; onStop then forwards the stop
     * to the player view as well.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onStop();
        }
    }

    /**
     * The player view is destroyed and the field cleared before super.onDestroy, so later code
     * that checks mAliyunVodPlayerView for null skips it.
     */
    @Override
    protected void onDestroy() {
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onDestroy();
            mAliyunVodPlayerView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initListener() {
        // Without a video or its URL nothing below is attached, not even refresh and load-more.
        if (videoBean == null || TextUtils.isEmpty(videoBean.getVideoUrl())) {
            return;
        }
        // Both refresh and load-more come back to this activity; which list reloads depends on
        // tab.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Each listener below wraps this activity in a WeakReference and does nothing once the
        // activity is no longer reachable.
        mAliyunVodPlayerView.setOnPreparedListener(new PlayerPreparedListener(this));
        mAliyunVodPlayerView.setOnCompletionListener(new PlayerCompletionListener(this));
        mAliyunVodPlayerView.setOnInfoListener(new PlayerInfoListener(this));
        mAliyunVodPlayerView.setOnControlViewHideListener(new PlayerControlViewHideListener(this));
        mAliyunVodPlayerView.setOrientationChangeListener(new PlayerOrientationChangeListner(this));

        mAliyunVodPlayerView.setOnScreenBrightness(new PlayerControlViewScreenBrightnessListener(this));
        mAliyunVodPlayerView.setOnShowMoreClickListener(new PlayerControlViewShowMoreClickListener(this));
        // Seeds the player with the activity window's current brightness.
        mAliyunVodPlayerView.setScreenBrightness(BrightnessDialog.getActivityBrightness(this));
    }

    /**
     * 设置礼物动画播放回调
     */
    private void setdonghuaonclick() {
        // Installs the SVGA end callback that drives the gift queue: each finished play sends 88
        // to hide the banner, clears the view, removes the head of mGiftList and then shows the
        // next gift or sets isClose, so the next sendGift starts a new chain. The pause, repeat
        // and step callbacks do nothing.
        try {

            if (donghua != null)
                donghua.setCallback(new SVGACallback() {
                    @Override
                    public void onFinished() {
                        getHandler().sendEmptyMessage(88);
                        if (donghua != null)
                            donghua.stopAnimation(true);
                        mGiftList.remove(0);
                        if (mGiftList.size() > 0) {
                            showGiftViews(mGiftList.get(0));
                        } else {
                            isClose = true;
                        }

                    }

                    @Override
                    public void onPause() {
                    }

                    @Override
                    public void onRepeat() {
                    }

                    @Override
                    public void onStep(int i, double v) {
                    }
                });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 显示公共gift Views  item 统一管理
     */
    private void showGiftViews(final PushGift bean) {
        // Fills the banner for one gift and starts its exit. A gift with an SVGA URL ends through
        // the animation callback; a gift named "鲜花" ends through a 2-second timer; any other gift
        // without SVGA is removed from the queue at once and sets isClose. The banner text, icon
        // and combo count are then set for every non-null bean.
        if (bean == null) {
            return;
        }
        //如果 礼物存在动画的情况
        if (!TextUtils.isEmpty(bean.getCartoonUrlSvga())) {
            try {
                if (APP.getContext() != null) {
                    //网络请求 svg 格式数据并转换成 实体类
                    SVGAParser svgaParser = new SVGAParser(APP.getContext());
                    // The parse result arrives through the completion callback; onComplete shows
                    // the view and plays it with one loop, so onFinished fires after a single
                    // pass.
                    svgaParser.parse(new URL(bean.getCartoonUrlSvga()), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            if (donghua != null) {
                                donghua.setVisibility(View.VISIBLE);

                                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                donghua.setImageDrawable(drawable);
                                donghua.setLoops(1);
                                donghua.startAnimation();
                            }
                        }

                        @Override
                        public void onError() {

                        }
                    });
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        } else {
            // Gifts without animation other than "鲜花" leave the queue here; "鲜花" stays at the head
            // until the timer below removes it.
            if (!"鲜花".equals(bean.getGiftName())) {
                mGiftList.remove(bean);
                isClose = true;
            }
        }
        try {
            // 87 makes the handler show the banner before its views are filled.
            getHandler().sendEmptyMessage(87);

            if (civAllGiverHead != null)
                GlideUtil.setUserImgUrl(APP.getContext(), bean.getUserIcon(), civAllGiverHead);
            if (tvAllGiverName != null) {
                // Names longer than 4 characters use text size 13; shorter or empty names use 10.
                if (!TextUtils.isEmpty(bean.getUserName()) && bean.getUserName().length() > 4) {
                    tvAllGiverName.setTextSize(13);
                } else {
                    tvAllGiverName.setTextSize(10);
                }
                tvAllGiverName.setText(bean.getUserName());
            }
            if (tvAllGiftDesc != null)
                tvAllGiftDesc.setText(APP.getContext().getString(R.string.ayd_songchu) + bean.getGiftName());
            if (ivAllGiftPic != null)
                GlideUtil.setImgUrl(APP.getContext(), bean.getGiftIcon(), ivAllGiftPic);

            // A "鲜花" from the same sender as the previous counted gift continues the count,
            // anything else restarts it at 1. Tracing one sender sending "鲜花" with sendCount 3
            // three times from the start: the first restarts the count (x1, isSendOtherGift true),
            // the second sees the previous name "鲜花" and sets 2 (x2), the third adds 3 (x5).
            if (!TextUtils.isEmpty(bean.getUserID()) && bean.getUserID().equals(fauserId) && "鲜花".equals(bean.getGiftName())) {

                if (isSendOtherGift) {
                    if ("鲜花".equals(lastGiftName)) {
                        flowerCount = 2;
                    } else {
                        flowerCount = 1;
                    }
                } else {
                    flowerCount += bean.getSendCount();
                }
                isSendOtherGift = false;
            } else {
                lastGiftName = bean.getGiftName();
                isSendOtherGift = true;
                fauserId = bean.getUserID();
                flowerCount = 1;
            }

            if (tvAllGiftNum != null)
                tvAllGiftNum.setText("x" + flowerCount);
            // The thread sleeps 2000 ms and then posts back to the handler, so the banner hide and
            // the queue advance run on the handler's thread; the banner is set INVISIBLE there
            // rather than GONE.
            if ("鲜花".equals(bean.getGiftName())) {
                new Thread() {
                    public void run() {
                        super.run();
                        try {
                            sleep(2000);
                            getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    if (rlAllGiftAll != null)
                                        rlAllGiftAll.setVisibility(View.INVISIBLE);
                                    mGiftList.remove(0);
                                    if (mGiftList.size() > 0) {
                                        showGiftViews(mGiftList.get(0));
                                    } else {
                                        isClose = true;
                                    }

                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Orders the chosen gift from the server before showing it. price is totalCoin times count, so
     * totalCoin 10 and count 3 send 30; resourceType is 4 and recordId is the live id. On status
     * "200" giftDialog.shuxin is called, the gift is queued as sent by the current account and
     * shown at once only if isClose says nothing else is on screen, and the dialog closes; other
     * statuses show the server msg, and a transport failure shows the pay-fail string.
     */
    @Override
    public void sendGift(Gift.ListBean bean, int count, double totalCoin) {
        giftID = bean.getId();
        giftIcon = bean.getIconUrl();
        giftName = bean.getName();
        cartoonUrlSvga = bean.getCartoonUrlSvga();

        Map<String, Object> map = new HashMap<>();
        map.put("giftId", bean.getId());
        map.put("sender", AccountUtils.getUerId());
        map.put("giftNum", count);
        map.put("receiverUserid", videoBean.getAuthorUserId());
        map.put("resourceId", videoBean.getRoomId());
        map.put("price", totalCoin * count);
        map.put("resourceType", 4);
        map.put("buyType", bean.getBuyType());
        map.put("recordId", videoBean.getLiveId());
        map.put("attach", "liveOrder");

        // RequestUtil.getRequestData wraps the fields before they are serialised to a JSON body;
        // every request in this class goes through the same wrapping.
        Map<String, Object> requestData = RequestUtil.getRequestData(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(ApiService.class).getReWardOrder2(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // status defaults to "", so a response without that field counts as a failure
                    // and shows msg.
                    if ("200".equals(jsonObject.optString("status", ""))) {
                        giftDialog.shuxin();
                        PushGift pushGift = new PushGift();
                        pushGift.setDefaultCount(0);
                        pushGift.setGiftIcon(giftIcon);
                        pushGift.setGiftID(giftID);
                        pushGift.setGiftName(giftName);
                        pushGift.setSendCount(count);
                        pushGift.setCartoonUrlSvga(cartoonUrlSvga);
                        pushGift.setUserIcon(AccountUtils.getUserPhotoString());
                        pushGift.setUserID(AccountUtils.getUerId());
                        pushGift.setUserName(AccountUtils.getUserNickName());
                        mGiftList.add(pushGift);
                        // isClose is cleared before showGiftViews, so another success arriving
                        // during the display only appends its gift to the queue.
                        if (isClose) {
                            isClose = false;
                            showGiftViews(pushGift);
                        }
                        if (giftDialog != null)
                            giftDialog.dismissDialog();
                    } else {
                        ToastUtils.show(EducationVideoStartActivity.this, jsonObject.optString("msg", ""));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                com.video.yx.util.ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_fail));
            }
        });
    }

    /**
     * The gift button builds a new GiftDialog on every click with this activity as its callback.
     * The message button opens the input dialog only while the inline panel is visible; with the
     * panel hidden, as for portrait and "screen" videos, it opens the LiveMsgDialog overlay
     * instead.
     */
    @OnClick({R.id.iv_all_gzBack, R.id.iv_all_gift, R.id.iv_all_msg, R.id.iv_all_share, R.id.lay_discuss, R.id.lay_handout})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_all_gzBack:
                finish();
                break;
            case R.id.iv_all_gift:
                giftDialog = new GiftDialog(EducationVideoStartActivity.this, AccountUtils.getVipType(), 2, videoBean.getAuthorUserId());
                giftDialog.setSendCallBack(this);
                giftDialog.showDialog();
                break;
            case R.id.iv_all_msg:
                if (llAlvSMsg != null) {
                    if (llAlvSMsg.getVisibility() == View.VISIBLE) {
                        showInputMsgDialog();
                    } else {
                        msgDialogShow();
                    }
                } else {
                    msgDialogShow();
                }
                break;
            case R.id.iv_all_share:
                //分享
                VideoInfoBean videoInfoBean = new VideoInfoBean();
                videoInfoBean.setNickName(videoBean.getAuthorUseName());
                videoInfoBean.setVideoUrl(videoBean.getVideoUrl());
                videoInfoBean.setVideoDescribe(videoBean.getVideoDesc());
                videoInfoBean.setId(videoBean.getId());
                videoInfoBean.setVideoId("videoId");

                ShareHuiKanDialog shareDialog = new ShareHuiKanDialog(EducationVideoStartActivity.this, Constant.huiKanUrl, videoInfoBean);
                shareDialog.showDialog();
                break;
            // Switching tabs resets only that tab's page to 1, swaps which list is visible, marks
            // the tab with the red dot, tells the input dialog the new tab and reloads page 1,
            // which clears the list on success.
            case R.id.lay_handout: //讲义
                tab = 0;
                page = 1;
                mImgDiscuss.setVisibility(View.INVISIBLE);
                mImgHandout.setVisibility(View.VISIBLE);
                recyHandou.setVisibility(View.VISIBLE);
                listDiscuss.setVisibility(View.GONE);

                Drawable drawable = mContext.getResources().getDrawable(R.drawable.red_dot);
                mImgHandout.setImageDrawable(drawable);
                if (mSendMsgDialog != null)
                    mSendMsgDialog.setTab(0);
                getHandoutsList(page);

                break;
            case R.id.lay_discuss: //讨论
                tab = 1;
                pageTL = 1;
                mImgHandout.setVisibility(View.INVISIBLE);
                mImgDiscuss.setVisibility(View.VISIBLE);
                recyHandou.setVisibility(View.GONE);
                listDiscuss.setVisibility(View.VISIBLE);

                Drawable drawable1 = mContext.getResources().getDrawable(R.drawable.red_dot);
                mImgDiscuss.setImageDrawable(drawable1);
                if (mSendMsgDialog != null)
                    mSendMsgDialog.setTab(1);
                getDiscussionList(pageTL);

                break;
        }
    }

    /**
     * Stores the media duration as a string so onPlayerCurrentPositionChanged can compute the
     * watch percent. If the player reports screen casting, the cast is stopped and then played
     * again after each prepare.
     */
    private void onPlayerPrepared() {
        int duration = (int) mAliyunVodPlayerView.getMediaInfo().getDuration();
        mLongVideoBean.setDuration(duration + "");
        if (mAliyunVodPlayerView != null &&
                mAliyunVodPlayerView.getIsCreenCosting()) {
            mAliyunVodPlayerView.screenCostStop();
            mAliyunVodPlayerView.screenCostPlay();
        }
    }

    private void onPlayerCompletion() {
        
    }

    /**
     * Converts a position into a whole percentage of the stored duration. With duration "200000"
     * and position 50000 the result is 25; a position at or past the duration gives 100, which
     * also covers a zero duration with a non-negative position before any division; an empty
     * duration gives 0. The bean is written only when the whole percent changes, so updates within
     * the same percent are ignored.
     */
    private void onPlayerCurrentPositionChanged(long position) {
        double watchPercent = 0;
        String duration = mLongVideoBean.getDuration();
        if (!TextUtils.isEmpty(duration) && position >= Double.valueOf(duration)) {
            watchPercent = 100;
        } else {
            if (!TextUtils.isEmpty(duration)) {
                watchPercent = 100 * (position * 1.0 / Double.valueOf(duration));
            }
        }

        if ((int) watchPercent != mLongVideoBean.getWatchPercent()) {
            mLongVideoBean.setWatchPercent((int) watchPercent);
            mLongVideoBean.setWatchDuration(position + "");
        }
    }

    /**
     * Shows the dot dialog at the clicked point; clicking its message dismisses it and seeks to
     * the dot time multiplied by 1000, so a dot time of "12" seeks to 12000.
     */
    private void showDotViewMsgDialogFragment(int x, int y, DotView dotView) {
        mAlivcDotMsgDialogFragment = new AlivcDotMsgDialogFragment();
        mAlivcDotMsgDialogFragment.setX(x);
        mAlivcDotMsgDialogFragment.setY(y);
        mAlivcDotMsgDialogFragment.setDotView(dotView);
        mAlivcDotMsgDialogFragment
                .setOnDotViewMsgClickListener(new AlivcDotMsgDialogFragment.OnDotViewMsgClickListener() {
                    @Override
                    public void onDotViewMsgClick() {
                        if (mAlivcDotMsgDialogFragment != null) {
                            mAlivcDotMsgDialogFragment.dismiss();
                            DotView dotView = mAlivcDotMsgDialogFragment.getDotView();
                            if (dotView != null && !TextUtils.isEmpty(dotView.getDotTime())) {
                                mAliyunVodPlayerView.seekTo(Integer.valueOf(dotView.getDotTime()) * 1000);
                            }
                        }
                    }
                });
        mAlivcDotMsgDialogFragment.show(getSupportFragmentManager(), "AlivcDotMsgDialogFragment");
    }

    /**
     * Builds a fresh settings dialog on each call, seeded with the current speed, volume and
     * brightness. Each speed radio maps to one SpeedValue, the brightness slider sets both the
     * window and the player, and the barrage and cast buttons close this dialog before opening
     * their own views.
     */
    private void showMore(final EducationVideoStartActivity activity) {
        AliyunShowMoreValue mAliyunShowMoreValue = new AliyunShowMoreValue();
        showMoreDialog = new AlivcShowMoreDialog(activity);

        // Volume is cast to int for the value holder but passed uncast to setVoiceVolume further
        // down.
        mAliyunShowMoreValue.setSpeed(mAliyunVodPlayerView.getCurrentSpeed());
        mAliyunShowMoreValue.setVolume((int) mAliyunVodPlayerView.getCurrentVolume());
        ShowMoreView showMoreView = new ShowMoreView(activity, mAliyunShowMoreValue);
        showMoreDialog.setContentView(showMoreView);
        showMoreDialog.show();

        showMoreView.setOnDownloadButtonClickListener(new ShowMoreView.OnDownloadButtonClickListener() {
            @Override
            public void onDownloadClick() {
                onOpenVipClick();

            }
        });

        showMoreView.setOnSpeedCheckedChangedListener(new ShowMoreView.OnSpeedCheckedChangedListener() {
            @Override
            public void onSpeedChanged(RadioGroup group, int checkedId) {
                // A checked id outside these four leaves the speed unchanged.
                if (checkedId == R.id.rb_speed_normal) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.One);
                } else if (checkedId == R.id.rb_speed_onequartern) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.OneQuartern);
                } else if (checkedId == R.id.rb_speed_onehalf) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.OneHalf);
                } else if (checkedId == R.id.rb_speed_twice) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.Twice);
                }
            }
        });


        if (mAliyunVodPlayerView != null) {
            showMoreView.setBrightness(mAliyunVodPlayerView.getScreenBrightness());

        }
        showMoreView.setOnLightSeekChangeListener(new ShowMoreView.OnLightSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {

                setWindowBrightness(progress);//设置当前 activity 的亮度

                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.setScreenBrightness(progress);// 设置 player 的亮度
                }
            }

            @Override
            public void onStop(SeekBar seekBar) {

            }
        });

        if (mAliyunVodPlayerView != null) {
            showMoreView.setVoiceVolume(mAliyunVodPlayerView.getCurrentVolume());
        }
        showMoreView.setOnVoiceSeekChangeListener(new ShowMoreView.OnVoiceSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                //音量值
                mAliyunVodPlayerView.setCurrentVolume(progress / (float) 100);
            }

            @Override
            public void onStop(SeekBar seekBar) {

            }
        });

        showMoreView.setOnBarrageButtonClickListener(new ShowMoreView.OnBarrageButtonClickListener() {
            @Override
            public void onBarrageClick() {
                // The "more" dialog closes before the danmaku view opens, so only one settings
                // dialog is on screen.
                if (showMoreDialog != null && showMoreDialog.isShowing()) {
                    showMoreDialog.dismiss();
                }
                showDanmakuSettingView();
            }
        });

        showMoreView.setOnScreenCastButtonClickListener(new ShowMoreView.OnScreenCastButtonClickListener() {
            @Override
            public void onScreenCastClick() {
                // Casting a local source is refused with a toast and the dialog stays open.
                if (mIsLocal) {
                    ToastUtils.show(activity, getString(R.string.alivc_player_local_not_support_screencost));
                    return;
                }
                if (showMoreDialog != null && showMoreDialog.isShowing()) {
                    showMoreDialog.dismiss();
                }
                showScreenCastView();
            }
        });

    }

    /**
     * Divides by 255 to get the window's screenBrightness fraction, so 128 gives about 0.502 and
     * 255 gives 1.0.
     */
    private void setWindowBrightness(int brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        float f = brightness / (float) 255;
        lp.screenBrightness = f;
        window.setAttributes(lp);
    }

    /**
     * Opens the danmaku settings seeded from the three remembered progress fields; each slider
     * change both saves its value and applies it to the player.
     */
    private void showDanmakuSettingView() {
        danmakuShowMoreDialog = new AlivcShowMoreDialog(this);
        DanmakuSettingView danmakuSettingView = new DanmakuSettingView(this);

        danmakuSettingView.setAlphaProgress(mAlphProgress);
        danmakuSettingView.setSpeedProgress(mSpeedProgress);
        danmakuSettingView.setRegionProgress(mRegionProgress);

        danmakuShowMoreDialog.setContentView(danmakuSettingView);
        danmakuShowMoreDialog.show();

        danmakuSettingView.setOnAlphaSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mAlphProgress = progress;
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.setDanmakuAlpha(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        danmakuSettingView.setOnRegionSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mRegionProgress = progress;
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.setDanmakuRegion(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        danmakuSettingView.setOnSpeedSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mSpeedProgress = progress;
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.setDanmakuSpeed(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The default button resets only the player; mAlphProgress, mRegionProgress and
        // mSpeedProgress keep their values for the next opening.
        danmakuSettingView.setOnDefaultListener(new DanmakuSettingView.OnDefaultClickListener() {
            @Override
            public void onDefaultClick() {
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.setDanmakuDefault();
                }
            }
        });
    }

    private void screenCostingVideoCompletion() {
        onPlayerCompletion();
    }

    /**
     * Each of these three methods closes its dialog only on a switch to Small mode; a switch to
     * Full leaves it open, and isLand is not read.
     */
    private void hideShowMoreDialog(boolean isLand, AliyunScreenMode screenMode) {
        if (showMoreDialog != null && screenMode == AliyunScreenMode.Small) {
            showMoreDialog.dismiss();
        }
    }

    private void hideDanmakuSettingDialog(boolean isLand, AliyunScreenMode screenMode) {
        if (danmakuShowMoreDialog != null && screenMode == AliyunScreenMode.Small) {
            danmakuShowMoreDialog.dismiss();

        }
    }

    private void hideScreenSostDialog(boolean isLand, AliyunScreenMode screenMode) {
        if (screenShowMoreDialog != null && screenMode == AliyunScreenMode.Small) {
            screenShowMoreDialog.dismiss();
        }
    }

    /**
     * Applies a brightness change to both the player and the window, and does nothing once the
     * player view is gone.
     */
    private void onScreenBrightness(int briths) {
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.setScreenBrightness(briths);
            setWindowBrightness(briths);
        }
    }

    private void onOpenVipClick() {
    }

    private void showScreenCastView() {
    }

    /**
     * Resets both page counters and reloads page 1 of the visible tab, which replaces that list on
     * success.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        pageTL = 1;
        if (tab == 0) {
            getHandoutsList(page);
        } else {
            getDiscussionList(pageTL);
        }
    }

    /**
     * Advances both counters but requests only the visible tab's list. After two load-mores on the
     * handout tab both counters are 3; switching to discussion resets pageTL to 1 before its first
     * request.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        page = page + 1;
        pageTL = pageTL + 1;
        if (tab == 0) {
            getHandoutsList(page);
        } else {
            getDiscussionList(pageTL);
        }
    }

    /**
     * Called from every response path of the list requests, so neither animation is left running
     * after a load.
     */
    public void stopRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    //讲义
    private void getHandoutsList(int page) {

        // Requests one page of handouts for the live id. The response handler reads the parameter
        // page rather than the field, so a page-1 request clears mHandouList even if the field has
        // moved on since. A destroyed activity ignores the result; a non-"200" status shows the
        // server msg.
        Map<String, Object> map = new HashMap<>();
        map.put("liveId", videoBean.getLiveId());
        map.put("record", "1");

        // The page number goes into the request wrapper alongside liveId and record "1".
        Map<String, Object> objectMap = RequestUtil.getRequestData(map, page);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(objectMap));

        Observable<HandouMsgBean> observable =
                HttpManager.get().localBaseUrl(Constant.baseUrlF)
                        .getApiService(LiveApiService.class)
                        .getHandoutsList(body);

        HttpManager.get().subscriber(observable, new SimpleObserver<HandouMsgBean>() {
            @Override
            public void onSuccess(HandouMsgBean result) {
                stopRefresh();
                try {
                    if (isDestroyed())
                        return;
                    stopRefresh();
                    if (result.getStatus().equals("200")) {
                        if (page == 1) {
                            mHandouList.clear();
                        }
                        mHandouList.addAll(result.getObj());
                        handouAdapter.notifyDataSetChanged();
                    } else {
                        com.video.yx.util.ToastUtils.showErrorCode(result.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                stopRefresh();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                stopRefresh();
            }
        });
    }

    //讨论
    private void getDiscussionList(int page) {

        // Same request shape as getHandoutsList, sent to the discussion endpoint; each returned
        // row becomes a PersonObj for DiscussAreaAdapter.
        Map<String, Object> map = new HashMap<>();
        map.put("liveId", videoBean.getLiveId());
        map.put("record", "1");

        Map<String, Object> objectMap = RequestUtil.getRequestData(map, page);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(objectMap));

        Observable<DiscussMsgBean> observable =
                HttpManager.get().localBaseUrl(Constant.baseUrlF)
                        .getApiService(LiveApiService.class).getDiscussionList(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<DiscussMsgBean>() {
            @Override
            public void onSuccess(DiscussMsgBean result) {
                try {
                    if (isDestroyed())
                        return;
                    stopRefresh();
                    if (result.getStatus().equals("200")) {
                        if (page == 1) {
                            mDiscussList.clear();
                        }

                        // Rows keep server order and are appended after any earlier page, unless
                        // this is page 1.
                        for (int i = 0; i < result.getObj().size(); i++) {
                            DiscussMsgBean.ObjBean objBean = result.getObj().get(i);

                            PersonObj personObj = new PersonObj();
                            personObj.setNickName(objBean.getNickName());
                            personObj.setUserId(objBean.getUserId());
                            personObj.setContent(objBean.getContent());
                            personObj.setType(objBean.getType());
                            personObj.setMsgType("1");
                            personObj.setUpgradeLevel(objBean.getUpgradeLevel() + "");
                            personObj.setGiftSenderGrade(objBean.getMoneyGrade());
                            personObj.setCreateTime(objBean.getCreateDate());

                            // userType "1" sets isAnchor, "2" sets isRoomAdmin and "3" sets
                            // isAttention; any other value sets none of them. A sex value that
                            // isNumeric rejects falls back to 0.
                            if ("1".equals(objBean.getUserType())) {
                                personObj.setIsAnchor(true);
                            } else if ("2".equals(objBean.getUserType())) {
                                personObj.setIsRoomAdmin(true);
                            } else if ("3".equals(objBean.getUserType())) {
                                personObj.setIsAttention(true);
                            }


                            if (LKAppUtil.getInstance().isNumeric(objBean.getSex())) {
                                personObj.setSenderSex(Integer.parseInt(objBean.getSex()));
                            } else {
                                personObj.setSenderSex(0);
                            }

                            mDiscussList.add(personObj);
                        }
                        discussAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show(EducationVideoStartActivity.this, result.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                stopRefresh();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                stopRefresh();
            }
        });
    }

    //弹出键盘
    private void showInputMsgDialog() {
        // Reuses one SendMsgDialog; if it is still added to the fragment manager, a remove
        // transaction is committed before show is called with the current tab.
        try {
            if (mSendMsgDialog == null) {
                mSendMsgDialog = new SendMsgDialog(mContext, getHandler());
            }
            if (mSendMsgDialog != null && mSendMsgDialog.isAdded()) {
                getSupportFragmentManager().beginTransaction().remove(mSendMsgDialog).commit();
            }
            if (mSendMsgDialog != null) {
                mSendMsgDialog.setTab(tab);
                mSendMsgDialog.show(getSupportFragmentManager(), "sendMsgDialog");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Unlike the other listeners this is an inner class, so it reads activity fields directly as
     * well as through the weak reference. For "screen" videos every change is treated as Full and
     * the bar and dialogs are hidden first. A local source returning to Small finishes the
     * activity; otherwise Full fills the parent and Small restores the portrait or landscape
     * layout that initView chose.
     */
    public class PlayerOrientationChangeListner implements AliyunVodPlayerView.OnOrientationChangeListener {
        private WeakReference<EducationVideoStartActivity> weakReference;

        public PlayerOrientationChangeListner(EducationVideoStartActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void orientationChange(boolean isLand, AliyunScreenMode currentMode) {

            // Forcing currentMode to Full means a "screen" video never receives the Small layout
            // here.
            if ("screen".equals(videoBean.getType())) {
                currentMode = AliyunScreenMode.Full;
                if (rlAllOperation != null)
                    rlAllOperation.setVisibility(View.GONE);
                if (giftDialog != null)
                    giftDialog.dismissDialog();
                if (msgDialog != null && msgDialog.isShowing())
                    msgDialog.dismiss();
            }

            final EducationVideoStartActivity activity = weakReference.get();
            if (activity != null) {
                //在此处列出从竖屏切换到全屏与小屏时要做的操作

                if (activity.mIsLocal && currentMode == AliyunScreenMode.Small) {
                    finish();
                } else {
                    activity.hideShowMoreDialog(isLand, currentMode);
                    activity.hideDanmakuSettingDialog(isLand, currentMode);
                    activity.hideScreenSostDialog(isLand, currentMode);
                    // One LayoutParams object is edited by the Full or Small branch and applied
                    // once at the end; in any other mode it is reapplied unchanged.
                    ViewGroup.LayoutParams layoutParams = mAliyunVodPlayerView.getLayoutParams();
                    if (currentMode == AliyunScreenMode.Full) {
                        if (giftDialog != null) {
                            giftDialog.dismissDialog();
                        }
                        if (mSendMsgDialog != null && mSendMsgDialog.isShowing()) {
                            mSendMsgDialog.dismiss();
                        }
                        if (msgDialog != null && msgDialog.isShowing()) {
                            msgDialog.dismiss();
                        }
                        if (rlAllOperation != null)
                            rlAllOperation.setVisibility(View.GONE);
                        //切换成全屏
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else if (currentMode == AliyunScreenMode.Small) {
                        // Uses the orientation measured on first render, so the restored size
                        // matches what initView set.
                        if (isShuPing) {
                            if (llAlvSMsg != null)
                                llAlvSMsg.setVisibility(View.GONE);
                            if (rlAllOperation != null)
                                rlAllOperation.setVisibility(View.VISIBLE);
                            if (rlAllOperation != null)
                                rlAllOperation.setBackgroundColor(Color.parseColor("#000000"));
                            layoutParams.width = LKScreenUtil.getScreenWidth();
                            layoutParams.height = LKScreenUtil.getScreenHeight() - LKScreenUtil.dp2px(50);
                        } else {
                            if (rlAllOperation != null)
                                rlAllOperation.setVisibility(View.VISIBLE);
                            if (rlAllOperation != null)
                                rlAllOperation.setBackgroundColor(Color.parseColor("#FFFFFF"));
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            layoutParams.height = LKScreenUtil.getScreenHeight() / 3;
                        }

                    }
                    mAliyunVodPlayerView.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * 投屏播放结束监听器
     */
    private static class OnScreenCostingVideoCompletionListener
            implements AliyunVodPlayerView.OnScreenCostingVideoCompletionListener {
        private WeakReference<EducationVideoStartActivity> weakReference;

        public OnScreenCostingVideoCompletionListener(EducationVideoStartActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onScreenCostingVideoCompletion() {

            // Forwards a cast-completion event to the activity while it is still reachable.
            EducationVideoStartActivity activity = weakReference.get();
            if (activity != null) {
                activity.screenCostingVideoCompletion();
            }
        }
    }

    public static class PlayerControlViewShowMoreClickListener implements ControlView.OnShowMoreClickListener {
        private WeakReference<EducationVideoStartActivity> weakReference;

        public PlayerControlViewShowMoreClickListener(EducationVideoStartActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void showMore() {
            final EducationVideoStartActivity activity = weakReference.get();
            if (activity != null) {
                // Debounces clicks: one within 1000 ms of the last accepted click is dropped, and
                // only accepted clicks move oldTime. Clicks at 5000, 5800 and 6100 ms show the
                // dialog at 5000 and 6100.
                long newTime = System.currentTimeMillis();
                long space = 1000;
                if ((newTime - activity.oldTime) <= space) {
                    return;
                }
                activity.oldTime = newTime;

                activity.showMore(activity);
            }
        }
    }

    /**
     * 亮度
     */
    public static class PlayerControlViewScreenBrightnessListener
            implements AliyunVodPlayerView.OnScreenBrightnessListener {

        private WeakReference<EducationVideoStartActivity> weakReference;

        public PlayerControlViewScreenBrightnessListener(EducationVideoStartActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onScreenBrightness(int brightness) {

            // The brightness value reported by the player view is applied by the activity to both
            // player and window.
            EducationVideoStartActivity activity = weakReference.get();
            if (activity != null) {
                activity.onScreenBrightness(brightness);
            }
        }
    }


    //顶部隐藏listener
    public static class PlayerControlViewHideListener implements ControlView.OnControlViewHideListener {

        private WeakReference<EducationVideoStartActivity> weakReference;

        public PlayerControlViewHideListener(EducationVideoStartActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onControlViewHide() {

            // Closes the dot dialog together with the control bar.
            EducationVideoStartActivity activity = weakReference.get();
            if (activity != null) {
                if (activity.mAlivcDotMsgDialogFragment != null) {
                    activity.mAlivcDotMsgDialogFragment.dismiss();
                }
            }
        }
    }

    public static class PlayerInfoListener implements IPlayer.OnInfoListener {

        private WeakReference<EducationVideoStartActivity> mWeakReference;

        public PlayerInfoListener(EducationVideoStartActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onInfo(InfoBean infoBean) {
            EducationVideoStartActivity activity = mWeakReference.get();
            if (activity != null) {
                // Only CurrentPosition events are handled; their extra value is the play position
                // passed to onPlayerCurrentPositionChanged.
                if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    activity.onPlayerCurrentPositionChanged(infoBean.getExtraValue());
                }
            }
        }
    }

    public static class PlayerCompletionListener implements IPlayer.OnCompletionListener {

        private WeakReference<EducationVideoStartActivity> mWeakReference;

        public PlayerCompletionListener(EducationVideoStartActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onCompletion() {

            EducationVideoStartActivity activity = mWeakReference.get();
            if (activity != null) {
                activity.onPlayerCompletion();
            }
        }
    }

    public static class PlayerPreparedListener implements IPlayer.OnPreparedListener {

        private WeakReference<EducationVideoStartActivity> mWeakReference;

        public PlayerPreparedListener(EducationVideoStartActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onPrepared() {
            EducationVideoStartActivity activity = mWeakReference.get();
            if (activity != null) {
                // Forwards prepare to onPlayerPrepared, which records the duration used for the
                // watch percent.
                activity.onPlayerPrepared();
            }
        }
    }

    public static class PlayerDotViewClickListener implements ControlView.OnDotViewClickListener {

        private WeakReference<EducationVideoStartActivity> weakReference;

        public PlayerDotViewClickListener(EducationVideoStartActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onDotViewClick(int x, int y, DotView dotView) {

            EducationVideoStartActivity activity = weakReference.get();
            if (activity != null) {
                // Forwards the clicked point and dot to showDotViewMsgDialogFragment.
                activity.showDotViewMsgDialogFragment(x, y, dotView);
            }
        }
    }

    //发送的语言
    private void fileTextStr(String data, final int listType) {
        // Sends the typed text as chatValue to the liveKewWord endpoint on Constant.baseUrl, then
        // posts the chatValue from the response rather than the original text. listType 1 makes it
        // a discussion comment; listType 0 makes it a text handout, because addHandouts with an
        // empty path uses type "0" and the name as content. Failures end silently.
        Map<String, Object> map = new HashMap<>();
        map.put("chatValue", data);

        Map<String, Object> map1 = RequestUtil.getRequestData(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map1));
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(LiveApiService.class)
                .liveKewWord(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String bean) {
                try {
                    JSONObject jsonObject = new JSONObject(bean);
                    // getString throws JSONException when status or chatValue is missing; that is
                    // caught below and only printed.
                    if ("200".equals(jsonObject.getString("status"))) {
                        if (listType == 1) {
                            addTeachComment(jsonObject.getString("chatValue"));
                        } else if (listType == 0) {
                            addHandouts("", jsonObject.getString("chatValue"));
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });

    }


    /**
     * Handles picker results only for RESULT_OK. Request 107 returns image paths under
     * "select_result"; request 1011 returns one document URI, accepted only for the listed
     * suffixes after lowercasing, so "notes.pdf" passes while "notes.txt" shows a toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 107:
                    List<String> list = data.getStringArrayListExtra("select_result");
                    // Each picked path gets its own upload and its own handout.
                    for (String pathPic : list) {
                        upLoadPic1(pathPic);
                    }
                    break;
                case 1011:
                    String path1 = FileUtil.getPathFromUri(data.getData());
                    // A null path becomes "", so the suffix checks never see null.
                    String strFile = path1 == null ? "" : path1.toLowerCase();
                    if (!TextUtils.isEmpty(path1)) {
                        if (strFile.endsWith("ppt") || strFile.endsWith("pptx") || strFile.endsWith("doc") || strFile.endsWith("docx") ||
                                strFile.endsWith("xls") || strFile.endsWith("xlsx") || strFile.endsWith("pdf") || strFile.endsWith("jpg")
                                || strFile.endsWith("png") || strFile.endsWith("mp3") || strFile.endsWith("wav")) {

                            File file = new File(path1);
                            //先将文件上传，成功后再发送消息
                            if (file != null && file.exists() && file.isFile()) {
                                // Images get a "width*height" string from a bounds-only decode,
                                // which reads the size without loading pixels; if either size is
                                // not positive, hw stays null.
                                String hw = null;
                                if (strFile.endsWith("jpg") || strFile.endsWith("png")) {
                                    BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
                                    boundsOptions.inJustDecodeBounds = true;
                                    BitmapFactory.decodeFile(path1, boundsOptions);
                                    if (boundsOptions.outWidth > 0 && boundsOptions.outHeight > 0) {
                                        hw = boundsOptions.outWidth + "*" + boundsOptions.outHeight;
                                    }
                                }
                                upLoadFile1(path1, file.length(), file.getName(), hw);
                            }
                        } else {
                            com.video.yx.util.ToastUtils.showShort(APP.getContext().getString(R.string.bzcsc_im));
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Uploads one picked image to educationLive/photo/ under a generated name of "HZLM", the
     * current millis, "_" and width*height, so a 1080 by 1920 photo ends in "_1080*1920".
     * Exceptions are printed and dropped.
     */
    private void upLoadPic1(final String path) {
        try {

            final ArrayList<String> listfile = new ArrayList<>();
            listfile.add(path);

            final FileUploadUtils uploadUtils = new FileUploadUtils();

            uploadUtils.setSuccessCallBack(() -> {//文件上传成功回调
                String content = (String) uploadUtils.getSuccessPath().get(0);
                if (!StringUtils.isEmpty(content)) {
                    // The first success path is posted only when msgDialog has been created,
                    // through msgDialogShow; an empty path shows the upload-failed toast.
                    if (msgDialog != null) {
                        addHandouts(content, "");
                    }
                } else {
                    com.video.yx.util.ToastUtils.showShort("上传文件失败");
                }
            });

            int width;
            int height;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            width = options.outWidth;
            height = options.outHeight;
            String strFileName = "HZLM" + System.currentTimeMillis() + "_" + width + "*" + height;

            uploadUtils.uploadFiles("educationLive/photo/" + strFileName, listfile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Uploads a picked document and posts it as a handout named after the original file. jpg and
     * png paths go to educationLive/photo/ with the same generated name as upLoadPic1; other
     * suffixes upload with just educationLive/file/ as the target. An empty path returns before
     * any upload.
     */
    private void upLoadFile1(final String path, final long length, final String name, final String hw) {
        if (TextUtils.isEmpty(path)) {
            return;
        }

        final ArrayList<String> listfile = new ArrayList<>();
        listfile.add(path);

        final FileUploadUtils uploadUtils = new FileUploadUtils();


        uploadUtils.setSuccessCallBack((UpLoadSuccessCallBack) () -> {
            // The first success path becomes the handout content; an empty one shows the
            // upload-failed toast instead.
            String content = (String) uploadUtils.getSuccessPath().get(0);
            if (!StringUtils.isEmpty(content)) {
                addHandouts(content, name);
            } else {
                com.video.yx.util.ToastUtils.showShort("上传文件失败");
            }
        });

        uploadUtils.setFailCallBack((UpLoadFailCallBack) () -> {
        });

        int width;
        int height;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        width = options.outWidth;
        height = options.outHeight;
        String strFileName = "HZLM" + System.currentTimeMillis() + "_" + width + "*" + height;

        String dicPath = "educationLive/file/";
        if (path.endsWith("jpg") || path.endsWith("png")) {
            dicPath = "educationLive/photo/";
            uploadUtils.uploadFilesIm(dicPath + strFileName, listfile, false);
        } else {
            uploadUtils.uploadFilesIm(dicPath, listfile, false);
        }
    }

    //添加讲义
    private void addHandouts(String path, String name) {

        // Posts a handout for this video and live. A non-empty path is a file whose suffix picks
        // type: jpg or png "1", doc or docx "2", xls or xlsx "3", ppt or pptx "4", pdf "5", mp3
        // "6", wav "7". For example "x/a.docx" sends type "2" with the path as content.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("userNo", AccountUtils.getUserNo());
        map.put("teachId", videoBean.getId());
        map.put("liveId", videoBean.getLiveId());
        map.put("fileName", name);

        String type = "";
        String content = "";

        if (!StringUtils.isEmpty(path)) {
            content = path;
            if (path.endsWith("jpg") || path.endsWith("png")) {
                type = "1";
            } else if (path.endsWith("doc") || path.endsWith("docx")) {
                type = "2";
            } else if (path.endsWith("xls") || path.endsWith("xlsx")) {
                type = "3";
            } else if (path.endsWith("ppt") || path.endsWith("pptx")) {
                type = "4";
            } else if (path.endsWith("pdf")) {
                type = "5";
            } else if (path.endsWith("mp3")) {
                type = "6";
            } else if (path.endsWith("wav")) {
                type = "7";
            } else {
                // Any other suffix sends both type and content empty.
                content = "";
            }

        } else {
            // An empty path means a text handout, so name carries the text as content.
            type = "0";
            content = name;
        }

        map.put("type", type);
        map.put("content", content);
        map.put("record", "1");

        Map<String, Object> objectMap = RequestUtil.getRequestData(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(objectMap));
        Observable<AddHandouBean> observable = HttpManager.get().localBaseUrl(Constant.baseUrlF)
                .getApiService(LiveApiService.class)
                .addHandouts(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<AddHandouBean>() {
            @Override
            public void onSuccess(AddHandouBean bean) {
                try {
                    if (bean.getStatus().equals("200")) {
                        // With the inline panel visible the new handout is inserted at index 0 so
                        // it shows first; otherwise the LiveMsgDialog overlay is opened.
                        if (llAlvSMsg != null && llAlvSMsg.getVisibility() == View.VISIBLE) {
                            if (bean.getObj() != null) {
                                AddHandouBean.ObjBean objBean = bean.getObj();
                                HandouMsgBean.ObjBean objBean1 = new HandouMsgBean.ObjBean();
                                objBean1.setId(objBean.getId());
                                objBean1.setContent(objBean.getContent());
                                objBean1.setCreateDate(objBean.getCreateDate());
                                objBean1.setUserImageUrl(objBean.getUserImageUrl());
                                objBean1.setUserNo(objBean.getUserNo());
                                objBean1.setNickName(objBean.getNickName());
                                objBean1.setUserType(objBean.getUserType());
                                objBean1.setType("0");

                                mHandouList.add(0, objBean1);
                                handouAdapter.notifyDataSetChanged();
                            }
                        } else {
                            msgDialogShow();
                        }
                    } else {
                        ToastUtils.show(EducationVideoStartActivity.this, bean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                finish();
            }
        });
    }


    //添加discuss
    private void addTeachComment(String content) {

        // Posts a discussion comment with an empty teachId and type "0". On "200" the returned row
        // is converted to a PersonObj as in getDiscussionList; it goes to the top of the inline
        // list when the panel is visible, or to msgDialog.upDateCommentFirst otherwise. Other
        // statuses show the server msg; transport failures are ignored.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("userNo", AccountUtils.getUserNo());
        map.put("teachId", "");
        map.put("content", content);
        map.put("liveId", videoBean.getLiveId());
        map.put("type", "0");
        map.put("record", "1");

        Map<String, Object> objectMap = RequestUtil.getRequestData(map);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(objectMap));
        Observable<AddCommentBean> observable = HttpManager.get().localBaseUrl(Constant.baseUrlF)
                .getApiService(LiveApiService.class)
                .addTeachComment(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<AddCommentBean>() {
            @Override
            public void onSuccess(AddCommentBean bean) {
                if (bean.getStatus().equals("200")) {
                    if (llAlvSMsg != null && llAlvSMsg.getVisibility() == View.VISIBLE) {
                        AddCommentBean.ObjBean objBean = bean.getObj();
                        PersonObj personObj = new PersonObj();
                        personObj.setNickName(objBean.getNickName());
                        personObj.setUserId(objBean.getUserId());
                        personObj.setContent(objBean.getContent());
                        personObj.setType(objBean.getType());
                        personObj.setCreateTime(objBean.getCreateDate());
                        personObj.setMsgType("1");
                        personObj.setUpgradeLevel(objBean.getUpgradeLevel() + "");
                        personObj.setGiftSenderGrade(objBean.getMoneyGrade());

                        if ("1".equals(objBean.getUserType())) {
                            personObj.setIsAnchor(true);
                        } else if ("2".equals(objBean.getUserType())) {
                            personObj.setIsRoomAdmin(true);
                        } else if ("3".equals(objBean.getUserType())) {
                            personObj.setIsAttention(true);
                        }

                        if (LKAppUtil.getInstance().isNumeric(objBean.getSex())) {
                            personObj.setSenderSex(Integer.parseInt(objBean.getSex()));
                        } else {
                            personObj.setSenderSex(0);
                        }

                        mDiscussList.add(0, personObj);
                        discussAdapter.notifyDataSetChanged();
                    } else {
                        AddCommentBean.ObjBean objBean = bean.getObj();
                        PersonObj personObj = new PersonObj();
                        personObj.setNickName(objBean.getNickName());
                        personObj.setUserId(objBean.getUserId());
                        personObj.setContent(objBean.getContent());
                        personObj.setCreateTime(objBean.getCreateDate());
                        personObj.setType(objBean.getType());
                        personObj.setMsgType("1");
                        personObj.setUpgradeLevel(objBean.getUpgradeLevel() + "");
                        personObj.setGiftSenderGrade(objBean.getMoneyGrade());

                        if ("1".equals(objBean.getUserType())) {
                            personObj.setIsAnchor(true);
                        } else if ("2".equals(objBean.getUserType())) {
                            personObj.setIsRoomAdmin(true);
                        } else if ("3".equals(objBean.getUserType())) {
                            personObj.setIsAttention(true);
                        }

                        if (LKAppUtil.getInstance().isNumeric(objBean.getSex())) {
                            personObj.setSenderSex(Integer.parseInt(objBean.getSex()));
                        } else {
                            personObj.setSenderSex(0);
                        }
                        // The overlay receives the comment only if it has already been created.
                        if (msgDialog != null) {
                            msgDialog.upDateCommentFirst(personObj);
                        }
                    }
                } else {
                    ToastUtils.show(EducationVideoStartActivity.this, bean.getMsg());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });

    }

    /**
     * Creates the LiveMsgDialog once with this live id, video id and the activity handler, then
     * reuses the same instance on later calls.
     */
    private void msgDialogShow() {
        if (msgDialog == null) {
            msgDialog = new LiveMsgDialog(this, videoBean.getLiveId(), videoBean.getId(), "1", "1", getHandler(), true);
        }
        msgDialog.show();
    }
}
