/*
 * Shows a vertically paged feed of videos loaded from the server for the current user, one
 * full-screen page at a time. A single IjkVideoView is moved into whichever page is selected and
 * plays it in a loop. Two animated lines run until the player reports playback has started, and
 * then the bottom progress bar takes over. The same fragment downloads the current video
 * (directly, or before opening the recorder once camera and storage permissions are granted),
 * plays a frame animation with a score after a success callback, and opens a goods dialog on
 * EventBus events.
 */
package com.video.yx.mark.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.liteav.demo.common.view.CustomProgressDialog;
import com.tencent.liteav.demo.videorecord.TCVideoRecordActivity;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoInfoReader;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.animutils.SilkyAnimation;
import com.video.yx.base.BaseFragment;
import com.video.yx.bean.MessageEventObj;
import com.video.yx.http.ApiService;
import com.video.yx.live.Content;
import com.video.yx.live.activity.shoping.FireShopingDialog;
import com.video.yx.mine.adapter.ShangQuanVideoAdapter;
import com.video.yx.mine.adapter.UserVideoAdapter;
import com.video.yx.mine.model.GoodsList;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.present.impl.VideoStatePresentImpl;
import com.video.yx.mine.present.ipresenter.InviteScoreView;
import com.video.yx.mine.present.ipresenter.VideoStateView;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.DownloadAppUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.MyToast;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ScreenUtils;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.bean.Commend;
import com.video.yx.video.bean.Gift;
import com.video.yx.video.bean.ShangQuanInfoBean;
import com.video.yx.video.bean.VideoInfoBean;
import com.video.yx.video.impl.CommendPresentImpl;
import com.video.yx.video.impl.ThumbPresentImpl;
import com.video.yx.video.impl.VideoPlaIyImpl;
import com.video.yx.video.present.CommendView;
import com.video.yx.video.present.ThumbView;
import com.video.yx.video.present.VideoPlayView;
import com.video.yx.view.CommendDialog;
import com.video.yx.view.GiftDialog;
import com.video.yx.view.GiftPayDialog;
import com.video.yx.view.OnViewPagerListener;
import com.video.yx.view.ViewPagerLayoutManager;
import com.video.yx.widget.TikTokController;
import com.video.yx.wxapi.MessageEvent;
import com.zero.cdownload.CDownload;
import com.zero.cdownload.listener.CDownloadListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.homhomlib.view2.DivergeView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements callbacks from the adapter, dialogs and presenters. Pull-to-refresh reloads the whole
 * feed, while load-more is switched off in initListener and its callback body is empty.
 */
