/*
 * A full-screen, vertically paged video feed that plays one clip at a time and lets the viewer
 * like, comment, send gifts, report, change a video's visibility, open the author's live room,
 * download the clip or reuse it for recording. initView reads the starting list, page and filters
 * from the host Intent, builds the request map objMap and the player, and starts playback.
 * initListener then uses the layoutManager built in initView, so it needs initView to have run
 * first. A single IjkVideoView is moved into whichever item container is current by startPlay.
 * Adapter callbacks send requests through presenters, and their results come back through the view
 * interfaces (thumb, writeResult, modifyResult, success). Most of these act on
 * list.get(currentPosition), so currentPosition is the shared cursor that ties a request to its
 * result.
 */
package com.video.yx.video.fragment;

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
import com.eralp.circleprogressview.CircleProgressView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.liteav.demo.videorecord.TCVideoRecordActivity;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoInfoReader;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.animutils.SilkyAnimation;
import com.video.yx.base.BaseFragment;
import com.video.yx.bean.MessageEventObj;
import com.video.yx.http.ApiService;
import com.video.yx.live.activity.shoping.FireShopingDialog;
import com.video.yx.mine.adapter.OldOtherVidoeAdapter;
import com.video.yx.mine.adapter.UserVideoAdapter;
import com.video.yx.mine.fragment.CollectionVideoFragment;
import com.video.yx.mine.fragment.SearchVideoFragment;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.GoodsList;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.present.impl.InviteActorScorePresentImpl;
import com.video.yx.mine.present.impl.VideoStatePresentImpl;
import com.video.yx.mine.present.ipresenter.InviteScoreView;
import com.video.yx.mine.present.ipresenter.VideoStateView;
import com.video.yx.receiver.UpdateAppReceiver;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.ScrollSingleLiveActivity;
import com.video.yx.trtc.bean.RoomStutasBean;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.DownloadAppUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.LoginUtils;
import com.video.yx.util.MyToast;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ScreenUtils;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.activity.ReportActivity;
import com.video.yx.video.bean.Commend;
import com.video.yx.video.bean.Gift;
import com.video.yx.video.bean.HotVideo;
import com.video.yx.video.bean.VideoInfoBean;
import com.video.yx.video.impl.CommendPresentImpl;
import com.video.yx.video.impl.ThumbPresentImpl;
import com.video.yx.video.impl.VideoListPresentImpl;
import com.video.yx.video.impl.VideoPlaIyImpl;
import com.video.yx.video.present.CommendView;
import com.video.yx.video.present.ThumbView;
import com.video.yx.video.present.VideoListView;
import com.video.yx.video.present.VideoPlayView;
import com.video.yx.video.view.ProgressHelp;
import com.video.yx.view.CommendDialog;
import com.video.yx.view.CommendNewDialog;
import com.video.yx.view.GiftDialog;
import com.video.yx.view.GiftPayDialog;
import com.video.yx.view.OnViewPagerListener;
import com.video.yx.view.ViewPagerLayoutManager;
import com.video.yx.widget.TikTokController;
import com.video.yx.wxapi.MessageEvent;
import com.video.yx.live.Content;
import com.zero.cdownload.CDownload;
import com.zero.cdownload.listener.CDownloadListener;

