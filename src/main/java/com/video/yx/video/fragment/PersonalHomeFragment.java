/*
 * Shows a user's profile page inside a fragment, reading the target user id and an activity id
 * from the hosting activity's intent. On start it asks a presenter for the follow state and loads
 * an artist category list. Only a successful category reply triggers the profile request that
 * fills the header views. A two-page ViewPager of ZuopinFragment instances sits below a collapsing
 * AppBarLayout whose scroll offset switches the title bar style. Adapter, thumb and comment-dialog
 * callbacks act on workList at currentPosition, which each click handler sets first, and follow
 * changes are broadcast over EventBus as sticky events.
 */
package com.video.yx.video.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import butterknife.OnClick;

import com.dueeeke.videoplayer.player.IjkVideoView;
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
import com.video.yx.base.BaseFragment;
import com.video.yx.help.bean.CategoryBean;
import com.video.yx.help.bean.InviteActor;
import com.video.yx.help.impl.CategoryPresentImpl;
import com.video.yx.help.present.CategoryView;
import com.video.yx.im.activity.ChatActivity;
import com.video.yx.mine.activity.ModifySignatureActivity;
import com.video.yx.mine.activity.PersonalVideoDetailActivity;
import com.video.yx.mine.activity.StorePersonalInfoActivity;
import com.video.yx.mine.adapter.PersonalHomeInfoAdapter;
import com.video.yx.mine.fragment.ZuopinFragment;
import com.video.yx.mine.http.MineServiceApi;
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
import com.video.yx.shoping.activity.ShopDetailActivity;
import com.video.yx.trtc.utils.Utils;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.LoginUtils;
import com.video.yx.util.MyToast;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.StringUtils;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.activity.ReportActivity;
import com.video.yx.video.activity.ReportDynamicActivity;
import com.video.yx.video.base.utils.FastClickUtil;
import com.video.yx.video.bean.Commend;
import com.video.yx.video.bean.VideoPositionObj;
import com.video.yx.video.impl.ThumbPresentImpl;
import com.video.yx.video.present.CommendView;
import com.video.yx.video.present.ThumbView;
import com.video.yx.view.CommendDynamicDialog;
import com.video.yx.view.DropLeftPopupWindow;
import com.video.yx.view.LaheiDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;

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
 * Serves as the callback target for several presenters (follow, category, invite, thumb, comment,
 * video state), for the list adapter's click listener and for the comment dialog, so most public
 * methods here are invoked by those collaborators rather than by this class.
 */
