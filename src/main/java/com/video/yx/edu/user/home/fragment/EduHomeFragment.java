/*
 * Builds the education home screen: a looping ad banner, a grid of category shortcuts, a scrolling
 * notice strip, a homework-notice bar, a two-column list of recommended lessons and a floating
 * gift-pack entry that opens an advertising dialog. initView sets up the views and sends the
 * banner and gift-pack requests. onResume refreshes the header from the stored account and reloads
 * lessons, plus the newest homework notice when a user id exists. Each request goes through
 * HttpManager to Constant.newbaseUrl with RequestUtil headers, and its reply is parsed with Gson
 * or JSONObject, where status 200 means success. Callbacks share state through fields: noticeId
 * links the notice query to the mark-as-read call, mlist feeds the dialog, and tuiJianList backs
 * the lesson adapter.
 */
package com.video.yx.edu.user.home.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sunfusheng.marqueeview.MarqueeView;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.Extra;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.edu.common.bean.Shop_LiBao;
import com.video.yx.edu.common.dialog.AdvertisingDialog;
import com.video.yx.edu.user.home.adapter.HomeLessonAdapter;
import com.video.yx.edu.user.home.bean.HomeClassifyObj;
import com.video.yx.edu.user.home.view.HomeClassifyView;
import com.video.yx.edu.user.inner.HomeClassifyInterface;
import com.video.yx.edu.user.tsg.TsgApiService;
import com.video.yx.edu.user.tsg.activity.HomeWorkActivity;
import com.video.yx.edu.user.tsg.activity.TSGHomeActivity;
import com.video.yx.edu.user.tsg.mode.NoticeHomeWorkInfo;
import com.video.yx.edu.user.tsg.mode.TsgHomeAdBean;
import com.video.yx.edu.user.tsg.mode.TuiJianLessonInfo;
import com.video.yx.live.Content;
import com.video.yx.WebAcitivity;
import com.video.yx.mine.activity.PersonalHomePageActivity;
import com.video.yx.study.ui.activity.LessonsDetailActivity;
import com.video.yx.study.ui.activity.QuStudyActivity;
import com.video.yx.trtc.bean.LiveBanner;
import com.video.yx.trtc.view.banner.IndicatorLocation;
import com.video.yx.trtc.view.banner.LoopLayout;
import com.video.yx.trtc.view.banner.LoopStyle;
import com.video.yx.trtc.view.banner.OnDefaultImageViewLoader;
import com.video.yx.trtc.view.banner.listener.OnBannerItemClickListener;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.LKPrefUtil;
import com.video.yx.util.LoginUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.SPUtils;
import com.video.yx.util.SpaceItemDecoration;
import com.video.yx.util.StringUtils;
import com.video.yx.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * [教育端-首页]
 */
public class EduHomeFragment extends BaseFragment implements OnBannerItemClickListener, HomeClassifyInterface {
    /**
     * Tapping this area calls showAdvDialog; findBigGiftPackGoodsList makes it visible only when
     * at least one gift pack has loaded.
     */
    @BindView(R.id.rl_feh_bg)
    RelativeLayout rlFehBg;
    /**
     * Created lazily on the first showAdvDialog call from the first gift pack and then reused, so
     * packs added to mlist later do not change what it shows.
     */
    private AdvertisingDialog advertisingDialog;
    //头像
    @BindView(R.id.civ_feh_head)
    CircleImageView civFehHead;
    //用户名
    @BindView(R.id.tv_feh_name)
    TextView tvFehName;
    /***通知*/
    @BindView(R.id.mv_feh_gd)
    MarqueeView mvFehGd;
    //家庭作业
    @BindView(R.id.rl_feh_noticeLook)
    RelativeLayout rlFehNoticeLook;
    /**
     * Receives the content text of the newest homework notice, shown inside rlFehNoticeLook.
     */
    @BindView(R.id.tv_feh_teacherWork)
    TextView tvFehTeacherWork;

    //Banner数据
    @BindView(R.id.lp_feh_banner)
    LoopLayout lpFehBanner;
    /**
     * Loaded with the floating image of the first gift pack once packs arrive.
     */
    @BindView(R.id.iv_feh_default)
    ImageView ivfenhdefault;
    /**
     * Filled only by findBigGiftPackGoodsList through addAll and never cleared in this class;
     * showAdvDialog reads only index 0.
     */
    private List<Shop_LiBao.Objbean> mlist =new ArrayList<>();
    /****分类**/
    @BindView(R.id.hcv_feh_classify)
    HomeClassifyView hcvFehClassify;
    /**
     * Parallel to picArray: the item at index i pairs titleArray[i] with picArray[i], and the
     * index also becomes the item id that onClickItemType dispatches on.
     */
    private String[] titleArray;
    private int[] picArray;

