/*
 * Shows a pickup shop's name and address from the intent and, on request, opens a map app at the
 * shop's coordinates.
 */
package com.video.yx.shoping.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.util.ToastUtils;

/**
 * 到店自提：店名、地址和坐标（"latitude"、"longitude"），点导航用地图应用打开该位置
 */
public class ShopPickActivity extends BaseActivity {

    private double latitude;
    private double longitude;
    private String shopName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_pick;
    }

    @Override
    protected void initView() {
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);
        shopName = getIntent().getStringExtra("shopName");
        ((TextView) findViewById(R.id.tv_pick_name)).setText(shopName);
        ((TextView) findViewById(R.id.tv_pick_address)).setText(getIntent().getStringExtra("address"));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_pick_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_pick_navigate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a geo URI that centres on the point and drops a labelled pin, e.g.
                // geo:31.2,121.4?q=31.2,121.4(Shop%20A); the name is encoded so spaces and
                // brackets cannot break the label, and a null name gives an empty label.
                Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude + "(" + Uri.encode(shopName == null ? "" : shopName) + ")");
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception e) {
                    ToastUtils.showShort(getString(R.string.str_pick_no_map));
                }
            }
        });
    }
}
