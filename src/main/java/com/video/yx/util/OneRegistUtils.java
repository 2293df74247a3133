/*
 * Drives a one-tap phone-number registration through the OneLogin SDK. Entry is either
 * oneLoginPreGetToken, which moves on to the token request on status 200 and otherwise opens
 * RegistActivity, or requestToken, which first initializes the helper when needed.
 * oneLoginRequestToken shows a progress dialog, registers a custom title and an
 * alternative-registration button, and requests a token using the theme from initConfig. A
 * status-200 result sends process id, token and authcode, with appId as the sign, to the
 * checkPhone endpoint, whose outcome is reported by toast or dialog; statuses -20301 and -20302
 * hand over to OneloginUtils, and other statuses open EduLoginActivity. getInstance lazily creates
 * a shared instance that holds appId and the last authcode.
 */
package com.video.yx.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmic.sso.sdk.AuthRegisterViewConfig;
import com.cmic.sso.sdk.utils.rglistener.CustomInterface;
import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.ProgressHelp;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.edu.user.login.activity.EduLoginActivity;
import com.video.yx.http.ApiService;
import com.video.yx.im.view.BaishiDialog;
import com.video.yx.mine.fragment.RegistActivity;
import com.video.yx.mine.model.bean.BaishiInfo;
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

public class OneRegistUtils {

    public static final int ONE_LOGIN_SUCCESS_STATUS = 200;
    /**
     * Used both as the app id for preGetToken and as the sign value sent to checkPhone.
     */
    private String appId = "YOUR_ONELOGIN_APP_ID";


    public int type;

    private EditClearText mEditClearText;
    /**
     * Created by the first getInstance call and returned by every later one, so mAuthcode is
     * shared by all getInstance callers.
     */
    private static OneRegistUtils mOneloginUtils;
    /**
     * Holds the authcode from the latest status-200 token response; it is only read when passed on
     * to checkPhone.
     */
    private String mAuthcode = "";

    public static OneRegistUtils getInstance() {
        if (mOneloginUtils == null) {
            mOneloginUtils = new OneRegistUtils();
        }
        return mOneloginUtils;
    }

    /**
     * Initialization is attempted only when the helper reports it is not initialized and a context
     * is given; the token request follows in every case.
     */
    public void requestToken(Context context) {
        if (!OneLoginHelper.with().isInitSuccess()) {
            if (context != null) {
                OneLoginHelper.with().init(context);
            }
        }
        oneLoginRequestToken(context);
    }


