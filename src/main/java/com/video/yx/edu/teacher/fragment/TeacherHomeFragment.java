/*
 * Builds the teacher home screen: a looping ad banner filled by an ad request of type "7", a grid
 * of shortcut tiles, the user's name and avatar, and a list of lessons. initView sets up the
 * banner, the lesson list and the tile grid, and onResume refreshes the header from stored account
 * data and re-requests the lessons each time. Both requests go through HttpManager, parse the JSON
 * string with Gson and update views only on a 200 status. Taps are routed through onClickView,
 * onClickItemType, onBannerClick and the list adapter's listener to other activities. Views are
 * bound by ButterKnife in onCreateView and released in onDestroyView, where the banner loop is
 * stopped first.
 */
package com.video.yx.edu.teacher.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.Extra;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.edu.teacher.TeacherApiService;
import com.video.yx.edu.teacher.activity.ClassAddressBookActivity;
import com.video.yx.edu.teacher.activity.ClassAssignmentsActivity;
import com.video.yx.edu.teacher.activity.GongYiKeChengActivity;
import com.video.yx.edu.teacher.activity.StudyRecordActivity;
import com.video.yx.edu.teacher.adapter.TeacherHomeGyAdapter;
import com.video.yx.edu.teacher.mode.LessonListInfo;
import com.video.yx.edu.user.home.bean.HomeClassifyObj;
import com.video.yx.edu.user.home.view.HomeClassifyView;
import com.video.yx.edu.user.inner.HomeClassifyInterface;
import com.video.yx.edu.user.tsg.TsgApiService;
import com.video.yx.edu.user.tsg.mode.TsgHomeAdBean;
import com.video.yx.live.Content;
import com.video.yx.WebAcitivity;
import com.video.yx.mine.activity.PersonalHomePageActivity;
import com.video.yx.study.ui.activity.LessonsDetailActivity;
import com.video.yx.trtc.bean.LiveBanner;
import com.video.yx.trtc.view.banner.IndicatorLocation;
import com.video.yx.trtc.view.banner.LoopLayout;
import com.video.yx.trtc.view.banner.LoopStyle;
import com.video.yx.trtc.view.banner.OnDefaultImageViewLoader;
import com.video.yx.trtc.view.banner.listener.OnBannerItemClickListener;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GlideUtil;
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

/*
 * 教师端 首页
 * */
public class TeacherHomeFragment extends BaseFragment implements OnBannerItemClickListener, HomeClassifyInterface {

    /**
     * These six view fields are assigned by TeacherHomeFragment_ViewBinding when ButterKnife.bind
     * runs in onCreateView, and unbind sets them back to null, which is why callbacks check
     * lpFehBanner and llFehTLayoutEmpty for null before touching them.
     */
    @BindView(R.id.lp_feh_banner)
    LoopLayout lpFehBanner;
    @BindView(R.id.hcv_feh_classify)
    HomeClassifyView hcvFehClassify;
    @BindView(R.id.civ_feh_head)
    CircleImageView civFehHead;
    @BindView(R.id.tv_feh_name)
    TextView tvFehName;

    @BindView(R.id.rcv_fehT_list)
    RecyclerView revFehTList;
    @BindView(R.id.ll_fehT_layoutEmpty)
    LinearLayout llFehTLayoutEmpty;


    /**
     * Nine icons, but initClassifyData reads only as many as titleArray has titles, pairing icon i
     * with title i.
     */
    private int[] picArray;
    private String[] titleArray;
    /**
     * Set in onCreateView and used once in onDestroyView to clear the bindings.
     */
    Unbinder unbinder;