import io.reactivex.Observable;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.homhomlib.view2.DivergeView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class OldOtherVideoFragment extends BaseFragment implements OldOtherVidoeAdapter.Click, VideoListView, GiftDialog.SendCallBack, CommendDialog.CallBack, CommendView, ThumbView, GiftPayDialog.PayResultCallBack, VideoStateView, InviteScoreView, VideoPlayView, OnRefreshListener, OnLoadMoreListener, UpdateAppReceiver.GenerateListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.bottom_progress)
    ProgressBar progressBar;

    @BindView(R.id.divergeView)
    DivergeView divergeView;
    @BindView(R.id.divergeView1)
    DivergeView divergeView1;

    @BindView(R.id.donghua)
    SVGAImageView donghua;

    /**
     * Surface for the frame-by-frame gift and coin animations; initView hides it and each
     * animation start makes it visible again.
     */
    @BindView(R.id.surfaceView)
    SurfaceView mSurfaceView;

    @BindView(R.id.line1)
    TextView mTvLine1;

    @BindView(R.id.line2)
    TextView mTvLine2;

    /**
     * Download overlay: xiazai makes it visible and only onComplete hides it again.
     */
    @BindView(R.id.isloading)
    RelativeLayout isloading;

    /**
     * Loading line shown while a clip is starting; the play-state listener in startPlay hides it
     * once playback reaches STATE_PLAYING.
     */
    @BindView(R.id.view_linear_loading)
    View mViewLine;

    /**
     * Ring filled by onProgress with a 0–100 value and reset to 0 by onComplete.
     */
    @BindView(R.id.circle_progress_view)
    CircleProgressView mCircleProgressView;

    @BindView(R.id.centertext)
    TextView centertext;



    /**
     * 设置是否循环播放
     */
    private PlayerConfig config;

    private ViewPagerLayoutManager layoutManager;
    private OldOtherVidoeAdapter adapter;
    /**
     * The one player shared by every page; startPlay detaches it from its old item and adds it to
     * the current item's container, so there is never more than one playing surface.
     */
    private IjkVideoView mIjkVideoView;
    private TikTokController mTikTokController;

    /**
     * Index into list of the page treated as active; gift, comment and like results apply to this
     * index, so it must be set before the matching request is sent.
     */
    private int currentPosition;
    /**
     * Play icon of the current item, looked up again on every startPlay because item views are
     * recycled.
     */
    private ImageView imgPlay;
    private boolean isShow;

    private VideoListPresentImpl videoListPresent;
    /**
     * Filter map for list requests, built once in initView; the page number is supplied separately
     * on each request.
     */
    private Map<String, Object> objMap;
    private boolean isStop;
    private String search;
    private String lat;
    private String lng;
    /**
     * Page last requested; seeded from the Intent outside task mode, so the first load-more
     * continues after the pages the host already fetched.
     */
    private int page = 1;


    private CommendPresentImpl commendPresent;
    private Map<String, Object> commendMap;
    private CommendDialog commendDialog;
    private ThumbPresentImpl thumbPresent;
    private String userId;
    private int num;
    private Map<String, Object> map;
    /**
     * videoPosition and videoType are stored by changeState so that modifyResult knows which item
     * and which state change the response refers to.
     */
    private int videoPosition;
    private int videoType;
    private String type;
    private String adcode;
    private String taskCode;

    /**
     * Gift last sent through sendGift; onEventMainThread replays its effect, so it is expected to
     * be set before such an event arrives.
     */
    private Gift.ListBean currentGift;
    private VideoPlaIyImpl videoPlaIy;
    private String currentId;
    public String from;
    /**
     * Target index: the one taken from the Intent, set by scrollPostion, or moved by refresh and
     * load-more; onInitComplete plays it.
     */
    private int position;
    /**
     * Cleared once a page of fewer than 20 items arrives; while false, load-more reports no more
     * data instead of requesting.
     */
    private boolean isReload = true;
    public OldOtherVideoFragment() {

    }


    /**
     * Set in onPageSelected to true when the new page has a lower index than the previous one.
     */
    private boolean isDown;
    private int currentVideoPosition;
    private SilkyAnimation silkyAnimation;

    private FireShopingDialog fireShopingDialog;
    //商品列表
    private List<GoodsList.ObjBean> shopinglist = new ArrayList<>();

    /**
     * Half the screen width in pixels; each loading line slides this far, one to the left and one
     * to the right.
     */
    private int width=0;

    /**
     * Display size in pixels, used by startPlay to tell tall screens (height/width above 1.7) from
     * others.
     */
    private double tellwith;
    private double tellheight;

    /**
     * Keeps the loading-line animation looping: startPlay sets it and the STATE_PLAYING callback
     * clears it.
     */
    private boolean is_continue=false;

    /**
     * Player that already has the state listener, so startPlay attaches the listener once per
     * player instance instead of once per page.
     */
    private IjkVideoView mListenedView;

    /**
     * Downloads the current clip's proxyUrl with a file name made of the current millisecond time
     * plus a fixed suffix, and raises Constant.ISGENGXIN. With no URL it only shows an error
     * toast.
     */
    @Override
    public void xiazai() {

        if(!TextUtils.isEmpty(proxyUrl)){
            Constant.ISGENGXIN = true;
            isloading.setVisibility(View.VISIBLE);
            DownloadAppUtils.downloadForAutoInstall(getActivity(), proxyUrl,System.currentTimeMillis()+"huo.mp4", APP.getContext().getString(R.string.str_maf_video));

        }else {
            Toast.makeText(getActivity(), APP.getContext().getString(R.string.str_maf_error_download_link),Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Recording with the current clip goes through the permission check first; startRecord runs
     * only when the permissions are already granted.
     */
    @Override
    public void hepai() {
        permissionInfo();
    }

    /**
     * Only SEARCH_VIDEO events react here, loading the goods of the user id the event carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEventObj event) {
        if (event.getType() == Content.SEARCH_VIDEO) {
            getInfo(event.getUserid());
        }
    }

    /**
     * Posts a JSON body filtered to the given user and delFlag "0". A successful parse replaces
     * the goods list and opens a shopping dialog; a parse error is only logged, and a failure
     * toasts the server's message.
     */
    private void getInfo(String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("delFlag", "0");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(RequestUtil.getRequestData(map, 1)));
        Observable goods = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).getUserGoods(body);

        HttpManager.get().subscriber(goods, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    Gson gson = new Gson();
                    GoodsList info = gson.fromJson(result, GoodsList.class);
                    if (info != null && info.getObj() != null) {
                        // The list is cleared before adding so it mirrors only the latest response
                        // and does not accumulate goods from earlier calls.
                        if (shopinglist.size() > 0) {
                            shopinglist.clear();
                        }
                        shopinglist.addAll(info.getObj());
                        // A new dialog is built on each response around the shared list, so the
                        // isShow check only asks whether this new instance is already open.
                        fireShopingDialog = new FireShopingDialog(getActivity(), shopinglist);
                        if (!fireShopingDialog.isShow()) {
                            fireShopingDialog.showDialog();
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
        });

    }

    /**
     * Lazily creates one shared fragment; synchronized so concurrent callers get the same object,
     * and later calls keep returning that instance.
     */
    public static synchronized OldOtherVideoFragment newInstance() {
        if (instance == null) {
            instance = new OldOtherVideoFragment();
        }
        return instance;
    }

    private static OldOtherVideoFragment instance;


    /**
     * The Intent must carry a non-null from extra and a video list, and outside task mode also a
     * numeric page string; otherwise the equals, size or parseInt calls below throw.
     */
    @Override
    protected void initView() {
        // Registers this fragment as the receiver's static listener; onDestroyView removes it only
        // if it still points here.
        UpdateAppReceiver.mListener = this;
        // The surface stays hidden until a gift animation shows it; INVISIBLE keeps it in the
        // layout on newer SDKs, while GONE drops it from layout on older ones.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            mSurfaceView.setVisibility(View.INVISIBLE);
        } else {
            mSurfaceView.setVisibility(View.GONE);
        }
        WindowManager systemService = getActivity().getWindowManager();
        tellwith = (double) systemService.getDefaultDisplay().getWidth();
        tellheight = (double) systemService.getDefaultDisplay().getHeight();
        // Example: a 1080-pixel-wide screen gives 540, the travel distance of each loading line.
        width = ScreenUtils.getScreenWidth()/2;
        addlike();
        addlike1();

        from = getActivity().getIntent().getStringExtra("from");
        taskCode = getActivity().getIntent().getStringExtra("taskCode");

        // Missing taskCode defaults to "0"; the value is passed to the gift dialog and to every
        // gift order.
        if (TextUtils.isEmpty(taskCode)) {
            taskCode = "0";
        }
        type = getActivity().getIntent().getStringExtra("type");
        lat = getActivity().getIntent().getStringExtra("lat");
        lng = getActivity().getIntent().getStringExtra("lng");
        adcode = getActivity().getIntent().getStringExtra("district_no");
        search = getActivity().getIntent().getStringExtra("search");
        // Example: page "2" from the host makes the first load-more ask for page 3.
        if (!from.equals("task")) {
            page = Integer.parseInt(getActivity().getIntent().getStringExtra("page"));
        }
        videoListPresent = new VideoListPresentImpl(this);
        // Task mode disables pull-to-refresh and load-more entirely and marks the list as having
        // no more data.
        if (!from.equals("task")) {
            refreshLayout.setOnRefreshListener(this);
            refreshLayout.setOnLoadMoreListener(this);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        objMap = new HashMap<>();
        // With no type the feed is filtered by district: the Intent's district_no if given, else
        // the account's ad code, and a blank classify_id. With a type it filters by that category
        // with a blank district.
        if (TextUtils.isEmpty(type)) {

            if (TextUtils.isEmpty(adcode)) {
                objMap.put("district_no", AccountUtils.getAdCode());
            } else {
                objMap.put("district_no", adcode);
            }
            objMap.put("classify_id", "");

        } else {

            objMap.put("district_no", "");
            objMap.put("classify_id", type);
        }

        objMap.put("userId", AccountUtils.getUerId());
        objMap.put("latitude", lat);
        objMap.put("longitude", lng);

        // Looping config, so a clip restarts on its own instead of stopping at the end.
        mIjkVideoView = new IjkVideoView(getActivity());
        config = new PlayerConfig.Builder()
                .setLooping()
                .build();
        mIjkVideoView.setPlayerConfig(config);

        mTikTokController = new TikTokController(getActivity());
        //设置显示进度
        mTikTokController.setShowPregress(new TikTokController.ShowPregress() {
            @Override
            public int onSetShowPregress() {
                int currentPosition = (int) mIjkVideoView.getCurrentPosition();
                int duration = (int) mIjkVideoView.getDuration();
                int totalPosition = progressBar.getMax();

                if (duration > 0) {
                    int value = (int) (currentPosition * 1.0 / duration * totalPosition);  //转换
                    if (value > (totalPosition-20)) {
                        progressBar.setProgress(totalPosition);
                    } else {
                        progressBar.setProgress(value);
                    }
                }

                return currentPosition;
            }
        });
        //判断是否在播放
        mTikTokController.setVideoPlayingState(new BaseVideoController.VideoPlaying() {
            @Override
            public boolean onIsvideoPlaying() {
                return mIjkVideoView.isPlaying();
            }
        });

        mIjkVideoView.setVideoController(mTikTokController);
        commendPresent = new CommendPresentImpl(this);
        thumbPresent = new ThumbPresentImpl(this);
        commendMap = new HashMap<>();
        userId = AccountUtils.getUerId();
        // Fewer than 20 initial items means the host already had everything, so load-more is
        // disabled from the start; 20 is the same threshold loadVideoList1 uses.
        list = (List<VideoInfoBean>) getActivity().getIntent().getSerializableExtra("video");
        if (list.size() < 20) {
            isReload = false;
        }
        position = getActivity().getIntent().getIntExtra("position", 0);
        personId = getActivity().getIntent().getStringExtra("userId");
        // The vertical pager shows one item per screen. scrollToPosition only schedules layout, so
        // startPlay may find no child yet and return early; onInitComplete calls
        // startPlay(position) again.
        layoutManager = new ViewPagerLayoutManager(getActivity(), OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OldOtherVidoeAdapter(getActivity(), list, personId, this);
        recyclerView.setAdapter(adapter);
        recyclerView.scrollToPosition(position);
        currentPosition = position;
        startPlay(currentPosition);
    }

    /**
     * Set by scrollPostion so that the next setUserVisibleHint call skips its own resume or pause
     * once.
     */
    private boolean isScrollPos=false;

    /**
     * Jumping to the current index just resumes. Any other index releases the player, scrolls,
     * rebinds all items and starts the new one.
     */
    public void scrollPostion(int pos) {
        isScrollPos=true;
        if (pos == currentPosition) {
            if (mIjkVideoView != null) {
                mIjkVideoView.resume();
                if (imgPlay != null) {
                    imgPlay.setVisibility(View.GONE);
                }
            }
        } else {
            if (mIjkVideoView != null) {
                mIjkVideoView.release();
                if (imgPlay != null) {
                    imgPlay.setVisibility(View.GONE);
                }
            }
            position = pos;
            recyclerView.scrollToPosition(position);
            adapter.notifyDataSetChanged();
            currentPosition = position;
            startPlay(currentPosition);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private String personId;
    //专区作品 list
    private List<VideoInfoBean> list;

    /**
     * Moves the active index to the last loaded item before requesting, then asks for the next
     * page only while isReload is still true.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (!TextUtils.isEmpty(from) && from.equals("task")) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            if (list.size() > 0) {
                position = list.size() - 1;
                currentPosition = position;
            }
            if (isReload) {
                page++;
                videoListPresent.loadVideoListNoLoadDialog1(RequestUtil.getRequestData(objMap, page));
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

        }

    }

    /**
     * Resets to page 1 and re-enables paging; because page is 1, loadVideoList1 will replace the
     * list instead of appending.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (!TextUtils.isEmpty(from) && from.equals("task")) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        } else {
            if (list.size() > 0) {
                position = 0;
                currentPosition = position;
            }

            page = 1;
            isReload = true;
            videoListPresent.loadVideoListNoLoadDialog1(RequestUtil.getRequestData(objMap, page));

        }

    }

    /**
     * Left empty: this fragment receives its list through loadVideoList1.
     */
    @Override
    public void loadVideoList(List<HotVideo.DataBean> nearVidoeList) {

    }

    /**
     * Finishes both spinners first so they stop even when the response is null. An empty response
     * with no items marks no more data; otherwise page 1 replaces the list and later pages append.
     * Every item, old ones included, is then stamped with the current page (after page 3 arrives,
     * all carry 3), and that page is what thumb and sendMsg send back. Any exception is only
     * logged.
     */
    @Override
    public void loadVideoList1(List<VideoInfoBean> infoBeanList) {

        try {

            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            if (infoBeanList == null) {
                return;
            }
            if (infoBeanList.size() == 0 && adapter.getItemCount() <= 0) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {

                if (page == 1) {
                    list.clear();
                }

                list.addAll(infoBeanList);
                for (VideoInfoBean videoInfoBean : list
                ) {
                    videoInfoBean.setPage(page);
                }
                adapter.notifyDataSetChanged();
                if (infoBeanList.size() < 20) {
                    isReload = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e("debugtag", "result==555555555555555");
    }

    /**
     * Clears the receiver's static listener only if it still refers to this fragment, so it does
     * not unregister a newer listener.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (UpdateAppReceiver.mListener == this) {
            UpdateAppReceiver.mListener = null;
        }
        Log.e("debugtag", "result==66666666666666666666");

    }

    /**
     * Fills five copies of the same bitmap for the burst effect; the provider returns them by
     * index.
     */
    public void addlike() {
        likemList.clear();
        likemList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.dianzan, null)).getBitmap());
        likemList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.dianzan, null)).getBitmap());
        likemList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.dianzan, null)).getBitmap());
        likemList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.dianzan, null)).getBitmap());
        likemList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.dianzan, null)).getBitmap());

        // Posted so the view is measured first; the burst ends at the top centre, e.g. x = 540 on
        // a 1080-pixel-wide view.
        divergeView.post(new Runnable() {
            @Override
            public void run() {
                divergeView.setEndPoint(new PointF(divergeView.getMeasuredWidth() / 2, 0));
                divergeView.setDivergeViewProvider(new Provider()); // 必须设置提供者
            }
        });
    }

    private ArrayList<Bitmap> likemList = new ArrayList<>();
    private ArrayList<Bitmap> likemList1 = new ArrayList<>();

    public void addlike1() {
        likemList1.clear();
        likemList1.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.taiyang, null)).getBitmap());
        likemList1.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.taiyang, null)).getBitmap());
        likemList1.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.taiyang, null)).getBitmap());
        likemList1.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.taiyang, null)).getBitmap());
        likemList1.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.taiyang, null)).getBitmap());

        divergeView1.post(new Runnable() {
            @Override
            public void run() {
                divergeView1.setEndPoint(new PointF(divergeView1.getMeasuredWidth() / 2, 0));
                divergeView1.setDivergeViewProvider(new Provider1()); // 必须设置提供者
            }
        });
    }

    // 适配
    class Provider implements DivergeView.DivergeViewProvider {
        @Override
        public Bitmap getBitmap(Object object) {
            if (likemList == null) {
                return null;
            }
            return likemList.get((Integer) object);
        }

    }

    /**
     * Same as Provider, but serving the second bitmap set for divergeView1.
     */
    class Provider1 implements DivergeView.DivergeViewProvider {
        @Override
        public Bitmap getBitmap(Object object) {
            if (likemList1 == null) {
                return null;
            }
            return likemList1.get((Integer) object);
        }

    }

    /**
     * Fetches and parses the gift's SVGA file asynchronously and plays it once on donghua when
     * done. Gifts without an SVGA URL do nothing, parse errors are ignored, and a malformed URL is
     * only logged.
     */
    private void svga(Gift.ListBean giftId) {
        if(giftId==null){
            return;
        }
        if (!TextUtils.isEmpty(giftId.getCartoonUrlSvga())) {
            SVGAParser parser = new SVGAParser(getActivity());
            try {
                parser.parse(new URL(giftId.getCartoonUrlSvga()), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        donghua.setVisibility(View.VISIBLE);
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        donghua.setImageDrawable(drawable);
                        donghua.setLoops(1);
                        donghua.startAnimation();
                    }
                });
            } catch (MalformedURLException el) {
                el.printStackTrace();
            }
        }

    }

    /**
     * The gift name picks the effect: two fixed names fire five particles on their own diverge
     * view, and every other name plays the frame animation on the surface. The animation builder
     * is created once and shared with success().
     */
    private void showGiftView(Gift.ListBean giftId) {
        if (giftId.getName().equals("点赞")) {
            for (int i = 0; i < 5; i++) {
                divergeView.startDiverges(0);
            }

        } else if (giftId.getName().equals("小太阳")) {
            for (int i = 0; i < 5; i++) {
                divergeView1.startDiverges(0);
            }

        } else {

            if (silkyAnimation == null) {
                silkyAnimation = new SilkyAnimation.Builder(mSurfaceView)
                        .setCacheCount(5)
                        .setFrameInterval(80)
                        .setScaleType(3)
                        .build();
                silkyAnimation.setSupportInBitmap(false);
                silkyAnimation.setRepeatMode(1);
            }
            mSurfaceView.setVisibility(View.VISIBLE);
            silkyAnimation.start("fenghuangzaishi");

        }

    }

    /**
     * A true event replays the effect of the last sent gift. The gift name matching either the
     * string resource or the literal name goes through showGiftView; all others play the SVGA
     * file.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        if (messageEvent.isaBoolean()) {
            if (currentGift.getName().equals(APP.getContext().getString(R.string.ayd_fhzs)) || currentGift.getName().equals("凤凰在世")) {
                showGiftView(currentGift);
            } else {
                svga(currentGift);
            }

        }

    }

    /**
     * Reporting needs a logged-in user id; without one the login prompt opens instead.
     */
    @Override
    public void topicJuBao(int position) {
        if (!TextUtils.isEmpty(AccountUtils.getUerId())) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), ReportActivity.class);
            intent.putExtra(ReportActivity.VIDEOID, list.get(position).getId());
            startActivity(intent);
        } else {
            LoginUtils.showLogin(getActivity());
        }

    }

    /**
     * The recipient comes from currentPosition, not from the position argument, and the dialog's
     * send callback is this fragment's sendGift.
     */
    @Override
    public void giftList(int position) {
        GiftDialog dialog = new GiftDialog(getActivity(), AccountUtils.getVipType(), 1, list.get(currentPosition).getUserId(), taskCode);

        dialog.showDialog();
        dialog.setSendCallBack(this);
    }

    /**
     * The dialog is seeded with the item's comment count parsed from a string; each sent message
     * adds one to the local count and rebinds all items, without waiting for a server result.
     */
    @Override
    public void commend(int position, boolean isShow) {
        currentPosition = position;
        CommendNewDialog dialog = new CommendNewDialog(getActivity(), list.get(position).getId(),
                list.get(position).getUserId(), list.get(position).getVideoUrl(), Integer.parseInt(list.get(position).getCommentNum()));
        dialog.showDialog();
        dialog.setCallBack(new CommendNewDialog.CallBack() {
            @Override
            public void sendMsg(String s) {
                int num = Integer.parseInt(list.get(position).getCommentNum());
                list.get(position).setCommentNum(String.valueOf(num + 1));
                adapter.notifyDataSetChanged();

            }
        });
    }


    /**
     * Stores the index so thumb(String) knows which item the result belongs to, and sends the page
     * stamped on that item.
     */
    @Override
    public void thumb(int currentPosition) {
        this.currentPosition = currentPosition;
        map = new HashMap<>();
        map.put("videoId", list.get(currentPosition).getId());
        map.put("userId", userId);
        map.put("classify_id", "");
        map.put("district_no", "");
        map.put("videoType", "1");
        map.put("haveVideo", list.get(currentPosition).getUserId());
        thumbPresent.loadData(RequestUtil.getRequestData(map, list.get(currentPosition).getPage()));
    }

    /**
     * Remembers which item and which state were asked for; modifyResult applies the change once
     * the server answers.
     */
    @Override
    public void changeState(int videoPosition, int type) {
        videoType = type;
        this.videoPosition = videoPosition;
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("videoId", list.get(videoPosition).getId());
        map.put("status", type);
        new VideoStatePresentImpl(this).modifyVideoState(RequestUtil.getRequestData(map), getActivity());
    }

    /**
     * Pauses without showing the play icon.
     */
    @Override
    public void click() {
        if (mIjkVideoView != null) {
            mIjkVideoView.pause();
        }

    }

    /**
     * Single tap: pauses only while playing and shows the play icon so the next tap on it resumes.
     */
    @Override
    public void one() {
        Log.e("debugtag", "result==" + "单机呀-----------");
        if (mIjkVideoView.isPlaying()) {
            imgPlay.setVisibility(View.VISIBLE);
            mIjkVideoView.pause();
        }
    }

    @Override
    public void gotoLive(int position) {
        getLiveObjById(list.get(position).getUserId());
    }

    /**
     * Looks up the user's live room. Status 200 opens the live screen with the room object in
     * new-task mode, kept out of recents; any other status toasts the server message.
     */
    public void getLiveObjById(String userId) {

        Observable liveObjById = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).getLiveRoomDTOByUserId(RequestUtil.getHeaders(), userId);

        HttpManager.get().subscriber(liveObjById, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {

                RoomStutasBean info = new Gson().fromJson(result, RoomStutasBean.class);
                if (info.getStatus() == 200) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), ScrollSingleLiveActivity.class);
                    intent.putExtra("infor", info.getObj());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(info.getMsg());
                }


            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });

    }

    @Override
    protected void initListener() {
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                startPlay(position);
            }

            // Releases the player only when the released page is the active one, so releasing a
            // neighbour does not stop the current clip, and resets the progress bar for the next
            // clip.
            @Override
            public void onPageRelease(boolean isNext, int position) {
                if (currentPosition == position) {
                    mIjkVideoView.release();
                    progressBar.setProgress(0);


                    if (imgPlay != null) {
                        imgPlay.setVisibility(View.GONE);
                    }
                }
            }

            // Reselecting the same index does nothing. startPlay runs before currentPosition is
            // updated, so while it runs currentPosition still holds the previous page.
            @Override
            public void onPageSelected(int position, boolean isBottom) {
                if (currentPosition == position) {
                    return;
                } else {
                    if (currentPosition > position) {
                        //上滑
                        isDown = true;
                    } else if (currentPosition < position) {
                        //下滑
                        isDown = false;
                    }
                }

                if (imgPlay != null) {
                    imgPlay.setVisibility(View.GONE);
                }

                startPlay(position);
                currentPosition = position;
            }
        });
    }


    /**
     * Resumes when the fragment becomes visible and pauses, showing the play icon, when it is
     * hidden. The first call after scrollPostion is skipped so that method's explicit resume or
     * restart is not overridden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if(isScrollPos){
            isScrollPos=false;
            return;
        }
       if (isVisibleToUser) {
          if (mIjkVideoView != null) {
              mIjkVideoView.resume();
              if (imgPlay != null) {
                  imgPlay.setVisibility(View.GONE);
            }
        }

               } else {
          //相当于Fragment的onPause
          if (mIjkVideoView != null) {
               mIjkVideoView.pause();
                  if (imgPlay != null) {
                       imgPlay.setVisibility(View.VISIBLE);
                   }
          }
      }
    }




    /**
     * Indexes past the end of the list are ignored. getChildAt(0) assumes the pager shows exactly
     * one item, so the first child is the current page; with no child laid out yet it returns
     * early, before touching the player.
     */
    private void startPlay(int position) {
        if (position >= list.size()) {
            return;
        }
        AccountUtils.putCurUserId(list.get(position).getUserId());
        isStop = false;
        View itemView = recyclerView.getChildAt(0);
        if (itemView == null) {
            return;
        }

        FrameLayout mContainer = itemView.findViewById(R.id.layout_container);
        imgPlay = itemView.findViewById(R.id.img_play);
        RelativeLayout layoutContent = (RelativeLayout) itemView.findViewById(R.id.layout_content);
        // A view can have only one parent, so the player is removed from its previous item's
        // container before being added to this one.
        ViewParent parent = mIjkVideoView.getParent();
        if (parent != null && parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(mIjkVideoView);
        }
        mContainer.addView(mIjkVideoView);

        // Example: a 2340×1080 screen has a ratio of about 2.17, so a clip with stored width below
        // its height uses screen scale 5 with a centre-cropped cover. Wider clips use scale 0 and
        // fit-centre, and clips missing either size keep the previous settings. Screens at 1.7 or
        // below always use scale 0.
        if(tellheight/tellwith>1.7){
            if(!TextUtils.isEmpty(list.get(position).getIconWidth())&&!TextUtils.isEmpty(list.get(position).getIconHeight())){
                if(Integer.parseInt(list.get(position).getIconWidth())<Integer.parseInt(list.get(position).getIconHeight())){
                    if(mIjkVideoView!=null){
                        mIjkVideoView.setScreenScale(5);
                    }
                    mTikTokController.getThumb1().setScaleType(ImageView.ScaleType.CENTER_CROP);
                }else {
                    mIjkVideoView.setScreenScale(0);
                    mTikTokController.getThumb1().setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
            }


        }else{
            if(mIjkVideoView!=null){
                mIjkVideoView.setScreenScale(0);
            }
        }

        GlideUtil.setImgUrl2(getActivity(), list.get(position).getIconVideoUrl(), mTikTokController.getThumb());
        GlideUtil.setImgUrl2(getActivity(), list.get(position).getIconVideoUrl(), mTikTokController.getThumb1());
        // The proxy URL is also kept for xiazai and startRecord, so both always act on the clip
        // that started last.
        proxyUrl = APP.getProxy(getActivity()).getProxyUrl(list.get(position).getVideoUrl());
        if (!TextUtils.isEmpty(proxyUrl)) {
            if (mIjkVideoView != null) {
                mIjkVideoView.setUrl(proxyUrl);
            }

        }
        if (mIjkVideoView != null) {
            mIjkVideoView.start();
        }
        // Starts the loading-line loop: message 2 runs one cycle, and the loop keeps going while
        // is_continue is true.
        mViewLine.setVisibility(View.VISIBLE);
        myHandler.sendEmptyMessage(2);
        is_continue=true;
        progressBar.setVisibility(View.GONE);
        imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (imgPlay != null) {
                    imgPlay.setVisibility(View.GONE);
                }
                if (mIjkVideoView != null) {
                    mIjkVideoView.resume();
                }
            }

        });


        // Attached once per player instance; the callback ends the loading line and shows the
        // progress bar when the clip actually starts playing.
        if (mListenedView != mIjkVideoView) {
        mListenedView = mIjkVideoView;
        mIjkVideoView.addOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            @Override
            public void onPlayStateChanged(int playState) {
                if (playState == IjkVideoView.STATE_PLAYING) {
                    progressBar.setVisibility(View.VISIBLE);
                    mViewLine.setVisibility(View.GONE);
                    is_continue=false;
                }
            }
        });
        }
    }
    /**
     * Message 2 runs one cycle of the line animation, and each cycle schedules the next, so the
     * loop stops at the first message after is_continue turns false or the line view is gone.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    if (is_continue) {
                        if (mTvLine1 != null) {
                            setLoadingLineAnmi();
                        }
                    }
                    break;
            }

        }
    };
    /**
     * 启动加载条动画
     */
    private void setLoadingLineAnmi() {
        AnimationSet animationSet1 = new AnimationSet(false);
        AnimationSet animationSet2 = new AnimationSet(false);
		/*
		渐变动画
		*/
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(600);

        /*
		 * 缩放动画
		 */
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.0f, 2.0f, 1.0f);
        scaleAnimation.setDuration(600);

		/*
		平移动画  线一
		*/
        TranslateAnimation translateAnimation1 = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0, TranslateAnimation.ABSOLUTE, -width, TranslateAnimation.ABSOLUTE, 0,
                TranslateAnimation.ABSOLUTE, 0);
        translateAnimation1.setDuration(600);

		/*
		 * 平移动画  线二
		 */
        TranslateAnimation translateAnimation2 = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0, TranslateAnimation.ABSOLUTE, width, TranslateAnimation.ABSOLUTE, 0,
                TranslateAnimation.ABSOLUTE, 0);
        translateAnimation2.setDuration(600);

        animationSet1.addAnimation(alphaAnimation);
        animationSet1.addAnimation(scaleAnimation);
        animationSet1.addAnimation(translateAnimation1);
        mTvLine1.startAnimation(animationSet1);

        animationSet2.addAnimation(alphaAnimation);
        animationSet2.addAnimation(scaleAnimation);
        animationSet2.addAnimation(translateAnimation2);
        mTvLine2.startAnimation(animationSet2);
        // Schedules the next cycle to match the 600 ms duration, so the cycles run back to back.
        myHandler.sendEmptyMessageDelayed(2,600);
    }
    /**
     * Closing is left to whoever subscribes to the posted string event.
     */
    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back) {
            EventBus.getDefault().post("finish_video_fragment");
        }
    }

    //打赏的弹框传过来的对象
    @Override
    public void sendGift(Gift.ListBean item, int position, double totalPrice) {
        currentGift = item;
        Map<String, Object> map = new HashMap<>();
        map.put("giftId", currentGift.getId());
        map.put("sender", AccountUtils.getUerId());
        map.put("giftNum", position);
        map.put("receiverUserid", list.get(currentPosition).getUserId());
        map.put("resourceId", list.get(currentPosition).getId());
        map.put("resourceType", 3);
        map.put("recordId", "");
        map.put("taskCode", taskCode);
        map.put("buyType", item.getBuyType());
        map.put("price", totalPrice * position);

        map.put("attach", "giftOrder");
        Map<String, Object> requestData = RequestUtil.getRequestData(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable sendGift = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(ApiService.class).getReWardOrder2(body);

        HttpManager.get().subscriber(sendGift, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if ("200".equals(jsonObject.getString("status"))) {
                        if (item.getName().equals(APP.getContext().getString(R.string.ayd_fhzs)) || item.getName().equals("凤凰在世")) {
                            showGiftView(item);
                        } else {
                            svga(item);
                        }
                        if (from.equals("task")) {
                            adapter.setshang(1);
                        }
                    } else {
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                } catch (Exception el) {
                    el.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_fail));
            }
        });
    }


    @Override
    public void payResultCallBack(boolean isSuccess) {
    }

    /**
     * Only the content is added to commendMap here; the request is sent with the page stamped on
     * the current item.
     */
    @Override
    public void sendMsg(String content) {
        //写评论接口

        commendMap.put("commentContent", content);
        commendPresent.commendStr(RequestUtil.getRequestData(commendMap, list.get(currentPosition).getPage()));


    }

    //网络请求回调-写评论
    @Override
    public void writeResult(String result) {
        // On success the count goes up by one and the number is written straight into the first
        // visible child's view instead of rebinding the adapter.
        try {
            JSONObject j = new JSONObject(result);
            if (j.getString("status").equals("200")) {
                num = Integer.parseInt(list.get(currentPosition).getCommentNum());
                list.get(currentPosition).setCommentNum(String.valueOf(num + 1));
                if (recyclerView != null) {
                    TextView commendNumTv = recyclerView.getChildAt(0).findViewById(R.id.tv_commend);
                    commendNumTv.setText(list.get(currentPosition).getCommentNum());
                }

                commendDialog.setSendSuccessData();
                MyToast.show(getActivity(), j.getString("msg"));
            } else {
                MyToast.show(getActivity(), j.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * The liked state is written to the item at currentPosition, which thumb(int) set before the
     * request.
     */
    @Override
    public void thumb(String result) {
        Log.i("thumb", result);

        try {
            JSONObject ret = new JSONObject(result);
            String msg = ret.getString("msg");
            // The response message decides the result. A success message means liked; any other
            // message is treated as un-liked.
            if (msg.equals(Constant.THUMB_SUCCESS) || "点赞成功".equals(msg)) {
                list.get(currentPosition).setIsLike(1);
                // The change is broadcast only when no type filter is set. The district source
                // sends the video id, while the collection and search sources send the list index,
                // and they are checked in that order so only one event goes out.
                if (TextUtils.isEmpty(type)) {
                    if (!TextUtils.isEmpty(adcode)) {
                        EventBus.getDefault().post(new NearFragment.UpdateThumbMessageEvent(list.get(currentPosition).getId(), 1));
                    } else if (!TextUtils.isEmpty(from)) {
                        EventBus.getDefault().post(new CollectionVideoFragment.UpdateThumbMessageEvent(currentPosition, 1));
                    } else if (!TextUtils.isEmpty(search)) {
                        EventBus.getDefault().post(new SearchVideoFragment.UpdateThumbMessageEvent(currentPosition, 1));
                    }
                }
            } else {
                list.get(currentPosition).setIsLike(0);

                if (TextUtils.isEmpty(type)) {
                    if (!TextUtils.isEmpty(adcode)) {
                        EventBus.getDefault().post(new NearFragment.UpdateThumbMessageEvent(list.get(currentPosition).getId(), 0));
                    } else if (!TextUtils.isEmpty(from)) {
                        EventBus.getDefault().post(new CollectionVideoFragment.UpdateThumbMessageEvent(currentPosition, 0));
                    } else if (!TextUtils.isEmpty(search)) {
                        EventBus.getDefault().post(new SearchVideoFragment.UpdateThumbMessageEvent(currentPosition, 0));
                    }
                }
            }

            // Updates the icon and the shared static thumb flag from the stored state; the count
            // shown is the item's existing likeNum, which this method does not change.
            if (recyclerView != null) {
                View itemView = recyclerView.getChildAt(0);
                ImageView img_fav = (ImageView) itemView.findViewById(R.id.iv_thumb);
                TextView tv_thumb = (TextView) itemView.findViewById(R.id.tv_thumb);

                if (list.get(currentPosition).getIsLike() == 0) {
                    img_fav.setImageResource(R.mipmap.thumb);
                    UserVideoAdapter.isThumb = false;
                } else {
                    img_fav.setImageResource(R.mipmap.thumb_focus);
                    UserVideoAdapter.isThumb = true;
                }
                tv_thumb.setText(String.valueOf(list.get(currentPosition).getLikeNum()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String err) {
        Log.i("", err);
    }

    @Override
    public void commend(Commend commend) {

    }

    @Override
    public void error(String err) {

    }

    /**
     * Layout inflated by the base fragment for this screen.
     */
    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_old_other_video;
    }


    @Override
    public void thumbOrCancel(StatusBean statusBean) {

    }

    /**
     * Pauses when the fragment pauses; the player is only released in onDestroy, so it can resume
     * later.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mIjkVideoView != null) {
            mIjkVideoView.pause();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mIjkVideoView != null) {
            mIjkVideoView.release();
        }

    }

    /**
     * Type 1 sets audit flag 0 and type 2 sets 1, after which the eye icon shows open for 0 and
     * closed otherwise. Type 3 removes the item and leaves the screen. A non-200 status toasts the
     * message, and exceptions are only logged.
     */
    @Override
    public void modifyResult(StatusBean statusBean) {
        try {
            if (statusBean.getStatus().equals("200")) {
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
                }

                ImageView imgPublic = recyclerView.getChildAt(0).findViewById(R.id.img_public);
                if (list.get(videoPosition).getAuditFlag() == 0) {
                    GlideUtil.setLocalImgUrl(getActivity(), R.mipmap.eyes_open, imgPublic);
                } else {
                    GlideUtil.setLocalImgUrl(getActivity(), R.mipmap.eyes_close, imgPublic);
                }

            } else {
                ToastUtils.showShort(statusBean.getMsg());
            }

        } catch (Exception el) {
            el.printStackTrace();
        }
    }

    /**
     * Builds a new presenter per call and reports a view of the item's video for its owner.
     */
    private void playCount(int position) {
        videoPlaIy = new VideoPlaIyImpl(this);
        Map<String, Object> map = new HashMap<>();
        map.put("videoId", list.get(position).getId());
        map.put("haveVideo", list.get(position).getUserId());
        videoPlaIy.videoPlayCount(RequestUtil.getRequestData(map));

    }

    @Override
    public void videoPlayCount(StatusBean statusBean) {

        Log.i("videoCount", statusBean.toString());
    }


    @Override
    public void fail(String err) {
        Log.i("fail", err);
    }

    /**
     * Asks for a score on the resource in currentId for the logged-in user; the reply arrives in
     * success.
     */
    private void getScore() {
        Map map = new HashMap<>();
        map.put("resourceId", currentId);
        map.put("userId", AccountUtils.getUerId());
        map.put("scoreCode", "1003");

        new InviteActorScorePresentImpl(this).inviteScore(map, getActivity());
    }

    /**
     * On status "200" plays the coin frame animation, reusing the builder shared with
     * showGiftView, then shows the awarded score.
     */
    @Override
    public void success(StatusBean bean) {
        if (bean.getStatus().equals("200")) {
            if (silkyAnimation == null) {
                silkyAnimation = new SilkyAnimation.Builder(mSurfaceView)
                        .setCacheCount(5)
                        .setFrameInterval(80)
                        .setScaleType(3)
                        .build();
                silkyAnimation.setSupportInBitmap(false);
                silkyAnimation.setRepeatMode(1);
            }
            if (mSurfaceView != null) {
                mSurfaceView.setVisibility(View.VISIBLE);
            }
            silkyAnimation.start("jinbi");

            int score = bean.getScore();
            startPlayGold(score);
        }
    }

    /**
     * Example: a score of 5 shows "+5", and the text hides again 1000 ms later. The delayed hide
     * checks that the activity and the view still exist before touching them.
     */
    private void startPlayGold(int score) {
        if (mGoldTv != null) {
            mGoldTv.setVisibility(View.VISIBLE);
            mGoldTv.setText("+" + score);
        }

        if (getActivity().isFinishing()) {

            return;
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mGoldTv == null) {
                                return;
                            }
                            mGoldTv.setVisibility(View.GONE);
                        }
                    });
                }
            }, 1000);
        }

    }

    @BindView(R.id.gold_tv)
    TextView mGoldTv;
    private String proxyUrl;

    /**
     * All three permissions are required; if any one is missing, all three are requested with
     * request code 110 and nothing is downloaded in this call.
     */
    private void permissionInfo() {
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    110);
        } else {
            startRecord();
        }
    }


    /**
     * Downloads the current clip, shows a progress dialog while it runs, then reads the file's
     * info and opens the recorder with it. Each callback switches to the UI thread before touching
     * dialogs. With no URL it only shows an error toast.
     */
    private void startRecord() {
        if (!TextUtils.isEmpty(proxyUrl)) {
            CDownload.getInstance().create(proxyUrl, new CDownloadListener() {
                @Override
                public void onPreStart() {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ProgressHelp.get().showDialog(getActivity());
                        }
                    });
                }

                @Override
                public void onProgress(long downloadLength, long contentLength) {

                }

                @Override
                public void onComplete(final String localFilePath) {

                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            TXVideoEditConstants.TXVideoInfo info = TXVideoInfoReader.getInstance().getVideoFileInfo(localFilePath);
                            startRecordActivity(localFilePath, (int) info.fps, info.audioSampleRate, info.duration);
                            ProgressHelp.get().dismissDialog();
                        }
                    });
                }

                @Override
                public void onError(final String e) {
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ProgressHelp.get().dismissDialog();
                            ToastUtils.showShort(e);
                        }
                    });
                }

                @Override
                public void onCancel() {

                }
            });
            CDownload.getInstance().start(proxyUrl);

        } else {
            Toast.makeText(getActivity(), APP.getContext().getString(R.string.str_maf_error_download_link), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A non-positive fps falls back to 20. The sample rate is snapped to 8000, 16000, 32000 or
     * 44100, and any other value, e.g. 22050, becomes 48000. The duration is divided by 1000, so
     * 15000 becomes 15.0.
     */
    private void startRecordActivity(String path, int fps, int sampleRate, long duration) {

        if (fps <= 0) {
            fps = 20;
        }

        int iAudioSampleRate = 44100;

        switch (sampleRate) {
            case 8000:
                iAudioSampleRate = 8000;
                break;
            case 16000:
                iAudioSampleRate = 16000;
                break;
            case 32000:
                iAudioSampleRate = 32000;
                break;
            case 44100:
                iAudioSampleRate = 44100;
                break;
            default:
                iAudioSampleRate = 48000;
                break;
        }


        //视频合成
        Intent intent = new Intent(getActivity(), TCVideoRecordActivity.class);
        intent.putExtra("type", 5);
        intent.putExtra("key_video_editer_path", path);
        intent.putExtra("duration", duration / 1000f);
        intent.putExtra("audio_sample_rate", iAudioSampleRate);
        intent.putExtra("record_config_fps", fps);
        startActivity(intent);

    }

    /**
     * The progress fraction becomes a percentage, e.g. 0.42 gives 42. It returns if the fragment
     * is detached, and the UI work runs on the main thread with exceptions only logged.
     */
    @Override
    public void onProgress(final float progress) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    int value = (int) (progress * 100);
                    if (centertext != null) {
                        centertext.setText(APP.getContext().getString(R.string.str_pda_download_progress));
                    }
                    mCircleProgressView.setProgress(value);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Hides the download overlay and empties the ring so the next download starts from zero.
     */
    @Override
    public void onComplete() {

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isloading != null) {
                    isloading.setVisibility(View.GONE);
                }
                if (mCircleProgressView != null) {
                    mCircleProgressView.setProgress(0);
                }

                ToastUtils.showShort(APP.getContext().getString(R.string.str_pda_download_complete));
            }
        });
    }


}
