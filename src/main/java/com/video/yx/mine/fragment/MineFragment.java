package com.video.yx.mine.fragment;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.example.avproject.ui.activity.MyMessageActivity;
import com.tencent.qcloud.uikit.business.chat.util.SpUtils;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.ProgressHelp;
import com.v8090.dev.http.callback.ProgressObserver;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.bean.BaseResp;
import com.video.yx.edu.teacher.TeacherApiService;
import com.video.yx.edu.teacher.activity.GongYiKeChengActivity;
import com.video.yx.edu.user.tsg.activity.MyTSGOrderActivity;
import com.video.yx.edu.user.tsg.activity.NohaveActivity;
import com.video.yx.edu.user.tsg.mine.BabyActivity;
import com.video.yx.edu.user.tsg.mine.BookServiceActivity;
import com.video.yx.help.activity.PublisherExamineActivity;
import com.video.yx.help.bean.UserAuthenticationInfo;
import com.video.yx.http.ApiService;
import com.video.yx.im.view.GZHDialog;
import com.video.yx.live.activity.AlieRechargeActivity;
import com.video.yx.live.activity.shoping.AddressListActivity;
import com.video.yx.live.mode.Shopinggoods;
import com.video.yx.mine.activity.CustomNewServiceActivity;
import com.video.yx.mine.activity.InformationActivity;
import com.video.yx.mine.activity.MyCollectionActivity;
import com.video.yx.mine.activity.MyGoodsActivity;
import com.video.yx.mine.activity.MyZxingInviteActivity;
import com.video.yx.mine.activity.NewInformationActivity;
import com.video.yx.mine.activity.PersonalHomePageActivity;
import com.video.yx.mine.activity.SecondPasswordActivity;
import com.video.yx.mine.activity.SettingActivity;
import com.video.yx.mine.activity.WXSQActivity;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.NewInformationBean;
import com.video.yx.mine.model.bean.respond.CancelMyTaskResultBean;
import com.video.yx.mine.model.bean.respond.DataDictionaryResult;
import com.video.yx.mine.model.bean.respond.GetMyTaskDetailsResult;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.model.bean.respond.UserInfo;
import com.video.yx.mine.model.bean.respond.UserInfoResult;
import com.video.yx.mine.present.impl.PersonalInfoPresenterImpl;
import com.video.yx.mine.present.ipresenter.IPersonalIfoPresenter;
import com.video.yx.mine.view.dialog.PwdAndRenzhengDialog;
import com.video.yx.mine.view.dialog.PwdDialog;
import com.video.yx.mine.view.iview.IGetPersonalIfoVIew;
import com.video.yx.mine.view.iview.IMyTaskDetailsView;
import com.video.yx.newlive.util.LKAppUtil;
import com.video.yx.newlive.weight.player.util.TimeFormater;
import com.video.yx.shops.ShopsMainActivity;
import com.video.yx.shops.StoreAppliResultsActivity;
import com.video.yx.shops.StoreAppliSuccessActivity;
import com.video.yx.shops.StoreApplicaionActivity;
import com.video.yx.shops.bean.CheckShopsStatusBean;
import com.video.yx.shops.bean.QueryStoreShopsBean;
import com.video.yx.shops.weiget.DisplayOneceApplyStoreDialog;
import com.video.yx.study.api.StudyApi;
import com.video.yx.study.ui.activity.BuyLessonsActivity;
import com.video.yx.study.ui.activity.CreateTeacherActivity;
import com.video.yx.study.ui.activity.LessonsOrderActivity;
import com.video.yx.newlive.activity.LivePlaybackListActivity;
import com.video.yx.study.ui.activity.LivePlayBackActivity;
import com.video.yx.study.ui.activity.MineLessonsActivity;
import com.video.yx.study.ui.activity.TeacherInfoActivity;
import com.video.yx.study.ui.activity.WatchRecordsActivity;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.LKPrefUtil;
import com.video.yx.util.LogUtils;
import com.video.yx.util.LoginUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.SPUtils;
import com.video.yx.util.StringUtils;
import com.video.yx.util.ToastUtils;
import com.video.yx.xb_part.common.UnreadItem;
import com.video.yx.xb_part.http.KtNetUtils;

import io.reactivex.Observable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is the "mine" tab. It shows profile, balance, study time, the latest notice and an unread
 * badge. It also receives presenter results and copy requests from GZHDialog.
 */
