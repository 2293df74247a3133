/*
 * Hosts ShoppingMallFragment in a container. The fragment is added only when the container is
 * empty, so after the activity is recreated the restored fragment is reused instead of a second
 * one being stacked on it.
 */
package com.video.yx.shoping.activity;

import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.im.fragment.ShoppingMallFragment;

/**
 * 商城：放商城页（ShoppingMallFragment，它的布局仍叫 activity_shop_mall）
 */
public class ShopMallActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_mall_host;
    }

    @Override
    protected void initView() {
        if (getSupportFragmentManager().findFragmentById(R.id.fl_shop_mall) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_shop_mall, new ShoppingMallFragment()).commitAllowingStateLoss();
        }
    }

    @Override
    protected void initListener() {
    }
}