    /****优质课程**/
    @BindView(R.id.rcv_fehT_list)
    RecyclerView revFehTList;
    /**
     * 空数据布局
     */
    @BindView(R.id.ll_fehT_layoutEmpty)
    LinearLayout llFehTLayoutEmpty;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_edu_home;
    }


    /**
     * Built in initHotRecycleView over tuiJianList; getKCData calls notifyDataSetChanged on it
     * after refilling that list.
     */
    private HomeLessonAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so getKCData clears and refills it in
     * place; assigning a new list here would leave the adapter showing the old one.
     */
    private List<TuiJianLessonInfo.ObjBean.LessonsBean> tuiJianList;
    /**
     * Id of the newest homework notice, set by the status-200 branch of getBabyHomeworkNoticeNew()
     * and sent back when the user taps "view". It stays null until such a reply arrives.
     */
    private String noticeId;

    @Override
    protected void initView() {
        initBanner();
        initHotRecycleView();
        initClassifyData();
        initGunDongData();
        // Gift packs are requested only here, whereas lessons and the homework notice are
        // requested again on every onResume.
        findBigGiftPackGoodsList();//查询特权礼包
    }

    /***判断用户是否已经登录*/
    public boolean isLoading() {
        // Treats a token that equals the empty string as logged out; onClickView uses this as a
        // second check after the user id.
        return !StringUtils.equals("", AccountUtils.getToken());
    }

    @Override
    public void onResume() {
        super.onResume();

        // The header depends on the user id, not on the token that isLoading checks. With no id,
        // the default avatar is loaded through an empty URL with R.mipmap.user as the fallback.
        if (TextUtils.isEmpty(AccountUtils.getUerId())) {
            tvFehName.setText("未登录");
            GlideUtil.setImgUrl(getActivity(), "", R.mipmap.user, civFehHead);
        } else {
            tvFehName.setText(AccountUtils.getUserNickName());
            String sRrl = SPUtils.getInstance("account").getString("user_photo");
            GlideUtil.setImgUrl(getActivity(), sRrl, R.mipmap.user, civFehHead);
            // The homework notice is queried only for a user with an id; otherwise the notice bar
            // keeps its current visibility.
            getBabyHomeworkNoticeNew();
        }
        // Lessons reload on every resume, whether or not a user is logged in.
        getKCData();
    }

    /**
     * 监听事件
     */
    @Override
    protected void initListener() {
        rlFehBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAdvDialog();
            }
        });
    }

    @OnClick({R.id.iv_feh_im, R.id.tv_feh_workLook, R.id.ll_feh_info})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_feh_im:
                // The message icon only shows the "in development" toast.
                toastShow();
                break;
            case R.id.tv_feh_workLook://点击查看
                // Sends the stored noticeId to mark the notice read and opens the homework list
                // without waiting for the reply; a status-200 reply hides the notice bar.
                getBabyHomeworkNoticeNew(noticeId);
                startActivity(new Intent(getActivity(), HomeWorkActivity.class));
                break;
            case R.id.ll_feh_info:
                //我的资料
                if (TextUtils.isEmpty(AccountUtils.getUerId())) {
                    boolean isMain = Content.ISMAIN;
                    LoginUtils.showLogin(getActivity());
                } else {
                    // If either storage permission is missing, both are requested with request
                    // code 123, and this tap does not open the personal page.
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED
                            || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 123);
                    } else {
                        // A user id alone is not enough: the token must also be non-empty,
                        // otherwise the login prompt is shown. The page is opened with
                        // personalType 1.
                        if (isLoading()) {
                            Intent intent = new Intent(getActivity(), PersonalHomePageActivity.class);
                            intent.putExtra("personalType", 1);
                            startActivity(intent);
                        } else {
                            LoginUtils.showLogin(getActivity());
                        }
                    }
                }

                break;
        }
    }

    /**
     * [初始化Banner]
     */
    private void initBanner() {
        // Pages change every 5000 ms with a 500 ms scaled transition. The ad request below runs
        // even when the banner is null; its reply is then dropped by the null check in getAdData.
        if (lpFehBanner != null) {
            lpFehBanner.setLoop_ms(5000);
            lpFehBanner.setLoop_duration(500);
            lpFehBanner.setScaleAnimation(true);
            lpFehBanner.setLoop_style(LoopStyle.Empty);
            lpFehBanner.setIndicatorLocation(IndicatorLocation.Center);
            lpFehBanner.initializeData(getActivity());
            lpFehBanner.setOnLoadImageViewListener(new OnDefaultImageViewLoader() {
                @Override
                public void onLoadImageView(ImageView view, Object mImagePath) {
                    Glide.with(view.getContext()).load(mImagePath).into(view);
                }
            });
            lpFehBanner.setOnBannerItemClickListener(this);
        }

        getAdData("7");
    }

    //---------------加载首页Banner设置的广告------------------------------------------------------

    private void getAdData(String type) {
        // Requests the ads of the given type; initBanner asks for type "7".
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).
                getApiService(TsgApiService.class)
                .getAdvetiseByType(RequestUtil.getHeaders(), type);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("EduHome", "result==首页banner数据" + result);
                try {

                    // Each TsgHomeAdBean entry becomes a LiveBanner AdvetiseListBean that carries
                    // only its icon and URL, the type that LoopLayout and onBannerClick use. For
                    // example, three ads give three pages, and looping starts at index 0.
                    TsgHomeAdBean liveBanner = new Gson().fromJson(result, TsgHomeAdBean.class);
                    ArrayList<LiveBanner.ObjBean.AdvetiseListBean> lBannerList = new ArrayList<>();
                    lBannerList.clear();
                    if (liveBanner == null) {
                        return;
                    }
                    // A non-200 status or a missing obj shows the server message and leaves the
                    // current banner pages unchanged.
                    if (200 != liveBanner.getStatus() || liveBanner.getObj() == null) {
                        ToastUtils.showShort(liveBanner.getMsg());
                        return;
                    }
                    for (int i = 0; i < liveBanner.getObj().size(); i++) {
                        TsgHomeAdBean.ObjBean objBean = liveBanner.getObj().get(i);
                        LiveBanner.ObjBean.AdvetiseListBean advetiseListBean = new LiveBanner.ObjBean.AdvetiseListBean();
                        advetiseListBean.setAdveIcon(objBean.getAdveIcon());
                        advetiseListBean.setAdveUrl(objBean.getAdveUrl());
                        lBannerList.add(advetiseListBean);
                    }
                    // ButterKnife's unbind sets bound fields to null, so a reply that arrives
                    // after onDestroyView is dropped here.
                    if (lpFehBanner != null) {
                        lpFehBanner.setLoopData(lBannerList, 0);
                        lpFehBanner.startLoop();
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

    //------------分类----------------------------------------------------------------------------
    private void initClassifyData() {
        // Icons are indexed like titleArray. Only the first titleArray.length entries are read, so
        // this array must be at least that long.
        picArray = new int[]{R.mipmap.edu_home_dt, R.mipmap.edu_home_kchf, R.mipmap.edu_home_fbzy, R.mipmap.edu_home_kcb, R.mipmap.edu_home_more, R.mipmap.edu_home_cjcx, R.mipmap.edu_home_kcb, R.mipmap.edu_home_xsxx, R.mipmap.edu_home_kwhd, R.mipmap.edu_home_dt, R.mipmap.edu_home_kchf};
        titleArray = new String[]{"童书馆", "学习", "健康分析", "家庭作业"};

        List<HomeClassifyObj> classifyObjList = new ArrayList<>();
        List<HomeClassifyObj> classifyShowList = new ArrayList<>();

        // The ids become 0 to 3 in title order. onClickItemType opens screens for ids 0, 1 and 3,
        // and answers id 2 with the toast.
        for (int i = 0; i < titleArray.length; i++) {
            HomeClassifyObj ifyObj = new HomeClassifyObj();
            ifyObj.setId(i);
            ifyObj.setImgPic(picArray[i]);
            ifyObj.setItemTitle(titleArray[i]);
            classifyObjList.add(ifyObj);
        }
        // With more than 8 items, the first 7 are shown plus a "more" item with id 1000, which
        // onClickItemType answers with the toast. The four titles here take the else branch, so
        // all four are shown.
        if (classifyObjList.size() > 8) {
            for (int i = 0; i < 7; i++) {
                classifyShowList.add(classifyObjList.get(i));
            }
            HomeClassifyObj ifyObjLast = new HomeClassifyObj();
            ifyObjLast.setId(1000);
            ifyObjLast.setImgPic(R.mipmap.edu_home_more);
            ifyObjLast.setItemTitle("更多");
            classifyShowList.add(ifyObjLast);
        } else {
            classifyShowList.addAll(classifyObjList);
        }
        // This fragment is passed as the callback, so item taps arrive in onClickItemType.
        hcvFehClassify.addAllView(classifyShowList, 4, this);

    }

    //--------------公告通知-----------------------------------
    private void initGunDongData() {
        // The notice strip shows these fixed headlines; nothing here is loaded from the server.
        List<String> infoLW = new ArrayList<>();
        infoLW.add("关于2021年度视力筛查工作及安排相关");
        infoLW.add("落实“四立”学校管理策略");
        infoLW.add("践行立德树人根本任务");
        infoLW.add("用德艺双馨的教师队伍为学校“立身”");
        infoLW.add("抓“互联网+课改”的有效融合，使课改搭乘“e+”快车");
        //设置循环数据，无动画
        mvFehGd.startWithList(infoLW);
        //自定义动画，动画效果可取值Anim中的，也可自定义
        mvFehGd.startWithList(infoLW, com.video.yx.R.anim.anim_bottom_in, com.video.yx.R.anim.anim_top_out);
        //item点击事件
        mvFehGd.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                Log.e("EduHome", "result==" + position);
                // Every headline gives the same "in development" toast, whatever its position.
                toastShow();
            }
        });
    }

    private void toastShow() {
        ToastUtils.showShort("开发中");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loop is also stopped in onDestroyView; by this point unbind has nulled the field, so
        // this check usually skips.
        if (lpFehBanner != null) {
            lpFehBanner.stopLoop();
        }
    }

    @Override
    public void onClickItemType(HomeClassifyObj homeClassifyObj) {
        Log.e("EduHome", "result==点击了那个" + homeClassifyObj.getItemTitle());
        if (homeClassifyObj.getId() == 0) {
            //童书馆
            startActivity(new Intent(getActivity(), TSGHomeActivity.class));
        } else if (1 == homeClassifyObj.getId()) {
            // Study and homework require LoginUtils.isLogin, while the children's library opens
            // without a login.
            if (LoginUtils.isLogin()) {
                startActivity(new Intent(getActivity(), QuStudyActivity.class));
            } else {
                LoginUtils.showLogin(getActivity());
            }
        } else if (3 == homeClassifyObj.getId()) {
            if (LoginUtils.isLogin()) {
                startActivity(new Intent(getActivity(), HomeWorkActivity.class));
            } else {
                LoginUtils.showLogin(getActivity());
            }
        } else {
            toastShow();
        }


    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so that onDestroyView can release the bindings; after that, every
        // bound view field is null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (lpFehBanner != null) {
            lpFehBanner.stopLoop();
        }
        // The loop is stopped before unbinding, while lpFehBanner still refers to the view.
        unbinder.unbind();
    }


    /**
     * Banner的点击事件
     */
    @Override
    public void onBannerClick(int positon, ArrayList<LiveBanner.ObjBean.AdvetiseListBean> mBanners) {
        try {
            //webUrl不能为空
            if (!TextUtils.isEmpty(mBanners.get(positon).getAdveUrl())) {
                Intent intent = new Intent(getActivity(), WebAcitivity.class);
                intent.putExtra("INTENT_KEY_URL", mBanners.get(positon).getAdveUrl());
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //--------------优质课程----------------------------------------
    private void initHotRecycleView() {
        tuiJianList = new ArrayList<>();
        // Items get spacing 15 and are laid out in two columns.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(15);
        revFehTList.addItemDecoration(spaceItemDecoration);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        revFehTList.setLayoutManager(gridLayoutManager);
        adapter = new HomeLessonAdapter(getActivity(), tuiJianList);
        revFehTList.setAdapter(adapter);

        adapter.setOnItemClickListener(new HomeLessonAdapter.OnItemHomeClick() {
            @Override
            public void onItemClickView(int onClick) {
                Intent intent = new Intent();
                // The clicked position indexes tuiJianList, the same list the adapter draws, so
                // the lesson id matches the tapped card.
                intent.putExtra(Extra.LESSONS_ID, tuiJianList.get(onClick).getId());
                intent.setClass(getActivity(), LessonsDetailActivity.class);
                getActivity().startActivity(intent);

            }
        });
    }

    //查询首页课程列表
    private void getKCData() {
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class).getIndexList(RequestUtil.getHeaders());
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("EduHome", "result优质课程数据==" + result);
                try {
                    TuiJianLessonInfo tuiJianInfo = new Gson().fromJson(result, TuiJianLessonInfo.class);
                    // On a failed status the list keeps its earlier content, but the adapter is
                    // still notified and the empty layout follows the current size. If the first
                    // load fails, the size is 0 and the empty layout is shown.
                    if (tuiJianInfo != null && tuiJianInfo.getStatus() == 200 && tuiJianInfo.getObj() != null) {
                        tuiJianList.clear();
                        tuiJianList.addAll(tuiJianInfo.getObj().getLessons());
                    }
                    adapter.notifyDataSetChanged();
                    // This view is null once unbound, so a late reply stops after notifying the
                    // adapter.
                    if (llFehTLayoutEmpty == null) {
                        return;
                    }
                    if (tuiJianList.size() > 0) {
                        llFehTLayoutEmpty.setVisibility(View.GONE);
                    } else {
                        llFehTLayoutEmpty.setVisibility(View.VISIBLE);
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

    //查询作业通知是否最新
    private void getBabyHomeworkNoticeNew() {
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).
                getApiService(TsgApiService.class)
                .getBabyHomeworkNoticeNew(RequestUtil.getHeaders());
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("EduHome", "查询作业通知最新==" + result);

                try {
                    NoticeHomeWorkInfo noticeHomeWorkInfo = new Gson().fromJson(result, NoticeHomeWorkInfo.class);
                    // Status 200 with an obj stores the notice id and shows the bar with its
                    // content; any other reply hides the bar.
                    if (noticeHomeWorkInfo.getStatus() == 200 && noticeHomeWorkInfo.getObj() != null) {
                        noticeId = noticeHomeWorkInfo.getObj().getId();
                        rlFehNoticeLook.setVisibility(View.VISIBLE);
                        tvFehTeacherWork.setText(noticeHomeWorkInfo.getObj().getContent());
                    } else {
                        rlFehNoticeLook.setVisibility(View.GONE);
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

    //修改作业通知是否已读
    private void getBabyHomeworkNoticeNew(String id) {
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).
                getApiService(TsgApiService.class)
                .updateHomeworkNotice(RequestUtil.getHeaders(), id);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("EduHome", "查询作业通知最新==" + result);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.optInt("status") == 200) {
                        rlFehNoticeLook.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }


    private void showAdvDialog() {
        // Does nothing until at least one gift pack has loaded.
        if (mlist!=null && mlist.size()!=0){
            if (advertisingDialog == null) {
                // The handler comes from BaseFragment and is passed to the dialog together with
                // the first pack.
                advertisingDialog = new AdvertisingDialog(getActivity(), getHandler(),mlist.get(0));
            }
            advertisingDialog.showDialog();
        }

    }

    private void findBigGiftPackGoodsList() {
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class).findBigGiftPackGoodsList(RequestUtil.getHeaders());
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    Shop_LiBao shop_LiBao = new Gson().fromJson(result, Shop_LiBao.class);
                    if (shop_LiBao != null && shop_LiBao.getStatus() == 200 && shop_LiBao.getObj() != null) {
                        // Appends without clearing, so the first pack keeps index 0 for the image
                        // and the dialog.
                        mlist.addAll(shop_LiBao.getObj());
                    }
                    if (mlist.size()>0){
                        GlideUtil.setImgUrl(getActivity(),mlist.get(0).getGlobalFloatImg(),ivfenhdefault);
                        //首次弹出广告
                        if (!LKPrefUtil.getBoolean("DA_LI_BAO_FIRST_SHOW",false)){
                            showAdvDialog();
                            LKPrefUtil.putBoolean("DA_LI_BAO_FIRST_SHOW",true);
                        }
                        // The floating entry is visible only when packs exist and is hidden
                        // otherwise.
                        rlFehBg.setVisibility(View.VISIBLE);
                    }else {
                        rlFehBg.setVisibility(View.GONE);
                    }


                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            // Failures here are silent, whereas the other requests in this class show the error
            // message.
            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

}
