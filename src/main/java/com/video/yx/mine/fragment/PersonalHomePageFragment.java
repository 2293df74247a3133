/*
 * Shows another user's profile page inside a host activity. It reads the target user id from the
 * activity intent and requests the follow state and the artist category dictionary; only a
 * successful category load triggers the profile request, so actor type codes can be turned into
 * names. Follow and unfollow taps go through FollowPresentImpl, and their callbacks update the fan
 * count, the icon and isAttention, then re-query the state and post a sticky EventBus event.
 * Pull-to-refresh and load-more are forwarded to subscribers through one shared MessageEvent.
 * updatePersonInfo lets the host switch to another user and skips a repeat of the last id.
 */
package com.video.yx.mine.fragment;

import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.uikit.business.chat.util.SpUtils;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.HeadImgActivity;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.help.bean.CategoryBean;
import com.video.yx.help.bean.InviteActor;
import com.video.yx.help.impl.CategoryPresentImpl;
import com.video.yx.help.present.CategoryView;
import com.video.yx.im.activity.ChatActivity;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.SysDictBean;
import com.video.yx.mine.model.bean.respond.ArtistRecommendResult;
import com.video.yx.mine.model.bean.respond.DataDictionaryResult;
import com.video.yx.mine.model.bean.respond.MyPublishActiveResultBean;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.model.bean.respond.UserInfo;
import com.video.yx.mine.model.bean.respond.UserInfoResult;
import com.video.yx.mine.model.imodel.FollowView;
import com.video.yx.mine.model.impl.FollowPresentImpl;
import com.video.yx.mine.present.impl.InviteActorImpl;
import com.video.yx.mine.present.impl.PersonalInfoPresenterImpl;
import com.video.yx.mine.present.ipresenter.IPersonalIfoPresenter;
import com.video.yx.mine.present.ipresenter.InviteActorView;
import com.video.yx.mine.view.iview.IGetPersonalIfoVIew;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.LoginUtils;
import com.video.yx.util.MyToast;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.StringUtils;
import com.video.yx.util.TabLayoutHomeUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.fragment.FireVideoFragment;
import com.video.yx.video.impl.MyScrollView;
import com.video.yx.view.SlidingTabLayout;
import com.video.yx.widget.NewViewPager;
import com.video.yx.wxapi.MessageEvent;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The fragment is the view for several presenters at once: profile info, follow state, the
 * category dictionary and actor invitations. Each presenter reports back through the matching
 * interface method below.
 */