    private void oneLoginRequestToken(final Context context) {
        // The progress dialog shown here is dismissed at the start of onResult or by the
        // alternative-registration button.
        ProgressHelp.get().showDialog(context);

        // Custom views are added before the token request starts, and a new theme config is built
        // for each request.
        initlayout(context);
        OneLoginHelper.with().requestToken(initConfig(), new AbstractOneLoginListener() {
            @Override
            public void onResult(JSONObject response) {
                // Dismissed first so the dialog closes on every outcome, including the JSON error
                // path.
                ProgressHelp.get().dismissDialog();
                try {
                    // A missing status or, further down, a missing process_id or token throws
                    // JSONException, which closes the auth page in the catch below.
                    int status = response.getInt("status");

                    // 这两种状态关闭注册授权页，改走一键登录
                    if (status == -20302 || status == -20301) {
                        OneLoginHelper.with().dismissAuthActivity();
                        OneloginUtils.getInstance().requestToken(context);
                        return;
                    }
                    // 其他失败状态跳转到登录页
                    if (status != 200) {
                        OneLoginHelper.with().dismissAuthActivity();
                        Intent intent = new Intent(context, EduLoginActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not
                        // an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        return;
                    }
                    String processId = response.getString("process_id");
                    String token = response.getString("token");
                    // mAuthcode is taken from this response, or cleared when it has none.
                    mAuthcode = response.has("authcode") ? response.getString("authcode") : "";


                    // When FastClickUtil reports a fast click the result is dropped: checkPhone is
                    // not called and the auth page stays open.
                    if (FastClickUtil.isFastClick()) {
                        return;
                    }

                    checkPhone(processId, token, mAuthcode, appId, context);
            } catch (JSONException e) {
                OneLoginHelper.with().dismissAuthActivity();
            }
        }

            @Override
            public void onPrivacyClick(String privacyName, String privacyUrl) {
            }
        });
    }

    private OneLoginThemeConfig initConfig() {
        // Each local here is passed once to the builder below; w, h and the two offsets go to
        // setDialogTheme together with the two false flags.
        int w = 300;
        int h = 500;
        int leftOffset = 0;
        int bottomOffset = 0;
        boolean upCenter = false;
        boolean upResizeWhenShow = false;

        // 设置授权页面上的返回按钮
        int authNavBackImgWidth = 20;
        int authNavBackImgHeight = 20;
        int authNavBackImgTopMargin = 12;
        boolean isFinish = false;

        // Drawable resources are given by name as strings, here and in the builder calls below,
        // not as R ids.
        String logBtnBg = "bg_hong_ban";

        boolean mSwipeAuthPage = false;
        // notAuthpageApply is reused as the same true flag for the navigation layout, navigation
        // text, privacy checkbox and privacy layout.
        boolean notAuthpageApply = true;

        return new OneLoginThemeConfig.Builder()
                .setDialogTheme(upCenter, w, h, leftOffset, bottomOffset, upResizeWhenShow, mSwipeAuthPage)
                .setAuthNavLayout(0xFF3973FF, 49, notAuthpageApply, false)
                .setAuthNavReturnImgView("back", authNavBackImgWidth, authNavBackImgHeight, isFinish, authNavBackImgTopMargin)
                .setAuthNavTextView("一键注册", Color.WHITE, 17, notAuthpageApply,
                        "服务条款", Color.BLACK, 17)
                .setAuthBGImgPath("login_background")
                .setStatusBar(Color.WHITE, Color.WHITE, true)
                .setLogBtnLayout(logBtnBg, 255, 36, 280, 0, 0)
                .setLogoImgView("", 71, 71, true, 29, 0, 0)
                .setLogBtnLoadingView("umcsdk_load_dot_red", 20, 20, 12)
                .setNumberView(Color.WHITE, 24, 130, 0, 0)
                .setSloganView(Color.WHITE, 10, 170, 0, 0)
                .setLogBtnTextView("一键注册", 0xFFDC1821, 15)
                .setSwitchView("", Color.WHITE, 14, false, 249, 0, 0)
                .setPrivacyCheckBox("agment_normal", "agment_focus", notAuthpageApply, 9, 9)
                .setPrivacyClauseText("《用户协议》", Constant.PROTOCAL_USER, "", "",
                        "", "")
                .setPrivacyLayout(256, 0, 160, 0, notAuthpageApply)
                .setPrivacyClauseView(Color.WHITE, 0xFFFFD76A, 10)
                .setPrivacyTextView("登录即同意", "和", "、", "并使用本机号码登录")
                .build();
    }

    /**
     * Posts the token data from a status-200 result to the server's checkPhone endpoint; context
     * is kept only for the success dialog.
     */
    private void checkPhone(String processId, String token, String authcode, String sign, final Context context) {
        Map<String, Object> content = new HashMap<>();
        content.put("processId", processId);
        // TextUtils.isEmpty is also true for null, so a null authcode is sent as an empty string;
        // userNo below is always empty.
        content.put("authcode", TextUtils.isEmpty(authcode) ? "" : authcode);
        content.put("sign", sign);
        content.put("token", token);
        content.put("userNo", "");


        // The map returned by RequestUtil.getRequestData, not content itself, is serialized with
        // FireGsonUtil and sent as a JSON body to the checkPhone call on Constant.baseUrl.
        Map<String, Object> dataMap = RequestUtil.getRequestData(content);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, FireGsonUtil.mapToJson(dataMap));
        Observable<String> observable = HttpManager.get()
                .localBaseUrl(Constant.baseUrl)
                .getApiService(ApiService.class)
                .checkPhone(requestBody);
        // A parsed response or a failed request closes the auth page. An unparseable body leaves it
        // open and takes no action.
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {

                BaishiInfo baishiInfo = GsonUtil.praseJsonToModel(result, BaishiInfo.class);
                if (baishiInfo != null) {
                    // Status is compared as a string, so only the exact text "200" counts as
                    // success; any other value shows the server message instead.
                    switch (baishiInfo.getStatus()) {
                        case "200":
                            ToastUtils.showShort("注册成功");
                            OneLoginHelper.with().dismissAuthActivity();
                            // Shown after the auth page is closed, on the context passed through
                            // from the token request.
                            BaishiDialog mBaishiDialog = new BaishiDialog(context, "注册成功，密码为手机号后六位");
                            mBaishiDialog.show();
                            break;
                        default:
                            ToastUtils.showShort(baishiInfo.getMsg());
                            OneLoginHelper.with().dismissAuthActivity();
                            break;
                    }

                }
            }

            @Override
            public void onFailure(int errorCode, String errorInfo) {
                // A failed request shows the error text from HttpManager before the auth page is
                // closed.
                ToastUtils.showShort(errorInfo);
                OneLoginHelper.with().dismissAuthActivity();
            }

        });


    }

    // 在授权页上添加标题和“其他注册方式”按钮
    public void initlayout(Context context) {
        // Views are built anew on each call and registered under the ids "text_title" and
        // "text_button"; sizes in dp go through DensityUtil.dip2px, so the title sits 50dp below
        // the top.
        TextView titleView = new TextView(context);
        titleView.setText("手机号快捷注册");
        titleView.setTextColor(context.getResources().getColor(R.color.white));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        titleView.getPaint().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        titleParams.setMargins(0, DensityUtil.dip2px(context, 50), 0, 0);
        titleView.setLayoutParams(titleParams);

        Button otherButton = new Button(context);
        otherButton.setText("其他注册方式");
        otherButton.setTextColor(Color.WHITE);
        otherButton.setBackgroundColor(Color.TRANSPARENT);
        otherButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // The button is centered and 100dp above the bottom of its parent.
        buttonParams.setMargins(0, 0, 0, DensityUtil.dip2px(context, 100));
        otherButton.setLayoutParams(buttonParams);

        // Both views use root view id 0, and only the button gets a CustomInterface, so it is the
        // only one with a click handler here.
        OneLoginHelper.with()
                .addOneLoginRegisterViewConfig("text_button",
                        new AuthRegisterViewConfig.Builder()
                                .setView(otherButton)
                                .setRootViewId(0)
                                .setCustomInterface(new CustomInterface() {
                                    @Override
                                    public void onClick(Context context) {
                                        // Leaves one-tap registration for the manual form: opens
                                        // RegistActivity, then closes the auth page and any
                                        // progress dialog still showing.
                                        Intent intent = new Intent(context, RegistActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                        OneLoginHelper.with().dismissAuthActivity();
                                        ProgressHelp.get().dismissDialog();
                                    }
                                })
                                .build())
                .addOneLoginRegisterViewConfig("text_title",
                        new AuthRegisterViewConfig.Builder()
                                .setView(titleView)
                                .setRootViewId(0)
                                .build());
    }

    public void oneLoginPreGetToken(final Context context) {
        // Prefetches with appId and 5000 as the second argument; on status 200 it goes straight to
        // oneLoginRequestToken, which skips the initialization check done in requestToken.
        OneLoginHelper.with().preGetToken(appId, 5000, new AbstractOneLoginListener() {
            @Override
            public void onResult(JSONObject response) {
                // Closes any progress dialog even though this method opens none; a JSONException
                // from the status read is swallowed, so nothing further happens.
                ProgressHelp.get().dismissDialog();
                try {
                    if (response.getInt("status") == 200) {
                        oneLoginRequestToken(context);
                    } else {
                        // 预取号失败走普通注册
                        Intent intent = new Intent(context, RegistActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                } catch (JSONException e) {
                }
            }

            @Override
            public void onPrivacyClick(String privacyName, String privacyUrl) {
            }
        });
    }
}