public class MineFragment extends BaseFragment implements IGetPersonalIfoVIew, IMyTaskDetailsView, GZHDialog.OnClickListener {

    @BindView(R.id.ll_fm_studyKc)
    LinearLayout llFmStudyKc;
    @BindView(R.id.vw_fm_lineTwo)
    View vwFmLineTwo;
    // 标识
    private static final int SIGN_IN = 1000;
    public static final int SETTLE_ACCOUNTS = 1001;
    private int clickNum;
    private Context mContext;
    private Bitmap mUserPhoto;
    private SparseArray<String> mSparseArray;
    private IPersonalIfoPresenter mPersonalIfoPresenter;
    private static final int personalInfoRequestCode = 1000;

    @BindView(R.id.head_icon)
    ImageView mHeadIcon;
    @BindView(R.id.tv_mine_uer_id)
    TextView mTvMineUerId;
    @BindView(R.id.tv_user_nickname)
    TextView mTvUserNickname;
    private UserInfo mUserInfo;
    private double restMoney;
    private String peas;
    private String huoyueduan;
    private String zongzhichan;
    private String resmoney;
    private double seeds;
    private double shuliang;
    private double maxIncom;
    private NewInformationBean.ObjBean newInformationBean;
    private int isCipher;
    private int isuserAuth;
    private boolean isIdentification;
    List<Shopinggoods.DataBean> list = new ArrayList<>();
    @BindView(R.id.tv_information)
    TextView tv_information;
    private static MineFragment intstance;
    Intent intent;
    Unbinder unbinder;

    @BindView(R.id.more)
    ImageView more;
    @BindView(R.id.tv_total_revenue)
    TextView tvTotalRevenue;
    @BindView(R.id.tv_total_studyHour)
    TextView tvTotalStudyHour;
    @BindView(R.id.tv_total_studyMin)
    TextView tvTotalStudyMin;

    public MineFragment() {
        // Required empty public constructor
    }

    /**
     * Every call after the first returns the same instance.
     */
    public static synchronized MineFragment newInstance() {
        if (intstance == null) {
            intstance = new MineFragment();
        }
        return intstance;
    }

    @Override
    protected void initData() {
        super.initData();
        // Keys 0 to 3 are verification status codes, and the values are their display labels.
        mSparseArray = new SparseArray<>();
        mSparseArray.put(0, "未认证");
        mSparseArray.put(1, "认证中");
        mSparseArray.put(2, "认证通过");
        mSparseArray.put(3, "认证未通过");

    }