public class PersonalHomePageFragment extends BaseFragment implements IGetPersonalIfoVIew, FollowView,
        CategoryView, OnLoadMoreListener, OnRefreshListener, InviteActorView {

    private IPersonalIfoPresenter mIfoPresenter;
    private FollowPresentImpl followPresent;
    /**
     * Created at the end of initView. Before that it is null, which is why updatePersonInfo checks
     * it before asking it to reload the tab fragments for a new user.
     */
    private TabLayoutHomeUtil tabLayoutUtil;

    @BindView(R.id.tab_layout_personal)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.iv_change_bg)
    ImageView iv_change_bg;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.rel_view)
    RelativeLayout rel_view;

    @BindView(R.id.rl_title)
    LinearLayout rlTitle;
    @BindView(R.id.iv_head_icon)
    CircleImageView ivHeadIcon;
    @BindView(R.id.iv_sex)
    ImageView mIvSex;
    @BindView(R.id.gxqm)
    TextView gxqm;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_thumb)
    TextView tvThumb;
    @BindView(R.id.img_guanzhu)
    ImageView imgGuanZhu;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_actor_type1)
    TextView mTvOne;
    @BindView(R.id.tv_actor_type2)
    TextView mTvTwo;
    @BindView(R.id.tv_actor_type3)
    TextView mTvThree;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.viewpager)
    NewViewPager viewPager;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.Invitations)
    TextView Invitations;//邀请演员按钮

    private String TAG = "PersonalHomePage";

    /**
     * One instance is reused for every refresh and load-more event. Each post overwrites its type
     * and layout before sending it.
     */
    private MessageEvent messageEvent = new MessageEvent();
    /**
     * Supplied by the host through setmHandler. The back button only does something when a handler
     * has been set.
     */
    private Handler mHandler;
    private String[] tabs;
    /**
     * Holds the three actor type labels in a fixed order, so AccountUtils.setActorType can fill
     * them by index.
     */
    private TextView mTextViews[];
    private String[] artist;

    /**
     * Read from the intent key "user_id". If that key is missing, initView falls back to the
     * logged-in account id. Every follow, unfollow, info and invite request uses this value.
     */
    private String userId;
    private Intent intent;
    private UserInfo userBean;
    /**
     * Filled from the category dictionary response. Each successful load appends to it and keeps
     * the earlier entries. It is used to map actor type codes to display text.
     */
    private List<SysDictBean> category;
    /**
     * 1 means the current account follows this user, 0 means it does not. isFocus and the follow
     * callbacks set it, and the follow icon tap reads it to choose between follow and cancel.
     */
    private int isAttention;
    private String photo = "";//覆给头像，用来加载大图
    /**
     * Reused by getFollowState on every call. Only its two keys are overwritten, so it always
     * carries the latest ids.
     */
    private Map<String, Object> map;
    private long lastClickTime = 0;
    /**
     * Starts as a non-empty placeholder, so the first call to updatePersonInfo takes the
     * comparison branch unless its id happens to equal this text.
     */
    private String lastUserId = "默认上次ID";//上一次的Id，一致时不重复刷新

    private List<Fragment> fragments;
    private InviteActorImpl inviteActor;  //邀请演员
    private String from;
    private String id;
    /**
     * Set to the same intent value as userId but never falls back to the account id. It is only
     * used to tag the sticky follow events, which are skipped when it is empty.
     */
    private String UserId;

    public PersonalHomePageFragment() {
    }

    public void setmHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    /**
     * Example: lastUserId is "u1". Calling with "u1" returns at once; calling with "u2" stores
     * "u2" in all three id fields and reloads the follow state, the categories (and through them
     * the profile) and the tabs. Passing null stores null as lastUserId, so the next call takes
     * the first branch, which reloads only when the new id is non-empty. Any exception is printed
     * and swallowed.
     */
    public void updatePersonInfo(String UserId, String id) {
        try {
            // 判断lastUserId是否有值
            if (TextUtils.isEmpty(lastUserId)) {
                // 当userid不等于空， 更新数据
                if (!TextUtils.isEmpty(UserId)) {
                    this.UserId = UserId;
                    this.userId = UserId;
                    this.id = id;
                    getFollowState();
                    getArtistCategory();
                    if (tabLayoutUtil != null) //不为空
                        tabLayoutUtil.updateTabLayoutFragment(UserId);
                }
            } else {
                // 判断上次的id和这次的id是否一致
                if (lastUserId.equals(UserId)) {  // 如果一致，不去刷新。
                    return;
                } else {// 如果不一致
                    this.lastUserId = UserId;
                    this.UserId = UserId;
                    this.userId = UserId;
                    this.id = id;
                    getFollowState();
                    getArtistCategory();
                    if (tabLayoutUtil != null) //不为空
                        tabLayoutUtil.updateTabLayoutFragment(UserId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.activity_personal_home_page;
    }

    @Override
    protected void initView() {
        // The tab titles come from a string array resource. TabLayoutHomeUtil receives them
        // further down to build the tabs.
        tabs = APP.getContext().getResources().getStringArray(R.array.str_spa_array_gr);

        mTextViews = new TextView[]{mTvOne, mTvTwo, mTvThree};

        inviteActor = new InviteActorImpl(this);
        mIfoPresenter = new PersonalInfoPresenterImpl(this);
        followPresent = new FollowPresentImpl(this);
        map = new HashMap<>();
        category = new ArrayList<>();


        //Activity传过来的参数
         from = getActivity().getIntent().getStringExtra("from");
         userId = getActivity().getIntent().getStringExtra("user_id");
         id = getActivity().getIntent().getStringExtra("id");
         UserId = getActivity().getIntent().getStringExtra("user_id");


        // Both requests start before the fallback to the logged-in id further down, so here they
        // use userId exactly as the intent gave it.
        getFollowState();
        getArtistCategory();


        //邀请点击事件
        Invitations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击后移除监听，防止重复邀请
                Invitations.setOnClickListener(null);
                Map<String, Object> map = new HashMap<>();
                // The invite carries the activity id from the intent, the invited user and the
                // current account as the inviting user.
                map.put("activityIds", id);
                map.put("userId", userId);
                map.put("activityUserId", AccountUtils.getUerId());
                inviteActor.Invitations(RequestUtil.getRequestData(map), getActivity());
            }
        });
        if (!TextUtils.isEmpty(from)) {
            Invitations.setVisibility(View.VISIBLE);
        }


        if (userId != null) {
            Log.i("userId", userId);
        } else {
            this.userId = AccountUtils.getUerId();
        }

        // fragments is never assigned in this class, so the utility receives null for that
        // argument. The value 30 is passed through exactly as written.
        tabLayoutUtil = new TabLayoutHomeUtil(getActivity(), userId, fragments,
                30, tabLayout, viewPager, tabs, getActivity().getSupportFragmentManager());

        scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Any downward scroll paints the title bar with the header color. Returning to the
                // very top makes it transparent again, so the background image shows through.
                if (scrollY > 0) {
                    rlTitle.setBackgroundColor(getResources().getColor(R.color.header));
                } else {
                    rlTitle.setBackgroundColor(getResources().getColor(R.color.alpha));
                }
            }
        });
        ivHeadIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // photo stays empty until a profile with a photo has loaded. Until then, tapping
                // the avatar does not open the full-size viewer.
                if (!TextUtils.isEmpty(photo)) {
                    Intent intent = new Intent(getActivity(), HeadImgActivity.class);
                    intent.putExtra("photo", photo);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    /***
     * 查询关注状态
     */
    private void getFollowState() {
        // The request asks whether myUserId follows attentionerId. The answer arrives in isFocus
        // as a JSON string.
        map.put("myUserId", AccountUtils.getUerId());
        map.put("attentionerId", userId);
        followPresent.isFocus(RequestUtil.getRequestData(map));
    }

    /***
     * 获取艺人类型
     */
    private void getArtistCategory() {
        Map<String, Object> params = new HashMap<>();
        // Constant.defPage is passed as the paging argument. The response arrives in
        // success(CategoryBean), which then chains to getUserInfo.
        params.put("type", Constant.ARTIST_CATEGORY);
        CategoryPresentImpl categoryPresent = new CategoryPresentImpl(PersonalHomePageFragment.this);
        Map<String, Object> data = RequestUtil.getRequestData(params, Constant.defPage);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(data));
        categoryPresent.loadData(body);
    }

    /***
     * 元素按钮绑定事件
     */
    @OnClick({R.id.img_back, R.id.img_guanzhu, R.id.iv_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // The message code 10 is delivered to the host's handler. The fragment does not
                // close anything itself.
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(10);
                }
                break;
            case R.id.iv_chat:
                // An empty account id means nobody is logged in. In that case, chat and follow
                // both open the login prompt.
                if (!AccountUtils.getUerId().equals("")) {
                    if (userBean != null) {
                        // The "isGroup" flag is set to 1 before the one-to-one chat opens. Chat
                        // needs userBean, so nothing happens before the profile has loaded.
                        SpUtils.put(getActivity(), "isGroup", "mark", 1);
                        ChatActivity.startC2CChat(getActivity(), userBean.getId(), userBean.getNickname());
                    }
                } else {
                    LoginUtils.showLogin(getActivity());
                }
                break;
            case R.id.img_guanzhu:
                if (!AccountUtils.getUerId().equals("")) {
                    if (userBean != null) {
                        if (userBean.getId() != null) {
                            try {
                                // Following yourself is refused with a toast, and no request is
                                // sent.
                                if (AccountUtils.getUerId()
                                        .equals(userBean.getId())) {
                                    MyToast.show(getActivity(),
                                            APP.getContext().getString(R.string.str_cbf_not_gz_myself));
                                } else {
                                    Calendar calendar = Calendar.getInstance();
                                    long currentTime = calendar.getTimeInMillis();
                                    // Example: with lastClickTime 0, a tap at 10000 ms passes
                                    // (10000 − 0 > 4000). The time 10000 is recorded and the icon
                                    // is disabled until a follow callback enables it again. The
                                    // follow or cancel call below runs whether or not this check
                                    // passes.
                                    if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                                        lastClickTime = currentTime;
                                        imgGuanZhu.setEnabled(false);
                                    }

                                    if (isAttention == 0) {
                                        follow();
                                    } else {
                                        cancel();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            MyToast.show(getActivity(),
                                    APP.getContext().getString(R.string.str_vpa_no_info_not_gz));
                        }
                    }
                } else {
                    LoginUtils.showLogin(getActivity());
                }
                break;
        }
    }


    /**
     * The minimum gap, in milliseconds, between follow taps that disable the icon.
     */
    public static final int MIN_CLICK_DELAY_TIME = 4000;

    /***
     * 取消关注
     */
    private void cancel() {
        Map<String, Object> data = new HashMap<>();
        data.put("firstRelatePerson", AccountUtils.getUerId());
        data.put("relatedPerson", userId);
        // Constant.default_page is passed as the paging argument. The presenter reports the
        // outcome through cancelFollow(StatusBean).
        followPresent.cancelFollow(RequestUtil.getRequestData(data,
                Constant.default_page));
    }

    /***
     * 关注
     */
    private void follow() {
        Map<String, Object> data = new HashMap<>();
        data.put("firstRelatePerson", AccountUtils.getUerId());
        data.put("relatedPerson", userId);
        followPresent.insertFollow(RequestUtil.getRequestData(data,
                Constant.default_page));
    }


    /***
     * 获取个人中心信息
     */
    @Override
    public void getPersonalInfo(UserInfoResult userInfo) {
        Log.i("userInfo", userInfo.toString());
        try {
            // A status of "204" means no profile was returned, so a toast is shown and none of the
            // views change.
            if (userInfo.getStatus().equals("204")) {
                MyToast.show(getActivity(), (APP.getContext().getString(R.string.str_vpa_not_my_info)));
            } else {
                userBean = userInfo.getUser();
                if (userBean.getPhoto() != null) {
                    GlideUtil.setUserImgUrl(getActivity(),
                            userBean.getPhoto(), ivHeadIcon);
                    photo = userBean.getPhoto();
                }
                tvFans.setText(String.valueOf(userBean.getNumberFans()));
                tvFollow.setText(String.valueOf(userBean.getAttention()));
                tvThumb.setText(String.valueOf(userBean.getLikeNum()));
                tvName.setText(userBean.getNickname());
                tvId.setText(APP.getContext().getString(R.string.str_mft_user_id) + userBean.getUserNo());
                String actorTypes = userBean.getActorType();
                if (actorTypes != null) {
                    // Example: actorType "a,b" is split into two codes. The codes are converted
                    // using the loaded category list and then written into the three labels by
                    // index.
                    String[] array = AccountUtils.string2Array(actorTypes, ",");
                    String[] temp = AccountUtils.actorArray2ArrayHZ(array, category);
                    AccountUtils.setActorType(mTextViews, temp);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setSex(String sex) {
        mIvSex.setVisibility(View.VISIBLE);
        // Only the exact text "1" picks R.mipmap.nan. Any other value, including "0", picks
        // R.mipmap.nv.
        if(StringUtils.equals(sex, "1")){
            GlideUtil.setLocalImgUrl(mContext, R.mipmap.nan, mIvSex);
        } else {
            GlideUtil.setLocalImgUrl(mContext, R.mipmap.nv, mIvSex);
        }
    }


    /***
     * 获取关注状态
     */
    @Override
    public void isFocus(String result) {
        Log.i(TAG, result);
        try {
            // A parse failure keeps the previous isAttention value. Only 1 swaps in the followed
            // icon. Any other value shows the unfollowed icon.
            isAttention = new JSONObject(result).getInt("isAttention");
            if (isAttention == 1) {
                imgGuanZhu.setImageResource(R.mipmap.yiguanzhu);
            } else {
                imgGuanZhu.setImageResource(R.mipmap.guanzhu);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 艺人类型信息
     */
    @Override
    public void success(CategoryBean bean) {
        // Only state "200" with a non-null dictionary continues. Any other state or a null bean
        // ends here quietly, and the profile is never requested.
        if (bean != null) {
            String code = bean.getState();
            switch (code) {
                case "200":
                    if (bean.getSysDict() != null) {
                        category.addAll(bean.getSysDict());
                        // The profile is requested only after the categories arrive, so
                        // setPersonalInfo can convert actor codes with a filled list.
                        getUserInfo(userId);
                    }
                    break;
            }
        }
    }

    @Override
    public void fail(String msg) {

    }

    @Override
    public void error(String error) {
        MyToast.show(getActivity(), error);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Type 2 marks load-more and type 1 marks refresh. Subscribers receive the RefreshLayout
        // so they can end its animation.
        messageEvent.setType(2);
        messageEvent.setRefreshLayout(refreshlayout);
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        messageEvent.setType(1);
        messageEvent.setRefreshLayout(refreshlayout);
        EventBus.getDefault().post(messageEvent);
    }

    /***
     * 取消关注的回调
     * @param statusBean
     */
    @Override
    public void cancelFollow(StatusBean statusBean) {

        // The icon is enabled again whatever the outcome, so the user can retry after a failure.
        if (imgGuanZhu != null) {
            imgGuanZhu.setEnabled(true);
        }

        if (statusBean.getStatus().equals("200")) {
            if (userBean != null) {
                // The local fan count drops by one at once, so the page updates without a full
                // reload. getFollowState then asks the server for the real state.
                userBean
                        .setNumberFans(userBean.getNumberFans() - 1);
                userBean.setRelate(false);
                tvFans.setText(String.valueOf(userBean.getNumberFans()));
            }
            imgGuanZhu.setImageResource(R.mipmap.guanzhu);
            isAttention = 0;
            getFollowState();
            //取消关注通知
            if (!TextUtils.isEmpty(UserId)) {
                // The event is sticky, so a FireVideoFragment subscriber that registers later
                // still receives the newest follow change for this user.
                EventBus.getDefault().postSticky(new FireVideoFragment.UpdateFllowMessageEvent(UserId, false));
            }
        } else {
            MyToast.show(getActivity(), APP.getContext().getString(R.string.str_fay_cancel_fail));
        }
    }

    /***
     * 邀请响应
     * @param result
     */
    @Override
    public void InviteActor(InviteActor result) {
        // Only "200" (invited) and "280" (already invited) show a toast. "204", "300", "500" and
        // any other status are ignored.
        switch (result.getStatus()) {
            case "200":
                //成功
                ToastUtils.showShort(APP.getContext().getString(R.string.str_php_invite_success));
                break;
            case "204":
                break;
            case "280":
                ToastUtils.showShort(APP.getContext().getString(R.string.str_php_yr_already_invite));
                //我已经邀请过这位演员
                break;
            case "300":
                break;
            case "500":
                break;
        }

    }


    /***
     * 关注的回调
     * @param statusBean
     */
    @Override
    public void insertFollow(StatusBean statusBean) {

        if (imgGuanZhu != null) {
            imgGuanZhu.setEnabled(true);
        }

        if (statusBean.getStatus().equals("200")) {
            imgGuanZhu.setImageResource(R.mipmap.yiguanzhu);
            isAttention = 1;
            if (userBean != null) {
                // The count goes up by one here, matching the decrease in cancelFollow. This keeps
                // the counter in step without asking for the profile again.
                userBean.setNumberFans(userBean.getNumberFans() + 1);
                userBean.setRelate(true);
                tvFans.setText(String.valueOf(userBean.getNumberFans()));
            }
            getFollowState();
            //关注通知
            if (!TextUtils.isEmpty(UserId)) {
                EventBus.getDefault().postSticky(new FireVideoFragment.UpdateFllowMessageEvent(UserId, true));
            }
        } else {
            MyToast.show(getActivity(), APP.getContext().getString(R.string.str_fay_gz_fail));
        }
    }


    /***
     * 获取个人信息
     * @param userId 用户id
     */
    private void getUserInfo(String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", userId);
        map.put("opUserId", AccountUtils.getUerId());
        // -1 is passed as the paging argument. The body is serialized with FireGsonUtil, while the
        // category request uses GsonUtil.
        Map<String, Object> data = RequestUtil.getRequestData(map, -1);

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(data));
        Observable<UserInfoResult> bean = HttpManager.get()
                .localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class)
                .getPersonalInfo(body);
        HttpManager.get().subscriber(bean, new SimpleObserver<UserInfoResult>() {
            @Override
            public void onSuccess(UserInfoResult result) {
                // Whatever the status, the refresh and load-more animations are stopped first.
                // Only "200" updates the views; "204" and other codes leave them as they are.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                switch (result.getStatus()) {
                    case "200":
                        //成功
                        userBean = result.getUser();
                        setPersonalInfo(result);
                        break;
                    case "204":
                        break;
                }
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                if (refreshLayout != null) {
                    // On failure, both animations are finished with the success flag set to true,
                    // and no message is shown.
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                }
            }
        });

    }


    /***
     * 设置个人中心信息
     */
    public void setPersonalInfo(UserInfoResult userInfo) {
        Log.i("userInfo", userInfo.toString());
        try {
            if (userInfo.getStatus().equals("204")) {
                MyToast.show(getActivity(), (APP.getContext().getString(R.string.str_vpa_not_my_info)));
            } else {
                // Unlike getPersonalInfo, this method also sets the sex icon, the background image
                // from attribute2 and the signature line. The signature falls back to "..." when
                // the hobby label is empty.
                userBean = userInfo.getUser();

                if (!StringUtils.isEmpty(String.valueOf(userBean.getSex()))) {
                    setSex(String.valueOf(userBean.getSex()));
                }

                if (userBean.getPhoto() != null) {
                    GlideUtil.setUserImgUrl(getActivity(),
                            userBean.getPhoto(), ivHeadIcon);
                    photo = userBean.getPhoto();//覆给photo,本地大图
                }
                if(!StringUtils.isEmpty(userBean.getAttribute2())){
                    GlideUtil.setImgUrl(mContext, userBean.getAttribute2(), iv_change_bg);
                }
                if (!StringUtils.isEmpty(userBean.getHobbyLabel())){
                    gxqm.setText(APP.getContext().getString(R.string.str_phf_sign) + userBean.getHobbyLabel());
                } else {
                    gxqm.setText(APP.getContext().getString(R.string.str_phf_sign) + "...");
                }
                tvFans.setText(String.valueOf(userBean.getNumberFans()));
                tvFollow.setText(String.valueOf(userBean.getAttention()));
                tvThumb.setText(String.valueOf(userBean.getLikeNum()));
                tvName.setText(userBean.getNickname());
                tvId.setText(APP.getContext().getString(R.string.str_mft_user_id) + userBean.getUserNo());
                String actorTypes = userBean.getActorType();
                // A null actor type leaves the three labels with whatever text they had before.
                if (actorTypes != null) {
                    String[] array = AccountUtils.string2Array(actorTypes, ",");
                    String[] temp = AccountUtils.actorArray2ArrayHZ(array, category);
                    AccountUtils.setActorType(mTextViews, temp);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void queryActorTypes(DataDictionaryResult userInfo) {

    }

    @Override
    public void queryRecomAdtor(ArtistRecommendResult userInfo) {

    }

    @Override
    public void getActiveList(MyPublishActiveResultBean userInfo) {

    }

}
