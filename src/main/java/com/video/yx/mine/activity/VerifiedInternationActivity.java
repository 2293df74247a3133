/*
 * Shows the current user's identity verification status beside a two-tab pager that holds the
 * normal and international verification fragments. initView builds the pager and requests user
 * info. A successful answer may set personalState and then starts an examine-info request, whose
 * answer stores the record in personInfo and, by its isEn flag, draws the normal panels through
 * setUiState or the international ones through setEnUiState. personalState, personInfo and update
 * are shared by all these steps. The two public update methods set the state directly, and update
 * then stops later user-info and international answers from replacing it.
 */
package com.video.yx.mine.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.help.bean.UserAuthenticationInfo;
import com.video.yx.help.impl.ExaminePresentImpl;
import com.video.yx.help.impl.UserInfoPresentImpl;
import com.video.yx.help.present.ExamineInfoView;
import com.video.yx.help.present.UserInfoView;
import com.video.yx.mine.fragment.VerifiedInternationalFragment;
import com.video.yx.mine.fragment.VerifiedNormalFragment;
import com.video.yx.mine.model.bean.respond.UserInfoResult;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.MyToast;
import com.video.yx.util.RequestUtil;
import com.video.yx.view.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VerifiedInternationActivity extends BaseActivity implements ExamineInfoView, UserInfoView {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.rl_wrz)
    RelativeLayout rlWrz;

    @BindView(R.id.rl_rzxx)
    RelativeLayout rlRzxx;

    @BindView(R.id.rl_en_rzxx)
    RelativeLayout rlEnRzxx;

    @BindView(R.id.tv_person_name)
    TextView tvPersonName;

    @BindView(R.id.tv_id_number)
    TextView tvIdNumber;

    @BindView(R.id.tv_state)
    TextView tvState;

    @BindView(R.id.tv_en_person_name)
    TextView tvEnPersonName;

    @BindView(R.id.tv_en_id_number)
    TextView tvEnIdNumber;

    @BindView(R.id.iv_zjpic_one)
    ImageView ivZjpicOne;

    @BindView(R.id.iv_zjpic_two)
    ImageView ivZjpicTwo;

    @BindView(R.id.tv_en_state)
    TextView tvEnState;

    /**
     * Holds the fragments at the same indexes as their titles in tabList, 0 normal and 1
     * international; getItem casts each entry back to Fragment.
     */
    private ArrayList<Object> fragmentList = new ArrayList<>();
    private List<String> tabList = new ArrayList<>();

    private VerifiedNormalFragment normalFragment;
    private VerifiedInternationalFragment internationalFragment;

    //0-未认证；1-认证中，2-认证成功
    private String personalState = "0";
    //标识是否刷新
    private boolean update = false;

    /**
     * Latest verification record; it stays null until an examine answer with a non-empty name or
     * updateDataEn supplies one, and the detail-filling code skips its work while it is null.
     */
    private UserAuthenticationInfo.ObjBean personInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verified_internation;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Titles and fragments are added in the same order; getCount reads tabList, so both lists
        // must keep equal length or getItem goes out of range.
        tabList.add(APP.getContext().getString(R.string.ayd_ptrz));
        tabList.add(APP.getContext().getString(R.string.ayd_gjrz));
        normalFragment = VerifiedNormalFragment.newInstance();
        internationalFragment = VerifiedInternationalFragment.newInstance();
        fragmentList.add(normalFragment);
        fragmentList.add(internationalFragment);
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);

        // The adapter is set before the request starts, because a later answer with state "3"
        // moves the pager to its second page.
        initUserInfoData();

    }

    @OnClick({R.id.ivBack})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            finish();
        }
    }

    /**
     * Called after a normal submit. The state becomes "2" and examine info is fetched again;
     * update=true stops a later user-info or international response from overwriting this state.
     */
    public void updateDataNormal() {
        update = true;
        personalState = "2";
        initExamineInfo();
    }

    /**
     * Marks the record as in progress ("1") locally and redraws the international panels from the
     * given record without a network request; update then keeps later answers from replacing this
     * state.
     */
    public void updateDataEn(UserAuthenticationInfo.ObjBean info) {
        update = true;
        personalState = "1";
        personInfo = info;
        setEnUiState();
    }

    /**
     * Posts a JSON body built from the user id, with page argument 1, through a new
     * UserInfoPresentImpl that is given this activity, which implements UserInfoView, as its
     * callback.
     */
    private void initUserInfoData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", AccountUtils.getUerId());
        UserInfoPresentImpl userInfoPresent = new UserInfoPresentImpl(this);
        Map<String, Object> requestData = RequestUtil.getRequestData(map, 1);
        String json = GsonUtil.mapToJson(requestData);
        userInfoPresent.loadData(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
    }

    /**
     * Same request shape, keyed by userId and paged with Constant.defPage, sent through
     * ExaminePresentImpl. It runs after user info has been handled or from updateDataNormal, so
     * personalState is already decided when the record is drawn.
     */
    private void initExamineInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        ExaminePresentImpl examinePresent = new ExaminePresentImpl(this);
        Map<String, Object> requestData = RequestUtil.getRequestData(map, Constant.defPage);
        String json = GsonUtil.mapToJson(requestData);
        examinePresent.loadData(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
    }

    @Override
    public void success(UserAuthenticationInfo userAuthInfo) {
        // An empty name counts as no record, so nothing is stored or redrawn. getObj() must be
        // non-null, and isEn must be non-null when a name is present. Normal records redraw with
        // the current personalState even after an update. International records take their own
        // isAuth as the state unless update is set. Any other isEn value only replaces personInfo.
        if (!TextUtils.isEmpty(userAuthInfo.getObj().getName())) {
            personInfo = userAuthInfo.getObj();
            //普通认证
            if (userAuthInfo.getObj().getIsEn().equals("0")) {
                setUiState();
            }
            //国际认证
            else if (userAuthInfo.getObj().getIsEn().equals("1")) {
                if (!update) {
                    personalState = userAuthInfo.getObj().getIsAuth();
                    setEnUiState();
                }
            }
        }
    }

    @Override
    public void success(UserInfoResult result) {
        // The state is taken only on status "200", and getUser() must then be non-null. Examine
        // info is requested either way, so a failed load keeps the previous state. An answer that
        // comes after a submit (update) was asked before it, so it keeps the submitted state.
        if (!update && result != null && result.getStatus().equals("200")) {
            personalState = result.getUser().getAuthenticateState();
        }
        initExamineInfo();
    }

    /**
     * Shared by both presenters. It only shows a toast, so a failed user-info request never starts
     * the examine request and the panels keep their current state.
     */
    @Override
    public void error(String err) {
        MyToast.show(mActivity, APP.getContext().getString(R.string.server_error));
    }

    /**
     * Draws the normal-verification panels. "0" shows only the unverified panel, while "1" and "2"
     * show only the info panel with the in-progress or verified label and colour. For any value
     * but "0", the name and masked id are then written from personInfo; for "3" and unknown values
     * the panel visibility is left as it was.
     */
    private void setUiState() {
        if (personalState.equals("0")) {
            rlWrz.setVisibility(View.VISIBLE);
            rlRzxx.setVisibility(View.GONE);
            rlEnRzxx.setVisibility(View.GONE);
        } else {
            if (personalState.equals("1")) {
                rlWrz.setVisibility(View.GONE);
                rlRzxx.setVisibility(View.VISIBLE);
                rlEnRzxx.setVisibility(View.GONE);
                tvState.setText((APP.getContext().getString(R.string.str_adapter_auditing)));
                tvState.setTextColor(APP.getContext().getResources().getColor(R.color.text_shz));
            } else {
                if (personalState.equals("2")) {
                    rlWrz.setVisibility(View.GONE);
                    rlRzxx.setVisibility(View.VISIBLE);
                    rlEnRzxx.setVisibility(View.GONE);
                    tvState.setText((APP.getContext().getString(R.string.str_ada_pass_audit)));
                    tvState.setTextColor(APP.getContext().getResources().getColor(R.color.text_shcg));
                } else {
                    if (personalState.equals("3")) {
                    }
                }
            }

            if (personInfo != null) {
                tvPersonName.setText(personInfo.getName());
                StringBuilder builder = new StringBuilder();
                String idNumber = personInfo.getIdNumber();
                // idNumber must be non-null, and an empty one leaves the previous text. Example:
                // "A1234567B" has length 9, so indexes 1 to 7 become stars, giving "A*******B". A
                // value of length 1 or 2 has no index in that range and is shown in full.
                if (!idNumber.isEmpty()) {
                    // Mask all but the first and last character
                    for (int i = 0; i < idNumber.length(); i++) {
                        char c = idNumber.charAt(i);
                        if (i >= 1 && i <= idNumber.length() - 2) {
                            builder.append('*');
                        } else {
                            builder.append(c);
                        }
                    }
                    tvIdNumber.setText(builder.toString());
                }
            }
        }
    }

    /**
     * Draws the international panels. "0" shows the unverified panel. "1" and "2" show the
     * international info panel with its label and colour, then fill it through setRzInfo. "3"
     * shows the unverified panel, moves the pager to the international tab and hands personInfo to
     * that fragment. Other values change nothing.
     */
    private void setEnUiState() {
        if (personalState.equals("0")) {
            rlWrz.setVisibility(View.VISIBLE);
            rlRzxx.setVisibility(View.GONE);
            rlEnRzxx.setVisibility(View.GONE);
        } else if (personalState.equals("1")) {
            rlWrz.setVisibility(View.GONE);
            rlRzxx.setVisibility(View.GONE);
            rlEnRzxx.setVisibility(View.VISIBLE);
            tvEnState.setText((APP.getContext().getString(R.string.str_adapter_auditing)));
            tvEnState.setTextColor(APP.getContext().getResources().getColor(R.color.text_shz));
            setRzInfo();

        } else if (personalState.equals("2")) {
            rlWrz.setVisibility(View.GONE);
            rlRzxx.setVisibility(View.GONE);
            rlEnRzxx.setVisibility(View.VISIBLE);
            tvEnState.setText((APP.getContext().getString(R.string.str_ada_pass_audit)));
            tvEnState.setTextColor(APP.getContext().getResources().getColor(R.color.text_shcg));
            setRzInfo();
        } else if (personalState.equals("3")) {
            rlWrz.setVisibility(View.VISIBLE);
            rlRzxx.setVisibility(View.GONE);
            rlEnRzxx.setVisibility(View.GONE);
            viewPager.setCurrentItem(1);
            if (internationalFragment != null) {
                internationalFragment.setErrorInfo(personInfo);
            }
        }
    }

    /**
     * Fills the international info panel from personInfo: name, masked id, and the front and back
     * id photos, each showing the loading image until its URL loads. It does nothing while
     * personInfo is null.
     */
    public void setRzInfo() {
        if (personInfo != null) {
            tvEnPersonName.setText(personInfo.getName());
            StringBuilder builder = new StringBuilder();
            String idNumber = personInfo.getIdNumber();
            // Same masking and non-null rule as in setUiState: an empty id leaves the old text,
            // and a length-2 id such as "AB" stays unmasked.
            if (!idNumber.isEmpty()) {
                // Mask all but the first and last character
                for (int i = 0; i < idNumber.length(); i++) {
                    char c = idNumber.charAt(i);
                    if (i >= 1 && i <= idNumber.length() - 2) {
                        builder.append('*');
                    } else {
                        builder.append(c);
                    }
                }
                tvEnIdNumber.setText(builder.toString());
            }
            GlideUtil.setImgUrl(mActivity, personInfo.getIdNumberPhotoFaceUrl(), R.mipmap.loading, ivZjpicOne);
            GlideUtil.setImgUrl(mActivity, personInfo.getIdNumberPhotoBackUrl(), R.mipmap.loading, ivZjpicTwo);
        }
    }

    /**
     * Serves the fragments created once in initView rather than building new ones in getItem; page
     * titles come from tabList.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        private MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment) fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return tabList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabList.get(position);
        }
    }
}
