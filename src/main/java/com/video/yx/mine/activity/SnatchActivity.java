/*
 * Shows the current limited-quantity offer and counts down to its start. initView sends one JSON
 * request with the user id, device id, token and page. A 200 reply fills the remaining stock,
 * price, per-user limit and purchased count, and works out how many the user may still buy. It
 * then starts a once-per-second countdown that keeps the buy button disabled until the start time.
 * Tapping the enabled button passes that count, the phase and the unit price to SnatchPayActivity.
 * The countdown is a Runnable that reschedules itself through mHandler and is removed on back, on
 * the back icon and in onDestroy.
 */
package com.video.yx.mine.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.SnatchInfoBean;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.DeviceUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SnatchActivity extends BaseActivity {

  @BindView(R.id.tv_title_name) TextView tvTitleName;
  @BindView(R.id.ll_limit) LinearLayout llLimit;
  @BindView(R.id.ll_remain) LinearLayout llRemain;
  @BindView(R.id.cl_snatch) ConstraintLayout clSnatch;
  @BindView(R.id.iv_bug) ImageView ivBug;
  @BindView(R.id.btn_snatch) Button btnSnatch;
  @BindView(R.id.tv_total_remain) TextView tvTotalRemain;
  @BindView(R.id.tv_price) TextView tvPrice;
  @BindView(R.id.tv_limit_count) TextView tvLimitCount;
  @BindView(R.id.tv_snatch_count) TextView tvSnatchCount;
  @BindView(R.id.tv_instructions) TextView tvInstructions;
  /**
   * Never changed, so every info request sends page 1.
   */
  private int page = 1;
  private int snatchCount;
  private int limitCount;
  private String phase;
  private double price;
  private int number;

  @Override protected int getLayoutId() {
    return R.layout.activity_snatch;
  }

  @Override protected void initView() {
    tvTitleName.setText(APP.getContext().getString(R.string.str_aca_buy_dr_wz));
    getSnatchInfo();
  }

  /**
   * RequestUtil wraps the userId map, and deviceId, token and page are added to the outer map
   * before it is serialised as the JSON body.
   */
  private void getSnatchInfo() {
    Map<String, Object> params = new HashMap<>();
    params.put("userId", AccountUtils.getUerId());
    Map<String, Object> data = RequestUtil.getRequestData(params);
    data.put("deviceId", DeviceUtils.getDeviceId());
    data.put("token", AccountUtils.getToken());
    data.put("page", page);
    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
        FireGsonUtil.mapToJson(data));
    Observable<SnatchInfoBean> observable =
        HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class)
            .snatchInfo(requestBody);
    HttpManager.get().subscriber(observable, new SimpleObserver<SnatchInfoBean>() {
      @Override public void onSuccess(SnatchInfoBean data) {
        // Only status 200 with a non-null payload fills the screen and starts the countdown; 204
        // and 500 only toast and disable the button, and any other status changes nothing.
        if (data.getStatus() == 200) {
          if (data.getTbGrabPeas() != null) {
            int total = data.getTbGrabPeas().getTotal();
            tvTotalRemain.setText(String.valueOf(data.getTbGrabPeas().getTotal()));
            price = data.getTbGrabPeas().getPrice();
            DecimalFormat df = new DecimalFormat("#0.00");
            String priceString = df.format(price);
            tvPrice.setText(String.valueOf(priceString));
            limitCount = data.getTbGrabPeas().getRestrictions();
            tvLimitCount.setText(String.valueOf(limitCount));
            snatchCount = data.getTbGrabPeas().getPurchased();
            tvSnatchCount.setText(APP.getContext().getString(R.string.str_aca_already_buy_num)
                + String.valueOf(snatchCount)
                + APP.getContext().getString(R.string.str_raa_day));
            phase = data.getTbGrabPeas().getPhase();
            // Caps the purchasable count at the smaller of stock and the user's remaining
            // allowance, e.g. total 10, limit 5, purchased 2 gives 5 - 2 = 3, while total 2 gives
            // 2.
            if (total >= (limitCount - snatchCount)) {
              number = limitCount - snatchCount;
            } else {
              number = total;
            }
            tvInstructions.setText("("
                + APP.getContext().getString(R.string.str_aca_zhu_hdxl)
                + data.getTbGrabPeas().getUnchanged()
                + APP.getContext().getString(R.string.str_aca_qw_wz)
                + ")");

            // Both dates arrive as numeric strings; parseLong throws on anything else. The
            // difference is treated as milliseconds by the timer and getFormatHMS.
            long startTime = Long.parseLong(data.getTbGrabPeas().getStartDate());
            long nowTime = Long.parseLong(data.getTbGrabPeas().getNowDate());
            currentSecond = startTime - nowTime;
            //倒计時
            startTimer();
          }
        }
        // Status 204 and 500 get the same handling: a toast with the server message and a disabled
        // buy button.
        if (data.getStatus() == 204) {
          ToastUtils.showErrorCode(data.getMsg());
          btnSnatch.setEnabled(false);
        }
        if (data.getStatus() == 500) {
          ToastUtils.showErrorCode(data.getMsg());
          btnSnatch.setEnabled(false);
        }
      }

      // Transport or parse failures only show the message; the button keeps its state.
      @Override public void onFailure(int errCode, String errMsg) {
        ToastUtils.showShort(errMsg);
      }
    });
  }

  @Override protected void initListener() {
  }

  /**
   * Created with the activity, so the no-argument Handler binds to the main looper, and every tick
   * after the first runs there.
   */
  private Handler mHandler = new Handler();
  private long currentSecond = 0;//当前毫秒数
  /**
   * Each tick first subtracts one second, so the first displayed value is already one second below
   * startDate - nowDate. For example, 3,661,000 ms first shows as 01:01:00. At zero or below, the
   * button is switched to its enabled snap-up label and no further tick is posted.
   */
  private Runnable timeRunnable = new Runnable() {
    @Override public void run() {
      currentSecond -= 1000;
      runOnUiThread(new Runnable() {// UI thread
        @Override public void run() {
          if (currentSecond > 0) {
            btnSnatch.setText(APP.getContext().getString(R.string.str_aca_hs)
                + getFormatHMS(currentSecond)
                + APP.getContext().getString(R.string.str_aca_start_qg));
            btnSnatch.setEnabled(false);
          } else {
            mHandler.removeCallbacks(timeRunnable);
            btnSnatch.setText(APP.getContext().getString(R.string.snap_up));
            btnSnatch.setEnabled(true);
          }
        }
      });
      // While time remains, reschedules itself one second later through mHandler.
      if (currentSecond > 0) {
        mHandler.postDelayed(this, 1000);
      }
    }
  };
  /**
   * The first tick runs on a new plain thread, so its UI work goes through runOnUiThread, and its
   * postDelayed puts later ticks onto mHandler.
   */
  private void startTimer() {
    new Thread(timeRunnable).start();
  }
  /**
   * Splits milliseconds into hours, minutes and seconds without capping the hours. For example,
   * 3,725,000 ms is 3725 s, which gives 5 s, 62 % 60 = 2 min and 1 h, formatted as 01:02:05.
   */
  public static String getFormatHMS(long time) {
    time = time / 1000;//总秒数
    int s = (int) (time % 60);//秒
    int m = (int) (time / 60) % 60;//分
    int h = (int) (time / 3600);//时
    return String.format("%02d:%02d:%02d", h, m, s);
  }
  /**
   * Removing the callback stops a pending tick from touching views after the screen is left.
   */
  @Override public void onBackPressed() {
    super.onBackPressed();
    mHandler.removeCallbacks(timeRunnable);
  }

  @Override protected void onDestroy() {
    mHandler.removeCallbacks(timeRunnable);
    super.onDestroy();
  }

  @OnClick({ R.id.iv_back, R.id.btn_snatch }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        mHandler.removeCallbacks(timeRunnable);
        finish();
        break;
      case R.id.btn_snatch:
        // These extras are read back by SnatchPayActivity under the same keys; number is the cap
        // worked out in getSnatchInfo, 0 if no 200 reply has arrived yet.
        Intent payIntent = new Intent(this, SnatchPayActivity.class);
        payIntent.putExtra("number", number);
        payIntent.putExtra("phase", phase);
        payIntent.putExtra("price", price);
        startActivity(payIntent);
        break;
    }
  }
}