    private TeacherHomeGyAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so getGYKCData clears and refills it
     * instead of replacing it, and the item click reads lessons from it by position.
     */
    private List<LessonListInfo.ObjBean> gongYiKcList;


    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_edu_teacher_home;
    }

    @Override
    protected void initView() {
        initBanner();
        initHotRecycleView();
        initClassifyData();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Runs on every resume so the header follows login changes: an empty user id shows "未登录" with
     * the default avatar, otherwise the nickname and the photo stored under "user_photo" in the
     * "account" preferences, with R.mipmap.user as the fallback image.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(AccountUtils.getUerId())) {
            tvFehName.setText("未登录");
            GlideUtil.setImgUrl(getActivity(), "", R.mipmap.user, civFehHead);
        } else {
            tvFehName.setText(AccountUtils.getUserNickName());
            String photo = SPUtils.getInstance("account").getString("user_photo");
            GlideUtil.setImgUrl(getActivity(), photo, R.mipmap.user, civFehHead);
        }
        getGYKCData();
    }

    /**
     * True when the stored token is anything other than the empty string; the profile tap checks
     * it only after the storage permissions pass.
     */
    public boolean isLoading() {
        String userId = AccountUtils.getToken();
        return !StringUtils.equals("", userId);
    }


    /**
     * One handler for the four views wired in TeacherHomeFragment_ViewBinding, chosen by view id;
     * the message icon only shows the placeholder toast.
     */
    @OnClick({R.id.iv_feh_im, R.id.ll_feh_info, R.id.iv_feh_teaJL, R.id.tv_fehG_teaMore})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.iv_feh_im:
                toastShow();
                break;
            case R.id.tv_fehG_teaMore:
                startActivity(new Intent(getActivity(), GongYiKeChengActivity.class));
                break;
            case R.id.iv_feh_teaJL:   //跳转
                Intent intent = new Intent();
                intent.setClass(getActivity(), StudyRecordActivity.class);
                startActivity(intent);
                break;
            // Three gates in order: a non-empty user id, else the login prompt; both storage
            // permissions granted, else a request with code 123 and this tap opens nothing; then a
            // non-empty token opens PersonalHomePageActivity with personalType 1, else the login
            // prompt.
            case R.id.ll_feh_info:
                if (TextUtils.isEmpty(AccountUtils.getUerId())) {
                    if (Content.ISMAIN) {
                    }
                    LoginUtils.showLogin(getActivity());
                    return;
                }
                if (ActivityCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        &&
                        ActivityCompat.checkSelfPermission(getActivity(),
                                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    if (isLoading()) {
                        Intent intentInfo = new Intent(getActivity(), PersonalHomePageActivity.class);
                        intentInfo.putExtra("personalType", 1);
                        startActivity(intentInfo);
                    } else {
                        LoginUtils.showLogin(getActivity());
                    }
                } else {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 123);
                }

                break;

            default:
                break;
        }
    }

    /**
     * Sets the banner to 5000 ms between slides and a 500 ms transition, loads each slide image
     * with Glide from the item's URL object, and sends taps to onBannerClick. The ad request is
     * made even when the banner is not bound; the success callback checks for null again.
     */
    private void initBanner() {
        if (lpFehBanner != null) {
            lpFehBanner.setLoop_ms(5000);
            lpFehBanner.setLoop_duration(500);
            lpFehBanner.setScaleAnimation(true);//是否开启缩放动画
            lpFehBanner.setLoop_style(LoopStyle.Empty);
            lpFehBanner.setIndicatorLocation(IndicatorLocation.Center);
            lpFehBanner.initializeData(getActivity());
            lpFehBanner.setOnLoadImageViewListener(new OnDefaultImageViewLoader() {
                @Override
                public void onLoadImageView(ImageView view, Object url) {
                    Glide.with(view.getContext()).load(url).into(view);
                }
            });
            lpFehBanner.setOnBannerItemClickListener(this);
        }
        //进行数据请求
        getAdData("7"); //首页轮播
    }

    /**
     * Requests ads of the given promoteType from TsgApiService at Constant.newbaseUrl. A failed
     * request only shows the returned message, and malformed JSON is caught and printed without
     * touching the banner.
     */
    private void getAdData(String promoteType) {
        Observable observable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class)
                .getAdvetiseByType(RequestUtil.getHeaders(), promoteType);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {

            @Override
            public void onSuccess(String result) {
                Log.e("TeacherHome", "result==首页banner数据" + result);
                try {
                    Gson gson = new Gson();
                    TsgHomeAdBean bannerBean;
                    bannerBean = gson.fromJson(result, TsgHomeAdBean.class);
                    ArrayList<LiveBanner.ObjBean.AdvetiseListBean> items = new ArrayList<>();
                    items.clear();
                    // A null parse result ends the callback with no toast and no banner change.
                    if (bannerBean == null) {
                        return;
                    }
                    // Only status 200 with a non-null list fills the banner; for example three ads
                    // become three items in the same order, each carrying just the icon and URL,
                    // and the banner starts from index 0. Any other status shows the server's msg.
                    if (200 == bannerBean.getStatus() && bannerBean.getObj() != null) {
                        for (int i = 0; i < bannerBean.getObj().size(); i++) {
                            TsgHomeAdBean.ObjBean advetiseListBean = bannerBean.getObj().get(i);
                            LiveBanner.ObjBean.AdvetiseListBean bean = new LiveBanner.ObjBean.AdvetiseListBean();
                            bean.setAdveIcon(advetiseListBean.getAdveIcon());
                            bean.setAdveUrl(advetiseListBean.getAdveUrl());
                            items.add(bean);
                        }
                        if (lpFehBanner != null) {
                            lpFehBanner.setLoopData(items, 0);
                            lpFehBanner.startLoop();
                        }
                    } else {
                        ToastUtils.showShort(bannerBean.getMsg());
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
     * Each tile gets its array index as id, which onClickItemType dispatches on. With the four
     * titles here the ids are 0 to 3 and the list is not over 8, so all four go to the grid
     * unchanged.
     */
    private void initClassifyData() {
        //数据
        picArray = new int[]{R.mipmap.edu_home_dt, R.mipmap.edu_home_kcb, R.mipmap.edu_home_fbzy, R.mipmap.edu_home_kwhd, R.mipmap.edu_home_more,
                R.mipmap.edu_home_cjcx, R.mipmap.edu_home_kchf, R.mipmap.edu_home_xsxx, R.mipmap.edu_home_kwhd};
        titleArray = new String[]{"学习进修", "班级作业", "班级通讯录", "借阅童书"};
        List<HomeClassifyObj> lists = new ArrayList<>();
        List<HomeClassifyObj> tempArray = new ArrayList<>();
        for (int i = 0; i < titleArray.length; i++) {
            HomeClassifyObj obj = new HomeClassifyObj();
            obj.setId(i);
            obj.setImgPic(picArray[i]);
            obj.setItemTitle(titleArray[i]);
            lists.add(obj);
        }
        //如果大于8条 只添加7条，第8条为更多
        if (lists.size() > 8) {
            for (int j = 0; j < 7; j++) {
                tempArray.add(lists.get(j));
            }
            HomeClassifyObj obj = new HomeClassifyObj();
            obj.setId(1000);
            obj.setImgPic(R.mipmap.edu_home_more);
            obj.setItemTitle("更多");
            tempArray.add(obj);
        } else {
            tempArray.addAll(lists);
        }
        // The grid receives the tiles, the number 4 and this fragment as the click receiver.
        hcvFehClassify.addAllView(tempArray, 4, this);
    }

    private void toastShow() {
        ToastUtils.showShort("开发中");
    }

    /**
     * After onDestroyView the field is already null, so the check skips the stop in that case.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (lpFehBanner != null) {
            lpFehBanner.stopLoop();
        }
    }

    /**
     * Dispatches on the id set in initClassifyData: 0 opens GongYiKeChengActivity, 1
     * ClassAssignmentsActivity, 2 ClassAddressBookActivity; 3 and every other id, including 1000,
     * show the placeholder toast.
     */
    @Override
    public void onClickItemType(HomeClassifyObj obj) {
        Log.e("TeacherHome", "result==点击了那个" + obj.getItemTitle());
        if (obj.getId() == 0) {
            startActivity(new Intent(getActivity(), GongYiKeChengActivity.class));
        } else if (1 == obj.getId()) {
            startActivity(new Intent(getActivity(), ClassAssignmentsActivity.class));
        } else if (2 == obj.getId()) {
            startActivity(new Intent(getActivity(), ClassAddressBookActivity.class));
        } else if (3 == obj.getId()) {
            toastShow();
        } else {
            toastShow();
        }
    }


    /**
     * The binding is made on the view the base class returns, and the Unbinder is kept for
     * onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The loop is stopped before unbind because unbind sets lpFehBanner to null and the stop could
     * no longer reach it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (lpFehBanner != null) {
            lpFehBanner.stopLoop();
        }
        unbinder.unbind();
    }

    /**
     * Opens WebAcitivity with the ad URL under "INTENT_KEY_URL" only when that URL is non-empty;
     * an exception such as a position outside the list is caught and printed, so the tap does
     * nothing.
     */
    @Override
    public void onBannerClick(int position, ArrayList<LiveBanner.ObjBean.AdvetiseListBean> items) {
        try {
            if (!TextUtils.isEmpty(items.get(position).getAdveUrl())) {
                Intent intent = new Intent(getActivity(), WebAcitivity.class);
                intent.putExtra("INTENT_KEY_URL", items.get(position).getAdveUrl());
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up a vertical list spaced by SpaceItemDecoration(20) over gongYiKcList. A tap puts the
     * lesson id at that position under Extra.LESSONS_ID and opens LessonsDetailActivity.
     */
    private void initHotRecycleView() {
        gongYiKcList = new ArrayList<>();
        SpaceItemDecoration mSpaceItemDecoration = new SpaceItemDecoration(20);
        revFehTList.addItemDecoration(mSpaceItemDecoration);
        revFehTList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TeacherHomeGyAdapter(getActivity(), gongYiKcList);
        revFehTList.setAdapter(adapter);

        adapter.setOnItemClickListener(new TeacherHomeGyAdapter.OnItemHomeClick() {
            @Override
            public void onItemClickView(int position) {
                Intent intent = new Intent();
                intent.putExtra(Extra.LESSONS_ID, gongYiKcList.get(position).getId());
                intent.setClass(getActivity(), LessonsDetailActivity.class);
                getActivity().startActivity(intent);
            }
        });
    }


    /**
     * Fetches lessons from TeacherApiService.getEduLessonList with the fixed arguments "", "", 1
     * and "1", and runs again on every onResume. A failure only shows the message; malformed JSON
     * is caught and printed.
     */
    private void getGYKCData() {
        Observable observable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(TeacherApiService.class)
                .getEduLessonList(RequestUtil.getHeaders(), "", "", 1, "1");
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {

            @Override
            public void onSuccess(String result) {
                Log.e("TeacherHome", "result公益课程数据==" + result);
                try {
                    Gson gson = new Gson();
                    LessonListInfo lessonListInfo;
                    lessonListInfo = gson.fromJson(result, LessonListInfo.class);
                    if (lessonListInfo != null) {
                        // The list is replaced only for status 200 with a non-null obj; any other
                        // parsed reply keeps the previous lessons.
                        if (200 == lessonListInfo.getStatus()) {
                            if (lessonListInfo.getObj() != null) {
                                gongYiKcList.clear();
                                gongYiKcList.addAll(lessonListInfo.getObj());
                            }
                        }
                    }
                    // The adapter is refreshed for every parsed reply; then the empty layout is
                    // shown when the list has no lessons and hidden otherwise. For example, a
                    // first reply with status other than 200 leaves the list at size 0, so the
                    // empty layout becomes visible.
                    adapter.notifyDataSetChanged();
                    if (llFehTLayoutEmpty == null) {
                        return;
                    }
                    if (gongYiKcList.size() > 0) {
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
}