public class MarkFarment extends BaseFragment implements ShangQuanVideoAdapter.Click, GiftDialog.SendCallBack, CommendDialog.CallBack, CommendView, ThumbView, GiftPayDialog.PayResultCallBack, VideoStateView, InviteScoreView, VideoPlayView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.surfaceView)
    SurfaceView mSurfaceView;

    @BindView(R.id.gold_tv)
    TextView mGoldTv;
    @BindView(R.id.bottom_progress)
    ProgressBar progressBar;
    @BindView(R.id.view_linear_loading)
    View mViewLine;
    @BindView(R.id.line1)
    TextView mTvLine1;
    @BindView(R.id.line2)
    TextView mTvLine2;
   @BindView(R.id.divergeView)
   DivergeView divergeView;
 @BindView(R.id.divergeView1)
   DivergeView divergeView1;
    @BindView(R.id.back)
    ImageView back;
    /**
     * Half the screen width, set in initView. Each loading line slides this far: on a 1080 px wide
     * screen it is 540.
     */
    private int width=0;

    // true while the loading line animation should keep repeating
    private boolean is_continue=false;

    /**
     * Page index that onInitComplete passes to startPlay. Nothing in this class reassigns it, so
     * that call starts at index 0.
     */
    private int position=0;
    /**
     * Play overlay of the page that is playing now, looked up in startPlay. It stays null until
     * the first startPlay finds a page, which is why it is null-checked before use.
     */
    private ImageView imgPlay;
    private Intent intent;
    /**
     * Proxy URL of the video that startPlay started last. xiazai and startRecord download from it
     * and show an error toast while it is empty.
     */
    private String proxyUrl;
    private boolean isDown;
    private boolean isAuto;
    private boolean isStop;
    private PlayerConfig config;
    /**
     * Display height and width in pixels, captured in initView. startPlay compares their ratio
     * with 1.7: 2340/1080 is about 2.17, which counts as a tall screen, while 1184/720 is about
     * 1.64, which does not.
     */
    private double tellheight;
    private double tellwith;
    private FireShopingDialog fireShopingDialog;
    private Map<String, Object> objMap;
    private String taskCode;
    long time;
    /**
     * Lets the host register the receiver that showSqDetail forwards to. Until it is set,
     * showSqDetail does nothing.
     */
    public void setShowDialog(ShowDialog showDialog) {
        this.showDialog = showDialog;
    }
    private ShowDialog showDialog;
    @Override
    public void xiazai() {
        if (!TextUtils.isEmpty(proxyUrl)){
            Constant.ISGENGXIN=true;
            DownloadAppUtils.downloadForAutoInstall(mActivity, proxyUrl, System.currentTimeMillis() + "huo.mp4",APP.getContext().getString(R.string.str_maf_video));
        }else {
            Toast.makeText(mActivity, APP.getContext().getString(R.string.str_maf_error_download_link),Toast.LENGTH_SHORT).show();
        }
        }

    @Override
    public void hepai() {
        permissionInfo();
    }

    @Override
    public void showSqDetail(String sqDatail,boolean isShow) {
        if (null!=showDialog){
            showDialog.showDialog(sqDatail,isShow);
        }
    }

    /**
     * Receiver for the detail text and a show or hide flag, forwarded from the adapter by
     * showSqDetail.
     */
    public interface ShowDialog {
        void showDialog(String sqDetail, boolean isShoOrHide);
    }
    /**
     * Goods list reused across FUJIN events. It is emptied before each refill, so a dialog is
     * always built from the latest event's items only.
     */
    private List<GoodsList.ObjBean> shopinglist=new ArrayList<>();

   /**
    * Five copies of the same bitmap. Provider returns the entry at index tag, so every tag the
    * DivergeView hands back must be an int from 0 to 4.
    */
   private  ArrayList<Bitmap> likemList=new ArrayList<>();
   private  ArrayList<Bitmap> likemList1=new ArrayList<>();
    /**
     * Built lazily on the first successful success() call and reused for every later one.
     */
    private SilkyAnimation silkyAnimation;
    /**
     * The one player shared by every page. startPlay detaches it from the previous page's
     * container and attaches it to the current one.
     */
    private IjkVideoView mIjkVideoView;
    private boolean isShow;
    private TikTokController mTikTokController;
    private CommendPresentImpl commendPresent;

    private ShangQuanVideoAdapter adapter;
    private String userId;

    // 1: make public, 2: make private, 3: delete
    private int videoType;
    /**
     * Index recorded by changeState, which modifyResult later reads to update or remove that
     * entry.
     */
    private int videoPosition;
    private VideoPlaIyImpl videoPlaIy;
    private ViewPagerLayoutManager layoutManager;
    private List<VideoInfoBean> list;
    private CustomProgressDialog mCustomProgressDialog;
    /**
     * Last page reported by onPageSelected. A repeat selection of the same index refreshes the
     * adapter instead of restarting playback.
     */
    private int currentPosition;
    private CommendDialog commendDialog;
    private int thumbNum;
    private String currentId;
    private int num;
    private int currentVideoPosition;
    /**
     * Guards against adding a second state listener each time startPlay runs. initView resets it
     * when it creates a new player, so that player gets exactly one listener.
     */
    private boolean stateListenerAdded;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_mark;
    }

    /**
     * Message 2 drives the loading-line loop. startPlay sends it once, each handling runs
     * setLoadingLineAnmi, and that method queues another 2 after 600 ms. The loop ends when
     * is_continue turns false at playback start, or when the line views are unbound. startPlay
     * sets is_continue just after sending the message; this still works because the message is
     * only handled after startPlay returns on the main thread.
     */
    private Handler myHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch(msg.what) {
                case 2:
                    if(is_continue&&mTvLine1!=null){
                        setLoadingLineAnmi();
                    }
                    break;
            }


        }
    };
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place rather than
     * replaced.
     */
    private List<ShangQuanInfoBean.ListBean> mSqVideoList= new ArrayList<>();
    private int page=1;
    @Override
    protected void initView() {
        layoutManager = new ViewPagerLayoutManager(mActivity, OrientationHelper.VERTICAL);
        // One loading dialog, created here and reused by startRecord, which sets its message
        // before showing it.
        mCustomProgressDialog = new CustomProgressDialog();
        mCustomProgressDialog.createLoadingDialog(mActivity, "");
        mCustomProgressDialog.setCancelable(false);
        mCustomProgressDialog.setCanceledOnTouchOutside(false);
        // The surface that hosts the coin frame animation starts hidden: INVISIBLE above API 25
        // and GONE otherwise. success makes it VISIBLE.
        if (Build.VERSION.SDK_INT > 25) {
            mSurfaceView.setVisibility(View.INVISIBLE);
        } else {
            mSurfaceView.setVisibility(View.GONE);
        }
        WindowManager wm = mActivity.getWindowManager();
        tellwith = wm.getDefaultDisplay().getWidth();
        tellheight = wm.getDefaultDisplay().getHeight();
        width= ScreenUtils.getScreenWidth()/2;

        addlike();

        addlike1();


        // A fresh player per initView, configured to loop the current video. The flag is reset so
        // the first startPlay attaches the state listener to this instance.
        mIjkVideoView = new IjkVideoView(mActivity);
        stateListenerAdded = false;
        config = new PlayerConfig.Builder()
                .setLooping()
                .build();
        mIjkVideoView.setPlayerConfig(config);
        mTikTokController = new TikTokController(mActivity);
        // The controller calls this to get the current position and, as a side effect, to update
        // the bottom bar. When duration is 0 the bar is left as is, which avoids dividing by zero.
        mTikTokController.setShowPregress(new TikTokController.ShowPregress() {
            @Override
            public int onSetShowPregress() {
                int current = (int) mIjkVideoView.getCurrentPosition();
                int duration =(int) mIjkVideoView.getDuration();
                int max = progressBar.getMax();
                if (duration > 0) {
                    int progress;
                    // progress = played time / total time * bar maximum
                    progress = (int) ((current * 1.0 / duration) * max);
                    // The last 20 units snap the bar to full. With a max of 100: 5000 ms of 10000
                    // gives 50 and is shown as 50, while 9000 ms gives 90, which is above 80, so
                    // the bar shows 100.
                    if (progress>max-20){
                        progressBar.setProgress(max);
                    }else {
                        progressBar.setProgress(progress);
                    }
                }
                return  current;
            }
        });

        mTikTokController.setVideoPlayingState(new BaseVideoController.VideoPlaying() {
            @Override
            public boolean onIsvideoPlaying() {
                boolean isPlaying = mIjkVideoView.isPlaying();
                return isPlaying;
            }
        });
        mIjkVideoView.setVideoController(mTikTokController);
        commendPresent = new CommendPresentImpl(this);
        thumbPresent = new ThumbPresentImpl(this);
        commendMap = new HashMap<>();
        userId = AccountUtils.getUerId();
       // Loading the feed is the last step of initView, so the player and controller above already
       // exist when showSqVideoList calls startPlay.
       getShangQuanVideoList();
    }
    /**
     * Pauses the player and shows the play overlay. It does nothing when no player exists.
     */
    public void setqiehuan(){
        if (mIjkVideoView!=null){
            mIjkVideoView.pause();
            if (imgPlay!=null){
                imgPlay.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Resumes only while getUserVisibleHint() is true, but hides the overlay whenever the player
     * exists, even if it stays paused.
     */
    public void setjixu(){
        if (mIjkVideoView!=null){
       if (getUserVisibleHint()){
           mIjkVideoView.resume();
       }
            if (imgPlay!=null){
                imgPlay.setVisibility(View.GONE);
            }
        }
    }
    /**
     * A successful response replaces the contents of mSqVideoList. The
     * refresh indicator is finished on every path, including a thrown exception. A status other
     * than "200" leaves the list as it was and shows the message.
     */
    private void getShangQuanVideoList() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("userId", AccountUtils.getUerId());
        Map<String, Object> requestData = RequestUtil.getRequestData(hashMap);
        // The userId map is wrapped by RequestUtil and sent as a UTF-8 JSON body to the feed
        // endpoint under Constant.baseUrl.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable<ShangQuanInfoBean> bannerDate = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ApiService.class).getShangQuanVideoList(body);
        HttpManager.get().subscriber(bannerDate, new ProgressObserver<ShangQuanInfoBean>(mActivity) {
            @Override
            public void onSuccess(ShangQuanInfoBean shangQuanInfoBean) {
                try {
                    refreshLayout.finishRefresh();
                    if (TextUtils.equals("200", shangQuanInfoBean.getStatus())) {
                        mSqVideoList.clear();
                        mSqVideoList.addAll(shangQuanInfoBean.getList());
                        showSqVideoList();
                    } else {
                        ToastUtils.showErrorCode(shangQuanInfoBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onFailure(int i, String errorMsg) {
                refreshLayout.finishRefresh();
                ToastUtils.showShort(errorMsg);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshLayout.finishRefresh();
            }
        });
    }
    /**
     * Runs after every successful load, rebinding the layout manager and building a new adapter
     * over mSqVideoList. startPlay(0) returns early if no page is attached yet; the pager's
     * onInitComplete callback also calls startPlay.
     */
    public void showSqVideoList(){
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ShangQuanVideoAdapter(mActivity, mSqVideoList,personId,this);
        recyclerView.setAdapter(adapter);
        startPlay(0);
    }
    @Override
    public void onResume() {
        super.onResume();
        if (Content.ISMark&&mIjkVideoView!=null&&Content.ISInMark){
            Content.ISMark=false;
            mIjkVideoView.resume();
            if (imgPlay!=null){
                imgPlay.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getShangQuanVideoList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }
    /**
     * Fills the like list with five copies of the same icon. The end point is set inside post
     * because the measured width is still 0 before layout. A width of 200 gives an end point of
     * (100, 0) by integer division.
     */
    public void addlike(){
        likemList.clear();
        likemList.add(((BitmapDrawable)ResourcesCompat.getDrawable(getResources(), R.mipmap.dianzan, null)).getBitmap());
         likemList.add(((BitmapDrawable)ResourcesCompat.getDrawable(getResources(), R.mipmap.dianzan, null)).getBitmap());
         likemList.add(((BitmapDrawable)ResourcesCompat.getDrawable(getResources(), R.mipmap.dianzan, null)).getBitmap());
         likemList.add(((BitmapDrawable)ResourcesCompat.getDrawable(getResources(), R.mipmap.dianzan, null)).getBitmap());
         likemList.add(((BitmapDrawable)ResourcesCompat.getDrawable(getResources(), R.mipmap.dianzan, null)).getBitmap());

        divergeView.post(new Runnable() {
            @Override
            public void run() {
                divergeView.setEndPoint(new PointF(divergeView.getMeasuredWidth() / 2, 0));
                divergeView.setDivergeViewProvider(new Provider());
            }
        });


    }

    /**
     * Same setup as addlike, but with a different icon, and it feeds divergeView1 through
     * Provider1.
     */
    public void addlike1(){

        likemList1.clear();
        likemList1.add(((BitmapDrawable)ResourcesCompat.getDrawable(getResources(), R.mipmap.taiyang, null)).getBitmap());
        likemList1.add(((BitmapDrawable)ResourcesCompat.getDrawable(getResources(), R.mipmap.taiyang, null)).getBitmap());
        likemList1.add(((BitmapDrawable)ResourcesCompat.getDrawable(getResources(), R.mipmap.taiyang, null)).getBitmap());
        likemList1.add(((BitmapDrawable)ResourcesCompat.getDrawable(getResources(), R.mipmap.taiyang, null)).getBitmap());
        likemList1.add(((BitmapDrawable)ResourcesCompat.getDrawable(getResources(), R.mipmap.taiyang, null)).getBitmap());

        divergeView1.post(new Runnable() {
            @Override
            public void run() {
                divergeView1.setEndPoint(new PointF(divergeView1.getMeasuredWidth()/2,0));
                divergeView1.setDivergeViewProvider(new Provider1());
            }
        });


    }
    /**
     * Casts the tag to int and returns that entry of likemList. A tag that is not an Integer, or
     * that lies outside 0..4, throws.
     */
    class Provider  implements DivergeView.DivergeViewProvider {

        @Override
        public Bitmap getBitmap(Object tag) {
            return likemList==null?null:likemList.get((int) tag);
        }
    }
    class Provider1  implements DivergeView.DivergeViewProvider {

        @Override
        public Bitmap getBitmap(Object tag) {
            return likemList1==null?null:likemList1.get((int) tag);
        }
    }
    /**
     * Calls isaBoolean on the event and ignores the result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        event.isaBoolean();
    }
    /**
     * Handles FUJIN events only. The event item must be a collection of GoodsList.ObjBean, or the
     * cast throws. Each such event opens a new FireShopingDialog over the refreshed list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEventObj event) {
        if (event.getType()==Content.FUJIN){
            if (shopinglist.size()>0){
                shopinglist.clear();
            }
            Collection<GoodsList.ObjBean> item = (Collection<GoodsList.ObjBean>) event.getItem();
            shopinglist.addAll(item);
            fireShopingDialog=new FireShopingDialog(mActivity,shopinglist);
            fireShopingDialog.showDialog();
        }
    }

    @Override
    public void changeState(int currentPosition, int type) {
        videoType = type;
        videoPosition = currentPosition;
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("videoId", list.get(currentPosition).getId());
        map.put("status", type);
        new VideoStatePresentImpl(this).modifyVideoState(RequestUtil.getRequestData(map), mActivity);
    }


    @Override
    public void click() {
        mIjkVideoView.pause();
    }

    @Override
    public void one() {
        if (mIjkVideoView.isPlaying()){
            imgPlay.setVisibility(View.VISIBLE);
            mIjkVideoView.pause();
        }
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
        layoutManager.setOnViewPagerListener(onViewPagerListener);
    }
    /**
     * Page callbacks from ViewPagerLayoutManager. Releasing a page releases the shared player and
     * zeroes the bar. Selecting a new index restarts playback there: moving from 0 to 1 calls
     * startPlay(1). Selecting the same index again only refreshes the adapter and scrolls to the
     * top.
     */
    OnViewPagerListener onViewPagerListener = new OnViewPagerListener() {
        @Override
        public void onInitComplete() {
            startPlay(position);
        }

        @Override
        public void onPageRelease(boolean isNext, int position) {
            mIjkVideoView.release();
            progressBar.setProgress(0);
            if (null != imgPlay) {
                imgPlay.setVisibility(View.GONE);

            }
        }

        @Override
        public void onPageSelected(int position, boolean isNext) {
            if (null != imgPlay) {
                imgPlay.setVisibility(View.GONE);

            }
            if (currentPosition == position) {
                adapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(0);

            } else {
                startPlay(position);
            }
            currentPosition = position;
        }


    };
    /**
     * Binds the shared player to the page for position. recyclerView child 0 must be that page's
     * view, while position chooses the data; if no child is attached the method returns without
     * playing.
     */
    private void startPlay(int position) {
        isStop=false;
        View itemView = recyclerView.getChildAt(0);
        if (itemView==null){
            return;
        }
        FrameLayout fl_play = itemView.findViewById(R.id.fl_play);
        imgPlay = itemView.findViewById(R.id.img_play);
        RelativeLayout layoutContent = itemView.findViewById(R.id.layout_content);
        // A View can have only one parent and addView throws IllegalStateException otherwise, so
        // the player is removed from its old page before being attached here.
        ViewParent parent = mIjkVideoView.getParent();
        if (parent != null && parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(mIjkVideoView);
        }
        fl_play.addView(mIjkVideoView);

        // on tall screens portrait videos are cropped to fill, landscape ones are fitted
        if (tellheight / tellwith > 1.7) {
            // If either dimension string is empty, no scale is set and the previous video's scale
            // stays. Non-numeric strings make parseInt throw NumberFormatException. For example,
            // 720 by 1280 is portrait and gets scale 5 with CENTER_CROP, while 1280 by 720 gets
            // scale 0 with FIT_CENTER.
            if (!TextUtils.isEmpty(mSqVideoList.get(position).getGoodsVideoWidth()) && !TextUtils.isEmpty(mSqVideoList.get(position).getGoodsVideoHeight())) {
                if (Integer.parseInt(mSqVideoList.get(position).getGoodsVideoWidth()) < Integer.parseInt(mSqVideoList.get(position).getGoodsVideoHeight())) {
                    mIjkVideoView.setScreenScale(5);

                    mTikTokController.getThumb1().setScaleType(ImageView.ScaleType.CENTER_CROP);

                } else {

                    mIjkVideoView.setScreenScale(0);
                    mTikTokController.getThumb1().setScaleType(ImageView.ScaleType.FIT_CENTER);
                }


            }
        } else {
            mIjkVideoView.setScreenScale(0);
        }
        GlideUtil.setImgUrl2 (mActivity, mSqVideoList.get(position).getGoodsVideoIcon(), mTikTokController.getThumb());
        GlideUtil.setImgUrl2 (mActivity, mSqVideoList.get(position).getGoodsVideoIcon(), mTikTokController.getThumb1());
        // The proxy URL is kept in proxyUrl so xiazai and startRecord download the video that is
        // playing.
        proxyUrl = APP.getProxy(mActivity).getProxyUrl(mSqVideoList.get(position).getGoodsVideoUrl(), false);
        mIjkVideoView.setUrl(proxyUrl);
        mIjkVideoView.start();
        // The loading line shows and its loop starts, while the bottom bar stays hidden until the
        // listener below sees play state 3.
        mViewLine.setVisibility(View.VISIBLE);
        myHandler.sendEmptyMessage(2);
        is_continue=true;
        progressBar.setVisibility(View.GONE);
        // Replaces any earlier click listener on this page's overlay. A tap hides the overlay and
        // resumes the video.
        imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                imgPlay.setVisibility(View.GONE);
                mIjkVideoView.resume();
            }
        });

        if (!stateListenerAdded) {
        stateListenerAdded = true;
        mIjkVideoView.addOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {

            }

            @Override
            public void onPlayStateChanged(int playState) {
                // playback started: show the progress bar and stop the loading line
                if (playState == 3) {

                    progressBar.setVisibility(View.VISIBLE);
                    mViewLine.setVisibility(View.GONE);
                    is_continue=false;

                }
            }
        });
        }


    }

    /**
     * Each cycle runs for 600 ms. Both lines fade from 1 to 0, shrink vertically from 2x to 1x,
     * and slide width pixels outward, line1 to the left and line2 to the right. The alpha and
     * scale animations are shared by both sets. The delayed message queues the next cycle just as
     * this one ends.
     */
    private void setLoadingLineAnmi() {
        AnimationSet animationSet = new AnimationSet(false);
        AnimationSet animationSet1 = new AnimationSet(false);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(600);

        ScaleAnimation scaleAnimation = new ScaleAnimation(1,1,2f,1);
        scaleAnimation.setDuration(600);

        TranslateAnimation translateAnimation = new TranslateAnimation(0, -width, 0, 0);
        translateAnimation.setDuration(600);

        TranslateAnimation translateAnimation1 = new TranslateAnimation(0,  width, 0, 0);
        translateAnimation1.setDuration(600);

        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);
        mTvLine1.startAnimation(animationSet);

        animationSet1.addAnimation(alphaAnimation);
        animationSet1.addAnimation(scaleAnimation);
        animationSet1.addAnimation(translateAnimation1);
        mTvLine2.startAnimation(animationSet1);

        myHandler.sendEmptyMessageDelayed(2,600);


    }
    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void writeResult(String result) {
        try {
            JSONObject object = new JSONObject(result);
            String status = object.getString("status");
            if (status.equals("200")) {
                num = Integer.parseInt(list.get(currentPosition).getCommentNum());
                list.get(currentPosition).setCommentNum(num + 1 + "");
                if (recyclerView != null) {
                    View view1 = recyclerView.getChildAt(0);
                    ((TextView) view1.findViewById(R.id.tv_commend)).setText(list.get(currentPosition).getCommentNum());

                }
                if (commendDialog != null) {
                    commendDialog.setSendSuccessData();
                }
                MyToast.show(mActivity, object.getString("msg"));
            } else {
                MyToast.show(mActivity, object.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private Map<String, Object> commendMap;
    private ThumbPresentImpl thumbPresent;
    private String personId;
    @Override
    public void thumb(String result) {
        try {
            JSONObject object = new JSONObject(result);
            String msg = object.getString("msg");
            if (msg.equals(Constant.THUMB_SUCCESS)||"\u70b9\u8d5e\u6210\u529f".equals(msg)) {
                list.get(currentPosition).setIsLike(1);
                thumbNum = list.get(currentPosition).getLikeNum() + 1;
                list.get(currentPosition).setLikeNum(thumbNum);

            } else {
                list.get(currentPosition).setIsLike(0);
                thumbNum = list.get(currentPosition).getLikeNum() - 1;

                list.get(currentPosition).setLikeNum(thumbNum >= 0 ? thumbNum : 0);
            }
            if (recyclerView != null) {
                View viewItem = recyclerView.getChildAt(0);
                ImageView thumb = (ImageView) viewItem.findViewById(R.id.iv_thumb);
                TextView tv_thumb = (TextView) viewItem.findViewById(R.id.tv_thumb);
                if (list.get(currentPosition).getIsLike() == 0) {
                    thumb.setImageResource(R.mipmap.thumb);
                    // The static UserVideoAdapter.isThumb is set to the new like state of the
                    // current video.
                    UserVideoAdapter.isThumb = false;
                } else {
                    thumb.setImageResource(R.mipmap.thumb_focus);
                    UserVideoAdapter.isThumb = true;
                }
                tv_thumb.setText(list.get(currentPosition).getLikeNum() + "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fail(String result) {

    }

    @Override
    public void thumbOrCancel(StatusBean resultBean) {

    }

    @Override
    public void videoPlayCount(StatusBean body) {

    }

    @Override
    public void commend(int status, boolean select) {

    }

    @Override
    public void thumb(int type) {

    }

    @Override
    public void commend(Commend result) {

    }

    @Override
    public void sendGift(Gift.ListBean gift, int giftNum, double price) {

    }

    private Gift.ListBean currentGift;
    private Map<String, Object> map;

    @Override
    public void payResultCallBack(boolean isSuccess) {

    }


    @Override
    public void sendMsg(String sendMsg) {

    }

    @Override
    public void giftList(int status) {

    }

    @Override
    public void onError(String errorInfo) {

        Log.i("", errorInfo);
    }

    @Override

    public void onPause() {
        super.onPause();
        mIjkVideoView.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mIjkVideoView) {
            mIjkVideoView.release();
        }
        if (adapter != null) {
            adapter.releaseTimer();
        }
    }
    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public void modifyResult(StatusBean resultBean) {
        try {
            if (resultBean.getStatus().equals("200")) {
                switch (videoType) {
                    case 1:
                        list.get(videoPosition).setAuditFlag(0);
                        break;
                    case 2:
                        list.get(videoPosition).setAuditFlag(1);
                        break;
                    case 3:
                        list.remove(list.get(videoPosition));
                        adapter.notifyDataSetChanged();
                        onBackPressed();
                        break;
                    default:
                        break;
                }
                View viewItem = recyclerView.getChildAt(0);
                ImageView  isPublic= (ImageView) viewItem.findViewById(R.id.img_public);
                if (list.get(videoPosition).getAuditFlag() == 0) {
                    GlideUtil.setLocalImgUrl(mActivity,R.mipmap.eyes_open,isPublic);
                } else {
                    GlideUtil.setLocalImgUrl(mActivity,R.mipmap.eyes_close,isPublic);
                }
            } else {
                ToastUtils.showShort(resultBean.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void success(StatusBean body) {
        if (body.getStatus().equals("200")){
                if (silkyAnimation == null) {
                    silkyAnimation = new SilkyAnimation.Builder(mSurfaceView).setCacheCount(5).setFrameInterval(80)
                            .setScaleType(3)
                            .build();
                    silkyAnimation.setSupportInBitmap(false);
                    silkyAnimation.setRepeatMode(1);
                }


                if (mSurfaceView!=null){
                    mSurfaceView.setVisibility(View.VISIBLE);
                }
                silkyAnimation.start("jinbi");
                startPlayGold(body.getScore());
        }

    }
    // shows the earned score for one second
    private void startPlayGold(int score) {
        if (mGoldTv!=null){
            mGoldTv.setVisibility(View.VISIBLE);
            mGoldTv.setText("+" + score);
        }

        // The hide timer is scheduled only while the activity is not finishing. mGoldTv is
        // null-checked again on firing because the view may be unbound by then.
        if (!mActivity.isFinishing()){
            Handler handler = new Handler();
            Runnable run = new Runnable() {
                @Override
                public void run() {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mGoldTv == null){
                                return;
                            }
                            mGoldTv.setVisibility(View.GONE);
                        }
                    });

                }
            };
            handler.postDelayed(run, 1000);
        }

    }


    /**
     * Recording needs camera, write-storage and read-storage access all granted. If any is
     * missing, all three are requested with request code 110.
     */
    private void permissionInfo() {
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        ) {
            startRecord();
        } else {
            ActivityCompat.requestPermissions(mActivity,
                    new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                    }, 110);
        }
    }

    /**
     * Downloads the current proxy URL with CDownload, then opens the recorder on the downloaded
     * file. Each listener callback that touches views posts to the UI thread. The loading dialog
     * shows at start and is dismissed on completion or error; progress and cancel callbacks are
     * ignored.
     */
    private void startRecord() {
        if (!TextUtils.isEmpty(proxyUrl)) {
            CDownload.getInstance().create(proxyUrl, new CDownloadListener() {
                @Override
                public void onPreStart() {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mCustomProgressDialog.setMsg(APP.getContext().getString(R.string.str_maf_video_downloading));
                            mCustomProgressDialog.show();
                        }
                    });
                }

                @Override
                public void onProgress(long max, long value) {

                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onComplete(String realFilePath) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The recorder needs the frame rate, audio sample rate and duration,
                            // all read here from the downloaded file.
                            TXVideoEditConstants.TXVideoInfo videoFileInfo = TXVideoInfoReader.getInstance().getVideoFileInfo(realFilePath);
                            startRecordActivity(realFilePath, (int) videoFileInfo.fps, videoFileInfo.audioSampleRate, videoFileInfo.duration);

                            mCustomProgressDialog.dismiss();
                        }
                    });
                }

                @Override
                public void onError(String errorInfo) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mCustomProgressDialog.dismiss();
                            ToastUtils.showShort(errorInfo);
                        }
                    });
                }
            });
            CDownload.getInstance().start(proxyUrl);
        } else {
            Toast.makeText(mActivity, APP.getContext().getString(R.string.str_maf_error_download_link),Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Normalises the file's parameters for TCVideoRecordActivity. An fps of 0 or less becomes 20.
     * Sample rates of 8000, 16000, 32000 and 44100 are kept, and every other value becomes 48000,
     * so 22050 maps to 48000. The duration goes from milliseconds to float seconds: 15000 becomes
     * 15.0.
     */
    private void startRecordActivity(String videopath, int fps, int audioSamplerate, long dateLine) {
        if (fps <= 0) {
            fps = 20;
        }
        int sampleRate = 44100;
        switch (audioSamplerate) {
            case 8000:
                sampleRate = 8000;
                break;
            case 16000:
                sampleRate = 16000;
                break;
            case 32000:
                sampleRate = 32000;
                break;
            case 44100:
                break;
            default:
                sampleRate = 48000;
                break;
        }
        Intent intent = new Intent(mActivity, TCVideoRecordActivity.class);
        // Passes type 5, the file path and the normalised values as extras under the keys the
        // recorder reads.
        intent.putExtra("type", 5);
        intent.putExtra("key_video_editer_path", videopath);
        intent.putExtra("duration", dateLine / 1000f);
        intent.putExtra("audio_sample_rate", sampleRate);
        intent.putExtra("record_config_fps", fps);
        startActivity(intent);
    }
}
