/*
 * Lets the user pick a location for a post from a list that starts with a no-location row.
 * initView adds that row, binds the adapter to the shared addresses list and starts a single AMap
 * location request. onLocationChanged appends the current address to the same list. A tap returns
 * the chosen entry to the caller as a result and closes the screen.
 */
package com.video.yx.video.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.bean.LocationMessage;
import com.video.yx.video.adapter.ChooseAddressAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 选择发布位置：第一项“不显示位置”，定位成功后列出当前位置。选中一项后以 LCOATION_MESSAGE 返回。
 */
public class ChooseAddressActivity extends BaseActivity implements AMapLocationListener {

    @BindView(R.id.tvTitleName)
    TextView tvTitleName;
    @BindView(R.id.rv_choose_address)
    RecyclerView rvChooseAddress;

    /**
     * The adapter holds this same list, so rows added here show after notifyDataSetChanged. Index
     * 0 is always the no-location row.
     */
    private final List<LocationMessage> addresses = new ArrayList<>();
    private ChooseAddressAdapter adapter;
    private AMapLocationClient locationClient;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_address;
    }

    @Override
    protected void initView() {
        tvTitleName.setText(getString(R.string.str_caa_title));
        LocationMessage none = new LocationMessage();
        none.setAddress(getString(R.string.str_caa_no_location));
        // Empty coordinates mark this row as carrying no position.
        none.setLatitude("");
        none.setLongitude("");
        addresses.add(none);
        adapter = new ChooseAddressAdapter(this, addresses);
        rvChooseAddress.setLayoutManager(new LinearLayoutManager(this));
        rvChooseAddress.setAdapter(adapter);

        locationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Requests one fix with address text, which onLocationChanged needs from getAddress.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(this);
        locationClient.startLocation();
    }

    @Override
    protected void initListener() {
        // Uses the adapter created in initView, so initView must have run first.
        adapter.setOnItemClickListener((view, position) -> {
            Intent data = new Intent();
            data.putExtra("LCOATION_MESSAGE", addresses.get(position));
            setResult(RESULT_OK, data);
            finish();
        });
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Error code 0 means success. Failures and fixes without address text add nothing to the
        // list.
        if (location == null || location.getErrorCode() != 0 || TextUtils.isEmpty(location.getAddress())) {
            return;
        }
        LocationMessage here = new LocationMessage();
        here.setAddress(location.getAddress());
        here.setLatitude(String.valueOf(location.getLatitude()));
        here.setLongitude(String.valueOf(location.getLongitude()));
        here.setDistrict_no(location.getAdCode());
        addresses.add(here);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client created in initView.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }
}
