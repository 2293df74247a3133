/*
 * Loads the peas top-up packages from the server into mPackages, shows them in a grid next to the
 * current balance, and hands the selected package to AlieRechargePayActivity. getPackages runs
 * once from initView. Its success callback rebuilds mPackages, preselects the first package and
 * refreshes PackageAdapter, which reads mPackages and mSelected directly. Grid taps only move
 * mSelected and redraw. The recharge button checks the selection against the list size before
 * starting the pay screen.
 */
package com.video.yx.live.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.live.http.LiveApiService;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 豆充值：显示当前余额（"peas"）和服务器给出的充值套餐，选中一个后点“充值”打开支付页
 * AlieRechargePayActivity（带上套餐 peasId、价格 price、豆数 peasNum）。
 */
public class AlieRechargeActivity extends BaseActivity {

    private TextView tvPeas;
    private GridView gvRecharge;
    /**
     * Each entry is a three-element array in the order id, peasNum, price, copied as strings from
     * the response. Index 2 is converted with Double.parseDouble when recharging, so it has to
     * hold a number.
     */
    private final List<String[]> mPackages = new ArrayList<>(); // {id, peasNum, price}
    /**
     * -1 means nothing is selected. It becomes 0 after a non-empty load and -1 after an empty one.
     */
    private int mSelected = -1;
    private PackageAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alie_recharge;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title_name)).setText(APP.getContext().getString(R.string.str_ara_recharge_title));
        tvPeas = findViewById(R.id.tv_ara_peas);
        gvRecharge = findViewById(R.id.gv_ara_package);
        String peas = getIntent().getStringExtra("peas");
        // A missing or empty extra shows 0 rather than a blank balance.
        tvPeas.setText(TextUtils.isEmpty(peas) ? "0" : peas);
        mAdapter = new PackageAdapter();
        gvRecharge.setAdapter(mAdapter);
        getPackages();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        gvRecharge.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mSelected = position;
                mAdapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.btn_ara_recharge).setOnClickListener(v -> {
            // This bound check also covers taps before the list has loaded, when mSelected is -1
            // and the list is empty.
            if (mSelected < 0 || mSelected >= mPackages.size()) {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_ara_choose_package));
                return;
            }
            String[] p = mPackages.get(mSelected);
            Intent intent = new Intent(AlieRechargeActivity.this, AlieRechargePayActivity.class);
            intent.putExtra("peasId", p[0]);
            intent.putExtra("peasNum", p[1]);
            // price is sent as a double while peasId and peasNum stay strings. For a package {"7",
            // "100", "10.0"} the pay screen receives "7", "100" and 10.0.
            intent.putExtra("price", Double.parseDouble(p[2]));
            startActivity(intent);
        });
    }

    /**
     * 取充值套餐。
     */
    private void getPackages() {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData()));
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.baseUrlF)
                .getApiService(LiveApiService.class).selectPeasList(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    // Any status other than the string "200" shows the server message and keeps
                    // the previous packages and selection.
                    if (!"200".equals(json.optString("status"))) {
                        ToastUtils.showShort(json.optString("msg"));
                        return;
                    }
                    JSONArray array = json.optJSONArray("obj");
                    mPackages.clear();
                    // A missing obj array leaves the list empty instead of throwing. Items lacking
                    // a field get an empty string from optString.
                    for (int i = 0; array != null && i < array.length(); i++) {
                        JSONObject item = array.getJSONObject(i);
                        mPackages.add(new String[]{item.optString("id"), item.optString("peasNum"), item.optString("price")});
                    }
                    // Preselecting the first package lets the user recharge without tapping the
                    // grid.
                    mSelected = mPackages.isEmpty() ? -1 : 0;
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // Parsing errors are only logged; no toast is shown to the user.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    private class PackageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mPackages.size();
        }

        @Override
        public Object getItem(int position) {
            return mPackages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled and a convertView is reused as is. That is why text, selected
            // state and background are all reset below, so a reused row does not keep another
            // row's highlight.
            if (convertView == null) {
                convertView = LayoutInflater.from(AlieRechargeActivity.this).inflate(R.layout.item_recharge_package, parent, false);
            }
            String[] p = mPackages.get(position);
            TextView tvNum = (TextView) convertView.findViewById(R.id.tv_irp_peas);
            TextView tvPrice = (TextView) convertView.findViewById(R.id.tv_irp_price);
            tvNum.setText(p[1] + APP.getContext().getString(R.string.str_gda_huo_dou));
            tvPrice.setText(APP.getContext().getString(R.string.str_all_money) + p[2]);
            // Selection is shown both through the view's selected state and an explicit background
            // colour: one colour for the mSelected row, another for every other row.
            convertView.setSelected(position == mSelected);
            convertView.setBackgroundColor(position == mSelected ? Color.parseColor("#FFECEE") : Color.parseColor("#F5F5F5"));
            return convertView;
        }
    }
}
