/*
 * Shows a user's profile page. The header is filled from a profile request, and below it sits a
 * paged list of posts and videos with draft and publish entries, drawn by PersonalInfoAdapter.
 * Profile loads and saves come back through the presenter callbacks getPersonalInfo and
 * storePersonalInfo. The post list, likes, replies and deletes go straight to HttpManager and
 * update workList, which is then handed to the adapter. Inline playback uses one IjkVideoView that
 * is moved into the tapped row's frame; handler message 10 releases it on pause, refresh, paging
 * and when its row scrolls away. Avatar and background changes run chooser, permission, pick or
 * camera, crop, upload, then one of two save requests chosen by isChangeBg.
 */
package com.video.yx.mine.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.liteav.demo.videoediter.TCVideoEditerMgr;
import com.tencent.liteav.demo.videoediter.TCVideoFileInfo;
import com.tencent.liteav.demo.videorecord.TCVideoRecordActivity;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.listener.UpLoadSuccessCallBack;
import com.video.yx.mine.adapter.PersonalInfoAdapter;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.ModifyImgeAndAutograph;
import com.video.yx.mine.model.bean.NewPersonalInfoBean;
import com.video.yx.mine.model.bean.SysDictBean;
import com.video.yx.mine.model.bean.respond.DataDictionaryResult;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.model.bean.respond.UserInfo;
import com.video.yx.mine.model.bean.respond.UserInfoResult;
import com.video.yx.mine.present.impl.PersonalInfoPresenterImpl;
import com.video.yx.mine.present.impl.VideoStatePresentImpl;
import com.video.yx.mine.present.ipresenter.IPersonalIfoPresenter;
import com.video.yx.mine.present.ipresenter.VideoStateView;
import com.video.yx.mine.view.dialog.AppSettingsDialog;
import com.video.yx.mine.view.dialog.ChooseImageDialog;
import com.video.yx.mine.view.iview.IGetPersonalIfoVIew;
import com.video.yx.mine.view.iview.ISetPersonalInfoView;
import com.video.yx.newlive.server.LivingServer;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.LKPrefUtil;
import com.video.yx.util.LogUtils;
import com.video.yx.util.LoginUtils;
import com.video.yx.util.PhotoUploadUtils;
import com.video.yx.util.PhotoUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.StringUtils;
import com.video.yx.util.TimeUtils;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.activity.DraftListActivity;
import com.video.yx.video.activity.ReleaseDynamicActivity;
import com.video.yx.video.base.utils.FastClickUtil;
import com.video.yx.video.bean.CaoGaoDataObj;
import com.video.yx.video.bean.Commend;
import com.video.yx.video.bean.DraftDataBean;
import com.video.yx.video.bean.VideoDraftEventObj;
import com.video.yx.video.impl.CommendPresentImpl;
import com.video.yx.video.impl.ThumbPresentImpl;
import com.video.yx.video.present.CommendView;
import com.video.yx.video.present.ThumbView;
import com.video.yx.video.view.LoadingDialog;
import com.video.yx.view.CommendDynamicDialog;
import com.video.yx.view.DropLeftPopupWindow;
import com.video.yx.wxapi.MessageEvent;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人信息
 */
public class PersonalInfoActivity extends BaseActivity implements IGetPersonalIfoVIew, OnRefreshListener, OnLoadMoreListener, ISetPersonalInfoView, PersonalInfoAdapter.OnViewClickListener, ThumbView, CommendDynamicDialog.CallBack, CommendView, VideoStateView {

    /**
     * Request codes for the gallery pick, camera shot and crop steps; onActivityResult turns both
     * camera and gallery results into a crop with CROP_PIC_REQUEST_CODE, and the crop result into
     * an upload.
     */
    public static final int PHOTO_REQUEST_CODE = 5001;
    public static final int CAMERA_REQUEST_CODE = 5000;
    public static final int CROP_PIC_REQUEST_CODE = 5003;
    /**
     * Created in initData and used for the runtime permission prompts of the photo chooser.
     */
    private RxPermissions mPermissions;
    @BindView(R.id.profile_image)
    CircleImageView mProfileImage;
    @BindView(R.id.yhid)
    TextView yhid;
    @BindView(R.id.iv_sex)
    ImageView mIvSex;
    @BindView(R.id.tv_fans)
    TextView mTvFans;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    //实际上是关注数
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    @BindView(R.id.moneygrade)
    TextView moneyGrade;

    @BindView(R.id.tv_thumb)
    TextView mTvThumb;
    @BindView(R.id.iv_change_bg)
    ImageView iv_change_bg;

