package com.video.yx.trtc.trtclook;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.unionpay.UPPayAssistEx;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.WebAcitivity;
import com.video.yx.base.BaseFragment;
import com.video.yx.help.bean.AliPayResult;
import com.video.yx.help.bean.AliPayYinBean;
import com.video.yx.help.impl.PaymentPresentImpl;
import com.video.yx.help.present.PaymentView;
import com.video.yx.http.ApiService;
import com.video.yx.mine.model.GoodsList;
import com.video.yx.mine.model.bean.respond.UserInfo;
import com.video.yx.mine.model.imodel.FollowView;
import com.video.yx.newlive.weight.CommentDailog;
import com.video.yx.shoping.activity.PayResultActivity;
import com.video.yx.shoping.http.PayconfigCallback;
import com.video.yx.shoping.mode.PayTypeBean;
import com.video.yx.shoping.mode.YunPayInfo;
import com.video.yx.trtc.adapter.GiftPackgeAdapter;
import com.video.yx.trtc.bean.ChatMesInfo;
import com.video.yx.trtc.bean.RoomAdminBean;
import com.video.yx.trtc.callback.AudienceCallback;
import com.video.yx.trtc.callback.AudienceListHttpCallback;
import com.video.yx.trtc.callback.RedPacketExistCallback;
import com.video.yx.trtc.chat.ChatManager;
import com.video.yx.trtc.chat.GlobalGroupChatManager;
import com.video.yx.trtc.dialog.LivePersonDialog;
import com.video.yx.trtc.dialog.LivePersonInfoDialog;
import com.video.yx.trtc.dialog.LoveGroupDialog;
import com.video.yx.trtc.dialog.TRTCGiftDialog;
import com.video.yx.trtc.dialog.TRTCLiveMsgDialog;
import com.video.yx.trtc.inner.LiveOperationAllInterface;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.MyToast;
import com.video.yx.util.PayUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.SPUtils;
import com.video.yx.util.ToastUtils;
import com.video.yx.util.WXPayUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.homhomlib.view2.DivergeView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Audience-side live room screen. The code here drives a pay dialog and four payment flows, and it
 * uses mIsTopay to check the order again when the user comes back from an external payment app.
 */
