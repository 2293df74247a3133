/*
 * Shows one user's profile page: their header details, follow state, a shop entry and two pages of
 * works and likes, and lets the viewer follow, chat, report, or, on their own profile, edit the
 * signature and background. `initView` reads the target user and a view-or-edit flag from the
 * Intent, then fires the follow-state and category requests; a successful category reply and every
 * `onResume` reload the profile through `getUserInfo`, which fills `userBean` and the header via
 * `setPersonalInfo`. Click handlers mostly start other activities; those that start `REFRESH`
 * requests reload the profile when they return. Background change runs as a chain: permission
 * request, picker or camera, crop, upload, then `modifyBg` and a profile reload. Like, comment and
 * report callbacks from the list adapter index into `workList` by the stored `currentPosition`.
 */
package com.video.yx.mine.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.example.avproject.ui.activity.FansActivity;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.uikit.business.chat.util.SpUtils;
import com.tencent.qcloud.uikit.greendao.PresonalVideoDaoUtil;
import com.tencent.qcloud.uikit.greendao.PresonalVideoIndfo;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.HeadImgActivity;
import com.video.yx.R;
import com.video.yx.help.bean.CategoryBean;
import com.video.yx.help.bean.InviteActor;
import com.video.yx.help.impl.CategoryPresentImpl;
import com.video.yx.help.present.CategoryView;
import com.video.yx.im.activity.ChatActivity;
import com.video.yx.listener.UpLoadSuccessCallBack;
import com.video.yx.mine.adapter.PersonalHomeInfoAdapter;
import com.video.yx.mine.fragment.ZuopinFragment;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.ModifyImgeAndAutograph;
import com.video.yx.mine.model.bean.NewPersonalInfoBean;
import com.video.yx.mine.model.bean.SysDictBean;
import com.video.yx.mine.model.bean.respond.ArtistRecommendResult;
import com.video.yx.mine.model.bean.respond.MyPublishActiveResultBean;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.model.bean.respond.UserInfo;
import com.video.yx.mine.model.bean.respond.UserInfoResult;
import com.video.yx.mine.model.imodel.FollowView;
import com.video.yx.mine.model.impl.FollowPresentImpl;
import com.video.yx.mine.present.impl.InviteActorImpl;
import com.video.yx.mine.present.ipresenter.InviteActorView;
import com.video.yx.mine.present.ipresenter.VideoStateView;
import com.video.yx.mine.view.dialog.AppSettingsDialog;
import com.video.yx.mine.view.dialog.ChooseImageDialog;
import com.video.yx.shoping.activity.ShopDetailActivity;
import com.video.yx.swipback.SwipeBackActivity;
import com.video.yx.trtc.utils.Utils;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.LoginUtils;
import com.video.yx.util.MyToast;
import com.video.yx.util.PhotoUploadUtils;
import com.video.yx.util.PhotoUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.StringUtils;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.activity.ReportActivity;
import com.video.yx.video.activity.ReportDynamicActivity;
import com.video.yx.video.base.utils.FastClickUtil;
import com.video.yx.video.bean.Commend;
import com.video.yx.video.bean.VideoPositionObj;
import com.video.yx.video.fragment.FireVideoFragment;
import com.video.yx.video.impl.ThumbPresentImpl;
import com.video.yx.video.present.CommendView;
import com.video.yx.video.present.ThumbView;
import com.video.yx.video.view.LoadingDialog;
import com.video.yx.view.CommendDynamicDialog;
import com.video.yx.view.DropLeftPopupWindow;
import com.video.yx.view.LaheiDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人主页
 */
public class PersonalHomePageActivity extends SwipeBackActivity implements FollowView, CategoryView, InviteActorView, PersonalHomeInfoAdapter.OnViewClickListener, ThumbView, CommendDynamicDialog.CallBack, CommendView, VideoStateView {

    /**
     * Request codes for the image chain in `onActivityResult`: a camera or gallery result is sent
     * on to crop under `CROP_PIC_REQUEST_CODE`, and the crop result is uploaded. They must stay
     * distinct from `REFRESH` and from each other.
     */
    public static final int CAMERA_REQUEST_CODE = 5000;
    public static final int CROP_PIC_REQUEST_CODE = 5003;
    public static final int PHOTO_REQUEST_CODE = 5001;

    /**
     * Its vertical offset drives the collapsed-title styling set up in `initListener`.
     */
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    /**
     * Shows the profile background image from `getAttribute2()`; tapping it starts the background
     * change only on the user's own profile.
     */
    @BindView(R.id.iv_change_bg)
    ImageView mIvChangeBg;

    /**
     * Signature line: on the own profile it is always visible with an edit icon, on others it is
     * hidden when the signature is empty.
     */
    @BindView(R.id.gxqm)
    TextView mGxqm;

    @BindView(R.id.iv_more)
    ImageView iv_more;

    /**
     * Level text; `setPersonalInfo` also sets its background from `getPic` using the same level
     * parsed as an integer.
     */
    @BindView(R.id.tv_dengji)
    TextView tv_dengji;

    /**
     * Doubles as follow/unfollow button when viewing another user and as "edit profile" entry on
     * the user's own profile.
     */
    @BindView(R.id.tv_guanzhu)
    TextView tv_guanzhu;

    /**
     * Shop entry, visible only when the profile reply carries a non-empty shop id.
     */
    @BindView(R.id.rel_dianpu)
    RelativeLayout mRelDianpu;

