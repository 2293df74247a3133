/*
 * Shows shipping progress for one order through two chained requests. getLogisticsAboutInfo sends
 * the user id and the order extras and gets back the carrier name, tracking number and carrier
 * code. On success, getTraces queries the tracking service at Constant.LOGISTICS with that number
 * and code. Every outcome ends in addTrace, which appends a TextView to llTraces, so errors and
 * empty results appear as one text line in the list rather than as a toast. Traces are appended in
 * reverse of the response order.
 */
package com.video.yx.live.activity.shoping;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.Logistics;
import com.video.yx.mine.model.bean.LogisticsAboutInfoBean;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.RequestUtil;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 订单的物流详情：先取订单的快递公司与单号（"totalOrderNum"、"sellerOrderNum"、"type"），
 * 再查快递轨迹，最新的一条在最上面。
 */
public class LogisticsActivity extends BaseActivity {

    private TextView tvCompany;
    private TextView tvNum;
    private LinearLayout llTraces;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void initView() {
        tvCompany = findViewById(R.id.tv_logistics_company);
        tvNum = findViewById(R.id.tv_logistics_num);
        llTraces = findViewById(R.id.ll_logistics_traces);
        getLogisticsAboutInfo();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getLogisticsAboutInfo() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("userId", AccountUtils.getUerId());
        paramsMap.put("totalOrderNum", getIntent().getStringExtra("totalOrderNum"));
        paramsMap.put("sellerOrderNum", getIntent().getStringExtra("sellerOrderNum"));
        paramsMap.put("type", getIntent().getStringExtra("type"));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(paramsMap)));
        Observable<LogisticsAboutInfoBean> observable = HttpManager.get().localBaseUrl(Constant.baseUrlF)
                .getApiService(MineServiceApi.class).getLogistics(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<LogisticsAboutInfoBean>() {
            @Override
            public void onSuccess(LogisticsAboutInfoBean bean) {
                // A status other than "200" or a missing obj stops before the second request. It
                // shows the server message, or the no-information text when the message is empty.
                if (!"200".equals(bean.getStatus()) || bean.getObj() == null) {
                    addTrace(TextUtils.isEmpty(bean.getMsg()) ? getString(R.string.str_afs_no_logistics_information) : bean.getMsg(), "");
                    return;
                }
                tvCompany.setText(bean.getObj().getLogisticsName());
                tvNum.setText(bean.getObj().getLogisticsNum());
                // The tracking number and the carrier code become the no and type arguments of
                // getTraces.
                getTraces(bean.getObj().getLogisticsNum(), bean.getObj().getLogisticsCode());
            }

            @Override
            public void onFailure(int errorCode, String message) {
                addTrace(getString(R.string.str_lca_wl_look_fail), "");
            }
        });
    }

    private void getTraces(String no, String type) {
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.LOGISTICS)
                .getApiService(MineServiceApi.class).getLogisticsList("APPCODE " + Constant.LOGISTICSCODE, no, type);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String s) {
                Logistics logistics = GsonUtil.fromJson(s, Logistics.class);
                // There are three outcomes. An unparsable or unsuccessful response gives the
                // lookup-failed line. A successful one with no traces gives the no-information
                // line. Otherwise there is one line per trace.
                if (logistics == null || !logistics.isSuccess()) {
                    addTrace(getString(R.string.str_lca_wl_look_fail), "");
                } else if (logistics.getTraces() == null || logistics.getTraces().isEmpty()) {
                    addTrace(getString(R.string.str_afs_no_logistics_information), "");
                } else {
                    // Walking from the last index down to 0 reverses the list: for traces A, B, C
                    // in the response, the screen shows C, B, A from top to bottom.
                    for (int i = logistics.getTraces().size() - 1; i >= 0; i--) {
                        addTrace(logistics.getTraces().get(i).getAcceptStation(), logistics.getTraces().get(i).getAcceptTime());
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                addTrace(getString(R.string.str_lca_wl_look_fail), "");
            }
        });
    }

    private void addTrace(String station, String time) {
        TextView tv = new TextView(this);
        // 20 pixels of padding above and below separate the entries; setPadding takes raw pixels,
        // not dp.
        tv.setPadding(0, 20, 0, 20);
        // An empty time prints the station alone. This is how the error and no-information lines
        // appear without a second line.
        tv.setText(TextUtils.isEmpty(time) ? station : station + "\n" + time);
        llTraces.addView(tv);
    }
}
