/*
 * Shows the shop home's recommended goods in a two-column grid and opens ProductDetailTwoActivity
 * for a tapped item. A static instance is handed to every getInstance caller until onDestroy
 * clears it. initView loads page 1 with an empty classify string and fills the goods list in the
 * callback.
 */
package com.video.yx.shoping.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.shoping.activity.ProductDetailTwoActivity;
import com.video.yx.shoping.adapter.HomeProductAdapter;
import com.video.yx.shoping.mode.NewProductInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城首页页签：推荐商品，点商品进商品详情
 */
public class ShopingHomeFragment extends BaseFragment {

    /**
     * Shared by all getInstance callers; reads and writes take the class lock, both in the
     * synchronized getInstance and in the block in onDestroy.
     */
    private static ShopingHomeFragment instance;
    private final List<NewProductInfo> goods = new ArrayList<>();
    private HomeProductAdapter adapter;

    public static synchronized ShopingHomeFragment getInstance() {
        if (instance == null) {
            instance = new ShopingHomeFragment();
        }
        return instance;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_shoping_home;
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_shoping_home);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new HomeProductAdapter(getActivity(), goods, 0);
        adapter.setOnItemClickListener(new HomeProductAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(getActivity(), ProductDetailTwoActivity.class);
                // position indexes goods, the list the adapter shows, so the id belongs to the
                // tapped card; the detail screen receives it under the key "goodsId".
                intent.putExtra("goodsId", goods.get(position).getId());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        // Passes an empty classify where ProductFragment passes its category id; the page is fixed
        // at 1.
        GoodsListLoader.load("", 1, list -> {
            if (adapter == null) return;
            goods.clear();
            goods.addAll(list);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        synchronized (ShopingHomeFragment.class) {
            // Checks identity so that an older fragment being destroyed cannot clear a newer
            // instance that a later getInstance call created.
            if (instance == this) {
                instance = null;
            }
        }
    }
}
