/*
 * Shows the user's earnings. initView requests the income totals, writes them to the text views
 * with two decimals, and caches the raw total, the peas string and the withdrawable amount in
 * fields. On each resume a second endpoint is asked for the isCipher and isuserAuth flags, which
 * are stored as ints. Clicks open detail, consumption, gift, recharge and peas-detail screens and
 * pass along the cached values. Until the income request succeeds, those extras are null or 0.0.
 */
package com.video.yx.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.http.ApiService;
import com.video.yx.live.activity.AlieRechargeActivity;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.MyPrifit;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的收益页面
 */
public class MyProfitActivity extends BaseActivity {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.allmoney)
    TextView allmoney;
    @BindView(R.id.lin)
    RelativeLayout lin;
    @BindView(R.id.shouyimingxi)
    TextView shouyimingxi;
    @BindView(R.id.dashang)
    TextView dashang;
    @BindView(R.id.allshouyi)
    TextView allshouyi;
    @BindView(R.id.ketixian)
    TextView ketixian;
    @BindView(R.id.butixian)
    TextView butixian;
    @BindView(R.id.xiaofeimingxi)
    TextView xiaofeimingxi;
    @BindView(R.id.wodeliwu)
    TextView wodeliwu;
    @BindView(R.id.douzi)
    TextView douzi;
    @BindView(R.id.chongzhi)
    TextView chongzhi;
    @BindView(R.id.chakanmingxi)
    TextView chakanmingxi;
    private int isCipher;
    private int isuserAuth;

    private String ketixianjine;
    /**
     * Raw string form of the total, passed as the "money" extra: 12.5 becomes "12.5" here, while
     * the screen shows "12.50".
     */
    private String allnummoney;
    private String peas;
    //可提现的金额
    private  double restmoney;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_profit;
    }

    @Override
    protected int getStatusBarColor() {
        return Color.WHITE;
    }

    @Override
    protected void initView() {
        // Flag 0 clears any system UI visibility flags on the decor view.
        getWindow().getDecorView().setSystemUiVisibility(0);
        // The income is fetched only from here, while the flag check in onResume runs again every
        // time the screen comes back.
        getprofit();

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        isCipher();
    }

    //查询我的收益
    private void getprofit() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", AccountUtils.getUerId());
        // The user id map is wrapped by RequestUtil and sent as a JSON body to queryMyIncome on
        // Constant.baseUrl.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<String> httpObservable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ApiService.class).queryMyIncome(body);
        HttpManager.get().subscriber(httpObservable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    MyPrifit prifit = new Gson().fromJson(s, MyPrifit.class);
                    // "#0.00" prints exactly two decimals and at least one integer digit, so 0.5
                    // shows as "0.50" and 1234.5 as "1234.50".
                    allmoney.setText(new DecimalFormat("#0.00").format(prifit.getObj().getAllMoney()));
                    ketixian.setText(new DecimalFormat("#0.00").format(prifit.getObj().getRestMoney()));
                    allshouyi.setText(APP.getContext().getString(R.string.str_mpa_lj_sy)+new DecimalFormat("#0.00").format(prifit.getObj().getHistoryMoney())+"元");
                    butixian.setText(new DecimalFormat("#0.00").format(prifit.getObj().getUnRestMoney()));

                    allnummoney = prifit.getObj().getAllMoney() + "";
                    ketixianjine = prifit.getObj().getRestMoney() + "";
                    douzi.setText(prifit.getObj().getPeas());
                    peas = prifit.getObj().getPeas();
                    restmoney=prifit.getObj().getRestMoney();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int failCode, String msg) {

            }
        });
    }

    @Override
    protected boolean isLightColor(int statusBarColor) {
        // True when relative luminance is at least half. The white returned by getStatusBarColor
        // has luminance 1.0, so it yields true.
        return ColorUtils.calculateLuminance(statusBarColor) >= 0.5;

    }

    @OnClick({R.id.back, R.id.shouyimingxi, R.id.dashang, R.id.xiaofeimingxi, R.id.wodeliwu, R.id.chongzhi, R.id.chakanmingxi})
    public void onViewClicked(View view) {
        // Each case starts a screen using values cached by getprofit; ids with no case here do
        // nothing.
        switch (view.getId()) {

            case R.id.back:
                finish();
                break;
            case R.id.shouyimingxi:
                Intent in=new Intent(this,DetailedActivity.class);
                in.putExtra("money",allnummoney);
                startActivity(in);
                break;
            case R.id.xiaofeimingxi:
                startActivity(new Intent(this,ConsumeListActivity.class));
                break;
            case R.id.wodeliwu:
                startActivity(new Intent(this, MyGiftListActivity.class));


                break;
            case R.id.chongzhi:
                Intent intent=new Intent(this,AlieRechargeActivity.class);
                intent.putExtra("peas",peas);
                // restmoney goes as a double extra and peas as a string, so the receiver must read
                // each with the matching type.
                intent.putExtra("restmoney",restmoney);
                startActivity(intent);
                break;

            case R.id.chakanmingxi: {
                Intent detail=new Intent(this,HuodouDetailActivity.class);
                detail.putExtra("peas",peas);
                startActivity(detail);
                break;
            }
        }
    }

    //判断用户是否设置支付密码
    private void isCipher() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map, 1)));
        Observable<String> httpObservable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(MineServiceApi.class).isCipher(body);
        HttpManager.get().subscriber(httpObservable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject o=new JSONObject(s);
                    // getInt throws on a missing key. If isCipher is present but isuserAuth is
                    // not, only isCipher is updated; if isCipher is missing, both keep their old
                    // values.
                    isCipher = o.getInt("isCipher");
                    isuserAuth=o.getInt("isuserAuth");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int failCode, String msg) {

            }
        });
    }

    //用于界面跳转
    public void startActivity(String str, String typename, Class<?> cls) {
        // Overload that puts one string extra under the given key and starts the given class from
        // this activity.
        Intent intent = new Intent();
        intent.putExtra(str, typename);
        intent.setClass(MyProfitActivity.this, cls);
        startActivity(intent);
    }


}
