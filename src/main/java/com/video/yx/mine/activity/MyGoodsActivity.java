/*
 * Shows the user's goods in two tabs, one per title string. Each tab is a MyGoodsFragment that
 * learns its title through its arguments. Fragments and titles are built from the same array, so
 * their indexes match in the TabPageAdapter behind the ViewPager and SlidingTabLayout. The header
 * buttons finish the screen, open MyAddGoodsActivity or open GiftActivity.
 */
package com.video.yx.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.mine.adapter.TabPageAdapter;
import com.video.yx.mine.fragment.MyGoodsFragment;
import com.video.yx.view.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 我的商品：已上架、已下架两个页签；可添加商品、查看商品奖励
 */
public class MyGoodsActivity extends BaseActivity {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_goods;
    }

    @Override
    protected void initView() {
        tvTitleName.setText(APP.getContext().getString(R.string.mine_goods_title));
        // Each tab's fragment reads its title from "from" to choose the delFlag it lists.
        String[] titles = {APP.getContext().getString(R.string.str_mft_ysj), APP.getContext().getString(R.string.str_mft_yxj)};
        List<Fragment> fragments = new ArrayList<>();
        // Each title gets its own fragment and Bundle, with the arguments set before the fragment
        // is handed to the adapter; two titles yield two tabs in the same order.
        for (String title : titles) {
            MyGoodsFragment fragment = new MyGoodsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("from", title);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        TabPageAdapter adapter = new TabPageAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        adapter.setTitles(titles);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.iv_back, R.id.tv_goods_add, R.id.tv_goods_reward})
    public void onViewClicked(View view) {
        // A tap on any other view id falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_goods_add:
                startActivity(new Intent(this, MyAddGoodsActivity.class));
                break;
            case R.id.tv_goods_reward:
                startActivity(new Intent(this, GiftActivity.class));
                break;
        }
    }
}