    /**
     * Tapping it opens `HeadImgActivity` with the avatar URL, but only once `photo` has been
     * filled from the profile.
     */
    @BindView(R.id.iv_head_icon)
    CircleImageView mIvHeadIcon;
    /**
     * Invitation button wired in `initListener`; it sends the activity ids from the "id" extra.
     */
    @BindView(R.id.Invitations)
    TextView mInvitations;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.fans_text)
    TextView mFansText;
    @BindView(R.id.tv_thumb)
    TextView mTvThumb;
    @BindView(R.id.thumb_text)
    TextView mThumbText;
    @BindView(R.id.follow_text)
    TextView mFollowText;
    @BindView(R.id.tv_id)
    TextView mTvId;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_zp)
    TextView mTvZp;
    @BindView(R.id.tv_like)
    TextView mTvLike;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.view_zp)
    View mViewZp;
    @BindView(R.id.view_like)
    View mViewLike;
    /**
     * Holds the works page (index 0) and likes page (index 1), built in `initRecycler`.
     */
    @BindView(R.id.news_main_pager)
    ViewPager mNewsMainPager;
    @BindView(R.id.iv_chat)
    ImageView mIvChat;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    @BindView(R.id.rl_title)
    LinearLayout mRlTitle;
    @BindView(R.id.title_ll)
    LinearLayout mTitleLl;
    @BindView(R.id.tv_fans)
    TextView mTvFans;
    private int page;
    /**
     * Request code for the edit screens; `onActivityResult` reloads the profile whenever it comes
     * back.
     */
    public static final int REFRESH = 100;
    public static final int RELEASEDYNAMIC = 101;
    @BindView(com.tencent.liteav.demo.videorecord.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.view_line)
    View view_line;
    /**
     * Profile of the shown user from the last successful `getUserInfo`; null until then, and
     * several click handlers do nothing while it is null.
     */
    private UserInfo userBean;
    @BindView(R.id.rl_head_icon)
    RelativeLayout mRlHeadIcon;
    @BindView(R.id.gotoback)
    ImageView mIvBack;

    private String TAG = "PersonalHomePage";
    /**
     * Presenters and helpers created in `initView`; this activity is passed as their view so their
     * results come back through the interface methods below.
     */
    private InviteActorImpl inviteActor;
    /**
     * Id of the profile being shown: from the "user_id" extra, or the signed-in account when
     * `personalType` is 1.
     */
    private String userId;
    private FollowPresentImpl followPresent;
    /**
     * Follow flag from the server reply in `isFocus`: 0 means not followed, and any other value
     * makes the button unfollow.
     */
    private int isAttention;
    private RxPermissions mPermissions;
    private LoadingDialog loadingDialog;

    @BindView(R.id.rl_personal_info)
    LinearLayout mRlPersonalInfo;
    /**
     * Avatar URL; stays empty until the profile loads, which keeps the avatar tap inert.
     */
    private String photo = "";
    /**
     * Items the adapter callbacks index into by position; like, comment, report and detail actions
     * all read from it.
     */
    private ArrayList<NewPersonalInfoBean.ParameterBean.ObjBean> workList = new ArrayList<>();
    /**
     * Position of the item last tapped by an adapter callback; `thumb` later updates that item
     * when the like reply arrives, so it must be set before the request goes out.
     */
    private int currentPosition = -1;
    private ThumbPresentImpl thumbPresent;
    private CommendDynamicDialog commendDialog;
    private Intent intent;
    private ArrayList mFragmentList;
    private String id;
    private IjkVideoView mIjkVideoView;
    /**
     * Reused by `getFollowState`; each call overwrites the same two keys rather than building a
     * new map.
     */
    private Map<String, Object> map;
    //0 查看个人资料  1 编辑个人资料
    private int personalType;
    /**
     * When set, follow-state changes also post a `VideoPositionObj` on the EventBus.
     */
    private boolean isClickGuanZhu = false;
    /**
     * Set just before the picker or camera opens ("BG" sets true, "TX" false) and read after
     * upload to decide whether the image becomes the background.
     */
    private boolean isChangeBg = false;
    /**
     * Dictionary entries appended from each successful category reply.
     */
    private List<SysDictBean> category;
    /**
     * Shop id from the profile reply, sent as "sellerid" when the shop entry is tapped.
     */
    private String mShopid;
    /**
     * From the "isSubscribed" extra; when true the button starts with the already-followed label
     * before any server reply.
     */
    boolean isSubscribed = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_home_page;
    }

    @Override
    protected void initView() {
        // Empties the local `PresonalVideoIndfo` store each time this screen opens, so it starts
        // with no stored video entries.
        if (PresonalVideoDaoUtil.getInstance(this).queryAll() != null && PresonalVideoDaoUtil.getInstance(this).queryAll().size() > 0) {
            PresonalVideoDaoUtil.getInstance(this).deleteAll(PresonalVideoIndfo.class);
        }
        inviteActor = new InviteActorImpl(this);
        followPresent = new FollowPresentImpl(this);
        mPermissions = new RxPermissions(this);
        loadingDialog = new LoadingDialog(this);
        map = new HashMap<>();
        category = new ArrayList<>();
        // "id" is the activity id list used only by the invitation request.
        userId = getIntent().getStringExtra("user_id");
        id = getIntent().getStringExtra("id");

        personalType = getIntent().getIntExtra("personalType", 0);
        // `personalType` 1 is the user's own page: the shown id is forced to the signed-in account
        // and the more and chat actions are hidden, since one cannot report or chat with oneself.
        if (personalType == 1) {
            userId = AccountUtils.getUerId();
            iv_more.setVisibility(View.GONE);
            mIvChat.setVisibility(View.GONE);
            tv_guanzhu.setText(APP.getContext().getString(R.string.str_cga_edit_zl));
        }
        isSubscribed = getIntent().getBooleanExtra("isSubscribed",false);
        if(isSubscribed){
            tv_guanzhu.setText(getString(R.string.str_gma_already_gz));
        }


        // Both requests go out before the pager exists; the category reply in `success` triggers
        // the first profile load.
        getFollowState();
        getArtistCategory();
        thumbPresent = new ThumbPresentImpl(this);

        initRecycler();
    }

    /**
     * Builds two `ZuopinFragment` pages for the same user, type 0 for works and 1 for likes. Their
     * `userId` and `type` fields must be set before the adapter shows them.
     */
    private void initRecycler() {
        mFragmentList = new ArrayList<>();
        ZuopinFragment zuopinFragment = new ZuopinFragment();
        zuopinFragment.userId = userId;
        zuopinFragment.type = 0;
        mFragmentList.add(zuopinFragment);

        ZuopinFragment likeFragment = new ZuopinFragment();
        likeFragment.userId = userId;
        likeFragment.type = 1;
        mFragmentList.add(likeFragment);

        mNewsMainPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mNewsMainPager.setCurrentItem(0);
        // A limit of 5 with only two pages keeps both fragments alive, so switching tabs does not
        // reload them.
        mNewsMainPager.setOffscreenPageLimit(5);
        mNewsMainPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Highlights the selected tab: the selected label turns dark and bold with its
                // underline shown, the other turns grey with its underline hidden.
                switch (i) {
                    case 0:
                        mTvZp.setTextColor(getResources().getColor(R.color.text_dark_gray));
                        mTvLike.setTextColor(getResources().getColor(R.color.color_666666));
                        mTvZp.getPaint().setFakeBoldText(true);
                        mTvLike.getPaint().setFakeBoldText(false);
                        mViewZp.setVisibility(View.VISIBLE);
                        mViewLike.setVisibility(View.GONE);
                        break;
                    case 1:
                        mTvZp.setTextColor(getResources().getColor(R.color.color_666666));
                        mTvLike.setTextColor(getResources().getColor(R.color.text_dark_gray));
                        mTvZp.getPaint().setFakeBoldText(false);
                        mTvLike.getPaint().setFakeBoldText(true);
                        mViewZp.setVisibility(View.GONE);
                        mViewLike.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void initListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is negative as the bar collapses. Below -200 pixels (e.g. -250) the
                // title bar turns white with line and title shown; at -150 it stays transparent
                // with both hidden.
                if (verticalOffset < -200) {//折叠起来
                    mRlTitle.setBackgroundColor(getResources().getColor(R.color.white));
                    view_line.setVisibility(View.VISIBLE);
                    tv_title.setVisibility(View.VISIBLE);
                } else {
                    mRlTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
                    view_line.setVisibility(View.GONE);
                    tv_title.setVisibility(View.GONE);
                }
            }
        });

        mInvitations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener removes itself before sending, so repeated taps cannot send the
                // invitation again; the reply arrives in `InviteActor`.
                mInvitations.setOnClickListener(null);
                Map<String, Object> map = new HashMap<>();
                map.put("activityIds", id);
                map.put("userId", userId);
                map.put("activityUserId", AccountUtils.getUerId());
                inviteActor.Invitations(RequestUtil.getRequestData(map), PersonalHomePageActivity.this);
            }
        });

        mIvHeadIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!TextUtils.isEmpty(photo)) {
                    Intent intent = new Intent(PersonalHomePageActivity.this, HeadImgActivity.class);
                    intent.putExtra("photo", photo);
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the profile on every return to the screen, so changes made in other screens show
        // up; skipped when no user id arrived.
        if (!StringUtils.isEmpty(userId)) {
            getUserInfo(userId);
        }
    }

    /**
     * Asks whether the signed-in account follows `userId`; the reply comes back through `isFocus`.
     * It is also called after each follow or unfollow to resync the button.
     */
    private void getFollowState() {
        map.put("myUserId", AccountUtils.getUerId());
        map.put("attentionerId", userId);
        followPresent.isFocus(RequestUtil.getRequestData(map));
    }

    /**
     * 获取艺术家类别
     */
    private void getArtistCategory() {
        // Requests the artist-category dictionary with the default page; the reply reaches
        // `success` or `error`.
        Map<String, Object> map = new HashMap<>();
        map.put("type", Constant.ARTIST_CATEGORY);
        CategoryPresentImpl categoryPresent = new CategoryPresentImpl(PersonalHomePageActivity.this);
        Map<String, Object> requestData = RequestUtil.getRequestData(map, Constant.defPage);
        String s = GsonUtil.mapToJson(requestData);
        categoryPresent.loadData(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s));
    }


    @OnClick({R.id.gotoback, R.id.iv_chat, R.id.tv_guanzhu, R.id.iv_more, R.id.tv_like, R.id.gxqm,
            R.id.tv_zp, R.id.iv_change_bg, R.id.fans_text, R.id.rel_dianpu, R.id.follow_text, R.id.tv_follow, R.id.tv_fans})
    public void onViewClicked(View view) {
        // Central click handler for the ids listed in `@OnClick`; actions that need a loaded
        // profile check `userBean` first.
        switch (view.getId()) {
            case R.id.fans_text://粉丝
            case R.id.tv_fans://粉丝
                startActivity(new Intent(PersonalHomePageActivity.this, FansActivity.class));
                break;

            case R.id.tv_follow:
            case R.id.follow_text:
                startActivity(new Intent(PersonalHomePageActivity.this, MyFollowFriendsActivity.class));
                break;

            case R.id.iv_back:
            case R.id.gotoback:
                finish();
                break;
            case R.id.iv_change_bg://改变顶部背景图片
                // Only the own profile can change its background; on someone else's page this tap
                // does nothing.
                if (personalType == 1) {
                    initChoosePhotoDialogView("BG");
                }
                break;
            case R.id.iv_chat://聊天
                // An empty account id means not signed in, so the login prompt is shown instead of
                // chat.
                if (!AccountUtils.getUerId().equals("")) {
                    if (userBean != null) {
                        // Stores 1 under "isGroup"/"mark" before a one-to-one chat starts.
                        SpUtils.put(this, "isGroup", "mark", 1);
                        ChatActivity.startC2CChat(PersonalHomePageActivity.this, userBean.getId(), userBean.getNickname());
                    }
                } else {
                    LoginUtils.showLogin(PersonalHomePageActivity.this);
                }

                break;

            case R.id.iv_more://更多
                // `juBao` in the dialog listener opens `ReportActivity` with this profile's user
                // id as the reported id, and needs a signed-in account.
                final LaheiDialog dialog = new LaheiDialog(this);
                dialog.setClickListener(new LaheiDialog.LaheiOrJubaoListener() {
                    @Override
                    public void juBao() {

                        if (!TextUtils.isEmpty(AccountUtils.getUerId())) {
                            Intent intent = new Intent();
                            intent.setClass(PersonalHomePageActivity.this, ReportActivity.class);
                            intent.putExtra(ReportActivity.REPORTEEID, userId);
                            startActivity(intent);
                        } else {
                            LoginUtils.showLogin(PersonalHomePageActivity.this);
                        }

                    }
                });
                dialog.showDialog();
                break;
            case R.id.rel_dianpu://店铺
                if (userBean != null) {
                    Intent intent = new Intent(PersonalHomePageActivity.this, ShopDetailActivity.class);
                    intent.putExtra("sellerid", mShopid);
                    startActivity(intent);
                }
                break;
            case R.id.tv_zp:
                mNewsMainPager.setCurrentItem(0);
                break;
            case R.id.tv_like:
                mNewsMainPager.setCurrentItem(1);
                break;
            case R.id.gxqm:

                // Own-profile signature edit: passes an empty image path and the current
                // signature, and reloads the profile when the editor returns under `REFRESH`.
                if (personalType == 1 && userBean != null) {
                    Intent intent2 = new Intent(mContext, ModifySignatureActivity.class);
                    intent2.putExtra("imagepath", "");
                    intent2.putExtra("signtext", userBean.getHobbyLabel());
                    startActivityForResult(intent2, REFRESH);
                }
                break;
            case R.id.tv_guanzhu:

                // For another user's page, the checks run in order: signed in, profile loaded with
                // an id, not oneself, not a fast repeat tap. Only then does `isAttention` choose
                // follow (0) or unfollow (anything else).
                if (personalType == 0) {
                    if (!AccountUtils.getUerId().equals("")) {
                        if (userBean != null) {
                            if (userBean.getId() != null) {
                                try {
                                    if (AccountUtils.getUerId().equals(userBean.getId())) {
                                        MyToast.show(getApplicationContext(), APP.getContext().getString(R.string.str_cbf_not_gz_myself));
                                        return;
                                    }
                                    if (FastClickUtil.isFastClick()) {

                                        return;
                                    }
                                    if (isAttention == 0) {

                                        follow();

                                    } else {
                                        cancel();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else {
                                MyToast.show(getApplicationContext(), APP.getContext().getString(R.string.str_php_no_user_info) + APP.getContext().getString(R.string.str_php_not_gz));
                            }
                        }
                    } else {
                        LoginUtils.showLogin(PersonalHomePageActivity.this);
                    }

                } else {
                    // On the own profile the button opens the profile editor; its return under
                    // `REFRESH` reloads the page.
                    startActivityForResult(new Intent(this, StorePersonalInfoActivity.class), REFRESH);
                }


                break;

            default:
                break;
        }
    }

    /**
     * 取消关注
     */
    private void cancel() {
        // Unfollow request from the signed-in account to `userId`; the reply arrives in
        // `cancelFollow`.
        Map<String, Object> map = new HashMap<>();
        map.put("firstRelatePerson", AccountUtils.getUerId());
        map.put("relatedPerson", userId);
        followPresent.cancelFollow(RequestUtil.getRequestData(map, Constant.default_page));
    }

    /**
     * 关注
     */
    private void follow() {
        // Follow request with the same two ids as `cancel`; the reply arrives in `insertFollow`.
        Map<String, Object> map = new HashMap<>();
        map.put("firstRelatePerson", AccountUtils.getUerId());
        map.put("relatedPerson", userId);
        followPresent.insertFollow(RequestUtil.getRequestData(map, Constant.default_page));
    }

    /**
     * Shows the age with a sex icon: "1" selects `ic_nan`, and any other value, including "null"
     * from `String.valueOf`, selects `ic_women`.
     */
    private void setSex(String sex, String age) {
        mTvSex.setVisibility(View.VISIBLE);
        mTvSex.setText(age + "岁");
        if (StringUtils.equals(sex, "1")) {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_nan);
            // `setCompoundDrawables` draws using the drawable's own bounds, so they are set to its
            // minimum size first or the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvSex.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_women);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvSex.setCompoundDrawables(drawable, null, null, null);
        }
    }


    /**
     * 判断是否关注
     *
     * @param json
     */
    @Override
    public void isFocus(String json) {
        Log.i(TAG, json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            // A reply without an integer "isAttention" throws into the catch and leaves the button
            // unchanged.
            isAttention = jsonObject.getInt("isAttention");
            // Only the followed state restyles the button here; the not-followed look is set by
            // `cancelFollow` or left from layout.
            if (isAttention == 1) {
                if (isClickGuanZhu) {
                    EventBus.getDefault().post(new VideoPositionObj(false));
                }
                tv_guanzhu.setBackgroundResource(R.drawable.shape_4dp_f5f5f5);
                tv_guanzhu.setTextColor(getResources().getColor(R.color.color_ff999));
                tv_guanzhu.setText(APP.getContext().getString(R.string.yiguanzhu));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消关注
     *
     * @param bean
     */
    @Override
    public void cancelFollow(StatusBean bean) {
        // Only status "200" counts as success; any other shows the cancel-failed toast and leaves
        // the button and counts unchanged.
        String code = bean.getStatus();
        if (code.equals("200")) {
            tv_guanzhu.setBackgroundResource(R.drawable.jianbian_follow);
            tv_guanzhu.setTextColor(getResources().getColor(R.color.white));
            tv_guanzhu.setText(APP.getContext().getString(R.string.jguanzhu_jia));
            if (isClickGuanZhu) {
                EventBus.getDefault().post(new VideoPositionObj(true));
            }
            if (userBean != null) {
                // Adjusts the local fan count by one without refetching; e.g. 12 fans become 11.
                // It writes the raw number, while `setPersonalInfo` passes counts through
                // `Utils.zhuanWan`.
                userBean.setNumberFans(userBean.getNumberFans() - 1);
                userBean.setRelate(false);
                mTvFans.setText(String.valueOf(userBean.getNumberFans()));
            }
            // Resyncs `isAttention` from the server so the next tap picks the right action.
            getFollowState();
            if(!TextUtils.isEmpty(userId)){
                // Sticky post so a `FireVideoFragment` that subscribes later still receives this
                // user's new follow state.
                EventBus.getDefault().postSticky(new FireVideoFragment.UpdateFllowMessageEvent(userId,false));
            }
        } else {
            MyToast.show(getApplicationContext(), APP.getContext().getString(R.string.str_fay_cancel_fail));
        }
    }

    /**
     * 关注
     *
     * @param bean
     */
    @Override
    public void insertFollow(StatusBean bean) {
        // Mirror of `cancelFollow`: on "200" it shows the followed style, adds one fan, resyncs
        // and posts a sticky update with true; otherwise it toasts the server message.
        if (bean.getStatus().equals("200")) {
            tv_guanzhu.setBackgroundResource(R.drawable.shape_4dp_f5f5f5);
            tv_guanzhu.setTextColor(getResources().getColor(R.color.color_ff999));
            tv_guanzhu.setText(APP.getContext().getString(R.string.yiguanzhu));
            if (userBean != null) {
                userBean.setNumberFans(userBean.getNumberFans() + 1);
                userBean.setRelate(true);
                mTvFans.setText(String.valueOf(userBean.getNumberFans()));
            }
            getFollowState();
            if(!TextUtils.isEmpty(userId)){
                EventBus.getDefault().postSticky(new FireVideoFragment.UpdateFllowMessageEvent(userId,true));
            }
        } else {
            MyToast.show(getApplicationContext(), bean.getMsg());
        }
    }


    @Override
    public void success(CategoryBean bean) {
        if (bean != null) {
            // Only state "200" with a non-null dictionary is handled; entries are appended, so
            // repeated replies add duplicates, and then the profile is loaded.
            switch (bean.getState()) {
                case "200":
                    if (bean.getSysDict() != null) {
                        category.addAll(bean.getSysDict());
                        getUserInfo(userId);
                    }
                    break;
            }
        }
    }

    @Override
    public void error(String error) {
        MyToast.show(getApplicationContext(), error);
    }

    @Override
    public void InviteActor(InviteActor bean) {
        // "200" and "280" toast and close the screen. "300", "500", "204" and any other status do
        // nothing, and the button stays without a listener.
        switch (bean.getStatus()) {
            case "200":
                ToastUtils.showShort(APP.getContext().getString(R.string.str_php_invite_success));
                finish();
                break;

            case "300":
                break;

            case "280":
                ToastUtils.showShort(APP.getContext().getString(R.string.str_php_yr_already_invite));
                finish();
                break;

            case "500":
                break;

            case "204":
                break;
        }
    }

    /***
     * 获取详情信息
     * @param userId 用户id
     */
    private void getUserInfo(String userId) {
        // The own profile always queries the signed-in account, whatever id was passed; "opUserId"
        // always carries the viewer's id.
        Map<String, Object> request = new HashMap<String, Object>();
        if (personalType == 1) {
            request.put("id", AccountUtils.getUerId());
        } else {
            request.put("id", userId);
        }
        request.put("opUserId", AccountUtils.getUerId());

        // The page argument is -1 here, unlike the category request which passes a default page.
        Map<String, Object> requestData = RequestUtil.getRequestData(request, -1);
        String json = FireGsonUtil.mapToJson(requestData);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Observable observable = HttpManager.get()
                .localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class).getPersonalInfo(body);
        HttpManager.get().subscriber(observable, new ProgressObserver<UserInfoResult>(this) {
            @Override
            public void onSuccess(UserInfoResult userInfoResult) {
                // "200" stores the user and fills the header, "204" shows the server message.
                // Other statuses and network failures change nothing.
                switch (userInfoResult.getStatus()) {
                    case "200":
                        userBean = userInfoResult.getUser();
                        setPersonalInfo(userInfoResult);
                        break;
                    case "204":
                        ToastUtils.showErrorCode(userInfoResult.getMsg());
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * Fills the header from a profile reply. The whole body sits in one try, so an exception stops
     * the remaining fields mid-way while earlier ones stay updated; e.g. a non-numeric level skips
     * only the badge at the end.
     */
    public void setPersonalInfo(UserInfoResult userInfoResult) {
        Log.i("userInfo", userInfoResult.toString());
        try {
            mShopid = userInfoResult.getShopId();
            userBean = userInfoResult.getUser();
            // Own profile always shows the phone; another user's only when `getShowPhone()` is
            // non-zero.
            if (this.personalType == 1) {
                mTvPhone.setVisibility(View.VISIBLE);
            } else {
                mTvPhone.setVisibility(userInfoResult.getShowPhone() == 0 ? View.GONE : View.VISIBLE);
            }

            if (!TextUtils.isEmpty(userBean.getAttribute2())) {
                GlideUtil.setImgUrl(this, userBean.getAttribute2(), mIvChangeBg);
            }

            mTvPhone.setText(APP.getContext().getString(R.string.shoujihao) + userBean.getPhone());
            if (!TextUtils.isEmpty(userInfoResult.getShopId())) {
                mRelDianpu.setVisibility(View.VISIBLE);
            } else {
                mRelDianpu.setVisibility(View.GONE);
            }

            // `photo` is set here, which enables the avatar tap that opens the full image.
            if (userBean.getPhoto() != null) {
                GlideUtil.setUserImgUrl(PersonalHomePageActivity.this, userBean.getPhoto(), mIvHeadIcon);
                photo = userBean.getPhoto();
            }

            String birthdayStr = userBean.getBirthdayStr();
            if (!TextUtils.isEmpty(birthdayStr)) {

                // A birthday not in yyyy-MM-dd form makes `parse` throw, which skips the rest of
                // this method.
                int age = getAgeByBirth(new SimpleDateFormat("yyyy-MM-dd").parse(birthdayStr));
                setSex(String.valueOf(userBean.getSex()), "" + age);
            } else {
                mTvSex.setVisibility(View.VISIBLE);
                mTvSex.setText("--岁");
            }

            if (this.personalType == 1) {
                mGxqm.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(userBean.getHobbyLabel())) {
                    mGxqm.setText(userBean.getHobbyLabel());
                } else {
                    mGxqm.setText(APP.getContext().getString(R.string.bjqm));
                }
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_qmbj);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mGxqm.setCompoundDrawables(null, null, drawable, null);
            } else {
                if (!StringUtils.isEmpty(userBean.getHobbyLabel())) {
                    mGxqm.setVisibility(View.VISIBLE);
                    mGxqm.setText(userBean.getHobbyLabel());
                } else {
                    mGxqm.setVisibility(View.GONE);
                }
            }


            //FANS

            mTvFans.setText(Utils.zhuanWan(userBean.getNumberFans() + ""));
            mTvFollow.setText(Utils.zhuanWan(String.valueOf(userBean.getAttention())));
            mTvThumb.setText(Utils.zhuanWan(String.valueOf(userBean.getLikeNum())));

            mTvName.setText(userBean.getNickname());
            mTvId.setText(APP.getContext().getString(R.string.yuexianghao) + userBean.getUserNo());
            userBean.getActorType();

            tv_dengji.setText(userBean.getExperLevel());
            // `Integer.valueOf` turns the level text into the index `getPic` switches on; e.g. "3"
            // selects the third-level badge resource.
            tv_dengji.setBackgroundResource(getPic(Integer.valueOf(userBean.getExperLevel())));

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void juBao(String videoId) {

        if (!TextUtils.isEmpty(AccountUtils.getUerId())) {
            Intent intent = new Intent();
            intent.setClass(this, ReportActivity.class);
            intent.putExtra(ReportActivity.VIDEOID, videoId);
            startActivity(intent);
        } else {
            LoginUtils.showLogin(this);
        }
    }

    @Override
    public void dzViewClick(int currentPosition, String type) {
        this.currentPosition = currentPosition;
        if (!AccountUtils.getUerId().equals("")) {
            if (type.equals("1")) {//动态点赞
                if (!FastClickUtil.isFastClick()) {
                    dynamicDz(currentPosition);
                }
            } else {
                if (!FastClickUtil.isFastClick()) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("videoId", workList.get(currentPosition).getVideoId());
                    map.put("userId", AccountUtils.getUerId());
                    map.put("classify_id", "");
                    map.put("district_no", "");
                    map.put("videoType", "1");
                    // "haveVideo" carries the id of the item's owner, not a flag.
                    map.put("haveVideo", workList.get(currentPosition).getUserId());
                    thumbPresent.loadData(RequestUtil.getRequestData(map));
                }
            }

        } else {
            LoginUtils.showLogin(this);
        }
    }

    /***
     * 动态点赞
     * @param position
     */
    private void dynamicDz(int position) {
        // Sends a like for the dynamic post at `position` to the dynamic service; only a non-200
        // status gives feedback, with no local count change.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", AccountUtils.getUerId());
        params.put("circleId", workList.get(position).getId());
        Map<String, Object> requestData = RequestUtil.getRequestData(params);
        String json = FireGsonUtil.mapToJson(requestData);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Observable observable = HttpManager.get().localBaseUrl(Constant.dynamicUrl).getApiService(MineServiceApi.class).doLikeFriendCircle(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<NewPersonalInfoBean>() {
            @Override
            public void onSuccess(NewPersonalInfoBean newPersonalInfoBean) {
                try {
                    int status = newPersonalInfoBean.getParameter().getStatus();
                    if (status != 200) {
                        ToastUtils.showErrorCode(newPersonalInfoBean.getParameter().getMsg());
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

    @Override
    public void commentViewClick(int currentPosition, String type) {
        this.currentPosition = currentPosition;
        if (!AccountUtils.getUerId().equals("")) {
            if (type.equals("1")) {//发布动态评论
                commentDynamic(currentPosition);
            }
        } else {
            LoginUtils.showLogin(this);
        }
    }

    /***
     * 动态评论
     * @param position
     */
    private void commentDynamic(int position) {
        // While the current dialog reports `isPlaying()`, a new one is not created, so a second
        // tap does not stack dialogs.
        if (commendDialog != null && commendDialog.isPlaying()) {
            return;

        }
        commendDialog = new CommendDynamicDialog(this, workList.get(position).getId());
        commendDialog.showDialog(true);
        // Registering this activity lets the dialog hand typed replies to `sendMsg` with the post
        // id given here.
        commendDialog.setCallBack(PersonalHomePageActivity.this);
    }

    @Override
    public void moreViewClick(View view, int currentPosition, String type) {
        this.currentPosition = currentPosition;
        if (!AccountUtils.getUerId().equals("")) {
            showPopWindow(view, currentPosition, type);
        } else {
            LoginUtils.showLogin(this);
        }
    }

    /**
     * Opens a pop-up for the item; its callback asks for confirmation before reporting. Type "1"
     * reports a dynamic post through `reportDynamic`, other types open `ReportActivity` with the
     * video id.
     */
    private void showPopWindow(View view, int position, final String type) {
        DropLeftPopupWindow mDroupPopWindow = new DropLeftPopupWindow(mActivity, position, view, 2);
        mDroupPopWindow.setCallBack(new DropLeftPopupWindow.PopCallBack() {
            @Override
            public void callBack(final int postion) {
                new AlertDialog.Builder(mActivity)
                        .setMessage(APP.getContext().getString(R.string.str_php_jb_zp))
                        .setNegativeButton(APP.getContext().getString(R.string.str_mga_ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                                if (type.equals("1")) {//举报动态
                                    reportDynamic(workList.get(postion).getId(), workList.get(postion).getContent());
                                } else {
                                    intent = new Intent(mActivity, ReportActivity.class);
                                    intent.putExtra("videoId", workList.get(postion).getVideoId());
                                    mActivity.startActivity(intent);
                                }


                            }
                        }).setPositiveButton(APP.getContext().getString(R.string.str_mga_cancel), null).create().show();
            }
        });

        //显示
        mDroupPopWindow.showPop();
    }

    /***
     * 动态举报
     * @param circleId
     */
    private void reportDynamic(String circleId, String content) {
        // Report screen for a dynamic post, sent with type 1 and the post text as the reported
        // content.
        Intent intent = new Intent(mActivity, ReportDynamicActivity.class);
        intent.putExtra("circleId", circleId);
        intent.putExtra("type", 1);
        intent.putExtra("reportContent", content);
        startActivity(intent);
    }

    @Override
    public void itemClick(int currentPosition, String type) {
        this.currentPosition = currentPosition;
        if (!AccountUtils.getUerId().equals("")) {
            // Only type "2" opens the video detail screen; other types do nothing. The request
            // code 1 has no case in `onActivityResult`.
            switch (type) {
                case "2":
                    //视频详情
                    Intent intent = new Intent(mActivity, PersonalVideoDetailActivity.class);
                    intent.putExtra("videoId", workList.get(currentPosition).getVideoId());
                    startActivityForResult(intent, 1);
                    break;
            }
        } else {
            LoginUtils.showLogin(this);
        }

    }

    @Override
    public void thumb(String msg) {
        try {
            JSONObject object = new JSONObject(msg);
            String msg1 = object.getString("msg");
            // Success is recognised by comparing the reply's "msg" text with
            // `Constant.THUMB_SUCCESS` or the literal like-success text. Any other text is treated
            // as an unlike.
            if (msg1.equals(Constant.THUMB_SUCCESS) || "点赞成功".equals(msg1)) {
                workList.get(currentPosition).setMyLike("1");
                // Counts are strings, parsed and written back; e.g. "5" becomes "6" on like.
                workList.get(currentPosition).setLikeNum("" + (Integer.parseInt(workList.get(currentPosition).getLikeNum()) + 1));
            } else {
                workList.get(currentPosition).setMyLike("0");
                // The decrement stops at zero, so "0" stays "0" after an unlike.
                if (Integer.parseInt(workList.get(currentPosition).getLikeNum()) > 0) {
                    workList.get(currentPosition).setLikeNum("" + (Integer.parseInt(workList.get(currentPosition).getLikeNum()) - 1));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void commend(Commend commend) {

    }

    @Override
    public void onError(String msg) {
        // Error text arrives as JSON; its "msg" is toasted, and a reply that is not JSON is only
        // printed.
        try {
            JSONObject object = new JSONObject(msg);
            String errorMsg = object.getString("msg");
            ToastUtils.showShort(errorMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void thumbOrCancel(StatusBean bean) {

    }

    @Override
    public void sendMsg(String msg, String circleId) {
        Map<String, Object> params = new HashMap<>();
        params.put("circleId", circleId);
        params.put("userId", AccountUtils.getUerId());
        params.put("replyContent", msg);
        Map<String, Object> requestData = RequestUtil.getRequestData(params);
        String json = FireGsonUtil.mapToJson(requestData);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Observable observable = HttpManager.get().localBaseUrl(Constant.dynamicUrl).getApiService(MineServiceApi.class).replyFriendCircle(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<NewPersonalInfoBean>() {
            @Override
            public void onSuccess(NewPersonalInfoBean newPersonalInfoBean) {
                try {
                    int status = newPersonalInfoBean.getParameter().getStatus();
                    if (status != 200) {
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
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Pager adapter over `mFragmentList`, which is built once in `initRecycler`.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        private MyPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment) mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public Fragment instantiateItem(ViewGroup container, int position) {
            Fragment fragment = null;
            try {
                // If the superclass throws, the exception is printed and null is returned for that
                // page.
                fragment = (Fragment) super.instantiateItem(container, position);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return fragment;
        }

        /**
         * Empty so pages removed from view are not torn down and keep their state.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // pages are kept instead of being destroyed
        }

    }

    @Override
    protected void onHandleMsg(Message msg) {
        super.onHandleMsg(msg);

        // Message 10, sent from `onPause`, releases the video view if one exists.
        if (msg.what == 10) {
            if (mIjkVideoView != null) {
                mIjkVideoView.release();
                mIjkVideoView = null;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing through the handler defers the player release to the message queue rather than
        // doing it inside `onPause`.
        getHandler().sendEmptyMessage(10);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases any remaining player directly, since a pending message 10 may not run after
        // destruction.
        if (mIjkVideoView != null) {
            mIjkVideoView.release();
            mIjkVideoView = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the `@BindView` fields and `@OnClick` handlers to this activity's views after the
        // base class setup.
        ButterKnife.bind(this);
    }

    /**
     * 得到年龄
     *
     * @param birthday
     * @return
     */
    private static int getAgeByBirth(Date birthday) {
        // Returns 0 for a null date. The age is years between now and the birthday, less one if
        // this year's birthday is still ahead.
        int age = 0;
        if (birthday != null) {
            Calendar now = Calendar.getInstance();
            int nowYear = now.get(Calendar.YEAR);//当前年
            int nowMonth = now.get(Calendar.MONTH) + 1;//当前月 Calendar的月份是从0到11的
            int nowDay = now.get(Calendar.DATE);//当前日期

            now.setTime(birthday);
            int year = now.get(Calendar.YEAR);//生日 年
            int month = now.get(Calendar.MONTH) + 1;//生日 月 Calendar的月份是从0到11的
            int date = now.get(Calendar.DATE);//生日 天

            // Ages at or below zero are set to zero before the month and day check.
            age = nowYear - year;
            if (age <= 0) {
                age = 0;
            }
            // e.g. 24 years apart with current month 3 and birth month 5 gives 23; with equal
            // months, current day 10 and birth day 20 also gives 23.
            if (nowMonth - month < 0)//当前月份小于生日月份，肯定没到生日 age - 1
                age = age - 1;
            else if (nowMonth - month == 0 && nowDay - date < 0) //当前月份等于生日月份，而当前天小于生日天，也没到生日  age - 1
                age = age - 1;
        }
        return age;
    }

    /**
     * 选择图片dialog显示
     */
    private void initChoosePhotoDialogView(final String type) {
        final ChooseImageDialog chooseImage = new ChooseImageDialog(this, ChooseImageDialog.LayoutType.TITLE);
        chooseImage.getFromFileView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseImage.cancel();
                // The gallery path needs only storage permission. A denial still eligible for a
                // rationale just toasts; a permanent denial offers the app settings dialog.
                Disposable s = mPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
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
                // The subscription is held in the inherited `mCompositeDisposable` with the
                // activity's other disposables.
                mCompositeDisposable.add(s);
            }
        });
        chooseImage.getFromCameraView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseImage.cancel();
                // The camera path needs storage and camera together; `requestEachCombined` gives
                // one combined result, so all must be granted to open the camera.
                Disposable requestEachCombined = mPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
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
                mCompositeDisposable.add(requestEachCombined);
            }
        });
        chooseImage.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results move the image chain on: camera and gallery both lead to crop,
        // and crop leads to upload. A cancelled step ends the chain with no upload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CAMERA_REQUEST_CODE:   // 调用相机拍照
                    // The camera writes to `PhotoUtils.imageUriFromCamera`, so that URI is
                    // cropped, not the returned Intent.
                    PhotoUtils.cropImage(this, PhotoUtils.imageUriFromCamera, CROP_PIC_REQUEST_CODE);
                    break;
                case PHOTO_REQUEST_CODE: // 直接从相册中获取
                    PhotoUtils.cropImage(this, data.getData(), CROP_PIC_REQUEST_CODE);
                    break;
                case CROP_PIC_REQUEST_CODE: // 取得裁剪后的图片
                    // The crop lands at `PhotoUtils.cropImageUri`, turned into a file path for the
                    // upload.
                    upLoadPic(PhotoUtils.getImageAbsolutePath(this, PhotoUtils.cropImageUri));
                    break;
                case REFRESH:
                    getUserInfo(userId);
                    break;
            }
        }
        // A `REFRESH` return reloads the profile whatever result code came back, so leaving an
        // edit screen always shows current data.
        if (requestCode == REFRESH) {
            getUserInfo(userId);
        }
    }

    /**
     * 上传照片
     *
     * @param path
     */
    private void upLoadPic(String path) {
        // Shows the loading dialog unless already showing; only the success callback below
        // dismisses it.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        final PhotoUploadUtils utils = new PhotoUploadUtils();
        utils.setSuccessCallBack(new UpLoadSuccessCallBack() {
            @Override
            public void onSuccessCallBack() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // Only one path was uploaded, so the first success path is its remote location. It
                // is applied only as a background; a "TX" image is uploaded but not applied here.
                List<String> successPath = utils.getSuccessPath();
                String s = successPath.get(0);
                if (isChangeBg) {
                    modifyBg(s);
                }
            }
        });
        // Uploads into the folder "UserPhoto/" plus the signed-in account id.
        utils.uploadFiles("UserPhoto" + "/" + AccountUtils.getUerId(), paths);
    }

    /**
     * Saves `s` as the background. It also resends the current signature, or "" if the profile
     * never loaded, alongside the image.
     */
    void modifyBg(String s) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("backgroundImage", s);
        map.put("autograph", userBean != null ? userBean.getHobbyLabel() : "");
        Map<String, Object> requestData = RequestUtil.getRequestData(map);
        String json = FireGsonUtil.mapToJson(requestData);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Observable imgeAndAutograph = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(MineServiceApi.class).myImgeAndAutograph(body);
        HttpManager.get().subscriber(imgeAndAutograph, new SimpleObserver<ModifyImgeAndAutograph>() {
            @Override
            public void onSuccess(ModifyImgeAndAutograph modifyImgeAndAutograph) {
                // The server message is shown for every reply; only status "200" reloads the page
                // to show the new background.
                ToastUtils.showErrorCode(modifyImgeAndAutograph.getMsg());
                try {
                    String status = modifyImgeAndAutograph.getStatus();
                    if (status.equals("200")) {
                        refreshPage();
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

    /**
     * 刷新个人主页
     */
    void refreshPage() {
        // Reloads the header for the current `userId` through `getUserInfo`.
        getUserInfo(userId);
    }

    /**
     * Maps a level to a badge resource: 0 and 1 share the first badge, 2 through 19 each have
     * their own, and any other value, including negatives and levels above 19, gets the default
     * last badge.
     */
    private int getPic(int experLevel) {
        int pic = R.mipmap.icon_liv_1_9;
        switch (experLevel) {
            case 0:
            case 1:
                pic = R.mipmap.icon_liv_1_9;
                break;
            case 2:
                pic = R.mipmap.icon_liv_10_19;
                break;
            case 3:
                pic = R.mipmap.icon_liv_20_29;
                break;
            case 4:
                pic = R.mipmap.icon_liv_30_39;
                break;
            case 5:
                pic = R.mipmap.icon_liv_40_59;
                break;
            case 6:
                pic = R.mipmap.icon_liv_60_79;
                break;
            case 7:
                pic = R.mipmap.icon_liv_80_99;
                break;
            case 8:
                pic = R.mipmap.icon_liv_100_119;
                break;
            case 9:
                pic = R.mipmap.icon_liv_120_149;
                break;
            case 10:
                pic = R.mipmap.icon_liv_150_179;
                break;
            case 11:
                pic = R.mipmap.icon_liv_180_209;
                break;
            case 12:
                pic = R.mipmap.icon_liv_210_239;
                break;
            case 13:
                pic = R.mipmap.icon_liv_240_269;
                break;
            case 14:
                pic = R.mipmap.icon_liv_270_299;
                break;
            case 15:
                pic = R.mipmap.icon_liv_300_329;
                break;
            case 16:
                pic = R.mipmap.icon_liv_330_369;
                break;
            case 17:
                pic = R.mipmap.icon_liv_370_409;
                break;
            case 18:
                pic = R.mipmap.icon_liv_410_449;
                break;
            case 19:
                pic = R.mipmap.icon_liv_450_490;
                break;
            default:
                pic = R.mipmap.icon_liv_491_500;
                break;
        }
        return pic;
    }

    @Override
    public void writeResult(String data) {

    }

    @Override
    public void fail(String error) {

    }

    @Override
    public void modifyResult(StatusBean bean) {

    }

    @Override
    public void getActiveList(MyPublishActiveResultBean myPublishActiveResultBean) {

    }

    @Override
    public void queryRecomAdtor(ArtistRecommendResult result) {

    }
}
