/*
 * Runs a one-tap phone-number login through the OneLogin SDK. It makes sure the SDK is registered,
 * builds the auth page theme and extra views, requests a carrier token, and posts that token to
 * the backend's noSenseLogin endpoint. When the backend returns status "200", the returned IM
 * signature logs the user into TUIKit. The user's data is then copied into AccountUtils and the
 * chat SharedPreferences, the IM profile is updated and the auth page closes. A failed SDK status,
 * an unparsable result or the other-login button leads to EduLoginActivity. One shared instance
 * keeps the last Context and auth code between calls.
 */
package com.video.yx.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmic.sso.sdk.AuthRegisterViewConfig;
import com.cmic.sso.sdk.utils.rglistener.CustomInterface;
import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.business.chat.util.SpUtils;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.ProgressHelp;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.edu.user.login.activity.EduLoginActivity;
import com.video.yx.http.ApiService;
import com.video.yx.mine.model.bean.respond.LoginIfoResult;
import com.video.yx.mine.model.bean.respond.UserInfo;
import com.video.yx.video.base.utils.DensityUtil;
import com.video.yx.video.base.utils.FastClickUtil;
import com.video.yx.view.EditClearText;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class OneloginUtils {
    /**
     * The SDK's JSON "status" field is compared with this value in both the token result and the
     * pre-fetch result.
     */
    public static final int ONE_LOGIN_SUCCESS_STATUS = 200;
    /** OneLogin Appid*/
    private String appId = "YOUR_ONELOGIN_APP_ID";



    private static OneloginUtils mOneloginUtils;

    /**
     * Lazily creates the shared instance on the first call and returns that same object
     * afterwards, so mContext and mAuthcode persist from one login attempt to the next.
     */
    public static OneloginUtils getInstance(){
        if (mOneloginUtils==null){
            mOneloginUtils=new OneloginUtils();
        }
        return mOneloginUtils;
    }

    /**
     * Set by requestToken. The register button's click handler uses this stored context rather
     * than the context its click callback receives.
     */
    private Context mContext;
    private EditClearText mEditClearText;
    /**
     * Registration with a 5000 timeout happens only while the SDK reports it is not initialised.
     * With a null context, registration is skipped but the token request still runs.
     */
    public void requestToken(Context context) {
        this.mContext=context;
        if (!OneLoginHelper.with().isInitSuccess()) {
           if (context!=null){
               OneLoginHelper.with().init(context)
                       .register(appId, 5000);
           }
        }
        oneLoginRequestToken(context);
    }

    /**
     * Reset on each successful token result, so a result without "authcode" sends "".
     */
    private String mAuthcode = "";
    /**
     * 开始取号
     */
    private void oneLoginRequestToken(final Context context) {
        // The dialog is dismissed first thing in onResult, whatever status the SDK returns.
        ProgressHelp.get().showDialog(context);
        // Registers the extra views with the helper before the request that opens the auth page.
        initlayout(context);
        OneLoginHelper.with().requestToken(initConfig(), new AbstractOneLoginListener() {
            @Override
            public void onResult(JSONObject jsonObj) {
               ProgressHelp.get().dismissDialog();
                try {
                    // A non-200 status closes the auth page and opens the regular login screen.
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an
                    // Activity.
                    if (jsonObj.getInt("status") != ONE_LOGIN_SUCCESS_STATUS) {
                        OneLoginHelper.with().dismissAuthActivity();
                        Intent intent = new Intent(context, EduLoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } else {
                        // 取号成功
                        // 获取到processId,AppId,token即可调用一键登录接口
                        String processId = jsonObj.getString("process_id");
                        // getString throws JSONException when "process_id" or "token" is absent,
                        // which sends control to the catch branch below.
                        String token = jsonObj.getString("token");
                        mAuthcode = "";
                        if (jsonObj.has("authcode")) {
                            // A missing "authcode" key leaves mAuthcode empty.
                            mAuthcode = jsonObj.getString("authcode");
                        }
                        // When FastClickUtil reports a fast click, the backend call is skipped and
                        // the auth page is left open.
                        if(!FastClickUtil.isFastClick()){
                            oneLogin(processId, token, mAuthcode, appId,context);
                        }

                    }
                } catch (JSONException e) {
                    OneLoginHelper.with().dismissAuthActivity();
                    ToastUtils.showShort("取号失败请选择其他登录方式");
                    Intent intent = new Intent(context, EduLoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
            // Clicks on privacy links get no extra handling here.
            @Override
            public void onPrivacyClick(String privacyName, String privacyUrl) {
                //隐私条款的点击回调
            }
        });
    }
    /**
     * 初始化 一键登录界面的配置信息
     */
    private OneLoginThemeConfig initConfig() {

        // Colours are ARGB ints such as 0xff3973ff. setPrivacyClauseText fills only its first
        // clause, linked to Constant.PROTOCAL_USER, and leaves the other name and link slots as
        // empty strings.
        OneLoginThemeConfig config =  new OneLoginThemeConfig.Builder()
                .setDialogTheme(false, 300, 500, 0, 0, false, false)
                .setAuthNavLayout(0xff3973ff, 49, true, true)
                .setAuthNavTextView("一键登录", 0xffffffff, 17, true,
                        "服务条款", 0xff000000, 17)
                .setAuthBGImgPath("login_background")
                .setStatusBar(Color.WHITE, Color.WHITE, true)
                .setAuthNavReturnImgView("back", 20, 20, false, 12)
                .setLogBtnLayout("bg_hong_ban", 255, 36, 280, 0, 0)//登录按钮大小位置设置
                .setLogBtnTextView("一键登录",  0xffdc1821, 15)
                .setLogoImgView("",
                        71, 71,
                        true, 29, 0, 0)//logo图标的大小位置设置
                .setLogBtnLoadingView("umcsdk_load_dot_red", 20, 20, 12)//登录按钮加载动画
                .setNumberView(0xffffffff, 24, 130, 0, 0)//电话号码字体大小、位置设置
                .setSloganView(0xffffffff, 10, 170, 0, 0)//登录按钮下面的字体
                .setSwitchView("", -1, 14, false, 249, 0, 0)//切换按钮大小位置设置
                .setPrivacyCheckBox(//多选框图标和大小位置设置
                        "agment_normal",
                        "agment_focus",
                        true, 9, 9
                ).setPrivacyClauseText("《用户协议》", Constant.PROTOCAL_USER,"","","","")
                .setPrivacyLayout(0x100,0,160,0,true)
                .setPrivacyClauseView(0xffffffff,0xffffd76a,10)
                .setPrivacyTextView("登录即同意","和","、"
                        ,"并使用本机号码登录")
                .build();
        return config;
    }

    /**
     * 调用一键登录接口
     */
    private void oneLogin(String processId, String token, String authcode, String sign, final Context context) {
        Map<String, Object> params = new HashMap<>();
        params.put("processId", processId);
        params.put("sign", sign);
        params.put("token", token);
        // TextUtils.isEmpty treats null and "" alike, so a null authcode is also sent as an empty
        // string.
        params.put("authcode", TextUtils.isEmpty(authcode) ? "" : authcode);
        // logWay and logDevice are fixed codes sent with every one-tap login request.
        params.put("logWay", "1");
        params.put("logDevice", "2");
        params.put("clientId", AccountUtils.getClientId());
        Map<String, Object> requestData= RequestUtil.getRequestData(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(requestData));
        // The request goes to Constant.baseUrl, and the raw response string is parsed into
        // LoginIfoResult below.
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ApiService.class).noSenseLogin(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String response) {
                final LoginIfoResult loginInfoResult = (LoginIfoResult) GsonUtil.praseJsonToModel(response, LoginIfoResult.class);
                String status = loginInfoResult.getStatus();
                int statusIndex = -1;
                // "200".hashCode() is 50*31*31 + 48*31 + 48 = 49586. The equals check excludes
                // other strings with that hash, so statusIndex becomes 0 only for "200".
                switch(status.hashCode()) {
                    case 49586:
                        if (status.equals("200")) {
                            statusIndex = 0;
                        }
                        break;
                }
                    switch(statusIndex){
                        case 0:
                            // The IM signature is stored in AccountUtils before the TUIKit login
                            // begins.
                            String userid = loginInfoResult.getUser().getId();
                            String usersig = loginInfoResult.getUser().getUserImSig();
                            AccountUtils.putUserImSig(usersig);
                            loginIM(loginInfoResult, userid, usersig,context);
                            break;
                        default:
                            // Any other status shows the server message and closes the auth page;
                            // no fallback screen is opened.
                            ToastUtils.showErrorCode(loginInfoResult.getMsg());
                            OneLoginHelper.with().dismissAuthActivity();
                    }


            }

            @Override
            public void onFailure(int errCode, String msg) {
            // A network failure only dismisses the dialog and leaves the auth page open.
            ProgressHelp.get().dismissDialog();
            }

        });

    }
    /**
     * 初始化 一键登录界面的自定义控件
     */
    public void initlayout(Context context) {
        /**
         * 使用自定义控件作为一键登录界面注册的布局
         */
        TextView button = new TextView(context);
        // Register label, placed at the top right of the body with a 15dp right margin.
        button.setText("注册");
        button.setTextColor(context.getResources().getColor(R.color.white));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
                RelativeLayout.TRUE);
        lp2.setMargins(0, 0, DensityUtil.dip2px(context, 15), 0);
        button.setLayoutParams(lp2);

        // Bold 20sp title, centred horizontally 50dp below the top of the body.
        TextView loginHit = new TextView(context);
        loginHit.setText("手机号快捷登录");
        loginHit.setTextColor(context.getResources().getColor(R.color.white));
        loginHit.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
        loginHit.getPaint().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp3.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        lp3.setMargins(0, DensityUtil.dip2px(context, 50), 0, 0);
        loginHit.setLayoutParams(lp3);

        // Button with a transparent background, centred 100dp above the bottom. The three views
        // are added under the keys "text_button", "text_title" and "text_regisy", all in the body
        // root.
        Button inapplicable = new Button(context);
        inapplicable.setText("其他登录方式");
        inapplicable.setTextColor(0xffffffff);
        inapplicable.setBackgroundColor(0x00000000);
        inapplicable.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);

        RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
                RelativeLayout.TRUE);
        lp4.addRule(RelativeLayout.CENTER_HORIZONTAL,
                RelativeLayout.TRUE);
        lp4.setMargins(0, 0, 0, DensityUtil.dip2px(context, 100));
        inapplicable.setLayoutParams(lp4);

        /**
         * 添加自定义控件
         */
        OneLoginHelper.with().addOneLoginRegisterViewConfig("text_button", new AuthRegisterViewConfig.Builder()
                .setView(inapplicable)
                .setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_BODY)
                .setCustomInterface(new CustomInterface() {
                    // Closes the auth page and the dialog, then starts EduLoginActivity with the
                    // Context the SDK passes to onClick.
                    @Override
                    public void onClick(Context context) {
                        OneLoginHelper.with().dismissAuthActivity();
                        ProgressHelp.get().dismissDialog();
                        Intent intent = new Intent(context,EduLoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }).build())
                .addOneLoginRegisterViewConfig("text_title", new AuthRegisterViewConfig.Builder()
                        .setView(loginHit)
                        .setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_BODY).build())
                .addOneLoginRegisterViewConfig("text_regisy", new AuthRegisterViewConfig.Builder()
                        .setView(button)
                        .setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_BODY)
                        .setCustomInterface(new CustomInterface() {
                            @Override
                            public void onClick(Context context) {
                                ProgressHelp.get().dismissDialog();
                                OneLoginHelper.with().dismissAuthActivity();
                                // Hands off to OneRegistUtils using mContext from the last
                                // requestToken call, not the click's context.
                                OneRegistUtils.getInstance().requestToken(mContext);
                            }
                        }).build());
    }

    /**
     * 预取号
     */
    public void oneLoginPreGetToken(boolean isAccelerate, Context context) {
        // Pre-fetches with the same appId and 5000 timeout. Status 200 continues to the full token
        // request; any other status or a parse error opens EduLoginActivity without a toast.
        OneLoginHelper.with()
                .preGetToken(appId, 5000, new AbstractOneLoginListener() {
                    @Override
                    public void onResult(JSONObject jsonObj) {
                       ProgressHelp.get().dismissDialog();

                        try {
                            if (jsonObj.getInt("status") == ONE_LOGIN_SUCCESS_STATUS) {
                                // Unlike requestToken, this path neither registers the SDK nor
                                // updates mContext.
                                oneLoginRequestToken(context);
                            } else {
                                Intent intent = new Intent(context, EduLoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                        } catch (JSONException e) {
                            Intent intent = new Intent(context, EduLoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }

                    @Override
                    public void onPrivacyClick(String privacyName, String privacyUrl) {
                    }
                });
    }
    /**
     * Updates the IM profile with the nickname and photo already held in AccountUtils. Those are
     * the values stored before this login, because the new ones are written only in the success
     * callback below.
     */
    private void loginIM(final LoginIfoResult loginInfoResult, final String userid, final String usersig, Context context) {
        TUIKit.login(userid, usersig, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                HashMap<String, Object> profileMap = new HashMap();
                profileMap.put("Tag_Profile_IM_Nick", AccountUtils.getUserNickName());
                profileMap.put("Tag_Profile_IM_Image", AccountUtils.getUserPhotoString());
                profileMap.put("Tag_Profile_IM_AllowType", "AllowType_Type_NeedConfirm");
                // On error, the dialog closes and a toast shows. Nothing from the response is
                // stored and the auth page stays open.
                TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
                    public void onError(int code, String desc) {
                        Log.e("tag", "modifySelfProfile failed: " + code + " desc" + desc);
                        ProgressHelp.get().dismissDialog();
                        ToastUtils.showShort(R.string.server_error);
                    }
                    public void onSuccess() {
                        ProgressHelp.get().dismissDialog();
                        ToastUtils.showShort("登录成功");
                        // Each of the following lines copies a field of the login response into
                        // AccountUtils. The VIP flag becomes true only when isVip is exactly "1".
                        AccountUtils.putToken(loginInfoResult.getToken());
                        AccountUtils.putUserId(loginInfoResult.getUser().getId());
                        AccountUtils.putUserNickName(loginInfoResult.getUser().getNickname());
                        AccountUtils.putUserPhotoString(loginInfoResult.getUser().getPhoto());
                        //im配置
                        SpUtils.put(context, "chat", "userMame", loginInfoResult.getUser().getNickname());
                        SpUtils.put(context, "chat", "userIcon", loginInfoResult.getUser().getPhoto());
                        SpUtils.put(context, "chat", "userNo", loginInfoResult.getUser().getUserNo());
                        // Concatenating with "" turns non-string fields such as isActor and sex
                        // into text before they are stored.
                        AccountUtils.putIsActor(loginInfoResult.getUser().getIsActor() + "");
                        AccountUtils.putNobleLive(loginInfoResult.getUser().getNobleLevel());
                        AccountUtils.putVipLive(loginInfoResult.getUser().getVipLevel());
                        AccountUtils.putUpgradeLevel(loginInfoResult.getUser().getUpgradeLevel());
                        String isVip = loginInfoResult.getUser().getIsVip();
                        if (!TextUtils.isEmpty(isVip) && "1".equals(isVip)) {
                            AccountUtils.setIsVip(true);
                        } else {
                            AccountUtils.setIsVip(false);
                        }
                        AccountUtils.setVipType(loginInfoResult.getUser().getVipType());
                        AccountUtils.putUserNo(loginInfoResult.getUser().getUserNo());
                        AccountUtils.setPeas(loginInfoResult.getUser().getPeas());
                        AccountUtils.putPhone(loginInfoResult.getUser().getPhone());
                        UserInfo userInfo = loginInfoResult.getUser();
                        AccountUtils.setSex(userInfo.getSex() + "");
                        AccountUtils.putUserTotalMoney(userInfo.getTotalMoney());
                        AccountUtils.putUserMoneyLevel(userInfo.getMoneyLevel());
                        AccountUtils.putUserMoneyGrade(userInfo.getMoneyGrade());
                        AccountUtils.putUserTotalExp(userInfo.getTotalExper());
                        AccountUtils.putUserExpLevel(userInfo.getExperLevel());
                        AccountUtils.putUserExpGrade(userInfo.getExperGrade());
                        AccountUtils.putIsSuperAdmin(userInfo.getIsLive());
                        // Once the new nickname and photo are stored, setnickname sends them to
                        // the IM profile again and closes the auth page.
                        AccountUtils.putImLogin("true");
                        setnickname();
                        Log.e("tag", "modifySelfProfile success");
                    }

                });
            }
            @Override
            public void onError(String module, int errCode, String errMsg) {
              // A TUIKit login error only shows a toast. Nothing is stored and the auth page stays
              // open.
              ToastUtils.showShort("非常用手机登录，确认请再次登录！");
            }
        });
    }
    /**
     * Pushes the stored nickname, photo and friend-request setting to the IM profile. On success
     * or failure it closes the auth page, as login data is already stored.
     */
    public void setnickname() {
        HashMap<String, Object> profileMap = new HashMap();
        profileMap.put("Tag_Profile_IM_Nick", AccountUtils.getUserNickName());
        profileMap.put("Tag_Profile_IM_Image", AccountUtils.getUserPhotoString());
        profileMap.put("Tag_Profile_IM_AllowType", "AllowType_Type_NeedConfirm");
        TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
            public void onError(int code, String desc) {
                Log.e("tag", "modifySelfProfile failed: " + code + " desc" + desc);
                OneLoginHelper.with().dismissAuthActivity();
            }
            public void onSuccess() {
                OneLoginHelper.with().dismissAuthActivity();
            }
        });
    }
    /**
     * 预取号
     */
    public void oneLoginPreGetToken() {
        // Pre-fetches without a follow-up. The result only dismisses the dialog, and its status is
        // ignored.
        OneLoginHelper.with()
                .preGetToken(appId, 5000, new AbstractOneLoginListener() {
                    @Override
                    public void onResult(JSONObject jsonObj) {
                       ProgressHelp.get().dismissDialog();
                    }

                    @Override
                    public void onPrivacyClick(String privacyName, String privacyUrl) {
                    }
                });
    }
}