    /**
     * Checks that both the payment password and real-name verification are set. Only then does it
     * open the page named by tag; otherwise it prompts for what is missing. A failed request is
     * ignored.
     */
    private void isCipher(final String tag) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(map, 1)));
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(MineServiceApi.class).isCipher(body);
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(getActivity()) {
            @Override
            public void onSuccess(String resultText) {
                try {
                    JSONObject object = new JSONObject(resultText);
                    isCipher = object.getInt("isCipher");
                    isuserAuth = object.getInt("isuserAuth");
                    // Navigation happens only when both flags are exactly 1. A value other than 0
                    // or 1 can match none of these branches, and then nothing happens. For
                    // example, isCipher 1 with isuserAuth 2 shows nothing.
                    if (isCipher == 1 && isuserAuth == 1) {
                        // An unrecognised tag with both flags set does nothing.
                        if (tag.equals("teacher")) {
                            isTeacher();
                        } else if (tag.equals("lessons")) {
                            startActivity(new Intent(getActivity(), MineLessonsActivity.class));
                        } else if (tag.equals("lessonsOrder")) {
                            startActivity(new Intent(getActivity(), LessonsOrderActivity.class));

                        } else if (tag.equals("livePlayBack")) {
                            startActivity(new Intent(getActivity(), LivePlayBackActivity.class));

                        }
                        //实名认证和支付密码都未设置
                    } else if (isCipher == 0 && isuserAuth == 0) {
                        // Both are missing, so one dialog offers both setups. Position 0 opens the
                        // payment password page and any other position opens real-name
                        // verification.
                        PwdAndRenzhengDialog dialog = new PwdAndRenzhengDialog(getActivity());
                        dialog.setClickSureListener(new PwdAndRenzhengDialog.onClickSureListener() {
                            @Override
                            public void clickSure(int position) {
                                if (position == 0) {
                                    startActivity(Constant.from, Constant.mine, SecondPasswordActivity.class);
                                } else {
                                    startActivity(Constant.START_TYPE, Constant.mine, PublisherExamineActivity.class);
                                }
                            }
                        });
                        dialog.show();
                        //没有支付密码
                    } else if (isCipher == 0) {
                        final PwdDialog dialog = new PwdDialog(getActivity(), APP.getContext().getString(R.string.str_tf_not_set_ej_psd), APP.getContext().getString(R.string.str_tf_mine_set_ej_psd), APP.getContext().getString(R.string.str_tf_go_set));
                        dialog.setClickSureListener(new PwdDialog.onClickSureListener() {
                            @Override
                            public void clickSure() {
                                startActivity(Constant.from, Constant.mine, SecondPasswordActivity.class);
                            }
                        });
                        dialog.show();
                    } else if (isuserAuth == 0) {
                        final PwdDialog dialog = new PwdDialog(getActivity(), APP.getContext().getString(R.string.str_mpa_not_real_name_auth), APP.getContext().getString(R.string.str_mpa_mine_real_auth), APP.getContext().getString(R.string.str_mpa_go_real_auth));
                        dialog.setClickSureListener(new PwdDialog.onClickSureListener() {
                            @Override
                            public void clickSure() {
                                startActivity(Constant.START_TYPE, Constant.mine, PublisherExamineActivity.class);
                            }
                        });
                        dialog.show();
                    }
                } catch (JSONException e) {
                    // If either key is missing, getInt throws, and the user sees no dialog and no
                    // navigation.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {

            }
        });
    }

    private void isTeacher() {
        Observable<BaseResp<String>> observable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(StudyApi.class)
                .isTeacher(RequestUtil.getHeaders());
        HttpManager.get().subscriber(observable, new SimpleObserver<BaseResp<String>>() {
            @Override
            public void onSuccess(BaseResp<String> resp) {
                // Navigation needs status 200 and a non-null obj. "1" opens the teacher profile,
                // and any other string opens teacher creation.
                if (resp != null && resp.getObj() != null && resp.getStatus() == 200) {
                    if (resp.getObj().equals("1")) {
                        startActivity(new Intent(getActivity(), TeacherInfoActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), CreateTeacherActivity.class));
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {

            }
        });
    }

    private void getExamineInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        Map<String, Object> requestData = RequestUtil.getRequestData(map, Constant.defPage);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.mapToJson(requestData));
        Observable<UserAuthenticationInfo> observable = HttpManager.get()
                .localBaseUrl(Constant.baseUrl)
                .getApiService(ApiService.class)
                .getExamineInfo(body);

        HttpManager.get().subscriber(observable, new SimpleObserver<UserAuthenticationInfo>() {
            @Override
            public void onSuccess(UserAuthenticationInfo baseBean) {
                String status = baseBean.getStatus();
                // 200 stores the id number, and 201 stores an empty string. Any other status
                // leaves the stored value unchanged.
                switch (status) {
                    case "200":
                        AccountUtils.putIdentification(baseBean.getObj().getIdNumber());
                        break;
                    case "201":
                        AccountUtils.putIdentification("");
                        break;

                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        mContext = getActivity();
        //设置头像
        mUserPhoto = AccountUtils.getUserPhoto();
        mHeadIcon.setImageBitmap(mUserPhoto);
        mPersonalIfoPresenter = new PersonalInfoPresenterImpl(this);
        getInformation();
        getExamineInfo();
        unReadText = view.findViewById(R.id.unReadCountText);
        unReadText.setVisibility(View.INVISIBLE);
        view.findViewById(R.id.message_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The counts passed are those from the latest unread response. They are all 0
                // until one arrives, because int fields start at 0.
                MyMessageActivity.start(getContext(), fansCount, zanCount, callMeCount);
            }
        });
        // onResume calls ktNetUtils without a null check, so it must be created here before the
        // first resume.
        ktNetUtils = new KtNetUtils();
    }

    TextView unReadText;

    @Override
    protected void initListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Profile and watch time refresh only when a user id is stored. The unread request below
        // runs either way.
        if (!TextUtils.isEmpty(AccountUtils.getUerId())) {
            mPersonalIfoPresenter.getPersonalInfo(AccountUtils.getToken(), AccountUtils.getUerId());
            // The teacher flag picks the watch-time type: "1" for teachers, "2" otherwise. Only
            // teachers see the study-course row and its divider.
            if (LKPrefUtil.getBoolean("ROLE_TEACHER", false)) {//老师
                getUserWatchTime("1");
                llFmStudyKc.setVisibility(View.VISIBLE);
                vwFmLineTwo.setVisibility(View.VISIBLE);
            } else {//学生
                getUserWatchTime("2");
                llFmStudyKc.setVisibility(View.GONE);
                vwFmLineTwo.setVisibility(View.GONE);
            }
        }

        ktNetUtils.getUnreadMessage(new Function1<UnreadItem, Unit>() {
            @Override
            public Unit invoke(UnreadItem unreadItem) {
                // Each count is 0 when its string is empty. A non-numeric string makes parseInt
                // throw before the badge is touched, so the badge keeps its previous state.
                zanCount = TextUtils.isEmpty(unreadItem.getObj().getLikeNum()) ? 0 : Integer.parseInt(unreadItem.getObj().getLikeNum());
                fansCount = TextUtils.isEmpty(unreadItem.getObj().getFansNum()) ? 0 : Integer.parseInt(unreadItem.getObj().getFansNum());
                callMeCount = TextUtils.isEmpty(unreadItem.getObj().getCallMeNum()) ? 0 : Integer.parseInt(unreadItem.getObj().getCallMeNum());
                commentsCount = TextUtils.isEmpty(unreadItem.getObj().getCommentNum()) ? 0 : Integer.parseInt(unreadItem.getObj().getCommentNum());
                int totalCount = zanCount + fansCount + callMeCount + commentsCount;
                // A total from 1 to 98 shows the number, exactly 0 hides the badge, and anything
                // else, including 99 and above, shows "...". For example, 40 + 30 + 20 + 10 = 100
                // shows "...".
                if (totalCount > 0 && totalCount < 99) {
                    unReadText.setText("" + totalCount);
                    unReadText.setVisibility(View.VISIBLE);
                } else if (totalCount == 0) {
                    unReadText.setVisibility(View.INVISIBLE);
                } else {
                    unReadText.setText("...");
                    unReadText.setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before initView ran.
        if (ktNetUtils != null) {
            ktNetUtils.cancelAll();
        }
    }

    @OnClick({R.id.rl_certification, R.id.tongshuguan_alljiangkang, R.id.alltongshuguan, R.id.tongshuguan_allbaby, R.id.tongshuguan_alldingdan, R.id.tongshuguan_alljifen, R.id.allgongzhonghao, R.id.alldingdan, R.id.allshops, R.id.allshangpin, R.id.tongshuguan_allxuexi, R.id.allliwu, R.id.wechatshequn, R.id.ll_fm_studyKc,
            R.id.curriculum_order_v, R.id.ll_playback, R.id.teacher_v, R.id.address_manage, R.id.purchased_curriculum_v, R.id.ll_my_follow_friends,
            R.id.ll_chongzhi, R.id.ll_my_collection, R.id.iv_setting, R.id.collect, R.id.mine_curriculum_v, R.id.look_record_v, R.id.new_information_layout, R.id.more, R.id.ll_hongbao, R.id.head_icon, R.id.ll_msg, R.id.head_erweima,
            R.id.rl_customservice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_hongbao:
                showToastKFZ();
                break;
            case R.id.tongshuguan_allbaby:
                startActivity(new Intent(getActivity(), BabyActivity.class));
                break;
            case R.id.ll_chongzhi:
                // peas and restMoney come from the last 200 profile response. Before it arrives
                // they are null and 0.0.
                Intent intent = new Intent(getActivity(), AlieRechargeActivity.class);
                intent.putExtra("peas", peas);
                intent.putExtra("restmoney", restMoney);
                startActivity(intent);
                break;
            case R.id.tongshuguan_alldingdan:
                startActivity(new Intent(getActivity(), MyTSGOrderActivity.class));
                break;
            case R.id.tongshuguan_alljiangkang:
            case R.id.tongshuguan_allxuexi:
            case R.id.tongshuguan_alljifen:
                startActivity(new Intent(getActivity(), NohaveActivity.class));
                break;
            case R.id.alltongshuguan:
                startActivity(new Intent(getActivity(), BookServiceActivity.class));
                break;
            case R.id.rl_certification://实名认证
                if (StringUtils.isEmpty(AccountUtils.getToken())) {
                    LoginUtils.showLogin(getContext());
                } else {
                    startActivity(Constant.START_TYPE, Constant.mine, PublisherExamineActivity.class);
                }
                break;
            case R.id.teacher_v://专属老师
                showToastKFZ();
                break;
            case R.id.ll_playback://直播回放
                startActivity(new Intent(getActivity(), LivePlaybackListActivity.class));
                break;
            case R.id.curriculum_order_v://课程订单
                showToastKFZ();
                break;
            case R.id.allgongzhonghao://微信公众号
                GZHDialog gzhDialog = new GZHDialog(getActivity(), 1f, Gravity.CENTER);
                gzhDialog.show();
                gzhDialog.mListener = MineFragment.this;
                break;
            case R.id.alldingdan:
                showToastKFZ();
                break;
            case R.id.allshops:
                showToastKFZ();
                break;
            case R.id.allshangpin:
                // An empty level, before the first profile load, makes the click do nothing. A
                // level of 1 or more opens the goods page, and lower levels get a toast. A
                // non-numeric level makes parseInt throw.
                if (!TextUtils.isEmpty(huoyueduan)) {
                    if (Integer.parseInt(huoyueduan) >= 1) {
                        startActivity(new Intent(getContext(), MyGoodsActivity.class));
                    } else {
                        Toast.makeText(getActivity(), APP.getContext().getString(R.string.str_mft_hyd_dy_one), Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.allliwu:
                showToastKFZ();
                break;
            case R.id.wechatshequn:  //微信社群
                startActivity(new Intent(getActivity(), WXSQActivity.class));
                break;
            case R.id.address_manage:  //地址管理
                intent = new Intent(getActivity(), AddressListActivity.class);
                intent.putExtra("from", "frommine");
                startActivity(intent);
                break;
            case R.id.purchased_curriculum_v:  //已购课程
                startActivity(new Intent(getActivity(), BuyLessonsActivity.class));
                break;
            case R.id.ll_my_collection:  //收藏
                startActivity(null, null, MyCollectionActivity.class);
                break;
            case R.id.iv_setting:  //设置
                startActivity(null, null, SettingActivity.class);
                break;
            case R.id.collect: //欣赏
                showToastKFZ();
                break;
            case R.id.mine_curriculum_v: //课程安排
                showToastKFZ();
                break;
            case R.id.look_record_v: // 观看记录
                startActivity(new Intent(getActivity(), WatchRecordsActivity.class));
                break;
            case R.id.new_information_layout:
                intent = new Intent(getActivity(), InformationActivity.class);
                // The click does nothing until a notice has been loaded.
                if (newInformationBean != null) {
                    intent.putExtra("information", newInformationBean);
                    startActivity(intent);
                }
                break;
            case R.id.more:
                startActivity(new Intent(getActivity(), NewInformationActivity.class));
                break;
            case R.id.head_erweima:
                startActivity(new Intent(getActivity(), MyZxingInviteActivity.class));
                break;
            case R.id.head_icon:
                //判断当前是否已获取读写存储权限
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    //请求读写存储权限
                    ActivityCompat.requestPermissions(getActivity(), new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
                    }, 123);
                } else {
                    // Reached only when both storage permissions are granted. Otherwise the click
                    // above just requests them with code 123.
                    if (isLoading()) {
                        intent = new Intent(getActivity(), PersonalHomePageActivity.class);
                        intent.putExtra("personalType", 1);
                        // The result comes back under request code 1000.
                        startActivityForResult(intent, personalInfoRequestCode);
                    } else {
                        LoginUtils.showLogin(getActivity());
                    }
                }
                break;
            case R.id.ll_msg:   //消息
            case R.id.ll_my_follow_friends:  //我关注的好友
                startActivity(null, null, NohaveActivity.class);
                break;
            case R.id.rl_customservice:
                startActivity(new Intent(getActivity(), CustomNewServiceActivity.class));
                break;
            case R.id.ll_fm_studyKc:
                startActivity(new Intent(getActivity(), GongYiKeChengActivity.class));
                break;
            default:
                break;
        }


    }


    private void showToastKFZ() {
        ToastUtils.showShort("开发中");
    }

    /**
     * 跳转
     */
    public void startActivity(String type, String from, Class<?> clazz) {
        // type is used as the extra key and from as its value.
        Intent intent = new Intent();
        intent.putExtra(type, from);
        intent.setClass(getActivity(), clazz);
        startActivity(intent);
    }

    /**
     * Logged in means the stored token is anything but exactly "".
     */
    public boolean isLoading() {
        return !StringUtils.equals("", AccountUtils.getToken());
    }

    @Override
    public void getPersonalInfo(UserInfoResult result) {
        try {
            String state = result.getStatus();
            LogUtils.json(GsonUtil.toJson(result));
            // These four statuses are all treated as an expired login.
            if (StringUtils.equals(state, "5002")
                    || StringUtils.equals(state, "5003")
                    || StringUtils.equals(state, "5004")
                    || StringUtils.equals(state, "5005")) {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_mft_login_gq));
                LoginUtils.showLogin(getActivity());

            } else {
                switch (state) {
                    case "200":
                        // The list is emptied first so that it holds only the goods from the
                        // latest response.
                        if (list.size() > 0) {
                            list.clear();
                        }
                        mUserInfo = result.getUser();
                        list.addAll(result.getGoods());
                        AccountUtils.setVipType(mUserInfo.getVipType());
                        AccountUtils.putPhone(mUserInfo.getPhone());

                        // Only the exact string "1" counts as VIP; empty, null or any other value
                        // clears it.
                        if (!TextUtils.isEmpty(mUserInfo.getIsVip()) && "1".equals(mUserInfo.getIsVip())) {
                            AccountUtils.setIsVip(true);
                        } else {
                            AccountUtils.setIsVip(false);
                        }

                        peas = mUserInfo.getPeas();
                        restMoney = mUserInfo.getRestMoney();
                        AccountUtils.putNobleLive(mUserInfo.getNobleLevel());
                        AccountUtils.putUpgradeLevel(mUserInfo.getUpgradeLevel());
                        AccountUtils.putVipLive(mUserInfo.getVipLevel());
                        if (!StringUtils.isEmpty(mUserInfo.getNickname())) {
                            mTvUserNickname.setText(mUserInfo.getNickname());
                        }
                        // Without a photo the default image is shown, and the chat preferences
                        // keep their previous icon and number.
                        if (StringUtils.isEmpty(mUserInfo.getPhoto())) {
                            Glide.with(mContext).load(R.mipmap.user).into(mHeadIcon);
                        } else {
                            GlideUtil.setImgUrl(mContext, mUserInfo.getPhoto(), R.mipmap.user, mHeadIcon);
                            AccountUtils.putUserPhotoString(mUserInfo.getPhoto());

                            SpUtils.put(mContext, "chat", "userIcon", mUserInfo.getPhoto());
                            SpUtils.put(mContext, "chat", "userNo", mUserInfo.getUserNo());
                        }
                        if (!StringUtils.isEmpty(mUserInfo.getUserNo())) {
                            String strVar = APP.getContext().getString(R.string.str_mft_user_id) + mUserInfo.getUserNo();
                            mTvMineUerId.setText(strVar);
                        }
                        seeds = mUserInfo.getCountScore();
                        maxIncom = mUserInfo.getMaxIncome();

                        clickNum = mUserInfo.getClickNum();
                        huoyueduan = mUserInfo.getUpgradeLevel();
                        // Always two decimals and at least one integer digit. For example, 3.456
                        // shows "3.46" and 0.5 shows "0.50".
                        DecimalFormat df = new DecimalFormat("##0.00");
                        tvTotalRevenue.setText(df.format(new Double(mUserInfo.getRestMoney())) + "");
                        resmoney = mUserInfo.getRestMoney() + "";
                        // a malformed energy value aborts the rest of the update
                        Double.parseDouble(mUserInfo.getEnergyValue());
                        if (!TextUtils.isEmpty(mUserInfo.getFireSeed())) {
                            shuliang = Double.parseDouble(mUserInfo.getFireSeed());
                            zongzhichan = mUserInfo.getFireSeed();
                        }
                        break;
                    // 204 and every unlisted status reset the header to the default id and
                    // nickname texts, but they leave the cached fields and goods list as they
                    // were.
                    case "204":
                    default:
                        Glide.with(mContext).load(R.mipmap.user).into(mHeadIcon);
                        mTvMineUerId.setText(APP.getContext().getString(R.string.str_mft_user_id));
                        mTvUserNickname.setText(APP.getContext().getString(R.string.str_mft_nick));
                        break;
                }
            }
        } catch (Exception e) {
            // Any exception ends the update silently, leaving the fields already set.
            e.printStackTrace();
        }
    }

    @Override
    public void queryActorTypes(DataDictionaryResult result) {
        if (StringUtils.equals(result.getState(), "5002")
                || StringUtils.equals(result.getState(), "5003")
                || StringUtils.equals(result.getState(), "5004")
                || StringUtils.equals(result.getState(), "5005")) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_mft_login_gq));
            LoginUtils.showLogin(getActivity());
        } else {
            if (StringUtils.equals(result.getState(), "200")) {
                // The whole result is cached as JSON under "actor_types" in the "account"
                // preferences, and only on 200.
                SPUtils.getInstance("account").put("actor_types", GsonUtil.toJson(result));
            }
        }
    }

    @Override
    public void cancelSignUp(CancelMyTaskResultBean result) {

    }

    @Override
    public void signInMyTask(StatusBean statusBean) {
        // Statuses other than 200, 204 and 500 show nothing.
        switch (statusBean.getStatus()) {
            case "200":
                ToastUtils.showShort(APP.getContext().getString(R.string.str_mft_sign_success));
                break;
            case "204":
                LogUtils.d(APP.getContext().getString(R.string.str_asa_data_empty));
                ToastUtils.showShort(APP.getContext().getString(R.string.str_mft_sign_fail));
                break;
            case "500":
                ToastUtils.showShort(APP.getContext().getString(R.string.str_asa_server_error));
                break;
        }
    }

    @Override
    public void settleAccounts(StatusBean statusBean) {
        // Statuses other than 200, 204 and 500 show nothing.
        switch (statusBean.getStatus()) {
            case "200":
                ToastUtils.showShort(APP.getContext().getString(R.string.str_mft_js_success));
                break;
            case "204":
                ToastUtils.showShort(APP.getContext().getString(R.string.str_asa_close_account_fail));
                break;
            case "500":
                ToastUtils.showShort(APP.getContext().getString(R.string.str_asa_server_error));
                break;
        }
    }

    @Override
    public void getMyTaskDetails(GetMyTaskDetailsResult result) {

    }

    private void getInformation() {
        // The request carries no user fields, only the common request data.
        Map<String, Object> map = RequestUtil.getRequestData(-1);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(map));
        Observable<NewInformationBean> observable = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class).getInformation(body);

        HttpManager.get().subscriber(observable, new SimpleObserver<NewInformationBean>() {

            @Override
            public void onSuccess(NewInformationBean result) {
                String code = result.getStatus();
                switch (code) {
                    case "200":
                        // Keeping the notice here lets the notice row open it. A 200 without obj,
                        // or a 204, shows the no-notice text and hides "more". Other statuses
                        // change nothing.
                        if (result.getObj() != null) {
                            newInformationBean = result.getObj();
                            tv_information.setText(result.getObj().getTitle());
                        } else {
                            tv_information.setText(APP.getContext().getString(R.string.str_mft_no_notice));
                            more.setVisibility(View.GONE);
                        }
                        break;
                    case "204":
                        tv_information.setText(APP.getContext().getString(R.string.str_mft_no_notice));
                        more.setVisibility(View.GONE);
                        break;
                }

            }

            @Override
            public void onFailure(int errorCode, String message) {
                // The server message is shown as is.
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * This is the GZHDialog callback. It copies the given text to the clipboard and confirms with
     * a toast.
     */
    @Override
    public void onClick(String data) {
        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        //后面的label在我们需要ClipData的相关信息时会用到，不知道的话乱写
        ClipData clipData = ClipData.newPlainText("label", data);
        clipboardManager.setPrimaryClip(clipData);
        ToastUtils.showShort(APP.getContext().getString(R.string.str_afs_copy_success));
    }

    private void checkShopsData() {
        // The progress dialog opened here is closed in each branch below except 203, which leaves
        // it open for checkShopsStatus to close from its own callbacks.
        ProgressHelp.get().showDialog(getActivity());
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        Map<String, Object> requestData = RequestUtil.getRequestData(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable<QueryStoreShopsBean> observable = HttpManager.get()
                .localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class)
                .queryStoreShops(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<QueryStoreShopsBean>() {
            @Override
            public void onSuccess(QueryStoreShopsBean bean) {
                try {
                    String status = bean.getStatus();
                    if (status.equals("200")) {
                        ProgressHelp.get().dismissDialog();
                        startActivity(new Intent(mActivity, ShopsMainActivity.class));
                    } else if (status.equals("201")) {
                        ProgressHelp.get().dismissDialog();
                        mActivity.startActivity(new Intent(mActivity, StoreAppliSuccessActivity.class));
                    } else if (status.equals("202")) {
                        ProgressHelp.get().dismissDialog();
                        boolean displayApplyStoreOnece = AccountUtils.getDisplayApplyStoreOnece();
                        // The intro dialog appears only until the user confirms it once. Closing
                        // it without confirming leaves the flag unset, so the next 202 shows it
                        // again.
                        if (!displayApplyStoreOnece) {//是否第一次 申请店铺
                            DisplayOneceApplyStoreDialog dialog = new DisplayOneceApplyStoreDialog(mContext, 1f, Gravity.CENTER);
                            dialog.setCanceledOnTouchOutside(true);
                            dialog.setCallBack(new DisplayOneceApplyStoreDialog.CreatBTeamNumCallBack() {
                                @Override
                                public void goToCreatStoreActivity() {
                                    // Set before navigating so that every later 202 goes straight
                                    // to the application page.
                                    AccountUtils.putDisplayApplyStoreOnece(true);
                                    startActivity(new Intent(mActivity, StoreApplicaionActivity.class));
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        } else {
                            startActivity(new Intent(mActivity, StoreApplicaionActivity.class));
                        }
                    } else if (status.equals("301")) {
                    } else if (status.equals("300")) {
                        ProgressHelp.get().dismissDialog();
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_gda_user_no_exist));
                    } else if (status.equals("203")) {
                        // The dialog is still showing at this point; checkShopsStatus dismisses it
                        // when its request succeeds or fails.
                        checkShopsStatus();
                    } else {
                        ProgressHelp.get().dismissDialog();
                        ToastUtils.showErrorCode(bean.getMsg());
                    }
                } catch (Exception e) {
                    // The progress dialog is closed here too, so a thrown exception does not leave
                    // it showing.
                    ProgressHelp.get().dismissDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                ProgressHelp.get().dismissDialog();
                ToastUtils.showShort(message);
            }
        });
    }

    private void checkShopsStatus() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        Map<String, Object> requestData = RequestUtil.getRequestData(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable<CheckShopsStatusBean> observable = HttpManager.get()
                .localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class)
                .checkShops(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<CheckShopsStatusBean>() {
            @Override
            public void onSuccess(CheckShopsStatusBean bean) {
                // The dismissal comes first, because this request finishes the flow that
                // checkShopsData started.
                ProgressHelp.get().dismissDialog();
                try {
                    if (bean.getStatus().equals("200")) {
                        Intent it = new Intent(mActivity, StoreAppliResultsActivity.class);
                        it.putExtra("objdata", bean.getObj());
                        startActivity(it);
                    } else {
                        ToastUtils.showErrorCode(bean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                ProgressHelp.get().dismissDialog();
                ToastUtils.showShort(message);
            }
        });
    }

    /**
     * Filled by the unread-message callback and handed to the message page on click.
     */
    int zanCount, fansCount, commentsCount, callMeCount;

    KtNetUtils ktNetUtils;

    /**
     * The reply is expected to be JSON with a status and a numeric obj. The obj is treated as
     * seconds and scaled to milliseconds before formatting.
     */
    private void getUserWatchTime(String type) {
        Observable<String> observable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(TeacherApiService.class)
                .getUserWatchTime(RequestUtil.getHeaders(), type);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("devtag", "获取时长==" + s);
                try {
                    JSONObject object = new JSONObject(s);
                    // Labels update only for status 200 with a numeric obj; any other reply leaves
                    // the previous values on screen.
                    if (200 == object.optInt("status")) {
                        String time = object.optString("obj");
                        if (LKAppUtil.getInstance().isNumeric(time)) {
                            // The 1000L literal makes the multiplication long, so a large value
                            // cannot overflow int here. For example, "5400" becomes 5 400 000. A
                            // value outside int range makes parseInt throw, and the catch below
                            // leaves both labels unchanged.
                            long aDouble = Integer.parseInt(time) * 1000L;
                            String hour = TimeFormater.formatHour(aDouble);
                            String minute = TimeFormater.formatMin(aDouble);
                            tvTotalStudyHour.setText(hour);
                            tvTotalStudyMin.setText(minute);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, String s) {

            }
        });

    }
}
