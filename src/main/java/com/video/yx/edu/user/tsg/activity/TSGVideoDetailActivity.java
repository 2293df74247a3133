/*
 * Shows one picture-book video: it plays the video's URL in an AliyunVodPlayerView, fills the
 * title, book name and counters from a BookVideoInfo.ObjBean passed in the intent, lists related
 * videos, and runs a two-level comment thread with likes and replies. Playback is gated: the first
 * rendered frame pauses the player, and pressing start asks the server whether lending service is
 * open. Playback starts and a view is counted only when it is; otherwise a pay dialog is offered.
 * Resizing and system-bar changes go through handler messages 49, 50 and 51 and the listener
 * classes at the end. Picking a related video fetches its data and relaunches this activity with a
 * new extra, which onNewIntent turns into a full reload.
 */
package com.video.yx.edu.user.tsg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.edu.user.tsg.TsgApiService;
import com.video.yx.edu.user.tsg.WebAddress;
import com.video.yx.edu.user.tsg.adapter.TSGVideoDetailAdapter;
import com.video.yx.edu.user.tsg.callback.ShuJiaHttpCallback;
import com.video.yx.edu.user.tsg.dialog.GoToPayServiceDialog;
import com.video.yx.edu.user.tsg.impl.ShuJiaBookImpl;
import com.video.yx.edu.user.tsg.mine.BabyActivity;
import com.video.yx.edu.user.tsg.mode.BabyList;
import com.video.yx.edu.user.tsg.mode.BookVideoInfo;
import com.video.yx.edu.user.tsg.mode.WatchVideoBean;
import com.video.yx.edu.user.tsg.view.TsgVideoCommendDialog;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.newlive.util.LKAppUtil;
import com.video.yx.newlive.weight.player.bean.LongVideoBean;
import com.video.yx.newlive.weight.player.util.AliyunScreenMode;
import com.video.yx.newlive.weight.player.util.ScreenUtils;
import com.video.yx.newlive.weight.player.view.choice.AlivcShowMoreDialog;
import com.video.yx.newlive.weight.player.view.control.ControlView;
import com.video.yx.newlive.weight.player.view.gesturedialog.BrightnessDialog;
import com.video.yx.newlive.weight.player.view.more.AliyunShowMoreValue;
import com.video.yx.newlive.weight.player.view.more.DanmakuSettingView;
import com.video.yx.newlive.weight.player.view.more.ShowMoreView;
import com.video.yx.newlive.weight.player.view.more.SpeedValue;
import com.video.yx.newlive.weight.player.widget.AliyunVodPlayerView;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.LoginUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.SpaceItemDecoration;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.adapter.CommendNewAdapter;
import com.video.yx.video.base.CommendNew;
import com.video.yx.video.base.CommendNewTwo;
import com.video.yx.video.base.PushCommend;
import com.video.yx.video.base.PushCommendTwo;
import com.video.yx.video.base.Zan;
import com.video.yx.view.ShareProductDialog;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnRefreshListener so pull-to-refresh reloads the first comment page, and
 * OnItemVideoClick so a tap on a related video opens that book's video through getVideoInfoById.
 */
public class TSGVideoDetailActivity extends BaseActivity implements OnRefreshListener, TSGVideoDetailAdapter.OnItemVideoClick {
    @BindView(R.id.avp_aetV_video)
    AliyunVodPlayerView mAliyunVodPlayerView;
    @BindView(R.id.ll_aetV_top)
    LinearLayout llAetVTop;
    @BindView(R.id.tv_aetV_videoTitle)
    TextView tvAetVVideoTitle;
    @BindView(R.id.tv_aetV_videoDesc)
    TextView tvAetVVideoDesc;
    @BindView(R.id.tv_aetV_collectNum)
    TextView tvAetVCollectNum;
    @BindView(R.id.tv_aetV_lookNum)
    TextView tvAetVLookNum;
    @BindView(R.id.tv_aetV_shareNum)
    TextView tvAetVShareNum;
    @BindView(R.id.rcv_aetV_aboutVideo)
    RecyclerView rcvAetDAboutVideo;
    @BindView(R.id.srl_aetV_refreshLayout)
    SmartRefreshLayout srlAetDRefreshLayout;
    @BindView(R.id.nsv_aetV_scrollView)
    NestedScrollView nestedScrollView;

    /**
     * Adapter for the related-video list; it is built on mList, so mList must be filled in place
     * and then notified rather than replaced.
     */
    private TSGVideoDetailAdapter detailVideoAdapter;
    /**
     * Backing list of related videos, shared with detailVideoAdapter; it is created in
     * initHotRecycleView, which must run before anything clears or fills it.
     */
    private List<BookVideoInfo.ObjBean.ListBean> mList;
    //是否是本地播放
    private boolean mIsLocal;

    private AlivcShowMoreDialog showMoreDialog;
    /**
     * Holds the current video's duration and watch progress; onPlayerPrepared fills the duration
     * and onPlayerCurrentPositionChanged derives the percent from it.
     */
    private LongVideoBean mLongVideoBean;
    /**
     * The video being shown; replaced by onNewIntent when another video is opened, and read for
     * the labels, the share data and the player URL.
     */
    private BookVideoInfo.ObjBean videoBean;
    private String bookId, bookVideoId;
    @BindView(R.id.iv_aetV_collect)
    ImageView ivLetDCollect;/*收藏*/