public class AudiencePullStreamFragment extends BaseFragment implements View.OnClickListener, CommentDailog.SendBackListener, TRTCGiftDialog.SendCallBack, ChatManager.OnMessageCallback, AudienceCallback,
    AudienceListHttpCallback, LivePersonDialog.CallBack, FollowView, OnLoadMoreListener, OnRefreshListener, LiveOperationAllInterface, TRTCLiveMsgDialog.OnViewClickListener
        , GlobalGroupChatManager.OnGlobalMsgCallback, LoveGroupDialog.OpenCallBack, GiftPackgeAdapter.OnItemClickListener, PaymentView, LivePersonInfoDialog.Click, RedPacketExistCallback {
    /**
     * Per-channel switches for the pay dialog. A channel's row and divider are shown only when its
     * getter returns 1. When this is null, every switchable channel is hidden.
     */
    private PayTypeBean.PayTypeBen payObj;
    /**
     * Set just before control passes to an external payment app or mini program, so the next
     * onResume knows to query the order status.
     */
    private boolean mIsTopay;

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the query, so the check runs once per payment attempt and not
        // on every later resume.
        if (mIsTopay) {
            mIsTopay = false;
            ToastUtils.showShort(APP.getContext().getString(R.string.str_cxzfjg));
            // The status query uses the order number kept under "UNITNO" in the "account"
            // preferences, not a value held by this fragment.
            String account = SPUtils.getInstance("account").getString("UNITNO");
            PayUtils.getOrderStatus(mActivity, account, new PayUtils.PaystateCallback() {
                @Override
                public void payState(String s) {
                    "200".equals(s);
                }

            });
        }

    }

    /**
     * Supplies bitmaps to DivergeView. The index object must be an Integer within likemList's
     * bounds; the cast fails on any other type. Returns null while the list is unset.
     */
    class Provider implements DivergeView.DivergeViewProvider {

        @Override
        public Bitmap getBitmap(Object index) {
            return likemList == null ? null : likemList.get((Integer) index);
        }

    }

    /**
     * Bitmaps that Provider looks up by position.
     */
    private ArrayList<Bitmap> likemList;


    private List<GoodsList.ObjBean> list = new ArrayList<GoodsList.ObjBean>();
    /**
     * Kept as a field so the order callbacks can close it once an order has been created.
     */
    private Dialog mPayDialog;

    /**
     * Builds and shows the payment chooser. The amount, name and order number are passed unchanged
     * to whichever order request the user picks.
     */
    private void showPayDialog(Double amount, String name, String no) {
        mPayDialog = new Dialog(mActivity, R.style.BottomDialog);
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_pay, null);
        mPayDialog.setContentView(contentView);
        TextView tv_name = contentView.findViewById(R.id.tv_name);
        TextView tv_price = contentView.findViewById(R.id.tv_price);
        ImageView img_cancle = contentView.findViewById(R.id.img_close);
        RadioButton btn_wechat_pay = contentView.findViewById(R.id.btn_wechat_pay);
        RadioButton btn_wechat_pay_xiao = contentView.findViewById(R.id.btn_wechat_pay_xiao);
        RadioButton btn_zfb_pay = contentView.findViewById(R.id.btn_zfb_pay);
        RadioButton btn_yun_pay = contentView.findViewById(R.id.btn_yun_pay);
        CheckBox checkbox = contentView.findViewById(R.id.checkbox);
        TextView tv_agment = contentView.findViewById(R.id.tv_agment);
        Button btn_pay = contentView.findViewById(R.id.btn_pay);
        RadioButton btn_zfb_pay_yl = contentView.findViewById(R.id.btn_zfb_pay_yl);
        RelativeLayout rl_zfb_pay = contentView.findViewById(R.id.rl_zfb_pay);
        View vw_zfb_pay = contentView.findViewById(R.id.vw_pay_zfb);
        RelativeLayout rl_zfb_pay_yl = contentView.findViewById(R.id.rl_zfb_pay_yl);
        View vw_zfb_pay_yl = contentView.findViewById(R.id.vw_zfb_pay_yl);
        RelativeLayout rl_ysf_pay = contentView.findViewById(R.id.rl_ysf_pay);
        View vw_ysf_pay = contentView.findViewById(R.id.vw_ysf_pay);
        RelativeLayout rl_wxPay = contentView.findViewById(R.id.rl_wxPay);
        View vw_wxPay = contentView.findViewById(R.id.vw_wxPay);
        RelativeLayout rl_wxPay_xiao = contentView.findViewById(R.id.rl_wxPay_xiao);

        // The four channel blocks all follow one rule: visible only when payObj exists and the
        // matching flag is 1. The second WeChat row (rl_wxPay_xiao) has no switch here and keeps
        // its layout visibility.
        if (payObj != null) {
            if (payObj.getUnionWechatPay() == 1) {
                rl_wxPay.setVisibility(View.VISIBLE);
                vw_wxPay.setVisibility(View.VISIBLE);
            } else {
                rl_wxPay.setVisibility(View.GONE);
                vw_wxPay.setVisibility(View.GONE);
            }
        } else {
            rl_wxPay.setVisibility(View.GONE);
            vw_wxPay.setVisibility(View.GONE);
        }
        if (payObj != null) {
            if (payObj.getAliPay() == 1) {
                rl_zfb_pay.setVisibility(View.VISIBLE);
                vw_zfb_pay.setVisibility(View.VISIBLE);
            } else {
                rl_zfb_pay.setVisibility(View.GONE);
                vw_zfb_pay.setVisibility(View.GONE);
            }
        } else {
            rl_zfb_pay.setVisibility(View.GONE);
            vw_zfb_pay.setVisibility(View.GONE);
        }


        if (payObj != null) {

            if (payObj.getUnionAliPay() == 1) {
                rl_zfb_pay_yl.setVisibility(View.VISIBLE);
                vw_zfb_pay_yl.setVisibility(View.VISIBLE);
            } else {
                rl_zfb_pay_yl.setVisibility(View.GONE);
                vw_zfb_pay_yl.setVisibility(View.GONE);
            }
        } else {
            rl_zfb_pay_yl.setVisibility(View.GONE);
            vw_zfb_pay_yl.setVisibility(View.GONE);
        }

        if (payObj != null) {
            if (payObj.getCloudPay() == 1) {
                rl_ysf_pay.setVisibility(View.VISIBLE);
                vw_ysf_pay.setVisibility(View.VISIBLE);
            } else {
                rl_ysf_pay.setVisibility(View.GONE);
                vw_ysf_pay.setVisibility(View.GONE);
            }
        } else {
            rl_ysf_pay.setVisibility(View.GONE);
            vw_ysf_pay.setVisibility(View.GONE);
        }

        // The agreement box starts ticked. Unticking it turns the pay button into a reminder
        // toast.
        checkbox.setChecked(true);
        // The amount is concatenated, not formatted. 12.5 shows as "12.5" and 10 shows as "10.0".
        // With no format specifiers, String.format returns the text unchanged.
        tv_price.setText(APP.getContext().getString(R.string.str_all_money) + String.format(amount + ""));
        tv_name.setText(APP.getContext().getString(R.string.str_order_shops));
        mPayDialog.getWindow().setGravity(Gravity.CENTER);
        mPayDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        mPayDialog.setCanceledOnTouchOutside(true);
        mPayDialog.show();
        img_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPayDialog.dismiss();
            }
        });

        tv_agment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, WebAcitivity.class);
                intent.putExtra("INTENT_KEY_URL", Constant.PROTOCOL_PAY);
                mActivity.startActivity(intent);
            }
        });

        btn_pay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Every checked button starts its own request. The click handlers below keep at
                // most one checked, so at most one request is sent. If none is checked, the click
                // does nothing.
                if (checkbox.isChecked()) {
                    if (btn_wechat_pay.isChecked()) {
                        getWeichatOrderInfo(name, no, amount);

                    }
                    // Both WeChat options go through the same mini-program flow.
                    if (btn_wechat_pay_xiao.isChecked()) {
                        getWeichatOrderInfo(name, no, amount);
                    }
                    if (btn_zfb_pay.isChecked()) {
                        getAliOrderInfo(name, no, amount);
                    }
                    if (btn_yun_pay.isChecked()) {
                        getYunPayInfo(name, no, amount);
                    }
                    if (btn_zfb_pay_yl.isChecked()) {
                        getAliOrderInfoYinlian(name, no, amount);
                    }
                } else {
                    MyToast.show(mActivity, APP.getContext().getString(R.string.str_order_agree_xy));
                }

            }
        });


        // These buttons share no RadioGroup, so each row and each button clears the other four by
        // hand. A new option needs adding to every one of these handlers, or two could stay
        // checked together.
        rl_wxPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_wechat_pay.setChecked(true);
                btn_wechat_pay_xiao.setChecked(false);
                btn_zfb_pay.setChecked(false);
                btn_yun_pay.setChecked(false);
                btn_zfb_pay_yl.setChecked(false);
            }
        });

        btn_wechat_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_wechat_pay.setChecked(true);
                btn_wechat_pay_xiao.setChecked(false);
                btn_zfb_pay.setChecked(false);
                btn_yun_pay.setChecked(false);
                btn_zfb_pay_yl.setChecked(false);


            }
        });

        rl_wxPay_xiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_wechat_pay_xiao.setChecked(true);
                btn_wechat_pay.setChecked(false);
                btn_zfb_pay.setChecked(false);
                btn_yun_pay.setChecked(false);
                btn_zfb_pay_yl.setChecked(false);
            }
        });

        btn_wechat_pay_xiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_wechat_pay_xiao.setChecked(true);
                btn_wechat_pay.setChecked(false);
                btn_zfb_pay.setChecked(false);
                btn_yun_pay.setChecked(false);
                btn_zfb_pay_yl.setChecked(false);

            }
        });


        rl_zfb_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_wechat_pay.setChecked(false);
                btn_yun_pay.setChecked(false);
                btn_zfb_pay.setChecked(true);
                btn_zfb_pay_yl.setChecked(false);
                btn_wechat_pay_xiao.setChecked(false);

            }
        });

        btn_zfb_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_wechat_pay.setChecked(false);
                btn_yun_pay.setChecked(false);
                btn_zfb_pay.setChecked(true);
                btn_zfb_pay_yl.setChecked(false);
                btn_wechat_pay_xiao.setChecked(false);
            }
        });


        rl_ysf_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_wechat_pay.setChecked(false);
                btn_zfb_pay.setChecked(false);
                btn_yun_pay.setChecked(true);
                btn_zfb_pay_yl.setChecked(false);
                btn_wechat_pay_xiao.setChecked(false);
            }
        });

        btn_yun_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_wechat_pay.setChecked(false);
                btn_zfb_pay.setChecked(false);
                btn_yun_pay.setChecked(true);
                btn_zfb_pay_yl.setChecked(false);
                btn_wechat_pay_xiao.setChecked(false);
            }
        });

        rl_zfb_pay_yl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_wechat_pay.setChecked(false);
                btn_zfb_pay.setChecked(false);
                btn_yun_pay.setChecked(false);
                btn_zfb_pay_yl.setChecked(true);
                btn_wechat_pay_xiao.setChecked(false);
            }
        });

        btn_zfb_pay_yl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_wechat_pay.setChecked(false);
                btn_zfb_pay.setChecked(false);
                btn_yun_pay.setChecked(false);
                btn_zfb_pay_yl.setChecked(true);
                btn_wechat_pay_xiao.setChecked(false);
            }
        });
    }


    /**
     * Pays through a WeChat mini program. The app id comes from a config callback. An empty id
     * stops the flow without any message, and mIsTopay stays false.
     */
    public void getWeichatOrderInfo(String name, String unionno, double amount) {


        WXPayUtil.getAliOrderInfoYinlian(mActivity, new PayconfigCallback() {
            @Override
            public void returnId(String mAppId) {
                if (!TextUtils.isEmpty(mAppId)) {
                    mIsTopay = true;
                    if (mPayDialog != null) {
                        mPayDialog.dismiss();
                    }
                    // Example: with unionno "A1" and amount 9.9, the path ends
                    // "unitNo=A1&body=buy-goods&subject=…&totalAmount=9.9". The values are
                    // appended as they are, without encoding.
                    String payInfo = "pages/huoqu/huoqu?unitNo=" + unionno + "&body=buy-goods&subject=" + APP.getContext().getString(R.string.str_order_hz_lm_buy) + "&totalAmount=" + amount;
                    WXPayUtil.launchMiniProgram(mActivity, mAppId, payInfo);
                }
            }
        });
    }


    /**
     * 云闪付支付
     */
    public void getYunPayInfo(final String title, String unitNo, double amount) {
        // Order fields shared by the cloud-pay, Alipay and Alipay-via-UnionPay requests. Only the
        // endpoint and response handling differ.
        Map<String, Object> parmMap = new HashMap<>();
        parmMap.put("unitNo", unitNo);
        parmMap.put("body", "gift-pack");
        parmMap.put("subject", APP.getContext().getString(R.string.str_order_hz_lm_buy));
        parmMap.put("totalAmount", amount);
        Map<String, Object> map = RequestUtil.getRequestData(parmMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
        Observable<YunPayInfo> observableData = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(ApiService.class).getYunPayInfo(body);
        SimpleObserver<YunPayInfo> simpleObserver = new SimpleObserver<YunPayInfo>() {
            @Override
            public void onSuccess(YunPayInfo yunPayInfo) {
                // Status is compared as the string "200". The dialog closes and mIsTopay is set
                // only after the server accepts the order. The tn from the response is then handed
                // to the UnionPay SDK.
                if ("200".equals(yunPayInfo.getStatus())) {
                    if (mPayDialog != null) {
                        mPayDialog.dismiss();
                    }
                    mIsTopay = true;
                    UPPayAssistEx.startPay(mActivity, null, null, yunPayInfo.getData().getAppPayRequest().getTn(), "00");
                } else {
                    ToastUtils.showShort("支付发起失败");
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ToastUtils.showShort("获取订单失败");
            }
        };
        HttpManager.get().subscriber(observableData, simpleObserver);
    }


    /**
     * The response comes back asynchronously through the PaymentView callbacks success and error,
     * not as a return value.
     */
    public void getAliOrderInfo(String title, String unitNo, double amount) {
        Map<String, Object> parmMap = new HashMap<>();
        parmMap.put("unitNo", unitNo);
        parmMap.put("body", "gift-pack");
        parmMap.put("subject", APP.getContext().getString(R.string.str_order_hz_lm_buy));
        parmMap.put("totalAmount", amount);
        Map<String, Object> map = RequestUtil.getRequestData(parmMap);
        new PaymentPresentImpl(this).loadData(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map)), mActivity);
    }


    /**
     * 支付宝（银联）支付
     */
    public void getAliOrderInfoYinlian(final String title, String unitNo, double amount) {
        Map<String, Object> parmMap = new HashMap<>();
        parmMap.put("unitNo", unitNo);
        parmMap.put("body", "gift-pack");
        parmMap.put("subject", APP.getContext().getString(R.string.str_order_hz_lm_buy));
        parmMap.put("totalAmount", amount);
        Map<String, Object> map = RequestUtil.getRequestData(parmMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map));
        Observable<AliPayYinBean> observableData = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(ApiService.class).getAliPayYin(body);
        SimpleObserver<AliPayYinBean> simpleObserver = new SimpleObserver<AliPayYinBean>() {
            @Override
            public void onSuccess(AliPayYinBean aliPayYinBean) {
                // Any exception in this handler, including missing data in the response, is logged
                // and swallowed. In that case no toast appears and mIsTopay stays false.
                try {
                    if ("200".equals(aliPayYinBean.getStatus())) {
                        if (mPayDialog != null) {
                            mPayDialog.dismiss();
                        }
                        // The app pay request object is sent on to PayUtils as a JSON string.
                        // mIsTopay is set only after that call returns normally.
                        PayUtils.payUtil(mActivity, new Gson().toJson(aliPayYinBean.getData().getAppPayRequest()).toString(), "02");
                        mIsTopay = true;

                    } else {
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_fail));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {

                ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_order_fail));
            }
        };
        HttpManager.get().subscriber(observableData, simpleObserver);
    }

    /**
     * Alipay's payV2 blocks until the user leaves the cashier, so it runs on an io thread. The
     * result is delivered back on the main thread.
     */
    void aliPay(final String s) {
        Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                PayTask alipay = new PayTask(AudiencePullStreamFragment.this.mActivity);
                final String payInfo = s;
                Map<String, String> result = alipay.payV2(payInfo, true);
                emitter.onNext(result);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Map<String, String>>() {
            @Override
            public void accept(Map<String, String> map) throws Exception {
                AliPayResult payResult = new AliPayResult(map);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    mPayDialog.dismiss();

                }

            }
        });
    }

    /**
     * 支付结果回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String info) {
        Intent intent = new Intent(mActivity, PayResultActivity.class);
        int payState = -1;
        if ("PAY_SUCCESS".equals(info)) {
            payState = 1;
        } else if ("PAY_FAIL".equals(info)) {
            payState = -1;
        } else if ("PAY_CANCEL".equals(info)) {
            payState = -2;
            ToastUtils.showShort("支付取消");
        }
        intent.putExtra("payType", payState);
        intent.putExtra("orderType", 0);
        mActivity.startActivity(intent);

    }


    /**
     * Expects a JSON object with string fields "status" and "data". "data" is read before status
     * is checked, so a reply without it throws JSONException and skips the failure toast as well.
     */
    @Override
    public void success(String result) {
        try {
            JSONObject object = new JSONObject(result);
            String status = object.getString("status");
            String payInfo = object.getString("data");
            if ("200".equals(status)) {
                // On status "200", "data" is used as the order string for Alipay's PayTask.
                aliPay(payInfo);
            } else {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_fail));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.acitivity_audience_pull_stream;
    }

    @Override
    public void error(String info) {
    }

    @Override
    public void lianMai(int position, String userId, String headImage) {

    }

    @Override
    public void cancleKicOut(int position) {

    }

    @Override
    public void setManger(String userId, String admin) {

    }

    @Override
    public void cancelManger(String userId, String admin) {

    }

    @Override
    public void c2cMessage(ChatMesInfo msgBean) {

    }

    @Override
    public void onItemClickOperation(View view, int liveStatus) {

    }

    @Override
    public void lahei(UserInfo data) {

    }

    @Override
    public void mangerList(ArrayList<RoomAdminBean.ObjBean> list) {

    }

}