    @BindView(R.id.works_recyclerView)
    RecyclerView worksRecyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.right_tv)
    TextView rightTv;

    @BindView(R.id.iv_back)
    LinearLayout mIvBack;

    @BindView(R.id.layout_title)
    LinearLayout layoutTtitle;
    @BindView(R.id.gxqm)
    TextView gxqm;

    /**
     * Both presenters are the same implementation built in initData; this one loads the profile
     * and answers in getPersonalInfo, while mPersonalIfoPresenter saves changes and answers in
     * storePersonalInfo.
     */
    private IPersonalIfoPresenter mIfoPresenter;
    private IPersonalIfoPresenter mPersonalIfoPresenter;

    /**
     * Filled by queryActorTypes when the state is "200".
     */
    private List<SysDictBean> mSysDict;
    /**
     * Id whose profile refreshPage loads; taken from the "user_id" extra or the signed-in user,
     * and onResume resets it to the signed-in user whenever they differ.
     */
    private String mUserId;
    /**
     * REFRESH is the request code for DraftListActivity and is also checked as a result code in
     * onActivityResult; RELEASEDYNAMIC is the request code for ReleaseDynamicActivity and for the
     * permission request in recordPermission.
     */
    public static final int REFRESH = 100;//刷新页面
    public static final int RELEASEDYNAMIC = 101;
    /**
     * Last user returned with status 200; null until then, so the signature and background readers
     * fall back to empty strings.
     */
    private UserInfo user;
    private Intent intent;
    private ThumbPresentImpl thumbPresent;
    private CommendPresentImpl commendPresent;
    private VideoStatePresentImpl videoStatePresent;
    private Map<String, Object> commendMap;
    private PersonalInfoAdapter personalInfoAdapter;
    private ConnectivityManager connectivityManager;
    private LinearLayoutManager linearLayoutManager;
    private IjkVideoView mIjkVideoView;
    private PlayerConfig config;
    private String proxyUrl;
    /**
     * Nickname from the last loaded profile, sent back unchanged by setperson.
     */
    private String nickname;
    /**
     * Photo path from the last setperson call, used again once storePersonalInfo sees status 200.
     */
    private String uploadedPhoto;
    /**
     * Set by the photo chooser before the picker opens: true sends the uploaded image to modifyBg,
     * false to setperson.
     */
    private boolean isChangeBg = false;
    private MessageEvent messageEvent = new MessageEvent();

    /**
     * Rows of the post list. Page 1 replaces it, later pages append to it, and every like, delete
     * or paging change hands it back to the adapter.
     */
    private ArrayList<NewPersonalInfoBean.ParameterBean.ObjBean> workList = new ArrayList<>();
    /**
     * Edited drafts from TCVideoEditerMgr and saved drafts from LKPrefUtil, both reloaded by
     * getDraftData and shown by the adapter next to the posts.
     */
    private ArrayList<TCVideoFileInfo> draftList = new ArrayList<>();
    private ArrayList<CaoGaoDataObj> saveDraftList = new ArrayList<>();
    /**
     * One-based page of the post list; onLoadMore raises it and a failed fetch lowers it again,
     * never below 1.
     */
    private int page = 1;
    /**
     * Row index of the last like, comment, delete or item tap; thumb and deleteNewVideo act on
     * this index when their answers arrive.
     */
    private int currentPosition = -1;
    /**
     * Stays true until a playback start finds a mobile connection, so the mobile data toast in
     * isMobile shows at most once per activity instance.
     */
    private boolean isFirstStart = true;
    /**
     * Row whose frame holds the player, or -1 before any start; written inside the runnable posted
     * by startVideoState.
     */
    private int lastVideoPosition = -1;
    private SharedPreferences sharedPreferences;
    private DraftDataBean draftDataBean;
    private CommendDynamicDialog commendDialog;
    private Dialog dialog;

    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_information;
    }


    @Override
    protected void initView() {
        thumbPresent = new ThumbPresentImpl(this);
        commendPresent = new CommendPresentImpl(this);
        videoStatePresent = new VideoStatePresentImpl(this);
        commendMap = new HashMap<>();
        connectivityManager = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The adapter is built here with the current lists, before getDraftData runs; any new
        // draft list objects reach it only through setWorktListOther when page 1 arrives, so the
        // recycler must exist before getReleaseInfo.
        initRecycler();
        getDraftData();
        page = 1;
        getReleaseInfo();
    }

    /**
     * A new intent for the running instance reloads the drafts and restarts the post list at page
     * 1, the same steps initView takes.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getDraftData();
        page = 1;
        getReleaseInfo();
    }

    /**
     * Runs on the main thread for each VideoDraftEventObj; only an event with upDataList set
     * reloads drafts and restarts the post list at page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VideoDraftEventObj event) {
        if (event.upDataList) {
            getDraftData();
            page = 1;
            getReleaseInfo();
        }

    }

    /**
     * Fetches one page of the signed-in user's posts, sending that user as both owner and
     * observer, in a JSON body built from RequestUtil.getRequestData. On status 200, page 1 takes
     * the server list and passes the drafts along, while later pages append. The refresh and
     * load-more indicators are closed on success and on failure alike.
     */
    private void getReleaseInfo() {
        Map map = new HashMap();
        map.put("userId", AccountUtils.getUerId());
        map.put("observer", AccountUtils.getUerId());
        map.put("page", page + "");
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable observable = HttpManager.get().localBaseUrl(Constant.dynamicUrl).getApiService(MineServiceApi.class).fetchFriendCircleUpdates(body);
        HttpManager.get().subscriber(observable, new ProgressObserver<NewPersonalInfoBean>(mActivity) {
            @Override
            public void onSuccess(NewPersonalInfoBean newPersonalInfoBean) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                try {
                    if (newPersonalInfoBean.getParameter().getStatus() != 200) {
                        ToastUtils.showShort(newPersonalInfoBean.getParameter().getMsg());

                    } else {
                        // The adapter's view maps are keyed by row position, as the playback code
                        // reads them, so they are cleared before new rows arrive.
                        if (personalInfoAdapter != null) {
                            personalInfoAdapter.mapCleanAll();
                        }
                        if (page == 1) {
                            workList.clear();
                            // workList now refers to the response's own list object, and later
                            // pages append to that object.
                            workList = (ArrayList<NewPersonalInfoBean.ParameterBean.ObjBean>) newPersonalInfoBean.getParameter().getObj();
                            personalInfoAdapter.setWorktListOther(workList, draftList, saveDraftList);
                        } else {
                            workList.addAll(newPersonalInfoBean.getParameter().getObj());
                            personalInfoAdapter.setWorktList(workList);
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Undoes the increment from onLoadMore so the same page is requested next time: a
                // failed page 3 leaves page at 2, and the next load-more asks for 3 again. A
                // failed page 1 stays at 1.
                if (page > 1) {
                    page -= 1;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Reloads both draft lists for the signed-in user. Edited drafts are read only when the
     * "deviceid" in the "draftvideo" preferences equals the user id; otherwise draftList keeps
     * what it held. Saved drafts come from the "DRAFT" plus user id entry, and a missing bean or
     * list becomes an empty list. An exception in either step leaves that list unchanged.
     */
    private void getDraftData() {
        sharedPreferences = mContext.getSharedPreferences("draftvideo", Context.MODE_PRIVATE);
        if (sharedPreferences.getString("deviceid", "").equals(AccountUtils.getUerId())) {
            try {
                draftList = TCVideoEditerMgr.getInstance(mActivity).getDraftVideo();
                if (draftList == null) {
                    draftList = new ArrayList<>();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            draftDataBean = LKPrefUtil.getObject("DRAFT" + AccountUtils.getUerId(), new DraftDataBean());
            if (draftDataBean == null) {
                saveDraftList = new ArrayList<>();
            } else if (draftDataBean.getDraftList() == null) {
                saveDraftList = new ArrayList<>();
            } else {
                saveDraftList = draftDataBean.getDraftList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initRecycler() {
        linearLayoutManager = new LinearLayoutManager(PersonalInfoActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        worksRecyclerView.setLayoutManager(linearLayoutManager);
        personalInfoAdapter = new PersonalInfoAdapter(mActivity, workList, draftList, saveDraftList);
        worksRecyclerView.setAdapter(personalInfoAdapter);
        // Row taps come back through this activity's OnViewClickListener methods, such as
        // playVideoPosition, dzViewClick and deleteViewClick.
        personalInfoAdapter.setOnViewClickListener(this);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        //滑动监听
        worksRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {

                    layoutTtitle.setBackgroundColor(getResources().getColor(R.color.alpha));
                } else {

                    layoutTtitle.setBackgroundColor(getResources().getColor(R.color.alpha));
                }
            }
        });

        //view的加载监听
        worksRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Rows without rl_hai_allView make findViewById return null; the
                // NullPointerException is caught, so other row types pass through untouched.
                try {
                    RelativeLayout rl_hai_allView = view.findViewById(R.id.rl_hai_allView);
                    rl_hai_allView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                try {
                    FrameLayout fl_hai_videoLayout = view.findViewById(R.id.fl_hai_videoLayout);
                    // Acts only when the detached row's frame is the one that holds the player at
                    // lastVideoPosition: its play icon is reset to paused and message 10 releases
                    // the player, so playback stops once its row scrolls off.
                    if (mIjkVideoView != null && fl_hai_videoLayout == personalInfoAdapter.getMapFrameLayout().get(lastVideoPosition)) {
                        ImageView iv_hai_videoState = view.findViewById(R.id.iv_hai_videoState);
                        iv_hai_videoState.setVisibility(View.VISIBLE);
                        iv_hai_videoState.setSelected(false);
                        getHandler().sendEmptyMessage(10);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initData() {
        mPermissions = new RxPermissions(PersonalInfoActivity.this);
        loadingDialog = new LoadingDialog(PersonalInfoActivity.this);
        // The casts pick which view interface each presenter reports to, so profile loads and
        // profile saves arrive in different callbacks.
        mPersonalIfoPresenter = new PersonalInfoPresenterImpl((ISetPersonalInfoView) this);
        mActivity = this;
        mIfoPresenter = new PersonalInfoPresenterImpl((IGetPersonalIfoVIew) this);
        loadData();
    }

    /**
     * Uses the "user_id" extra when it is non-empty, otherwise the signed-in user's id.
     */
    private void loadData() {
        String userId = getIntent().getStringExtra("user_id");

        if (StringUtils.isEmpty(userId)) {
            mUserId = AccountUtils.getUerId();
        } else {
            mUserId = userId;
        }
    }

    /**
     * Whenever the signed-in id differs from mUserId, mUserId follows it, so the next refreshPage
     * loads the signed-in user's profile.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!mUserId.equals(AccountUtils.getUerId())) {
            mUserId = AccountUtils.getUerId();
        }
    }

    @OnClick({R.id.view_guanzhu, R.id.iv_back, R.id.profile_fans, R.id.profile_image, R.id.bt_changebg, R.id.gxqm, R.id.right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_tv://编辑
                intent = new Intent(PersonalInfoActivity.this, StorePersonalInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.view_guanzhu:
                intent = new Intent(PersonalInfoActivity.this, MyFollowFriendsActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.profile_fans:
                intent = new Intent(PersonalInfoActivity.this, MyFansActivity.class);
                startActivity(intent);
                break;
            // Avatar and background share one chooser; the "TX" or "BG" tag sets isChangeBg only
            // after permission is granted.
            case R.id.profile_image:
                initChoosePhotoDialogView("TX");
                break;
            case R.id.bt_changebg:

                initChoosePhotoDialogView("BG");
                break;
            case R.id.gxqm:
                // The signature screen gets the background path (attribute2) and the signature
                // (hobbyLabel) from the loaded profile, or empty strings if no profile has loaded
                // yet.
                Intent intent = new Intent(mContext, ModifySignatureActivity.class);
                intent.putExtra("imagepath", user != null ? user.getAttribute2() : "");
                intent.putExtra("signtext", user != null ? user.getHobbyLabel() : "");
                startActivity(intent);
                break;
        }
    }
    /**
     * 初始化选择头像对话框
     */
    private void initChoosePhotoDialogView(String type) {

        ChooseImageDialog.LayoutType layoutType = ChooseImageDialog.LayoutType.TITLE;

        final ChooseImageDialog chooseImage = new ChooseImageDialog(this, layoutType);

        // A gallery pick needs only the storage write permission. The chooser closes first. A
        // grant records the target and opens the picker, a denial that may still be asked again
        // shows a toast, and a permanent denial offers the settings dialog.
        chooseImage.getFromFileView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseImage.cancel();

                Disposable disposable = mPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)

                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    if (type.equals("TX")) {
                                        isChangeBg = false;
                                    } else if (type.equals("BG")) {
                                        isChangeBg = true;
                                    }
                                    PhotoUtils.openLocalImage(mActivity, PHOTO_REQUEST_CODE);

                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    ToastUtils.showShort(APP.getContext().getString(R.string.str_cga_qx_jj_no_xc));
                                } else {
                                    new AppSettingsDialog.Builder(mActivity)
                                            .setRationale(APP.getContext().getString(R.string.str_cga_all_dq_set))
                                            .setTitle(APP.getContext().getString(R.string.str_pexa_qx_not_auto_get))
                                            .build().show();
                                }

                            }
                        });
                mCompositeDisposable.add(disposable);


            }
        });

        chooseImage.getFromCameraView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseImage.cancel();
                // requestEachCombined folds camera and storage into one Permission, granted only
                // when both are, and it takes the rationale branch when either one may still be
                // asked.
                Disposable disposable = mPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    if (type.equals("TX")) {
                                        isChangeBg = false;
                                    } else if (type.equals("BG")) {
                                        isChangeBg = true;
                                    }
                                    PhotoUtils.openCameraImage(mActivity, CAMERA_REQUEST_CODE);

                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    ToastUtils.showShort(APP.getContext().getString(R.string.str_cga_qx_jj_no_sxt));

                                } else {
                                    new AppSettingsDialog.Builder(mActivity)
                                            .setRationale(APP.getContext().getString(R.string.str_pexa_qx_perpetual_jj))
                                            .setTitle(APP.getContext().getString(R.string.str_pexa_qx_not_auto_get))
                                            .build().show();
                                }
                            }
                        });
                mCompositeDisposable.add(disposable);
            }
        });

        chooseImage.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results run the switch; the check after it handles a result code equal to
        // REFRESH on its own.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Back from DraftListActivity: a true "isReFresh" flag reloads both draft lists
                // and hands them to the adapter.
                case REFRESH:
                    boolean isRefresh = data.getBooleanExtra("isReFresh",false);
                    if(isRefresh){
                        getDraftData();
                        personalInfoAdapter.setDraftList(draftList, saveDraftList);
                    }

                    break;
                // Back from ReleaseDynamicActivity: 1 means only the drafts changed, 2 reloads the
                // post list from page 1, and any other value does nothing.
                case RELEASEDYNAMIC:
                    int isReFresh = data.getIntExtra("isReFresh",0);
                    if(isReFresh == 1){
                        getDraftData();
                        personalInfoAdapter.setDraftList(draftList, saveDraftList);
                    }else if(isReFresh == 2){
                        page = 1;
                        getReleaseInfo();
                    }

                    break;
                // The camera wrote to PhotoUtils.imageUriFromCamera, so that static URI is cropped
                // rather than anything in data.
                case CAMERA_REQUEST_CODE://照相
                    Uri imageUri = PhotoUtils.imageUriFromCamera;
                    PhotoUtils.cropImage(this, imageUri, CROP_PIC_REQUEST_CODE);
                    break;

                // The crop output is read from PhotoUtils.cropImageUri and turned into a file path
                // before upload.
                case CROP_PIC_REQUEST_CODE://裁剪
                    String pathCrop = PhotoUtils.getImageAbsolutePath(this, PhotoUtils.cropImageUri);//裁剪后的图片
                    upLoadPic(pathCrop);
                    break;

                // A gallery pick returns the chosen image URI in data, which goes to the same crop
                // step.
                case PHOTO_REQUEST_CODE://打开相册
                    Uri uri = data.getData();
                    PhotoUtils.cropImage(this, uri, CROP_PIC_REQUEST_CODE);
                    break;
            }
        }
        // A child that finishes with result code REFRESH and some data reloads the current page
        // number, not page 1.
        if ((resultCode == REFRESH) && (data != null)) {
            getReleaseInfo();
        }
    }

    /**
     * Uploads one cropped image under "UserPhoto/" plus the user id, and shows the loading dialog
     * until the success callback runs. The first uploaded path is then saved as the background or
     * the avatar, chosen by isChangeBg as the chooser set it.
     */
    private void upLoadPic(final String imagePath) {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(imagePath);
        final PhotoUploadUtils utils = new PhotoUploadUtils();
        utils.setSuccessCallBack(new UpLoadSuccessCallBack() {
            @Override
            public void onSuccessCallBack() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                List<String> successPath = utils.getSuccessPath();

                boolean bg = isChangeBg;
                if (bg) {//修改个人背景
                    modifyBg(successPath.get(0));

                } else {
                    setperson(successPath.get(0));
                }
            }
        });
        //上传图片
        utils.uploadFiles("UserPhoto/" + AccountUtils.getUerId(), paths);
    }

    /**
     * Saves the new avatar through the profile-save presenter. It sends the id, the photo and the
     * loaded nickname, with every other profile field as an empty string. The answer comes back in
     * storePersonalInfo, which reads the uploadedPhoto set here.
     */
    public void setperson(String photo) {
        Map map = new HashMap();
        map.put("id", AccountUtils.getUerId());
        uploadedPhoto = photo;
        map.put("photo", photo);
        map.put("nickname", nickname);
        map.put("phone", "");
        map.put("sex", "");
        map.put("birthdayStr", "");
        map.put("longitude", "");
        map.put("dimensional", "");
        map.put("actorType", "");
        map.put("areaCode", "");
        mPersonalIfoPresenter.modifyPresonInfo(RequestUtil.getRequestData(map), this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Every return to the foreground reloads the header for mUserId.
        refreshPage();
    }

    /**
     * 请求服务器刷新页面
     */
    void refreshPage() {
        // Sends the stored token and mUserId; the reply arrives in getPersonalInfo.
        mIfoPresenter.getPersonalInfo(AccountUtils.getToken(), mUserId);

    }

    /**
     * 改背景
     */
    void modifyBg(String path) {
        Map map = new HashMap();
        map.put("userId", AccountUtils.getUerId());
        map.put("backgroundImage", path);
        // The current signature is sent along with the new background, taken from the loaded
        // profile or empty if none has loaded.
        map.put("autograph", user != null ? user.getHobbyLabel() : "");
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(MineServiceApi.class).myImgeAndAutograph(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<ModifyImgeAndAutograph>() {
            @Override
            public void onSuccess(ModifyImgeAndAutograph modifyImgeAndAutograph) {
                // The server message is shown for every reply; only status "200", compared as a
                // string, reloads the header so the new background appears.
                ToastUtils.showErrorCode(modifyImgeAndAutograph.getMsg());
                try {
                    if (modifyImgeAndAutograph.getStatus().equals("200")) {
                        refreshPage();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Makes the sex icon visible: "1" picks the boy image and any other value the girl image.
     */
    private void setSex(String sex) {
        mIvSex.setVisibility(View.VISIBLE);
        if (StringUtils.equals(sex, "1")) {
            GlideUtil.setLocalImgUrl(mContext, R.mipmap.live_boy, mIvSex);
        } else {
            GlideUtil.setLocalImgUrl(mContext, R.mipmap.live_gril, mIvSex);
        }
    }

    /**
     * A blank or whitespace-only URL falls back to the photo bitmap cached by AccountUtils;
     * otherwise Glide loads the URL.
     */
    private void setHeadImage(String headImageUrl) {
        if (StringUtils.isTrimEmpty(headImageUrl)) {
            mProfileImage.setImageBitmap(AccountUtils.getUserPhoto());
        } else {
            Glide.with(mContext).load(headImageUrl).into(mProfileImage);
        }
    }

    /**
     * Result of setperson. 200 means saved, 201 means the nickname is taken, 300 means the change
     * failed. On 200, the photo sent by setperson is passed on to the IM profile.
     */
    @Override
    public void storePersonalInfo(StatusBean bean) {
        String status = bean.getStatus();
        LogUtils.dTag(TAG, bean.getStatus());
        if (StringUtils.equals(status, "200")) {
            refreshPage();
            // The IM update takes the nickname cached in AccountUtils, not the one in the profile
            // reply.
            setnickname(AccountUtils.getUserNickName(), uploadedPhoto);
            ToastUtils.showShort(APP.getContext().getString(R.string.str_pfo_head_update_success));
        } else if (StringUtils.equals(status, "201")) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_pfo_nick_exist));
        } else if (StringUtils.equals(status, "300")) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_pfo_change_fail));
        } else {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_asa_server_error));
        }
    }


    /**
     * Pushes nickname, avatar and the add-friend rule to the IM SDK's self profile. The nickname
     * is read from AccountUtils, not from name. On success the activity finishes; on error only a
     * log line is written.
     */
    public void setnickname(String name, String photo) {

        final HashMap<String, Object> profileParam = new HashMap<String, Object>();
        profileParam.put("Tag_Profile_IM_Nick", AccountUtils.getUserNickName());
        profileParam.put("Tag_Profile_IM_Image", photo);
        Log.e("userInfo2", "-----" + AccountUtils.getUserPhotoString());
        profileParam.put("Tag_Profile_IM_AllowType", "AllowType_Type_NeedConfirm");

        //提交修改信息
        TIMFriendshipManager.getInstance().modifySelfProfile(profileParam, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                //错误码code和错误描述desc，可用于定位请求失败原因
                Log.e("tag", "modifySelfProfile failed: " + code + " desc" + desc);

            }

            @Override
            public void onSuccess() {
                finish();
                Log.e("tag", "modifySelfProfile success");
            }
        });

    }

    /**
     * Fills the header from a status 200 reply that carries a user; 204 and 500 show their own
     * toasts, and other statuses are ignored. A NullPointerException while filling the views is
     * caught, and the fields not yet set keep their old values.
     */
    @Override
    public void getPersonalInfo(UserInfoResult result) {
        String status = result.getStatus();
        LogUtils.json(GsonUtil.toJson(result));
        if (StringUtils.equals(status, "200") && result.getUser() != null) {
            user = result.getUser();
            if (user != null) {
                try {
                    mTvFans.setText(String.valueOf(user.getNumberFans()));
                    mTvFollow.setText(String.valueOf(user.getAttention()));
                    mTvThumb.setText(String.valueOf(user.getLikeNum()));
                    if (user.getNickname() != null) {
                        nickname = user.getNickname();
                        mTvName.setText(user.getNickname());
                    }
                    // A birthday of 0 counts as unset and skips the birthday line; the level badge
                    // and the sex icon are set under the same outer check.
                    if (user.getBirthday() != 0 || !StringUtils.isEmpty(String.valueOf(user.getSex()))) {
                        if (user.getBirthday() != 0) {
                            // The timestamp becomes a yyyy-MM-dd string; getAge parses it back and
                            // throws for a future date, which the catch absorbs.
                            String date = TimeUtils.timeStamp2DateString(String.valueOf(user.getBirthday()), "yyyy-MM-dd");
                            mTvBirthday.setText(APP.getContext().getString(R.string.str_pfo_birthday) + date);
                            try {

                                getAge(parse(date));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        try {
                            // experLevel is parsed as an int and mapped through LivingServer to a
                            // grade index for getPic; a non-numeric or missing level lands in the
                            // catch, which shows grade 0's badge and the text "0".
                            moneyGrade.setBackground(getResources().getDrawable(getPic(LivingServer.getInstance().getGradeLevelByDuanWei(Integer.parseInt(user.getExperLevel())))));

                            moneyGrade.setText(user.getExperLevel());
                        } catch (Exception e) {
                            moneyGrade.setBackground(getResources().getDrawable(getPic(LivingServer.getInstance().getGradeLevelByDuanWei(0))));
                            moneyGrade.setText("0");
                        }
                        if (!StringUtils.isEmpty(String.valueOf(user.getSex()))) {
                            setSex(String.valueOf(user.getSex()));
                        }

                    }
                    if (!StringUtils.isEmpty(user.getPhoto())) {
                        GlideUtil.setUserImgUrl(mContext, user.getPhoto(), mProfileImage);
                    }
                    // attribute2 holds the background image URL, shown in iv_change_bg and passed
                    // to the signature screen.
                    if (!StringUtils.isEmpty(user.getAttribute2())) {
                        GlideUtil.setImgUrl(mContext, user.getAttribute2(), iv_change_bg);
                    }
                    if (!StringUtils.isEmpty(user.getHobbyLabel())) {
                        gxqm.setText(APP.getContext().getString(R.string.str_php_per_signature) + ": " + user.getHobbyLabel());
                    } else {
                        gxqm.setText(APP.getContext().getString(R.string.str_php_per_signature) + ": ...");
                    }
                    //设置账号
                    yhid.setText("ID：" + user.getUserNo());
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        } else if (StringUtils.equals(status, "204")) {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_asa_data_empty));
        } else if (StringUtils.equals(status, "500")) {
                ToastUtils.showShort(APP.getContext().getString(R.string.server_error));
        }
    }

    @Override
    public void queryActorTypes(DataDictionaryResult result) {
        String status = result.getState();
        if (StringUtils.equals(status, "200")) {
            mSysDict = result.getSysDict();
        }
    }

    /**
     * Parses a yyyy-MM-dd string with a new formatter on each call and throws ParseException for
     * any other format.
     */
    public Date parse(String strDate) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.parse(strDate);
    }

    /**
     * Whole years from birthDay to now; throws IllegalArgumentException when birthDay is later
     * than the current time. Calendar months are zero-based, but they are only compared with each
     * other, so that offset cancels out.
     */
    public int getAge(Date birthDay) throws Exception {
        Calendar cal = Calendar.getInstance();

        if (cal.getTime().before(birthDay)) {
            throw new IllegalArgumentException("The birthDay is before Now.It's unbelievable!");
        }

        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        // Starts from the year difference and takes one off if this year's birthday is still
        // ahead. Born in month 5 on day 20 with today in month 5 on day 10, a difference of 30
        // becomes 29; today in month 6 keeps 30; today in month 4 gives 29.
        int age = yearNow - yearBirth;

        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                age--;
            }
        }
        return age;
    }

    /**
     * Releases the player first because the list is about to be replaced, then reloads the header
     * and page 1.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

        getHandler().sendEmptyMessage(10);
        refreshPage();
        page = 1;
        getReleaseInfo();
    }

    /**
     * Releases the player and asks for the next page; getReleaseInfo rolls page back if that
     * request fails.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        getHandler().sendEmptyMessage(10);
        page += 1;
        getReleaseInfo();
    }

    /**
     * Playback is reset before the draft list opens; its result returns with request code REFRESH.
     */
    @Override
    public void draftViewClick() {
        resetAllState();
        startActivityForResult(new Intent(mActivity, DraftListActivity.class),REFRESH);

    }

    @Override
    public void releaseViewClick() {
        showReleaseDialog();
    }

    /**
     * Like tap. Type "1" rows are posts, liked through dynamicDz; other rows are videos, liked
     * through thumbPresent, whose answer reaches thumb. Fast repeat taps are dropped, and a
     * signed-out user gets the login screen. The row index is stored first because thumb reads it.
     */
    @Override
    public void dzViewClick(int currentPosition, String type) {
        PersonalInfoActivity.this.currentPosition = currentPosition;
        if (!AccountUtils.getUerId().equals("")) {
            if (type.equals("1")) {
                if (!FastClickUtil.isFastClick()) {
                    dynamicDz(currentPosition);
                }
            } else {
                if (!FastClickUtil.isFastClick()) {
                    HashMap<String, Object> thumbMap = new HashMap<>();
                    thumbMap.put("videoId", workList.get(currentPosition).getVideoId());
                    thumbMap.put("userId", AccountUtils.getUerId());
                    thumbMap.put("classify_id", "");
                    thumbMap.put("district_no", "");
                    thumbMap.put("videoType", "1");
                    thumbMap.put("haveVideo", workList.get(currentPosition).getUserId());
                    thumbPresent.loadData(RequestUtil.getRequestData(thumbMap));
                }
            }
        } else {
            LoginUtils.showLogin(PersonalInfoActivity.this);
        }
    }

    /**
     * Sends the like request for the post at the given row. Only a non-200 status is reported; the
     * row's local like state and count are not changed here.
     */
    private void dynamicDz(int currentPosition) {
        Map map = new HashMap();
        map.put("userId", AccountUtils.getUerId());
        map.put("circleId", workList.get(currentPosition).getId());
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable observable = HttpManager.get().localBaseUrl(Constant.dynamicUrl).getApiService(MineServiceApi.class).doLikeFriendCircle(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<NewPersonalInfoBean>() {
            @Override
            public void onSuccess(NewPersonalInfoBean newPersonalInfoBean) {
                try {
                    if (newPersonalInfoBean.getParameter().getStatus() != 200) {
                        ToastUtils.showErrorCode(newPersonalInfoBean.getParameter().getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Only type "1" rows (posts) open the reply dialog, and other types do nothing; signed-out
     * users are sent to login.
     */
    @Override
    public void commentViewClick(int currentPosition, String type) {
        PersonalInfoActivity.this.currentPosition = currentPosition;
        if (!AccountUtils.getUerId().equals("")) {
            if (type.equals("1")) {
                commentDynamic(currentPosition);
            }
        } else {
            LoginUtils.showLogin(PersonalInfoActivity.this);
        }

    }

    /**
     * Keeps the existing dialog while it reports isPlaying; otherwise builds a new one for the
     * row's post id with this activity as its callback, so sends come back through sendMsg.
     */
    private void commentDynamic(int currentPosition) {
        if (commendDialog != null && commendDialog.isPlaying()) {
        } else {
            commendDialog = new CommendDynamicDialog(PersonalInfoActivity.this, workList.get(currentPosition).getId());
            commendDialog.showDialog(true);
            commendDialog.setCallBack(this);
        }
    }

    /**
     * Asks for confirmation: the negative button carries the OK label and runs the delete, while
     * the positive button only closes. Every type removes the post through deleteNewVideo; types
     * other than "1" also mark the video with status 3 through videoStatePresent, whose answer
     * reaches modifyResult.
     */
    @Override
    public void deleteViewClick(View view, int position, String type) {
        currentPosition = position;
        if (!AccountUtils.getUerId().equals("")) {
            new AlertDialog.Builder(mActivity).setMessage(APP.getContext().getString(R.string.str_pfo_confirm_del_zp)).setNegativeButton(APP.getContext().getString(R.string.str_mga_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (type.equals("1")) {
                        deleteNewVideo();
                    } else {
                        deleteNewVideo();
                        Map<String, Object> videoState = new HashMap<>();
                        videoState.put("userId", AccountUtils.getUerId());
                        videoState.put("videoId", workList.get(position).getVideoId());
                        videoState.put("status", 3);
                        videoStatePresent.modifyVideoState(RequestUtil.getRequestData(videoState), mActivity);
                    }
                }
            }).setPositiveButton(APP.getContext().getString(R.string.str_mga_cancel), null).create().show();
        } else {
            LoginUtils.showLogin(PersonalInfoActivity.this);
        }
    }

    /**
     * Same confirm and delete flow as deleteViewClick, opened from a DropLeftPopupWindow. The
     * video-state request uses the position from the popup callback, while deleteNewVideo still
     * uses currentPosition.
     */
    private void showPopWindow(View view, int itemPosition, String type) {
        DropLeftPopupWindow dropLeftPopupWindow = new DropLeftPopupWindow(mActivity, itemPosition, view, 1);
        dropLeftPopupWindow.setCallBack(new DropLeftPopupWindow.PopCallBack() {
            @Override
            public void callBack(int position) {
                new AlertDialog.Builder(mActivity).setMessage(APP.getContext().getString(R.string.str_pfo_confirm_del_zp)).setNegativeButton(APP.getContext().getString(R.string.str_mga_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        {

                            if (type.equals("1")) {
                                deleteNewVideo();
                            } else {
                                deleteNewVideo();
                                Map<String, Object> videoState = new HashMap<>();
                                videoState.put("userId", AccountUtils.getUerId());
                                videoState.put("videoId", workList.get(position).getVideoId());
                                videoState.put("status", 3);
                                videoStatePresent.modifyVideoState(RequestUtil.getRequestData(videoState), mActivity);
                            }
                        }
                    }
                }).setPositiveButton(APP.getContext().getString(R.string.str_mga_cancel), null).create().show();

            }
        });
        dropLeftPopupWindow.showPop();
    }

    /**
     * Deletes the post at currentPosition on the server. If reading the row throws, the request is
     * still sent without circleId. On status 200 the same index is removed from workList and the
     * list is handed back to the adapter.
     */
    private void deleteNewVideo() {
        Map map = new HashMap();
        map.put("userId", AccountUtils.getUerId());
        try {
            map.put("circleId", workList.get(currentPosition).getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable observable = HttpManager.get().localBaseUrl(Constant.dynamicUrl).getApiService(MineServiceApi.class).deleteCircleId(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<NewPersonalInfoBean>() {
            @Override
            public void onSuccess(NewPersonalInfoBean newPersonalInfoBean) {
                try {
                    if (newPersonalInfoBean.getParameter().getStatus() != 200) {
                        ToastUtils.showErrorCode(newPersonalInfoBean.getParameter().getMsg());

                    } else {
                        workList.remove(currentPosition);
                        personalInfoAdapter.setWorktList(workList);
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ToastUtils.showShort(msg);

            }
        });
    }

    /**
     * A tap on a new row moves the player there. A tap on the row that already holds a live player
     * toggles pause and resume and flips that row's play icon. A tap on the same row after the
     * player was released starts playback again.
     */
    @Override
    public void playVideoPosition(int position) {
        if (lastVideoPosition != position) {
            startVideoState(position);
            startVideoLogical(position);
        } else {
            if (mIjkVideoView != null) {
                Map<Integer, ImageView> mapImageView = personalInfoAdapter.getMapImageView();
                if (mIjkVideoView.isPlaying()) {
                    mIjkVideoView.pause();
                    // Icon changes are posted to the handler so they run after the pause or resume
                    // call.
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (mapImageView.get(position) != null) {
                                mapImageView.get(position).setVisibility(View.VISIBLE);
                                mapImageView.get(position).setSelected(false);
                            }

                        }
                    });
                } else {
                    mIjkVideoView.resume();
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (mapImageView.get(position) != null) {
                                mapImageView.get(position).setVisibility(View.INVISIBLE);
                                mapImageView.get(position).setSelected(true);
                            }

                        }
                    });

                }
            } else {
                startVideoState(position);
                startVideoLogical(position);
            }
        }
    }

    @Override
    public void itemClick(int currentPosition, String type) {
        this.currentPosition = currentPosition;
        if (!AccountUtils.getUerId().equals("")) {
            if (type.equals("2")) {
                resetAllState();
                Intent intent = new Intent(mActivity, PersonalVideoDetailActivity.class);
                intent.putExtra("videoId", workList.get(currentPosition).getVideoId());
                startActivity(intent);
            }
        } else {
            LoginUtils.showLogin(PersonalInfoActivity.this);
        }
    }

    @Override
    public void pictureClick(int position, ArrayList<String> picUrls) {
        resetAllState();
        Intent intent = new Intent(mActivity, LookPicActivity2.class);
        intent.putExtra("picUrl", picUrls);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    /**
     * Releases any current player and builds a looping one, then posts the steps that show the
     * row's thumbnail overlay, move the player into that row's frame and start the proxied URL.
     * Because startVideoState posts first, its icon changes and its lastVideoPosition update run
     * before this attach.
     */
    private void startVideoLogical(int position) {
        try {
            if (mIjkVideoView != null) {
                mIjkVideoView.release();
                mIjkVideoView = null;
            }
            mIjkVideoView = new IjkVideoView(mActivity);
            mIjkVideoView = new IjkVideoView(PersonalInfoActivity.this);
            config = new PlayerConfig.Builder()
                    .setLooping()
                    .build();
            mIjkVideoView.setPlayerConfig(config);
            mIjkVideoView.setScreenScale(5);
            // When the player fires its close callback, the row's thumbnail overlay is hidden.
            mIjkVideoView.setCloseViewInterface(() -> {
                Map<Integer, RelativeLayout> thumbView = personalInfoAdapter.getmThumbView();
                if(thumbView.get(position)!=null){
                    thumbView.get(position).setVisibility(View.GONE);
                }

            });
            getHandler().post(() -> {//主线程操作
                Map<Integer, RelativeLayout> thumbView = personalInfoAdapter.getmThumbView();
                if(thumbView.get(position)!=null){
                    thumbView.get(position).setVisibility(View.VISIBLE);
                }
                FrameLayout fl_hai_videoLayout = (FrameLayout) personalInfoAdapter.getMapFrameLayout().get(position);
                // A view can have only one parent, so the player is taken out of any FrameLayout
                // before it is added to the new frame.
                ViewParent viewParent = mIjkVideoView.getParent();
                if (viewParent != null && viewParent instanceof FrameLayout) {
                    ((FrameLayout) viewParent).removeView(mIjkVideoView);
                }
                fl_hai_videoLayout.addView(mIjkVideoView);
                // The video plays through the URL returned by APP.getProxy, not the raw URL.
                proxyUrl = APP.getProxy(mActivity).getProxyUrl(workList.get(position).getVideoUrl());
                mIjkVideoView.setUrl(proxyUrl);
                mIjkVideoView.start();
            });
            if (isFirstStart) {
                isMobile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores the previous row's overlay and paused play icon, hides and selects the new row's
     * icon, then records the new row in lastVideoPosition. The previous-row step is skipped while
     * lastVideoPosition is -1.
     */
    private void startVideoState(int position) {
        try {
            getHandler().post(() -> {//主线程操作
                Map<Integer, ImageView> mapImageView = personalInfoAdapter.getMapImageView();

                Map<Integer, RelativeLayout> thumbView = personalInfoAdapter.getmThumbView();

                if (lastVideoPosition != -1) {
                    if(thumbView.get(lastVideoPosition)!=null){
                        thumbView.get(lastVideoPosition).setVisibility(View.VISIBLE);

                    }
                    if (mapImageView.get(lastVideoPosition) != null) {
                        mapImageView.get(lastVideoPosition).setVisibility(View.VISIBLE);
                        mapImageView.get(lastVideoPosition).setSelected(false);

                    }
                }
                if (mapImageView.get(position) != null) {
                    mapImageView.get(position).setVisibility(View.INVISIBLE);
                    mapImageView.get(position).setSelected(true);
                }
                lastVideoPosition = position;
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used before leaving for another screen: in one posted runnable it releases the player and
     * restores the last row's overlay and paused play icon.
     */
    private void resetAllState() {
        try {
            getHandler().post(() -> {//主线程操作
                Map<Integer, ImageView> mapImageView = personalInfoAdapter.getMapImageView();
                Map<Integer, RelativeLayout> thumbView = personalInfoAdapter.getmThumbView();

                if(thumbView.get(lastVideoPosition)!=null){
                    thumbView.get(lastVideoPosition).setVisibility(View.VISIBLE);
                }
                if (mIjkVideoView != null) {
                    mIjkVideoView.release();
                    mIjkVideoView = null;
                }
                if (mapImageView.get(lastVideoPosition) != null) {
                    mapImageView.get(lastVideoPosition).setVisibility(View.VISIBLE);
                    mapImageView.get(lastVideoPosition).setSelected(false);
                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Message 10 is the shared release signal sent from onPause, refresh, load more and row
     * detach; it drops the player, so a later tap builds a new one.
     */
    @Override
    protected void onHandleMsg(Message msg) {
        super.onHandleMsg(msg);
        if (msg.what == 10) {
            if (mIjkVideoView != null) {
                mIjkVideoView.release();
                mIjkVideoView = null;
            }
        }
    }

    /**
     * Playback is released whenever the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        getHandler().sendEmptyMessage(10);
    }

    /**
     * Clears the adapter's view maps and releases the player directly rather than through message
     * 10.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (personalInfoAdapter != null) {
            personalInfoAdapter.mapCleanAll();
        }
        if (mIjkVideoView != null) {
            mIjkVideoView.release();
            mIjkVideoView = null;
        }
    }

    /**
     * Handles the video like answer for currentPosition. A msg equal to Constant.THUMB_SUCCESS
     * marks the row liked and adds one; any other msg marks it unliked and subtracts one unless
     * the count is already 0. For example, "12" becomes "13" on a like, and "0" stays "0" on an
     * unlike.
     */
    @Override
    public void thumb(String result) {

        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("msg").equals(Constant.THUMB_SUCCESS)) {//点赞成功
                workList.get(currentPosition).setMyLike("1");
                workList.get(currentPosition).setLikeNum("" + (Integer.parseInt(workList.get(currentPosition).getLikeNum()) + 1));

            } else {
                workList.get(currentPosition).setMyLike("0");
                if (Integer.parseInt(workList.get(currentPosition).getLikeNum()) > 0) {
                    workList.get(currentPosition).setLikeNum("" + (Integer.parseInt(workList.get(currentPosition).getLikeNum()) - 1));
                }
            }
            personalInfoAdapter.setWorktList(workList);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void thumbOrCancel(StatusBean statusBean) {

    }

    /**
     * The error text is read as JSON with a "msg" field; text that does not parse is only printed.
     */
    @Override
    public void onError(String errMsg) {
        try {
            JSONObject jsonObject = new JSONObject(errMsg);
            ToastUtils.showShort(jsonObject.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by CommendDynamicDialog with the typed reply. It posts the reply for the given circle
     * and, on status 200, calls setSendSuccessData on the current dialog.
     */
    @Override
    public void sendMsg(String content, String circleId) {
        Map map = new HashMap();
        map.put("circleId", circleId);
        map.put("userId", AccountUtils.getUerId());
        map.put("replyContent", content);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable observable = HttpManager.get().localBaseUrl(Constant.dynamicUrl).getApiService(MineServiceApi.class).replyFriendCircle(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<NewPersonalInfoBean>() {
            @Override
            public void onSuccess(NewPersonalInfoBean newPersonalInfoBean) {
                try {
                    if (newPersonalInfoBean.getParameter().getStatus() != 200) {
                        ToastUtils.showErrorCode(newPersonalInfoBean.getParameter().getMsg());
                    } else {
                        if (commendDialog != null) {
                            commendDialog.setSendSuccessData();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    public void commend(Commend commend) {

    }

    /**
     * 修改视频的状态（标记为删除状态）
     */

    @Override
    public void modifyResult(StatusBean modifyBean) {
        Log.i("videoDeleteSuc", modifyBean.getMsg());
    }

    @Override
    public void writeResult(String result) {

    }

    @Override
    public void fail(String msg) {
        Log.i("fail", msg);
    }

    /**
     * Type 0 is ConnectivityManager.TYPE_MOBILE. On mobile data a toast warns and isFirstStart is
     * cleared; with no active network or on another type it returns and the check runs again at
     * the next start.
     */
    private void isMobile() {
        try {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null) return;
            if (activeNetworkInfo.getType() == 0) {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_php_no_wife_zy));
                isFirstStart = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bottom sheet stretched to the screen width with two actions: btn_cancel starts recording
     * after the permission check, and btn_chuan opens ReleaseDynamicActivity for a result with
     * RELEASEDYNAMIC. btn_sure and btn_wai are hidden. The dialog is kept in the dialog field so
     * startRecord can close it.
     */
    public void showReleaseDialog() {
        dialog = new Dialog(mActivity, R.style.BottomDialog);
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_main, null);
        dialog.setContentView(contentView);

        LinearLayout btnSure = contentView.findViewById(R.id.btn_sure);
        btnSure.setVisibility(View.GONE);
        LinearLayout btnCancel = contentView.findViewById(R.id.btn_cancel);//视频
        LinearLayout btnChuan = contentView.findViewById(R.id.btn_chuan);
        LinearLayout btnWai = contentView.findViewById(R.id.btn_wai);
        btnWai.setVisibility(View.GONE);
        TextView btn_finish = contentView.findViewById(R.id.finish);

        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = mActivity.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog1) {
                dialog.dismiss();
            }
        });
        dialog.show();

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recordPermission();
            }
        });

        btnChuan.setOnClickListener(v -> {
            resetAllState();
            startActivityForResult(new Intent(this, ReleaseDynamicActivity.class), RELEASEDYNAMIC);
            dialog.dismiss();
        });

        btn_finish.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Needs camera plus storage write and read. If any of them is missing, all three are requested
     * with code RELEASEDYNAMIC and nothing else happens here; only when all are already granted
     * does playback reset and recording start.
     */
    private void recordPermission() {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE},
                    RELEASEDYNAMIC);
        } else {
            resetAllState();
            startRecord();
        }
    }

    /**
     * Maximum recording length is 15 seconds plus 5 per upgrade level, capped at 60: level 3 gives
     * 30 s (30000 ms), level 10 gives 65, cut to 60, and an empty level gives 15. The minimum is
     * always 3 s. A non-numeric level throws from parseInt.
     */
    private void startRecord() {
        if (TextUtils.isEmpty(AccountUtils.getUerId())) {
            LoginUtils.showLogin(mActivity);
        } else {
            int maxDuration = TextUtils.isEmpty(AccountUtils.getUpgradeLevel()) ? 15 : 15 + (Integer.parseInt(AccountUtils.getUpgradeLevel()) * 5);
            if (maxDuration > 60) {
                maxDuration = 60;
            }
            AccountUtils.putPlayVideoInput("");
            Intent intent = new Intent(mActivity, TCVideoRecordActivity.class);
            intent.putExtra("record_config_min_duration", 3 * 1000);
            intent.putExtra("record_config_max_duration", maxDuration * 1000);
            intent.putExtra("type", 3);
            intent.putExtra("record_config_touch_focus", true);
            intent.putExtra("record_config_go_editer", true);
            startActivity(intent);
            dialog.dismiss();
        }
    }

    /**
     * Maps a grade index to its badge image. 0 and 1 share the first badge, 2 through 19 each have
     * their own, and any other value, including negatives and 20 or more, gets the last one.
     */
    private int getPic(int id) {
        switch (id) {
            case 0:
            case 1:
                return R.mipmap.icon_liv_1_9;
            case 2:
                return R.mipmap.icon_liv_10_19;
            case 3:
                return R.mipmap.icon_liv_20_29;
            case 4:
                return R.mipmap.icon_liv_30_39;
            case 5:
                return R.mipmap.icon_liv_40_59;
            case 6:
                return R.mipmap.icon_liv_60_79;
            case 7:
                return R.mipmap.icon_liv_80_99;
            case 8:
                return R.mipmap.icon_liv_100_119;
            case 9:
                return R.mipmap.icon_liv_120_149;
            case 10:
                return R.mipmap.icon_liv_150_179;
            case 11:
                return R.mipmap.icon_liv_180_209;
            case 12:
                return R.mipmap.icon_liv_210_239;
            case 13:
                return R.mipmap.icon_liv_240_269;
            case 14:
                return R.mipmap.icon_liv_270_299;
            case 15:
                return R.mipmap.icon_liv_300_329;
            case 16:
                return R.mipmap.icon_liv_330_369;
            case 17:
                return R.mipmap.icon_liv_370_409;
            case 18:
                return R.mipmap.icon_liv_410_449;
            case 19:
                return R.mipmap.icon_liv_450_490;
            default:
                return R.mipmap.icon_liv_491_500;
        }
    }
}