public class PersonalHomeFragment extends BaseFragment implements FollowView,
        CategoryView, InviteActorView, PersonalHomeInfoAdapter.OnViewClickListener, ThumbView, CommendDynamicDialog.CallBack, CommendView, VideoStateView {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_id)
    TextView mTvId;
    @BindView(R.id.tv_dengji)
    TextView tv_dengji;
    @BindView(R.id.gxqm)
    TextView mGxqm;
    @BindView(R.id.tv_fans)
    TextView mTvFans;
    @BindView(R.id.fans_text)
    TextView mFansText;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    @BindView(R.id.follow_text)
    TextView mFollowText;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_thumb)
    TextView mTvThumb;
    @BindView(R.id.thumb_text)
    TextView mThumbText;
    @BindView(R.id.tv_zp)
    TextView mTvZp;
    @BindView(R.id.view_zp)
    View mViewZp;
    @BindView(R.id.tv_like)
    TextView mTvLike;
    @BindView(R.id.view_like)
    View mViewLike;
    @BindView(R.id.rl_head_icon)
    RelativeLayout mRlHeadIcon;
    @BindView(R.id.rl_personal_info)
    LinearLayout mRlPersonalInfo;
    @BindView(R.id.Invitations)
    TextView mInvitations;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.iv_head_icon)
    CircleImageView mIvHeadIcon;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.rl_title)
    LinearLayout mRlTitle;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.title_ll)
    LinearLayout mTitleLl;
    @BindView(R.id.news_main_pager)
    ViewPager mNewsMainPager;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.iv_chat)
    ImageView mIvChat;
    /**
     * Log tag used only by the follow-state callback; other log calls use literal tags.
     */
    private String TAG = "PersonalHomePage";
    private Intent intent;
    private InviteActorImpl inviteActor;

    private String userId;
    private String id;
    private Map<String, Object> map;
    private FollowPresentImpl followPresent;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_guanzhu)
    TextView tv_guanzhu;
    /**
     * Follow flag parsed from the server reply in isFocus: 0 makes the follow button send a follow
     * request, any other value sends an unfollow request.
     */
    private int isAttention;
    private String from;
    @BindView(R.id.rel_dianpu)
    RelativeLayout mRelDianpu;
    /**
     * Shop id from the profile reply; passed as "sellerid" when the shop row is tapped.
     */
    private String mShopid;
    @BindView(R.id.iv_change_bg)
    ImageView mIvChangeBg;
    /**
     * Receives the system dictionary entries from the category reply; filling it is what unlocks
     * the profile request.
     */
    private List<SysDictBean> category;
    //1 表示本人的主页
    private int personalType;
    /**
     * Raw list holding the two ZuopinFragment pages; MyPagerAdapter casts each entry back to
     * Fragment.
     */
    private ArrayList mFragmentList;
    private UserInfo userBean;
    private int page;
    private ThumbPresentImpl thumbPresent;
    /**
     * Stays empty until a profile with a photo arrives, and the avatar click does nothing while it
     * is empty.
     */
    private String photo = "";
    /**
     * Latest comment dialog; kept so sendMsg can report a successful reply to it and so a second
     * dialog is not opened while one is playing.
     */
    private CommendDynamicDialog commendDialog;
    /**
     * Items that the adapter callbacks index by position; each callback reads the entry at the
     * position it was given or at currentPosition.
     */
    private ArrayList<NewPersonalInfoBean.ParameterBean.ObjBean> workList = new ArrayList<>();
    /**
     * Position of the last item clicked through the adapter; -1 until the first click, and read
     * later by the asynchronous thumb result.
     */
    private int currentPosition = -1;
    /**
     * When true, follow state changes also post a VideoPositionObj event: false after a follow is
     * confirmed, true after an unfollow.
     */
    private boolean isClickGuanZhu = false;
    private IjkVideoView mIjkVideoView;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.activity_personal_home_page;
    }

    /**
     * Wires presenters, reads the intent extras and decides whether this is the viewer's own page
     * before any request goes out. The request order matters because the profile load is chained
     * off the category reply.
     */
    @Override
    protected void initView() {
        mIvBack.setVisibility(View.GONE);
        //清空缓存的个人视频
        PresonalVideoDaoUtil.getInstance(getActivity()).deleteAll(PresonalVideoIndfo.class);
        inviteActor = new InviteActorImpl(this);
        followPresent = new FollowPresentImpl(this);
        map = new HashMap<>();
        category = new ArrayList<>();
        from = getActivity().getIntent().getStringExtra("from");
        // The user id may be absent; then it stays null, personalType stays 0 and the page behaves
        // as someone else's profile.
        userId = getActivity().getIntent().getStringExtra("user_id");
        id = getActivity().getIntent().getStringExtra("id");
        // Compares against the logged-in id, so a logged-out viewer (empty id) never matches and
        // gets the visitor layout.
        if (userId != null && userId.equals(AccountUtils.getUerId())) {
            personalType = 1;
        }
        // Own page: report, blacklist and chat are hidden and the follow button is relabelled to
        // edit the profile, a label the follow-state reply may still overwrite.
        if (personalType == 1) {
            iv_more.setVisibility(View.GONE);
            mIvChat.setVisibility(View.GONE);
            tv_guanzhu.setText(APP.getContext().getString(R.string.ayd_bj));
        }
        // Reuses the shared map field for the follow-state query; the reply lands in isFocus.
        getFollowState();
        // The profile request is not made here; it starts from success() once the category list
        // has loaded.
        getArtistCategory();

        thumbPresent = new ThumbPresentImpl(this);
        initRecycler();
    }

    /**
     * Builds the two tabs: type 0 for the user's works and type 1 for liked items, both scoped to
     * the same userId assigned directly on the fragments before they are attached.
     */
    private void initRecycler() {
        mFragmentList = new ArrayList();
        ZuopinFragment zuopinFragment = new ZuopinFragment();
        zuopinFragment.userId = userId;
        zuopinFragment.type = 0;
        mFragmentList.add(zuopinFragment);

        ZuopinFragment likeFragment = new ZuopinFragment();
        likeFragment.userId = userId;
        likeFragment.type = 1;
        mFragmentList.add(likeFragment);
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        mNewsMainPager.setAdapter(myPagerAdapter);
        mNewsMainPager.setCurrentItem(0);
        // A limit of 5 is larger than the two pages, so both stay alive and neither is rebuilt on
        // swipe.
        mNewsMainPager.setOffscreenPageLimit(5);
        // Only page selection matters here; the tab labels and underline views follow the pager,
        // whether the change came from a swipe or from a tab tap calling setCurrentItem.
        mNewsMainPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int index) {
                // Selected tab gets the dark colour, fake bold and a visible underline; the other
                // gets grey, normal weight and a hidden underline. Indexes other than 0 and 1 do
                // nothing.
                switch (index) {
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
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Sets up the collapsing-header reaction and the two click handlers not covered by the
     * annotated onViewClicked.
     */
    @Override
    protected void initListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Logs every offset change, which fires on each scroll frame.
                Log.e("onOffsetChanged", "------------->" + i);
                // The offset is 0 when the header is fully expanded and becomes more negative as
                // it collapses. For example -250 passes the test and shows a white bar with title
                // and divider, while -150 keeps the bar transparent.
                if (i < -200) {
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
                // The listener removes itself before sending, so the invitation can be sent only
                // once per fragment view even if the request fails.
                mInvitations.setOnClickListener(null);
                Map<String, Object> map = new HashMap<>();
                // The activity id from the intent extra "id" is sent as activityIds, inviting the
                // profile owner on behalf of the logged-in user.
                map.put("activityIds", id);
                map.put("userId", userId);
                map.put("activityUserId", AccountUtils.getUerId());
                // The result comes back through InviteActor.
                inviteActor.Invitations(RequestUtil.getRequestData(map), getActivity());
            }
        });
        mIvHeadIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full-size avatar viewer only once a photo URL has been received.
                if (!TextUtils.isEmpty(photo)) {
                    Intent intent = new Intent(getActivity(), HeadImgActivity.class);
                    intent.putExtra("photo", photo);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Writes into the shared map field, so repeated calls overwrite the same two keys rather than
     * adding new ones. The reply arrives in isFocus and an error in onError.
     */
    private void getFollowState() {
        map.put("myUserId", AccountUtils.getUerId());
        map.put("attentionerId", userId);
        followPresent.isFocus(RequestUtil.getRequestData(map));
    }

    /**
     * Requests the artist category dictionary with the default page; CategoryPresentImpl reports
     * to success or error, and success is what starts getUserInfo.
     */
    private void getArtistCategory() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", Constant.ARTIST_CATEGORY);
        CategoryPresentImpl categoryPresent = new CategoryPresentImpl(this);
        Map<String, Object> requestData = RequestUtil.getRequestData(map, Constant.defPage);
        categoryPresent.loadData(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(requestData)));

    }

    /**
     * One handler for the tab labels, more, chat, shop, signature and follow/edit views,
     * dispatched by view id.
     */
    @OnClick({R.id.tv_zp, R.id.tv_like, R.id.iv_more, R.id.iv_chat, R.id.rel_dianpu, R.id.gxqm, R.id.tv_guanzhu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_zp:
                mNewsMainPager.setCurrentItem(0);
                break;
            case R.id.tv_like:
                mNewsMainPager.setCurrentItem(1);
                break;
            case R.id.tv_guanzhu:
                // personalType 0 means someone else's page; here the button follows or unfollows,
                // while on the own page it opens profile editing.
                if (personalType == 0) {
                    // An empty logged-in id means no session, which sends the user to login
                    // instead.
                    if (!AccountUtils.getUerId().equals("")) {
                        // Nothing happens until the profile has loaded, because the self-check
                        // below needs the loaded user id.
                        if (userBean != null) {
                            if (userBean.getId() != null) {
                                try {
                                    if (AccountUtils.getUerId().equals(userBean.getId())) {
                                        MyToast.show(APP.getContext(), APP.getContext().getString(R.string.str_cbf_not_gz_myself));
                                    } else {
                                        // Rapid repeat taps are dropped so a follow and an
                                        // unfollow cannot be sent back to back before the first
                                        // reply updates isAttention.
                                        if (FastClickUtil.isFastClick())
                                            return;
                                        // Decides from the last server reply, not from the button
                                        // text: 0 follows, anything else unfollows.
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
                                MyToast.show(APP.getContext(), APP.getContext().getString(R.string.str_php_no_user_info) + APP.getContext().getString(R.string.str_php_not_gz));
                            }
                        }
                    } else {
                        LoginUtils.showLogin(getActivity());
                    }
                } else {
                    Intent intent = new Intent(getActivity(), StorePersonalInfoActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.iv_more:
                //举报,拉黑
                LaheiDialog laheiDialog = new LaheiDialog(getActivity());
                // Only the report callback is wired; it sends the profile owner's id as the
                // reportee, after a login check.
                laheiDialog.setClickListener(new LaheiDialog.LaheiOrJubaoListener() {
                    @Override
                    public void juBao() {
                        if (TextUtils.isEmpty(AccountUtils.getUerId())) {
                            LoginUtils.showLogin(getActivity());
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), ReportActivity.class);
                            intent.putExtra(ReportActivity.REPORTEEID, userId);
                            startActivity(intent);
                        }
                    }
                });
                laheiDialog.showDialog();
                break;
            case R.id.rel_dianpu:
                // Waits for the profile so the shop id has been filled; the row itself is hidden
                // when the reply had no shop id.
                if (userBean != null) {
                    Intent intentShoping = new Intent(getActivity(), ShopDetailActivity.class);
                    intentShoping.putExtra("sellerid", mShopid);
                    startActivity(intentShoping);
                }
                break;
            case R.id.iv_chat:
                if (!AccountUtils.getUerId().equals("")) {
                    if (userBean != null) {
                        // Stores the chat mark preference as 1 before opening a one-to-one chat
                        // with the loaded user's id and nickname.
                        SpUtils.put(getActivity(), "isGroup", "mark", 1);
                        ChatActivity.startC2CChat(getActivity(), userBean.getId(), userBean.getNickname());
                    }
                } else {
                    LoginUtils.showLogin(getActivity());
                }

                break;
            case R.id.gxqm:
                // Only the owner can edit the signature; the current label from the loaded profile
                // is passed along with an empty image path.
                if (personalType == 1) {
                    Intent intentHead = new Intent(mContext, ModifySignatureActivity.class);
                    intentHead.putExtra("imagepath", "");
                    intentHead.putExtra("signtext", userBean.getHobbyLabel());
                    startActivity(intentHead);
                }

                break;
        }
    }

    /**
     * Unfollow request with the viewer as first party and the profile owner as related party; the
     * reply goes to cancelFollow.
     */
    private void cancel() {
        Map<String, Object> map = new HashMap<>();
        map.put("firstRelatePerson", AccountUtils.getUerId());
        map.put("relatedPerson", userId);
        followPresent.cancelFollow(RequestUtil.getRequestData(map, Constant.default_page));
    }

    /**
     * Same payload as cancel but sent as a follow request; the reply goes to insertFollow.
     */
    private void follow() {
        Map<String, Object> map = new HashMap<>();
        map.put("firstRelatePerson", AccountUtils.getUerId());
        map.put("relatedPerson", userId);
        followPresent.insertFollow(RequestUtil.getRequestData(map, Constant.default_page));
    }

    /**
     * Serves pages straight from mFragmentList, so the page count is whatever that list holds.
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

        /**
         * Any exception from the superclass is printed and null is returned for that page instead
         * of being thrown.
         */
        @Override
        public Fragment instantiateItem(ViewGroup container, int position) {
            //得到缓存的fragment
            Fragment fragment = null;
            try {
                fragment = (Fragment) super.instantiateItem(container, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return fragment;
        }

        /**
         * The superclass removal is skipped, so a page leaving the window keeps its fragment
         * attached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    /**
     * Shows the age text next to a gender icon: "1" selects the male icon and every other value,
     * including null, selects the female one.
     */
    private void setSex(String sex, String name) {
        mTvSex.setVisibility(View.VISIBLE);
        mTvSex.setText(name);
        Drawable drawable;
        if (StringUtils.equals(sex, "1")) {
            drawable = getResources().getDrawable(R.mipmap.ic_nan);
            // setCompoundDrawables draws nothing without bounds, so the intrinsic minimum size is
            // set first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvSex.setCompoundDrawables(drawable, null, null, null);
        } else {
            drawable = getResources().getDrawable(R.mipmap.ic_women);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvSex.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * Parses the reply as JSON and stores isAttention; only the value 1 restyles the button as
     * already followed. A 0 leaves the button as it is, and a parse error leaves both the flag and
     * the button unchanged.
     */
    @Override
    public void isFocus(String s) {
        Log.i(TAG, s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            isAttention = jsonObject.getInt("isAttention");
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
     * On status "200" switches the button back to the follow style and lowers the local fan count
     * by one; any other status shows a fixed failure toast.
     */
    @Override
    public void cancelFollow(StatusBean s) {
        if (s.getStatus().equals("200")) {
            //取关
            tv_guanzhu.setBackgroundResource(R.drawable.jianbian_follow);
            tv_guanzhu.setTextColor(getResources().getColor(R.color.white));
            tv_guanzhu.setText(APP.getContext().getString(R.string.jguanzhu_jia));
            if (isClickGuanZhu) {
                EventBus.getDefault().post(new VideoPositionObj(true));
            }
            if (userBean != null) {
                // Adjusts the cached bean rather than reloading the profile, and writes the plain
                // number instead of the Utils.zhuanWan form used in setPersonalInfo.
                userBean.setNumberFans(userBean.getNumberFans() - 1);
                userBean.setRelate(false);
                String s1 = String.valueOf(userBean.getNumberFans());
                mTvFans.setText(s1);
            }
            // Asks the server again so isAttention matches the new state before the next tap.
            getFollowState();
            if (!TextUtils.isEmpty(userId)) {
                //通知其他页面刷新关注状态
                EventBus.getDefault().postSticky(new FireVideoFragment.UpdateFllowMessageEvent(userId, false));
            }
        } else {
            MyToast.show(APP.getContext(), APP.getContext().getString(R.string.str_fay_cancel_fail));
        }

    }

    /**
     * Mirror of cancelFollow for a successful follow: already-followed style, fan count plus one,
     * a state refresh and a sticky event with true. A failure shows the server's own message.
     */
    @Override
    public void insertFollow(StatusBean s) {
        if (s.getStatus().equals("200")) {
            //关注
            tv_guanzhu.setBackgroundResource(R.drawable.shape_4dp_f5f5f5);
            tv_guanzhu.setTextColor(getResources().getColor(R.color.color_ff999));
            tv_guanzhu.setText(APP.getContext().getString(R.string.yiguanzhu));
            if (userBean != null) {
                userBean.setNumberFans(userBean.getNumberFans() + 1);
                userBean.setRelate(true);
                String s1 = String.valueOf(userBean.getNumberFans());
                mTvFans.setText(s1);
            }
            getFollowState();
            if (!TextUtils.isEmpty(userId)) {
                //通知其他页面刷新关注状态
                EventBus.getDefault().postSticky(new FireVideoFragment.UpdateFllowMessageEvent(userId, true));
            }
        } else {
            MyToast.show(APP.getContext(), s.getMsg());
        }
    }

    /**
     * A "200" state with a dictionary appends it and then loads the profile; any other state, or a
     * missing dictionary, leaves the profile unloaded.
     */
    @Override
    public void success(CategoryBean bean) {
        if (bean != null) {
            String state = bean.getState();
            switch (state) {
                case "200":
                    if (bean.getSysDict() != null) {
                        category.addAll(bean.getSysDict());
                        getUserInfo(userId);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Error callback shared by the presenters that report a plain message; the text is shown as a
     * toast.
     */
    @Override
    public void error(String msg) {
        MyToast.show(APP.getContext(), msg);
    }

    /**
     * Only statuses "200" and "280" produce a toast; "204", "500", "300" and unlisted statuses are
     * silent.
     */
    @Override
    public void InviteActor(InviteActor result) {
        switch (result.getStatus()) {
            case "200":
                ToastUtils.showShort(APP.getContext().getString(R.string.str_php_invite_success));
                break;
            case "204":
                break;
            case "500":
                break;
            case "280"://已邀请
                ToastUtils.showShort(APP.getContext().getString(R.string.str_php_yr_already_invite));
                break;
            case "300":
                break;
        }
    }

    /**
     * The parameter shadows the id field; callers pass userId here, and opUserId carries the
     * viewer. Page -1 is passed to the request helper.
     */
    private void getUserInfo(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("opUserId", AccountUtils.getUerId());
        Map<String, Object> personTopMap = RequestUtil.getRequestData(map, -1);
        RequestBody personTopBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(personTopMap));
        Observable<UserInfoResult> publicObservable = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class).getPersonalInfo(personTopBody);
        // The progress observer is bound to the activity; "200" caches the user and fills the
        // header, "204" shows the server message, and other statuses and failures are ignored.
        HttpManager.get().subscriber(publicObservable, new ProgressObserver<UserInfoResult>(getActivity()) {
            @Override
            public void onSuccess(UserInfoResult result) {
                switch (result.getStatus()) {
                    case "200":
                        userBean = result.getUser();
                        setPersonalInfo(result);
                        break;
                    case "204":
                        ToastUtils.showErrorCode(result.getMsg());
                        break;
                }
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    /**
     * Everything runs in one try block, so the first exception stops filling the remaining views
     * while those already set keep their values.
     */
    public void setPersonalInfo(UserInfoResult result) {
        Log.i("userInfo", result.toString());

        try {
            mShopid = result.getShopId();
            userBean = result.getUser();

            // A showPhone value of 0 hides the phone row; the text is still set, with the prefix
            // label followed by the phone.
            mTvPhone.setVisibility(result.getShowPhone() == 0?View.GONE:View.VISIBLE);
            mTvPhone.setText(APP.getContext().getString(R.string.shoujihao) + userBean.getPhone());
            // The shop row shows only when the reply carries a non-empty shop id.
            mRelDianpu.setVisibility(TextUtils.isEmpty(result.getShopId()) ? View.GONE : View.VISIBLE);
            if (userBean.getPhoto() != null) {
                GlideUtil.setUserImgUrl(getActivity(), userBean.getPhoto(), mIvHeadIcon);
                photo = userBean.getPhoto();
            }
            String birthDay = userBean.getBirthdayStr();
            String str;
            if (!TextUtils.isEmpty(birthDay)) {
                // Expects "yyyy-MM-dd", e.g. "1995-05-30"; a different format throws
                // ParseException, which the outer catch absorbs, leaving the rest of the header
                // empty.
                Date birthDayDate = new SimpleDateFormat("yyyy-MM-dd").parse(birthDay);
                int age = getAgeByBirth(birthDayDate);
                str = "" + age;
                // The age and gender tag is only made visible when a birthday exists.
                setSex(String.valueOf(userBean.getSex()), str);
            }
            //签名
            if (personalType == 1) {
                // On the owner's page the signature row always shows, with a placeholder prompt
                // when empty and an edit icon on its right side.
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
                // Visitors see the signature only when one exists.
                if (!StringUtils.isEmpty(userBean.getHobbyLabel())) {
                    mGxqm.setVisibility(View.VISIBLE);
                    mGxqm.setText(userBean.getHobbyLabel());
                } else {
                    mGxqm.setVisibility(View.GONE);
                }
            }
            //粉丝
            String fans = userBean.getNumberFans() + "";
            // Follower, following and like counts are all passed through Utils.zhuanWan as strings
            // before display.
            String s = Utils.zhuanWan(fans);
            mTvFans.setText(s);
            String s3 = Utils.zhuanWan(String.valueOf(userBean.getAttention()));
            mTvFollow.setText(s3);

            String s2 = Utils.zhuanWan(String.valueOf(userBean.getLikeNum()));
            mTvThumb.setText(s2);

            mTvName.setText(userBean.getNickname());
            mTvId.setText(APP.getContext().getString(R.string.yuexianghao) + userBean.getUserNo());

            userBean.getActorType();

            // The level string is shown as text and also parsed to pick the badge background. For
            // example "3" maps to the third badge through getPic, while a non-numeric value throws
            // and is absorbed by the outer catch.
            tv_dengji.setText(userBean.getExperLevel());
            tv_dengji.setBackgroundResource(getPic(Integer.valueOf(userBean.getExperLevel())));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Report entry for a single video: a login is required, then the video id is handed to the
     * report screen.
     */
    @Override
    public void juBao(String videoId) {
        if (TextUtils.isEmpty(AccountUtils.getUerId())) {
            LoginUtils.showLogin(getActivity());
        } else {
            Intent intent = new Intent();
            intent.setClass(getActivity(), ReportActivity.class);
            intent.putExtra(ReportActivity.VIDEOID, videoId);
            startActivity(intent);
        }
    }

    /**
     * currentPosition is stored before the login check, so thumb() later updates the clicked item.
     * Type "1" likes a dynamic post directly; other types send a video thumb through the
     * presenter. Fast repeat taps are ignored in both cases.
     */
    @Override
    public void dzViewClick(int position, String type) {
        currentPosition = position;
        if (!AccountUtils.getUerId().equals("")) {
            if (type.equals("1")) {
                if (!FastClickUtil.isFastClick())
                    dynamicDz(position);
            } else {
                if (!FastClickUtil.isFastClick()) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("videoId", workList.get(position).getVideoId());
                    map.put("userId", AccountUtils.getUerId());
                    // Category and district are sent empty, and haveVideo carries the owner of the
                    // clicked video.
                    map.put("classify_id", "");
                    map.put("district_no", "");
                    map.put("videoType", "1");
                    map.put("haveVideo", workList.get(position).getUserId());
                    thumbPresent.loadData(RequestUtil.getRequestData(map));
                }
            }
        } else {
            LoginUtils.showLogin(getActivity());
        }
    }

    /**
     * Likes a dynamic post by its id against the dynamic base URL. A non-200 status shows the
     * server message, a success changes nothing locally and a transport failure shows its message.
     */
    private void dynamicDz(int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("circleId", workList.get(position).getId());

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<NewPersonalInfoBean> observable = HttpManager.get().localBaseUrl(Constant.dynamicUrl)
                .getApiService(MineServiceApi.class).doLikeFriendCircle(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<NewPersonalInfoBean>() {
            @Override
            public void onSuccess(NewPersonalInfoBean result) {
                try {
                    if (result.getParameter().getStatus() != 200) {
                        ToastUtils.showErrorCode(result.getParameter().getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtils.showShort(message);
            }
        });
    }

    /**
     * Only type "1" items (dynamic posts) open the comment dialog; other types do nothing once
     * login is confirmed.
     */
    @Override
    public void commentViewClick(int position, String type) {
        currentPosition = position;
        if (!AccountUtils.getUerId().equals("")) {
            if (type.equals("1")) {
                commentDynamic(position);
            }
        } else {
            LoginUtils.showLogin(getActivity());
        }

    }

    /**
     * Skips opening a new dialog while the previous one reports isPlaying. The callback is set
     * after showing so sendMsg receives the replies typed into it.
     */
    private void commentDynamic(int position) {
        if (commendDialog != null && commendDialog.isPlaying()) {
            return;
        }
        commendDialog = new CommendDynamicDialog(getActivity(), workList.get(position).getId());
        commendDialog.showDialog(true);
        commendDialog.setCallBack(this);
    }

    /**
     * A logged-in user gets the drop-down menu for that item; otherwise the login prompt appears.
     */
    @Override
    public void moreViewClick(View view, int position, String type) {
        currentPosition = position;
        if (!AccountUtils.getUerId().equals("")) {
            showPopWindow(view, position, type);
        } else {
            LoginUtils.showLogin(getActivity());
        }
    }

    /**
     * The popup hands back its own position p, which selects the item to report. In the confirm
     * dialog the negative button carries the OK label and performs the report, while the positive
     * one carries the cancel label and only closes.
     */
    private void showPopWindow(View view, final int position, final String type) {
        DropLeftPopupWindow dropLeftWindow = new DropLeftPopupWindow(this.mActivity, position, view, 2);
        dropLeftWindow.setCallBack(new DropLeftPopupWindow.PopCallBack() {

            @Override
            public void callBack(int p) {
                new AlertDialog.Builder(mActivity).
                        setMessage(APP.getContext().getString(R.string.str_php_jb_zp)).
                        setNegativeButton(APP.getContext().getString(R.string.str_mga_ok),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Type "1" reports a dynamic post with its id and text;
                                        // other types open the video report screen with the video
                                        // id.
                                        if (type.equals("1")) {
                                            reportDynamic(workList.get(p).getId(), workList.get(p).getContent());
                                        } else {
                                            intent = new Intent(mActivity, ReportActivity.class);
                                            intent.putExtra("videoId", workList.get(p).getVideoId());
                                            mActivity.startActivity(intent);
                                        }
                                    }
                                }).setPositiveButton(APP.getContext().getString(R.string.str_mga_cancel), null).create().show();
            }
        });
        dropLeftWindow.showPop();
    }

    /**
     * Opens the dynamic-post report screen with type 1, the circle id and the post text to report.
     */
    private void reportDynamic(String id, String content) {
        Intent intent = new Intent(mActivity, ReportDynamicActivity.class);
        intent.putExtra("circleId", id);
        intent.putExtra("type",1);
        intent.putExtra("reportContent", content);
        startActivity(intent);
    }

    /**
     * Only type "2" items open the video detail screen, started for a result with request code 1.
     */
    @Override
    public void itemClick(int position, String type) {
        currentPosition = position;
        if (!AccountUtils.getUerId().equals("")) {
            if (type.equals("2")) {
                Intent intent = new Intent(mActivity, PersonalVideoDetailActivity.class);
                intent.putExtra("videoId", workList.get(position).getVideoId());
                startActivityForResult(intent, 1);
            }
        } else {
            LoginUtils.showLogin(getActivity());
        }

    }

    /**
     * Handles the thumb presenter's reply for the item at currentPosition. A success message,
     * either the constant or the literal text, marks it liked and raises the count, e.g. "12"
     * becomes "13". Any other message marks it unliked and lowers a positive count, so "0" stays
     * "0". Only JSON errors are caught.
     */
    @Override
    public void thumb(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            String msg = jsonObject.getString("msg");
            if (msg.equals(Constant.THUMB_SUCCESS) || "点赞成功".equals(msg)) {
                workList.get(currentPosition).setMyLike("1");
                workList.get(currentPosition).setLikeNum(Integer.parseInt(workList.get(currentPosition).getLikeNum()) + 1 + "");
            } else {
                workList.get(currentPosition).setMyLike("0");
                if (Integer.parseInt(workList.get(currentPosition).getLikeNum()) > 0) {
                    workList.get(currentPosition).setLikeNum(Integer.parseInt(workList.get(currentPosition).getLikeNum()) - 1 + "");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void thumbOrCancel(StatusBean s) {
    }

    @Override
    public void commend(Commend s) {
    }

    @Override
    public void queryRecomAdtor(ArtistRecommendResult result) {
    }

    /**
     * Shows the "msg" field of a JSON error reply; a reply that is not JSON is only printed.
     */
    @Override
    public void onError(String s) {

        try {
            JSONObject jsonObject = new JSONObject(s);
            ToastUtils.showShort(jsonObject.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void writeResult(String s) {
    }

    /**
     * Called by the comment dialog with the typed text. Posts it as a reply to the given circle,
     * and on status 200 tells the still-held dialog to show the sent reply; otherwise the server
     * or failure message is shown.
     */
    @Override
    public void sendMsg(String message, String circleId) {
        Map<String, Object> map = new HashMap<>();
        map.put("circleId", circleId);
        map.put("userId", AccountUtils.getUerId());
        map.put("replyContent", message);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<NewPersonalInfoBean> observable = HttpManager.get().localBaseUrl(Constant.dynamicUrl)
                .getApiService(MineServiceApi.class).replyFriendCircle(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<NewPersonalInfoBean>() {
            @Override
            public void onSuccess(NewPersonalInfoBean result) {
                try {
                    if (result.getParameter().getStatus() == 200) {
                        if (commendDialog != null) {
                            commendDialog.setSendSuccessData();
                        }
                    } else {
                        ToastUtils.showErrorCode(result.getParameter().getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtils.showShort(message);
            }
        });
    }

    @Override
    public void fail(String msg) {

    }

    @Override
    public void modifyResult(StatusBean bean) {

    }

    /**
     * Maps an experience level to a badge drawable: 0 and 1 share the first badge, each level from
     * 2 to 19 has its own, and every other value, including negatives, falls to the last badge.
     */
    private int getPic(int typeNumber) {
        switch (typeNumber) {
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

    @Override
    public void getActiveList(MyPublishActiveResultBean result) {
    }

    /**
     * Whole-year age from the year difference, less one if today's month and day still come before
     * the birthday's. Example: 25 years apart, today is 10 April and the birthday is 30 May, so the
     * result is 24. A birthday in the future gives 0, and any exception also gives 0.
     */
    private static int getAgeByBirth(Date birthday) {
        int age = 0;
        try {
            Calendar now = Calendar.getInstance(); // 当前时间
            now.setTime(new Date()); // 设置为当前系统时间
            Calendar birth = Calendar.getInstance();
            birth.setTime(birthday); // 设置为出生日期

            if (birth.after(now)) { // 如果传入的时间在当前时间的后面，返回0岁
                age = 0;
            } else {
                age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
                // 今年生日还没到，减一岁
                if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                        || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                        && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
                    age -= 1;
                }
            }
            return age;
        } catch (Exception e) {// 兼容性更强,异常后返回数据
            return 0;
        }
    }
}