    @BindView(R.id.tv_aetV_commentNum)
    TextView tvAetDCommentNum;
    @BindView(R.id.commend_list_detail)
    RecyclerView commendList;
    @BindView(R.id.et_content_detail)
    EditText etContent;
    @BindView(R.id.nohave_detail)
    LinearLayout nohava;
    /**
     * Chooses the comment loader in setCommendData: empty or null loads through GetPinglunList,
     * anything else through GetPinglunHuifuList.
     */
    private String from;
    /**
     * Comment page sent to the server; it is reset to 1 on refresh and on a new intent, and page 1
     * replaces the comment list instead of appending.
     */
    private int page = 1;
    private CommendNewAdapter adapter;
    /**
     * Top-level comments shown by adapter, each carrying its own list of loaded replies;
     * setCommendData creates a new list each time it runs.
     */
    private List<CommendNew.ObjBean> comments;
    /**
     * The next four fields describe the target of a reply; "0" in each means a top-level comment.
     * An item click in the comment list fills them, and the send action reads them.
     */
    private String beCommentsUserId = "0";
    private String commentsContent = "";
    private String beCommentsId = "0";
    private String parentCommentId = "0";
    /**
     * pos is the index of the top-level comment being replied to, postwo the index of the reply
     * inside it, and type says which of the two was tapped: 0 for a top-level comment, 1 for a
     * reply.
     */
    private int pos;
    private int postwo;
    private int type;
    private AlivcShowMoreDialog danmakuShowMoreDialog;
    /**
     * Count shown as "(n条评论)"; a page load sets it to the loaded size, and each successful post
     * adds one.
     */
    private int commentNum = 0;
    /**
     * Last danmaku slider positions, reused to seed the settings dialog each time it opens; speed
     * starts at 30, the other two at 0.
     */
    private int mAlphProgress = 0;
    private int mRegionProgress = 0;
    private int mSpeedProgress = 30;
    /**
     * Time of the last accepted "more" click, used to drop a second click within 1000 ms.
     */
    private long oldTime;
    /**
     * True only after the server has confirmed that lending service is open; onResume resumes
     * playback only when it is set.
     */
    private boolean isKaiTongJieYueFuWu;/*是否开通借阅服务*/
    @Override
    protected void initView() {
        mLongVideoBean = new LongVideoBean();
        mLongVideoBean.setTitle("title");
        initHotRecycleView();
        try {
            videoBean = (BookVideoInfo.ObjBean) getIntent().getSerializableExtra("HB_VIDEO_INFO");
            bookId = videoBean.getBookId();
            bookVideoId = videoBean.getId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvAetVVideoTitle.setText(videoBean.getName());
        tvAetVVideoDesc.setText(videoBean.getBookName());
        tvAetVCollectNum.setText(videoBean.getCollectionNum());
        // tfCollection equal to 1 marks the video as collected; the selected state of the icon is
        // what the collect click later reads to choose between removing and adding.
        if (1 == videoBean.getTfCollection()) {
            ivLetDCollect.setSelected(true);
        } else {
            ivLetDCollect.setSelected(false);
        }
        tvAetVLookNum.setText(videoBean.getBrowerNum());
        tvAetVShareNum.setText(videoBean.getShareNum());
        mList.clear();
        List<BookVideoInfo.ObjBean.ListBean> listOther = videoBean.getList();
        // A null or empty related list leaves mList empty and the adapter is not notified.
        if (listOther != null && listOther.size() > 0) {
            mList.addAll(listOther);
            detailVideoAdapter.notifyDataSetChanged();
        }
        setCommendData();
        initPlayerData();

    }

    /**
     * Repeats the view fill from initView for the bean delivered by onNewIntent, and also rebuilds
     * the comment adapter and reloads the player with the new URL.
     */
    private void reSetData() {
        tvAetVVideoTitle.setText(videoBean.getName());
        tvAetVVideoDesc.setText(videoBean.getBookName());
        tvAetVCollectNum.setText(videoBean.getCollectionNum());
        if (1 == videoBean.getTfCollection()) {
            ivLetDCollect.setSelected(true);
        } else {
            ivLetDCollect.setSelected(false);
        }
        tvAetVLookNum.setText(videoBean.getBrowerNum());
        tvAetVShareNum.setText(videoBean.getShareNum());
        mList.clear();
        List<BookVideoInfo.ObjBean.ListBean> listOther = videoBean.getList();
        if (listOther != null && listOther.size() > 0) {
            mList.addAll(listOther);
            detailVideoAdapter.notifyDataSetChanged();
        }
        setCommendData();
        initPlayerData();
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (mAliyunVodPlayerView != null&&isKaiTongJieYueFuWu) {
            mAliyunVodPlayerView.onResume();
            mAliyunVodPlayerView.setOperatorPlay(false);
        }
    }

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

    @Override
    protected void onDestroy() {
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onDestroy();
            mAliyunVodPlayerView = null;
        }
        super.onDestroy();
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            try {
                page = 1;
                videoBean = (BookVideoInfo.ObjBean) intent.getSerializableExtra("HB_VIDEO_INFO_OTHER");
                bookId = videoBean.getBookId();
                bookVideoId= videoBean.getId();
                reSetData();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e("videodetail", "resultOnNewIntent--bookVideoId--数据==" + bookVideoId);
            // The scroll to the top is posted with a 50 ms delay, so it runs after the current
            // message and after the views refilled by reSetData have been updated.
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    nestedScrollView.scrollTo(0,0);
                }
            }, 50);
        }
    }
    @Override
    protected void onHandleMsg(Message msg) {
        super.onHandleMsg(msg);
        switch (msg.what) {
            case 49: //竖屏
                ViewGroup.LayoutParams layoutParams = mAliyunVodPlayerView.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // The height is 9/16 of the screen width; for example, a width of 1080 gives
                // 607.5, which the int cast cuts to 607.
                layoutParams.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
                mAliyunVodPlayerView.setLayoutParams(layoutParams);
                break;
            case 50: //竖屏
                ImmersionBar.with(this).
                        transparentStatusBar()
                        .fullScreen(false)
                        .hideBar(BarHide.FLAG_SHOW_BAR)
                        .init();
                break;
            case 51://全屏隐藏
                ImmersionBar.with(this).
                        transparentStatusBar()
                        .fullScreen(true)
                        .hideBar(BarHide.FLAG_HIDE_BAR)
                        .init();
                break;
            case 100:
                getBabyListData();
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the user's babies. A status other than 200 does nothing. A non-empty list opens
     * LendingServicesActivity with a copy holding only the first baby's id and name. An empty list
     * shows a toast and opens BabyActivity so a baby can be added.
     */
    private void getBabyListData() {
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class)
                .getmyBabyInfo(RequestUtil.getHeaders());
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("videodetail", "result宝宝列表==" + result);
                try {
                    BabyList babyList = new Gson().fromJson(result, BabyList.class);
                    if (babyList.getStatus() == 200) {
                        List<BabyList.ObjBean> list = babyList.getObj();
                        Intent intent = new Intent();
                        if (list != null && list.size() != 0) {
                            //直接跳转借阅服务
                            Intent intentBorrow = new Intent(TSGVideoDetailActivity.this, LendingServicesActivity.class);
                            BabyList.ObjBean babyInfo = new BabyList.ObjBean();
                            BabyList.ObjBean obj1 = list.get(0);
                            babyInfo.setBabyId(obj1.getBabyId());
                            babyInfo.setName(obj1.getName());
                            intentBorrow.putExtra("babyInfo", babyInfo);
                            startActivity(intentBorrow);
                        } else {
                            ToastUtils.showShort("请添加宝宝信息");
                            intent.setClass(TSGVideoDetailActivity.this, BabyActivity.class);
                            startActivity(intent);
                        }
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    @Override
    protected void initListener() {
        //设置刷新监听
        srlAetDRefreshLayout.setOnRefreshListener(this);
        //禁用上拉加载更多功能
        srlAetDRefreshLayout.setEnableLoadMore(false);

        //播放器准备完成事件
        mAliyunVodPlayerView.setOnPreparedListener(new PlayerPreparedListener(this));
        //播放完成事件
        mAliyunVodPlayerView.setOnCompletionListener(new PlayerCompletionListener(this));
        //获取当前播放位置事件
        mAliyunVodPlayerView.setOnInfoListener(new PlayerInfoListener(this));
        //controlView隐藏事件
        mAliyunVodPlayerView.setOnControlViewHideListener(new PlayerControlViewHideListener(this));
        //监听视频屏幕切换事件
        mAliyunVodPlayerView.setOrientationChangeListener(new PlayerOrientationChangeListner(this));
        //屏幕亮度改变监听
        mAliyunVodPlayerView.setOnScreenBrightness(new PlayerControlViewScreenBrightnessListener(this));
        //点击更多弹出设置dialog
        mAliyunVodPlayerView.setOnShowMoreClickListener(new PlayerControlViewShowMoreClickListener(this));
        mAliyunVodPlayerView.setScreenBrightness(BrightnessDialog.getActivityBrightness(this));
        //设置第一帧事件
        mAliyunVodPlayerView.setOnFirstFrameStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                Log.e("videodetail", "result==777777777777");
                mAliyunVodPlayerView.pause();
            }
        });
    }


    @OnClick({R.id.iv_aetV_back, R.id.ll_aetV_collect, R.id.ll_aetV_share, R.id.tv_aetV_allComment})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_aetV_back:
                finish();
                break;
            case R.id.ll_aetV_collect: //点击收藏键
                if (LoginUtils.isLogin()) {
                    // The icon's selected state decides the request: selected removes the
                    // collection, unselected adds it. Both requests use the book id, not the video
                    // id.
                    if (ivLetDCollect.isSelected()) {
                        new ShuJiaBookImpl(new ShuJiaHttpCallback() {
                            @Override
                            public void httpSuccess(String result) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    String status = jsonObject.optString("status");
                                    if ("200".equals(status)) {
                                        ToastUtils.showShort("取消收藏成功");
                                        ivLetDCollect.setSelected(false);
                                        String collectNumHB = tvAetVCollectNum.getText().toString().trim();
                                        // The label may end in W, meaning tens of thousands; it
                                        // is kept as it is, since a change of one does not show
                                        // in it. Another text that isNumeric rejects is shown as 0.
                                        if (collectNumHB.contains("W")) {
                                            return;
                                        }
                                        String numC = "0";
                                        // A plain count is lowered by one and held at 0 or more;
                                        // for example "5" becomes "4". A count above 10000 is
                                        // rewritten in W form: 12345 gives 12344 / 10000 = 1.2344,
                                        // which DecimalFormat ".0" shows as "1.2W".
                                        if (LKAppUtil.getInstance().isNumeric(collectNumHB)) {
                                            int collectNum = Integer.parseInt(collectNumHB);
                                            if (collectNum > 10000) {
                                                DecimalFormat df = new DecimalFormat(".0");
                                                float m = (collectNum - 1) / 10000f;
                                                numC = df.format(m) + "W";
                                            } else {
                                                collectNum--;
                                                if (collectNum < 0) {
                                                    collectNum = 0;
                                                }
                                                numC = String.valueOf(collectNum);
                                            }
                                        }
                                        tvAetVCollectNum.setText(numC);
                                    } else {
                                        String msg = jsonObject.optString("msg");
                                        ToastUtils.showShort(msg);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).delCollectHttp(bookId);
                    } else {
                        new ShuJiaBookImpl(new ShuJiaHttpCallback() {
                            @Override
                            public void httpSuccess(String result) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    String status = jsonObject.optString("status");
                                    if ("200".equals(status)) {
                                        ToastUtils.showShort("收藏成功");
                                        ivLetDCollect.setSelected(true);
                                        String collectNumHB = tvAetVCollectNum.getText().toString().trim();
                                        // As in the removal branch, a label already holding W is
                                        // left alone.
                                        if (collectNumHB.contains("W")) {
                                            return;
                                        }
                                        String numC = "0";
                                        // A plain count is raised by one, for example "12" becomes
                                        // "13", and 10000 becomes "10001". Only a count above
                                        // 10000 switches to W form: 10001 gives 10002 / 10000 =
                                        // 1.0002, shown as "1.0W".
                                        if (LKAppUtil.getInstance().isNumeric(collectNumHB)) {
                                            int collectNum = Integer.parseInt(collectNumHB);
                                            if (collectNum > 10000) {
                                                DecimalFormat df = new DecimalFormat(".0");
                                                float m = (collectNum + 1) / 10000f;
                                                numC = df.format(m) + "W";
                                            } else {
                                                collectNum++;
                                                if (collectNum < 0) {
                                                    collectNum = 0;
                                                }
                                                numC = String.valueOf(collectNum);
                                            }
                                        }
                                        tvAetVCollectNum.setText(numC);
                                    } else {
                                        String msg = jsonObject.optString("msg");
                                        ToastUtils.showShort(msg);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).addCollectHttp(bookId);
                    }
                } else {
                    LoginUtils.showLogin(this);
                }
                break;
            case R.id.ll_aetV_share:
                if (LoginUtils.isLogin()) {
                    // The share link is the share page address with the book id as its only query
                    // parameter; title, description and image come from the current video bean.
                    String shareUrl = WebAddress.SHARE_VIDEO_URL + "?bookId=" + bookId;
                    String shareTitle = videoBean.getName();
                    String shareDes = videoBean.getBookName();
                    String sharePhoto = videoBean.getPhoto();
                    new ShareProductDialog(this, shareTitle, shareDes, shareUrl, sharePhoto).showDialog();
                } else {
                    LoginUtils.showLogin(this);
                }
                break;

            case R.id.tv_aetV_allComment:
                // Opens the comment dialog for the current video; each comment it reports as sent
                // raises the local count by one and updates the label. The comment list on this
                // page is left unchanged.
                TsgVideoCommendDialog dialog1 = new TsgVideoCommendDialog(this, bookVideoId, 0);
                dialog1.setCallBack(new TsgVideoCommendDialog.CallBack() {
                    @Override
                    public void sendMsg(String msg) {
                        Log.e("videodetail", "result==发布的评论数据-------------------00000");
                        commentNum++;
                        tvAetDCommentNum.setText(("(" + commentNum + "条评论)"));
                    }
                });
                dialog1.showDialog();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edu_tsg_video;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        //下拉刷新数据
        page = 1;
        GetPinglunList();
    }

    private void initHotRecycleView() {
        mList = new ArrayList<>();
        // The item decoration is given 15 as its spacing; the list scrolls vertically and reports
        // item taps to onClickItem.
        int dp = 15;
        SpaceItemDecoration decoration1 = new SpaceItemDecoration(dp);
        rcvAetDAboutVideo.addItemDecoration(decoration1);
        rcvAetDAboutVideo.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        detailVideoAdapter = new TSGVideoDetailAdapter(this, mList);
        rcvAetDAboutVideo.setAdapter(detailVideoAdapter);
        //点击
        detailVideoAdapter.setOnItemClickListener(this);
    }

    /**
     * Loads videoBean's URL into the player. A player that is already playing is stopped, cleared
     * and reset first, so the previous video does not keep playing when onNewIntent switches
     * videos.
     */
    private void initPlayerData() {
        if (mAliyunVodPlayerView != null && mAliyunVodPlayerView.isPlaying()) {
            mAliyunVodPlayerView.onStop();
            mAliyunVodPlayerView.clearAllSource();
            mAliyunVodPlayerView.reset();
        }
        //竖屏
        getHandler().sendEmptyMessage(49);

        //设置播放模式
        mAliyunVodPlayerView.setVideoModel(1);

        //设置屏幕常亮
        mAliyunVodPlayerView.setKeepScreenOn(true);

        //硬解
        mAliyunVodPlayerView.setEnableHardwareDecoder(true);

        // Starts in small-screen mode. The back button in the player restores the top bar, hides
        // the player's back button and sends message 50 to bring the system bars back.
        mAliyunVodPlayerView.setScreenMode(false,
                new AliyunVodPlayerView.OnClickBackBtnListener() { // 点击返回按钮事件.

                    @Override
                    public void onClickBackBtn() {
                        if (llAetVTop != null) {
                            llAetVTop.setVisibility(View.VISIBLE);
                            mAliyunVodPlayerView.showBackBtnState(false);
                            //竖屏
                            getHandler().sendEmptyMessage(50);
                        }
                    }
                });

        UrlSource urlSource = new UrlSource();
        urlSource.setUri(videoBean.getVideoUrl());
        // The URL is handed over as a UrlSource; with autoplay on, the first-frame listener pauses
        // it again straight away.
        mAliyunVodPlayerView.prepareLocalSource(urlSource);

        //设置自动播放
        mAliyunVodPlayerView.setAutoPlay(true);
        //设置点击开通借阅服务
        mAliyunVodPlayerView.setGoToPay(true);
        mAliyunVodPlayerView.setOnClickStartBtnInterface(new AliyunVodPlayerView.OnClickStartBtnInterface() {

            @Override
            public void onClickStartBtn() {
                getIsOpenServiceData();
            }
        });
    }

    /*判断是否开通借阅服务*/
    private void getIsOpenServiceData() {
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class)
                .isWatchVideo(RequestUtil.getHeaders());
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                getLoading().closeLoading();
                Log.e("videodetail", "宝宝是否开通借阅服务==" + result);
                try {
                    WatchVideoBean watchVideoBean = new Gson().fromJson(result, WatchVideoBean.class);
                    if (watchVideoBean.getStatus() == 200) {
                        if (watchVideoBean.isObj()) {
                            isKaiTongJieYueFuWu = true;
                            mAliyunVodPlayerView.setGoToPay(false);
                            mAliyunVodPlayerView.start();
                            addLookNumHttp(bookId,bookVideoId);
                        } else {
                            isKaiTongJieYueFuWu = false;
                            //宝宝没有开通借阅服务，弹出开通提示
                            GoToPayServiceDialog goToPayServiceDialog = new GoToPayServiceDialog(TSGVideoDetailActivity.this,
                                    getHandler());
                            goToPayServiceDialog.showDialog();
                        }
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                getLoading().closeLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getLoading().closeLoading();
            }
        });
    }


    /**
     * Ends the pull-to-refresh animation; the null check covers a call arriving when the layout
     * field is not bound.
     */
    private void stopRefresh() {
        if (srlAetDRefreshLayout != null) {
            srlAetDRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onClickItem(BookVideoInfo.ObjBean.ListBean detailVideoBean) {//点击精彩推荐里面的item
        Log.e("videodetail", "result==点击了呀--------");
        String bookId = detailVideoBean.getBookId();
        getVideoInfoById(bookId);

    }


    /*根据bookId查询视频*/
    private void getVideoInfoById(String bookId) {
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class)
                .getBookVideo(RequestUtil.getHeaders(), bookId);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("videodetail", "根据图书id查询图书视频==" + result);
                try {
                    BookVideoInfo bookVideoInfo = new Gson().fromJson(result, BookVideoInfo.class);
                    if (bookVideoInfo.getStatus() == 200) {
                        if (bookVideoInfo.getObj() == null) {
                            ToastUtils.showShort("该绘本视频正在更新，请耐心等候!");
                        } else {
                            startTSGVideoDetailActivity(bookVideoInfo.getObj());

                        }
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }
    /*点播视频，增加播放量*/
    private void addLookNumHttp(String bookId,String bookVideoId) {
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class)
                .addBookVideoPlayNum(RequestUtil.getHeaders(), bookId,bookVideoId);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("videodetail", "增加播放量==" + result);
            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }
    /**
     * Sends the video under "HB_VIDEO_INFO_OTHER", the key onNewIntent reads; initView reads
     * "HB_VIDEO_INFO" instead.
     */
    private void startTSGVideoDetailActivity(BookVideoInfo.ObjBean bookVideoInfo) {
        Intent intent = new Intent();
        intent.setClass(this, TSGVideoDetailActivity.class);
        intent.putExtra("HB_VIDEO_INFO_OTHER", bookVideoInfo);
        startActivity(intent);
    }


    /**
     * Builds a fresh comment list and adapter, wires the send key and the comment item callbacks,
     * then loads the first page. It runs on every video load, so old comments and handlers are
     * replaced rather than merged.
     */
    private void setCommendData() {

        comments = new ArrayList<>();
        comments.clear();
        adapter = new CommendNewAdapter(this, comments, false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        commendList.setLayoutManager(manager);
        commendList.setAdapter(adapter);
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // On the keyboard's send action, text starting with "回复" is sent as a reply using
                // the target saved by the last item tap. Any other text resets the target ids to
                // "0" and is sent as a top-level comment. Nothing is sent when the user id is
                // empty. Returning false leaves the editor's own handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (LoginUtils.isLogin()) {
                        if (!AccountUtils.getUerId().equals("")) {
                            if (etContent.getText().toString().startsWith("回复")) {//回复某条评论
                                pushpingluntwo();
                            } else {//发布第1级评论
                                beCommentsId = "0";
                                parentCommentId = "0";
                                beCommentsUserId = "0";
                                pushpinglun();
                            }
                        }
                    } else {
                        LoginUtils.showLogin(TSGVideoDetailActivity.this);
                    }
                }
                return false;
            }
        });
        etContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a top-level comment makes it both the replied-to comment and the parent.
                // The prefix "回复<nickname>:" is put in the box, the cursor goes to the end and the
                // keyboard is shown.
                type = 0;
                pos = position;
                beCommentsUserId = comments.get(position).getCommentsUserId();
                beCommentsId = comments.get(position).getId();
                parentCommentId = comments.get(position).getId();
                etContent.setFocusable(true);
                etContent.setFocusableInTouchMode(true);
                etContent.requestFocus();
                etContent.setText("回复" + comments.get(position).getCommentsUserNickname() + ":");
                etContent.setSelection(etContent.getText().length());
                //获取焦点 定义一个InputMethodManager 对象  显示软键盘
                InputMethodManager inputManager = (InputMethodManager) etContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etContent, 0);
            }
        });
        adapter.onItemTwoclick(new CommendNewAdapter.CommendListTwo() {
            @Override
            public void onItemTwoclick(int position, int posList) {
                // Tapping a reply keeps the top-level comment as the parent but targets the
                // reply's own id and author. The prefix uses the reply author's nickname, so
                // pushpingluntwo strips that nickname when type is 1.
                type = 1;
                pos = position;
                postwo = posList;
                beCommentsUserId = comments.get(position).getCommentsListTwo().get(posList).getCommentsUserId();
                beCommentsId = comments.get(position).getCommentsListTwo().get(posList).getId();
                parentCommentId = comments.get(position).getId();
                etContent.setFocusable(true);
                etContent.setFocusableInTouchMode(true);
                etContent.requestFocus();
                etContent.setText("回复" + comments.get(position).getCommentsListTwo().get(posList).getCommentsUserNickname() + ":");
                etContent.setSelection(etContent.getText().length());
                //获取焦点 定义一个InputMethodManager 对象  显示软键盘
                InputMethodManager inputManager = (InputMethodManager) etContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etContent, 0);
            }

            @Override
            public void onItemZan(int position) {
                pinglunzan(position);
            }

            @Override
            public void onItemZanTwo(int position, int posList) {
                pinglunzan(position, posList);
            }

            @Override
            public void onITemJuBao() {//点击举报tv

            }
        });
        adapter.onClickAddList(new CommendNewAdapter.adddTowCommend() {
            @Override
            public void addlist(int pos, int shouqi) {
                // shouqi 0 collapses a thread by clearing its loaded replies and marking it
                // collapsed. Any other value loads the next batch of replies after the last one
                // held.
                if (shouqi == 0) {
                    comments.get(pos).getCommentsListTwo().clear();
                    comments.get(pos).setShouqityype(0);
                    adapter.notifyDataSetChanged();
                } else {
                    GetPingluntwoList(pos);
                }
            }
        });
        if (TextUtils.isEmpty(from)) {
            GetPinglunList();

        } else {
            GetPinglunHuifuList();
        }
    }

    /**
     * Toggles the like on a top-level comment. The server call only sends the comment id. On
     * status 200 the local flag is flipped and the count moved by one, for example 3 liked becomes
     * 2 unliked. When the current user wrote the comment, tfAuthorLike follows the same flip.
     */
    private void pinglunzan(int pos1) {
        String bookvideoId = comments.get(pos1).getId();
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class)
                .saveBookVideoComments(RequestUtil.getHeaders(), bookvideoId);
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(this) {
            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onSuccess(String result) {
                Zan zan = new Gson().fromJson(result, Zan.class);
                if (zan.getStatus() == 200) {
                    if (comments.get(pos1).getTfGiveLike() == 1) {
                        comments.get(pos1).setGivelikeNum(comments.get(pos1).getGivelikeNum() - 1);
                        comments.get(pos1).setTfGiveLike(0);
                        if (AccountUtils.getUerId().equals(comments.get(pos1).getCommentsUserId())) {
                            comments.get(pos1).setTfAuthorLike(0);
                        }
                    } else {

                        comments.get(pos1).setGivelikeNum(comments.get(pos1).getGivelikeNum() + 1);
                        comments.get(pos1).setTfGiveLike(1);
                        if (AccountUtils.getUerId().equals(comments.get(pos1).getCommentsUserId())) {
                            comments.get(pos1).setTfAuthorLike(1);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(zan.getMsg());

                }

            }

            @Override
            public void onComplete() {
                super.onComplete();

            }
        });
    }

    /**
     * Same toggle as the one-argument version, but for reply postwo inside top-level comment pos;
     * it uses the same server call with the reply's id.
     */
    public void pinglunzan(int pos, int postwo) {
        String bookvideoId = comments.get(pos).getCommentsListTwo().get(postwo).getId();
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class)
                .saveBookVideoComments(RequestUtil.getHeaders(), bookvideoId);
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(this) {
            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onSuccess(String result) {
                Zan zan = new Gson().fromJson(result, Zan.class);
                if (zan.getStatus() == 200) {
                    if (comments.get(pos).getCommentsListTwo().get(postwo).getTfGiveLike() == 1) {
                        comments.get(pos).getCommentsListTwo().get(postwo).setGivelikeNum(comments.get(pos).getCommentsListTwo().get(postwo).getGivelikeNum() - 1);
                        comments.get(pos).getCommentsListTwo().get(postwo).setTfGiveLike(0);
                        if (AccountUtils.getUerId().equals(comments.get(pos).getCommentsListTwo().get(postwo).getCommentsUserId())) {
                            comments.get(pos).getCommentsListTwo().get(postwo).setTfAuthorLike(0);
                        }
                    } else {
                        comments.get(pos).getCommentsListTwo().get(postwo).setGivelikeNum(comments.get(pos).getCommentsListTwo().get(postwo).getGivelikeNum() + 1);
                        comments.get(pos).getCommentsListTwo().get(postwo).setTfGiveLike(1);
                        if (AccountUtils.getUerId().equals(comments.get(pos).getCommentsListTwo().get(postwo).getCommentsUserId())) {
                            comments.get(pos).getCommentsListTwo().get(postwo).setTfAuthorLike(1);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(zan.getMsg());

                }

            }

            @Override
            public void onComplete() {
                super.onComplete();

            }
        });
    }

    //一级评论列表
    private void GetPinglunList() {
        Map<String, Object> params = new HashMap<>();
        params.put("bookVideoId", bookVideoId);
        params.put("page", page);
        String s = FireGsonUtil.mapToJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class)
                .getParentBookVideoCommentsList(RequestUtil.getHeaders(), body);
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(this) {
            @Override
            public void onSuccess(String result) {
                Log.e("videodetail", "一级评论" + result);
                stopRefresh();
                CommendNew commendNew = new Gson().fromJson(result, CommendNew.class);
                if (commendNew.getStatus() == 200) {
                    if (page == 1) {
                        comments.clear();
                    }

                    List<CommendNew.ObjBean> list = new ArrayList<>();
                    list.addAll(commendNew.getObj());

                    for (CommendNew.ObjBean objBean : list) {
                        //重置收起状态
                        objBean.setShouqityype(0);
                    }
                    comments.addAll(list);
                    commentNum = comments.size();
                    tvAetDCommentNum.setText(("(" + commentNum + "条评论)"));
                    adapter.notifyDataSetChanged();
                    if (comments.size() == 0) {
                        nohava.setVisibility(View.VISIBLE);
                    } else {
                        nohava.setVisibility(View.GONE);
                    }
                }
            }


            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });

    }

    //二级评论列表
    public void GetPingluntwoList(int pos) {
        String articleCommentsId = comments.get(pos).getId();
        String lastId = "0";
        if (comments.get(pos).getCommentsListTwo().size() > 0) {
            lastId = comments.get(pos).getCommentsListTwo().get(comments.get(pos).getCommentsListTwo().size() - 1).getId();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("parentCommentId", articleCommentsId);
        params.put("lastCommentsId", lastId);
        String s = FireGsonUtil.mapToJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class)
                .getChildBookVideoCommentsList(RequestUtil.getHeaders(), body);
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(this) {

            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onSuccess(String result) {
                Log.e("videodetail", "result==二级评论" + result);
                CommendNewTwo commendTwo = new Gson().fromJson(result, CommendNewTwo.class);
                if (commendTwo.getStatus() == 200) {
                    comments.get(pos).getCommentsListTwo().addAll(commendTwo.getObj());
                    comments.get(pos).setShouqityype(1);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();

            }
        });


    }

    /**
     * Sends the same request as GetPinglunList and fills the list the same way, but leaves the
     * comment count and the empty view as they are.
     */
    public void GetPinglunHuifuList() {
        Map<String, Object> params = new HashMap<>();
        params.put("bookVideoId", bookVideoId);
        params.put("page", page);
        String s = FireGsonUtil.mapToJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class)
                .getParentBookVideoCommentsList(RequestUtil.getHeaders(), body);
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(this) {
            @Override
            public void onSuccess(String result) {
                stopRefresh();
                CommendNew commendNew = new Gson().fromJson(result, CommendNew.class);
                if (commendNew.getStatus() == 200) {
                    if (page == 1) {
                        comments.clear();
                    }

                    List<CommendNew.ObjBean> list = new ArrayList<>();
                    list.addAll(commendNew.getObj());
                    for (CommendNew.ObjBean objBean : list) {
                        //重置收起状态
                        objBean.setShouqityype(0);
                    }
                    comments.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });

    }

    /**
     * Posts a top-level comment; blank text after trimming only shows a toast. On success the box
     * is cleared, the returned comment goes to the top of the list collapsed, and the count rises
     * by one. The box is cleared whatever the status.
     */
    public void pushpinglun() {
        commentsContent = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(commentsContent)) {
            ToastUtils.showShort("请输入评论内容!");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // The ids are sent as the number 0 here, whatever the fields hold, which marks the comment
        // as top level.
        params.put("beCommentsUserId", 0);
        params.put("bookVideoId", bookVideoId);
        params.put("commentsContent", commentsContent);
        params.put("beCommentsId", 0);
        params.put("parentCommentId", 0);
        String s = FireGsonUtil.mapToJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class)
                .addBookVideoComments(RequestUtil.getHeaders(), body);
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(this) {

            @Override
            public void onSuccess(String result) {
                etContent.setText("");
                commentsContent = "";
                PushCommend pushCommend = new Gson().fromJson(result, PushCommend.class);
                if (pushCommend.getStatus() == 200) {
                    ToastUtils.showShort("评论成功！");
                    CommendNew.ObjBean objBean = pushCommend.getObj();
                    objBean.setShouqityype(0);
                    comments.add(0, objBean);
                    commentNum++;
                    tvAetDCommentNum.setText(("(" + commentNum + "条评论)"));
                    if (comments.size() == 0) {
                        nohava.setVisibility(View.VISIBLE);
                    } else {
                        nohava.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(pushCommend.getMsg());

                }

            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });

    }

    /**
     * Posts a reply to the target saved by the last item tap. On success the reply is put first in
     * its thread, the thread's reply count rises by one, the thread is marked expanded and the
     * page count rises by one.
     */
    public void pushpingluntwo() {
        commentsContent = etContent.getText().toString().trim();
        //去掉评论内容前面的回复***这样的字的方法。
        String content = "";
        // Removes the "回复<nickname>:" prefix, for example "回复A:hi" becomes "hi"; if nothing is
        // left the post is refused. The nickname comes from the tapped comment or reply according
        // to type, so pos and postwo must still point at it.
        if (type == 0) {
            content = commentsContent.replace("回复" + comments.get(pos).getCommentsUserNickname() + ":", "");
        } else {
            content = commentsContent.replace("回复" + comments.get(pos).getCommentsListTwo().get(postwo).getCommentsUserNickname() + ":", "");
        }

        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入评论内容!");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("beCommentsUserId", beCommentsUserId);
        params.put("bookVideoId", bookVideoId);
        params.put("commentsContent", content);
        params.put("beCommentsId", beCommentsId);
        params.put("parentCommentId", parentCommentId);
        String s = FireGsonUtil.mapToJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class)
                .addBookVideoComments(RequestUtil.getHeaders(), body);
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(this) {

            @Override
            public void onSuccess(String result) {
                etContent.setText("");
                PushCommendTwo pushCommendTwo = new Gson().fromJson(result, PushCommendTwo.class);
                if (pushCommendTwo.getStatus() == 200) {
                    ToastUtils.showShort("评论成功！");
                    CommendNewTwo.ObjBean commentListBean = pushCommendTwo.getObj();
                    comments.get(pos).getCommentsListTwo().add(0, commentListBean);
                    comments.get(pos).setReplyNum(comments.get(pos).getReplyNum() + 1);
                    comments.get(pos).setShouqityype(1);
                    adapter.notifyDataSetChanged();
                    commentNum++;
                    tvAetDCommentNum.setText(("(" + commentNum + "条评论)"));
                } else {
                    ToastUtils.showShort(pushCommendTwo.getMsg());
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onComplete() {
                super.onComplete();

            }
        });

    }

    /**
     * Works out the watched percent from the position and the stored duration, which must use the
     * same units. For example, position 15000 of duration 60000 gives 25. A position at or past
     * the end gives 100, and an empty duration gives 0. The percent and position are stored only
     * when the whole percent changes.
     */
    private void onPlayerCurrentPositionChanged(long position) {
        String duration = mLongVideoBean.getDuration();
        double watchPercent = 0;
        if (!TextUtils.isEmpty(duration)) {
            if (position >= Double.valueOf(duration)) {
                watchPercent = 100;
            } else {
                watchPercent = 100 * (position * 1.0 / Double.valueOf(duration));
            }
        }
        int watchPercent_i = (int) watchPercent;
        if (watchPercent_i != mLongVideoBean.getWatchPercent()) {
            mLongVideoBean.setWatchPercent(watchPercent_i);
            mLongVideoBean.setWatchDuration(position + "");
        }
    }

    private void onOpenVipClick() {
    }

    private void onPlayerCompletion() {


    }

    private void showScreenCastView() {
    }


    /**
     * Builds the "more" dialog seeded with the player's current speed, volume and brightness, and
     * wires its controls to the player: speed choices, brightness and volume sliders, and buttons
     * for danmaku settings and screen casting.
     */
    private void showMoreOther(TSGVideoDetailActivity activity) {
        showMoreDialog = new AlivcShowMoreDialog(activity);
        AliyunShowMoreValue value = new AliyunShowMoreValue();
        //设置当前播放速度
        value.setSpeed(mAliyunVodPlayerView.getCurrentSpeed());
        //设置当前音量
        int currentVolume = (int) mAliyunVodPlayerView.getCurrentVolume();
        value.setVolume(currentVolume);
        ShowMoreView showMoreView = new ShowMoreView(activity, value); //创建ShowMoreView对象
        showMoreDialog.setContentView(showMoreView);
        showMoreDialog.show();
        showMoreView.setOnDownloadButtonClickListener(new ShowMoreView.OnDownloadButtonClickListener() { //设置下载按钮点击事件
            @Override
            public void onDownloadClick() {
            }
        });
        showMoreView.setOnSpeedCheckedChangedListener(new ShowMoreView.OnSpeedCheckedChangedListener() { //设置视频播放速度点击事件
            @Override
            public void onSpeedChanged(RadioGroup group, int checkedId) { //参数一：速度组合的按钮，参数二：当前点击的按钮ID
                // Each speed button maps to one SpeedValue; an id that matches none leaves the
                // speed as it is.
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
        //设置当前亮度
        if (mAliyunVodPlayerView != null) {
            int currentBrightness = mAliyunVodPlayerView.getScreenBrightness();
            showMoreView.setBrightness(currentBrightness);
        }
        showMoreView.setOnLightSeekChangeListener(new ShowMoreView.OnLightSeekChangeListener() { //调节视频亮度点击事件
            @Override
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) { //参数一：seek控件，参数二：当前改变的进度
                //设置当前屏幕亮度值  0--255，越小屏幕越黑
                setWindowBrightness(progress);
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.setScreenBrightness(progress);
                }
            }

            @Override
            public void onStop(SeekBar seekBar) {

            }
        });
        //声音调整
        if (mAliyunVodPlayerView != null) {
            float currentVolume1 = mAliyunVodPlayerView.getCurrentVolume();
            showMoreView.setVoiceVolume(currentVolume1);
        }
        showMoreView.setOnVoiceSeekChangeListener(new ShowMoreView.OnVoiceSeekChangeListener() { //调节视频声音监听事件
            @Override
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                // Volume progress is scaled to a fraction, for example 50 becomes 0.5.
                mAliyunVodPlayerView.setCurrentVolume(progress / 100f);
            }

            @Override
            public void onStop(SeekBar seekBar) {

            }
        });
        showMoreView.setOnBarrageButtonClickListener(new ShowMoreView.OnBarrageButtonClickListener() { //弹幕按钮点击事件
            @Override
            public void onBarrageClick() {
                //显示出弹幕设置
                if (showMoreDialog != null && showMoreDialog.isShowing()) {
                    showMoreDialog.dismiss();
                }
                showDanmakuSettingView();
            }
        });
        showMoreView.setOnScreenCastButtonClickListener(new ShowMoreView.OnScreenCastButtonClickListener() { //投屏点击事件
            @Override
            public void onScreenCastClick() {
                if (mIsLocal) { //是否是本地视频
                    ToastUtils.showShort("本地视频不支持投屏功能");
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
     * 亮度调整
     */
    private void setWindowBrightness(int i) {
        Window window = getWindow();
        WindowManager.LayoutParams localLayoutParams = window.getAttributes();
        float f = i / 255.0F;
        localLayoutParams.screenBrightness = f;
        window.setAttributes(localLayoutParams);
    }

    /**
     * 弹幕参数设置
     */
    private void showDanmakuSettingView() { // 弹幕设置view，包括透明度、区域和速度
        //初始化弹幕对话框
        danmakuShowMoreDialog = new AlivcShowMoreDialog(this);
        DanmakuSettingView danmakuSettingView = new DanmakuSettingView(this);
        //设置默认的数值等信息
        danmakuSettingView.setAlphaProgress(mAlphProgress);
        danmakuSettingView.setSpeedProgress(mSpeedProgress);
        danmakuSettingView.setRegionProgress(mRegionProgress);
        danmakuShowMoreDialog.setContentView(danmakuSettingView);
        danmakuShowMoreDialog.show();
        //设置监听事件
        //弹幕透明度设置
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

        //弹幕区域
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

        //弹幕快慢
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


        //默认弹幕效果设置
        danmakuSettingView.setOnDefaultListener(new DanmakuSettingView.OnDefaultClickListener() {
            // Restores the player's default danmaku look; the stored slider fields keep their last
            // values.
            @Override
            public void onDefaultClick() {
                if (mAliyunVodPlayerView != null) {
                    //设置弹幕默认效果
                    mAliyunVodPlayerView.setDanmakuDefault();
                }
            }
        });

    }


    /**
     * 投屏完成
     */
    private void screenCostingVideoCompletion() {
        onPlayerCompletion();
    }

    /**
     * 隐藏分段dialog
     */
    private void hideShowMoreDialog(boolean show, AliyunScreenMode currentMode) {
        if (showMoreDialog != null && currentMode == AliyunScreenMode.Small) {
            showMoreDialog.dismiss();
        }
    }

    /**
     * 隐藏弹幕dialog
     */
    private void hideDanmakuSettingDialog(boolean show, AliyunScreenMode currentMode) {
        if (danmakuShowMoreDialog != null && currentMode == AliyunScreenMode.Small) {
            danmakuShowMoreDialog.dismiss();
        }
    }

    /**
     * Brightness from the player's gesture is applied to the player's own value and to the window;
     * nothing happens once the player has been released.
     */
    private void onScreenBrightness(int i) {
        if (mAliyunVodPlayerView != null) {
            //设置亮度值
            mAliyunVodPlayerView.setScreenBrightness(i);
            //设置当前window亮度 0-255
            setWindowBrightness(i);
        }
    }

    /**
     * Stores the media duration as text for the watch-percent calculation. If screen casting is
     * active, the cast is stopped and played again so it picks up the newly prepared video.
     */
    private void onPlayerPrepared() {
        int duration = mAliyunVodPlayerView.getMediaInfo().getDuration(); //获取视频时长
        mLongVideoBean.setDuration(duration + "");
        if (mAliyunVodPlayerView != null && mAliyunVodPlayerView.getIsCreenCosting()) {
            mAliyunVodPlayerView.screenCostStop();
            mAliyunVodPlayerView.screenCostPlay();
        }
    }

    /**
     * This listener and the others below hold the activity through a WeakReference, so the
     * player's callbacks do not keep it reachable. Each callback does nothing once the activity
     * has been collected.
     */
    public class PlayerPreparedListener implements IPlayer.OnPreparedListener {
        private WeakReference<TSGVideoDetailActivity> mWeakReference;

        public PlayerPreparedListener(TSGVideoDetailActivity tsgVideoDetailActivity) {
            mWeakReference = new WeakReference<TSGVideoDetailActivity>(tsgVideoDetailActivity);
        }

        @Override
        public void onPrepared() {
            TSGVideoDetailActivity playerBaseAty = mWeakReference.get();
            if (playerBaseAty != null) {
                playerBaseAty.onPlayerPrepared();
            }
        }
    }


    public class PlayerCompletionListener implements IPlayer.OnCompletionListener {

        private WeakReference<TSGVideoDetailActivity> mWeakReference;

        public PlayerCompletionListener(TSGVideoDetailActivity playerBaseAty) {
            mWeakReference = new WeakReference<>(playerBaseAty);
        }

        @Override
        public void onCompletion() {
            TSGVideoDetailActivity playerBaseAty = mWeakReference.get();
            if (playerBaseAty != null) {
                playerBaseAty.onPlayerCompletion();
            }
        }
    }

    public class PlayerInfoListener implements IPlayer.OnInfoListener {

        private WeakReference<TSGVideoDetailActivity> mWeakReference;

        public PlayerInfoListener(TSGVideoDetailActivity playerBaseAty) {
            mWeakReference = new WeakReference<>(playerBaseAty);
        }

        @Override
        public void onInfo(InfoBean infoBean) {
            TSGVideoDetailActivity playerBaseAty = mWeakReference.get();
            if (playerBaseAty == null) {
                return;
            }
            // Only CurrentPosition events are passed on; their extra value is the playback
            // position.
            if (infoBean.getCode() == InfoCode.CurrentPosition) {
                playerBaseAty.onPlayerCurrentPositionChanged(infoBean.getExtraValue());
            }
        }
    }


    public class PlayerControlViewHideListener implements ControlView.OnControlViewHideListener {


        private WeakReference<TSGVideoDetailActivity> weakReference;

        public PlayerControlViewHideListener(TSGVideoDetailActivity aty) {
            weakReference = new WeakReference<>(aty);
        }

        @Override
        public void onControlViewHide() {
        }
    }

    public class PlayerOrientationChangeListner implements AliyunVodPlayerView.OnOrientationChangeListener {

        private WeakReference<TSGVideoDetailActivity> weakReference;

        public PlayerOrientationChangeListner(TSGVideoDetailActivity aty) {
            weakReference = new WeakReference<>(aty);
        }

        @Override
        public void orientationChange(boolean from, AliyunScreenMode currentMode) {
            Log.e("videodetail", "result4444444444444444==" + from);
            Log.e("videodetail", "result555555555555555==" + currentMode);
            TSGVideoDetailActivity activity = weakReference.get();
            if (activity != null) {
                // A local video ends the activity when the player goes back to small mode instead
                // of resizing.
                if (mIsLocal && currentMode == AliyunScreenMode.Small) {
                    finish();
                    return;
                }
                hideShowMoreDialog(from, currentMode);
                hideDanmakuSettingDialog(from, currentMode);
                ViewGroup.LayoutParams layoutParams = mAliyunVodPlayerView.getLayoutParams();
                if (currentMode == AliyunScreenMode.Full) { // 全屏
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    if (llAetVTop != null) {
                        llAetVTop.setVisibility(View.GONE);
                    }
                    mAliyunVodPlayerView.showBackBtnState(true);
                    getHandler().sendEmptyMessage(51);

                } else if (currentMode == AliyunScreenMode.Small) { //小屏
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = (int) (ScreenUtils.getWidth(TSGVideoDetailActivity.this) * 9.0f / 16);
                    if (llAetVTop != null) {
                        llAetVTop.setVisibility(View.VISIBLE);
                    }
                    mAliyunVodPlayerView.showBackBtnState(false);
                    getHandler().sendEmptyMessage(50);

                }
                mAliyunVodPlayerView.setLayoutParams(layoutParams);
            }
        }
    }

    public class PlayerControlViewShowMoreClickListener implements ControlView.OnShowMoreClickListener {
        private WeakReference<TSGVideoDetailActivity> weakReference;

        public PlayerControlViewShowMoreClickListener(TSGVideoDetailActivity aty) {
            weakReference = new WeakReference<>(aty);
        }

        @Override
        public void showMore() {
            TSGVideoDetailActivity videoPlayerAty = weakReference.get();
            if (videoPlayerAty != null) {
                //点击showMore 弹出dialog
                long nowTime = System.currentTimeMillis();
                if (nowTime - oldTime <= 1000) { //如果两次点击时间的间隔小于1000毫秒，则退出
                    return;
                }
                oldTime = nowTime;
                showMoreOther(videoPlayerAty);
            }
        }
    }

    // 屏幕亮度调整UI显示监听器
    public class PlayerControlViewScreenBrightnessListener implements AliyunVodPlayerView.OnScreenBrightnessListener {
        private WeakReference<TSGVideoDetailActivity> weakReference;

        public PlayerControlViewScreenBrightnessListener(TSGVideoDetailActivity aty) {
            weakReference = new WeakReference<>(aty);
        }

        /**
         * Forwards gesture brightness to the activity, which applies it to both the player and the
         * window.
         */
        @Override
        public void onScreenBrightness(int brightness) {

            TSGVideoDetailActivity videoPlayerAty = weakReference.get();
            if (videoPlayerAty != null) {
                videoPlayerAty.onScreenBrightness(brightness);
            }
        }
    }
}
