/*
 * Collects how many units to buy and places a paid order for the phase chosen on SnatchActivity.
 * initView reads number, phase and unit price from the intent extras. A text watcher on the count
 * field rejects counts above number, shows count × price, and picks the payment radio by that
 * total. The pay button fixes payWay from the checked radio and blocks further taps. It then posts
 * the order, and for a 200 reply with the weichatPayWay option it parses the returned payment data
 * and hands it to WXPayUtil.pay. The button is made clickable again on both success and failure.
 */
package com.video.yx.mine.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.help.bean.WxPayInfo;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.SnatchPayBean;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.DeviceUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.KeyboardUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.util.WXPayUtil;

import io.reactivex.Observable;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SnatchPayActivity extends BaseActivity {

  @BindView(R.id.iv_back) ImageView ivBack;
  @BindView(R.id.tv_title_name) TextView tvTitleName;
  @BindView(R.id.et_snatch_count) EditText etSnatchCount;
  @BindView(R.id.tv_single_price) TextView tvSinglePrice;
  @BindView(R.id.tv_price) TextView tvPrice;
  @BindView(R.id.tv_agment) TextView tvAgment;
  @BindView(R.id.checkbox) CheckBox checkbox;
  @BindView(R.id.btn_wechat_pay) RadioButton btnWechatPay;
  @BindView(R.id.btn_zfb_pay) RadioButton btnZfbPay;
  @BindView(R.id.btn_pay) Button btnPay;
  @BindView(R.id.tv_buy_count) TextView tvBuyCount;
  @BindView(R.id.rl_weChat) RelativeLayout relativeLayout;
  @BindView(R.id.under_view) View underView;
  // payWay = 1 微信支付 2 阿里支付
  private int payWay;
  /**
   * These two values are both what payWay holds and what the server receives as type.
   */
  private final int weichatPayWay = 1;
  private final int aliPayWay = 2;
  private int number;
  private String phase;
  private double price;
  private double totalPrice;
  @BindView(R.id.tv_income_details) TextView tvIncomeDetails;

  @Override protected int getLayoutId() {
    return R.layout.activity_snatch_pay;
  }

  @Override protected void initView() {
    tvTitleName.setText(APP.getContext().getString(R.string.str_ara_pay_money));
    initIntent();
  }

  /**
   * Keys match those put by SnatchActivity; missing keys leave number 0, phase null and price 0.0.
   * The unit price is shown with two decimals, e.g. 3.5 as 3.50.
   */
  private void initIntent() {
    if(getIntent() != null) {
      if(getIntent().getExtras() != null) {
        number = getIntent().getExtras().getInt("number");
        phase = getIntent().getExtras().getString("phase");
        price = getIntent().getExtras().getDouble("price");
        DecimalFormat df = new DecimalFormat("#0.00");
        String priceString = df.format(price);
        tvSinglePrice.setText(APP.getContext().getString(R.string.str_unit_price)+": "+priceString + APP.getContext().getString(R.string.str_pea_money_dw));
        tvBuyCount.setText("("+ APP.getContext().getString(R.string.str_spa_now_buy_num) +String.valueOf(number)+ APP.getContext().getString(R.string.str_raa_day) +")");
      }
    }
  }

  @Override protected void initListener() {
    etSnatchCount.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (TextUtils.isEmpty(etSnatchCount.getText().toString().trim())){
          ToastUtils.showShort(APP.getContext().getString(R.string.str_spa_buy_num_no_empty));
        }else {
          // Counts above the cap passed in as number clear the field and return before any price
          // is worked out.
          if (Integer.parseInt(etSnatchCount.getText().toString().trim()) > number) {
            etSnatchCount.setText("");
            ToastUtils.showShort(APP.getContext().getString(R.string.str_spa_buy_num_no_max));
            return;
          }
          // For example, unit price 25.00 and count 100 gives 2500.00, which is above 2000.
          totalPrice = price * Integer.parseInt(etSnatchCount.getText().toString());
          DecimalFormat df = new DecimalFormat("#0.00");
          String priceString = df.format(new Double(totalPrice));
          tvPrice.setText(priceString);
          // Totals above 2000 hide the weichat row and its divider and force the ali radio. Totals
          // of 2000 or less show the row again and reselect weichat.
          if (totalPrice > 2000) {
            btnWechatPay.setChecked(false);
            btnZfbPay.setChecked(true);
            relativeLayout.setVisibility(View.GONE);
            underView.setVisibility(View.GONE);
          } else {
            relativeLayout.setVisibility(View.VISIBLE);
            underView.setVisibility(View.VISIBLE);
            btnWechatPay.setChecked(true);
            btnZfbPay.setChecked(false);
          }
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Only a field holding just a single 0 is cleared, so a count cannot start with 0 typed
        // into an empty field.
        if (editable.toString().length()==1){
          if ("0".equals(editable.toString())){
            editable.clear();
          }
        }
      }
    });
  }

  @OnClick({ R.id.iv_back, R.id.btn_wechat_pay, R.id.btn_zfb_pay, R.id.btn_pay,R.id.checkbox }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        if (KeyboardUtils.isSoftInputVisible(this)){
          KeyboardUtils.hideSoftInput(this);
        }
        finish();
        break;
      case R.id.btn_wechat_pay:
        btnWechatPay.setChecked(true);
        btnZfbPay.setChecked(false);
        break;
      case R.id.btn_zfb_pay:
        btnWechatPay.setChecked(false);
        btnZfbPay.setChecked(true);
        break;
      case R.id.btn_pay:
        if (KeyboardUtils.isSoftInputVisible(this)){
          KeyboardUtils.hideSoftInput(this);
        }
        // The weichat check runs second, so it decides payWay if both radios report checked.
        if (btnZfbPay.isChecked()) {
          payWay = aliPayWay;
        }
        if (btnWechatPay.isChecked()) {
          payWay = weichatPayWay;
        }
        if (TextUtils.isEmpty(etSnatchCount.getText().toString())){
          ToastUtils.showShort(APP.getContext().getString(R.string.str_spa_buy_num_no_empty));
        }else {
          // Tapping is blocked while the order request is in flight, so one tap sends one order;
          // both callbacks turn it back on.
          btnPay.setClickable(false);
          getGrabPeasOrder();
        }
        break;
    }
  }

  private void getGrabPeasOrder() {
    Map<String, Object> params = new HashMap<>();
    params.put("userId", AccountUtils.getUerId());
    params.put("type", payWay);
    params.put("phase", phase);
    // The count is sent as the raw field text, not as the parsed number.
    params.put("number", etSnatchCount.getText().toString());
    Map<String, Object> data = RequestUtil.getRequestData(params);
    data.put("token", AccountUtils.getToken());
    data.put("deviceId", DeviceUtils.getDeviceId());
    data.put("page", 1);
    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
        FireGsonUtil.mapToJson(data));
    Observable<SnatchPayBean> observable =
        HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class)
            .grabPeasOrder(requestBody);
    HttpManager.get().subscriber(observable, new SimpleObserver<SnatchPayBean>() {
      @Override public void onSuccess(SnatchPayBean data) {
        btnPay.setClickable(true);
        Log.i("result", data.toString());
        if (data.getStatus() == 200) {
          try {
            // The pay field is itself a JSON string whose data member holds the payment
            // parameters; a malformed payload only prints the exception.
            JSONObject json = new JSONObject(data.getPay());
            String dataFromResultString = json.getString("data");
            switch (payWay) {
              case weichatPayWay:
                //微信
                Constant.PAY_WHERE = Constant.PAY_SNATCH;
                Constant.CURRENT_ACTIVITY = 0;
                WxPayInfo.DataBean dataBean =
                    GsonUtil.praseJsonToModel(dataFromResultString, WxPayInfo.DataBean.class);
                WXPayUtil.pay(SnatchPayActivity.this, dataBean);
                break;
              case aliPayWay:
                Constant.PAY_WHERE = Constant.PAY_SNATCH;
                Constant.CURRENT_ACTIVITY = 0;
                break;
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        } else {
          ToastUtils.showErrorCode(data.getMsg());
        }
      }

      @Override public void onFailure(int errCode, String errMsg) {
        btnPay.setClickable(true);
        ToastUtils.showShort(errMsg);
      }
    });
  }
}
