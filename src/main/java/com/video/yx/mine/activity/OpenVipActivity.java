/*
 * Shows the name and price of one noble level and pays for it through WeChat Pay. initView takes
 * the NobleList from the "NobleList" extra and picks the entry at the "userLive" index, which
 * defaults to 0. When the list is missing or the index is too large, level stays null and the open
 * button does nothing. buy posts the user id and the level number, and on a "200" reply with data
 * it passes the payment data to WXPayUtil.nobilityPay.
 */
package com.video.yx.mine.activity;

import android.view.View;
import android.widget.TextView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.help.bean.WxPayInfo;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.respond.NobleList;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.util.WXPayUtil;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 开通贵族：所选等级（"NobleList" 的第 "userLive" 个）的名称与价格，下单后用微信支付
 */
public class OpenVipActivity extends BaseActivity {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_open_vip_name)
    TextView tvOpenVipName;
    @BindView(R.id.tv_open_vip_price)
    TextView tvOpenVipPrice;

    /**
     * Set only in initView; it stays null when the extras don't resolve to a level, and buy
     * depends on it being non-null.
     */
    private NobleList.ObjBean level;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_vip;
    }

    @Override
    protected void initView() {
        tvTitleName.setText(APP.getContext().getString(R.string.mine_open_vip_title));
        NobleList noble = (NobleList) getIntent().getSerializableExtra("NobleList");
        int index = getIntent().getIntExtra("userLive", 0);
        // Example: with 4 levels, index 2 selects the third level, while index 4 fails the size
        // check, so the name and price views keep their layout text.
        if (noble != null && noble.getObj() != null && index < noble.getObj().size()) {
            level = noble.getObj().get(index);
            tvOpenVipName.setText(level.getNobleName());
            tvOpenVipPrice.setText(level.getPrice());
        }
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.iv_back, R.id.btn_open_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_open_vip:
                // The null check turns the button into a no-op when no level was resolved, because
                // buy reads level without checking it.
                if (level != null) buy();
                break;
        }
    }

    private void buy() {
        Map<String, Object> map = new HashMap<>();
        // Only these two keys are sent; RequestUtil.getRequestData wraps the map before it is
        // serialized to JSON.
        map.put("userId", AccountUtils.getUerId());
        map.put("nobleLevel", level.getNobleLevel());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<WxPayInfo> observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).buyNoble(body);
        HttpManager.get().subscriber(observable, new ProgressObserver<WxPayInfo>(this) {
            @Override
            public void onSuccess(WxPayInfo result) {
                // Payment starts only when the status is "200" and the data is present; any other
                // reply shows the server's message instead.
                if ("200".equals(result.getStatus()) && result.getData() != null) {
                    // The level rides along as extData, so the pay result knows which level was bought.
                    WXPayUtil.nobilityPay(OpenVipActivity.this, result.getData(), String.valueOf(level.getNobleLevel()));
                } else {
                    ToastUtils.showShort(result.getMsg());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A network failure only toasts the message, and the user can tap the button
                // again.
                ToastUtils.showShort(msg);
            }
        });
    }
}
