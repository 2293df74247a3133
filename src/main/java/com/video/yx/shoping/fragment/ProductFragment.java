/*
 * Shows the goods of one shop category as a vertical list. initView binds a RecyclerView to an
 * adapter over the goods list, then asks GoodsListLoader for page 1 of goodsClassify. The callback
 * replaces the list contents and shows or hides the empty view. goodsClassify is read only inside
 * initView, so it has to be set before the view is built.
 */
package com.video.yx.shoping.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.shoping.adapter.SearchHistoryResultAdapter;
import com.video.yx.shoping.mode.NewProductInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城的一个分类页签：该分类（goodsClassify）的商品，带店铺、距离和销量
 */
public class ProductFragment extends BaseFragment {

    /** 分类 id，由商城页在加入页签前设好 */
    public String goodsClassify;
    /**
     * The adapter gets this same list object, so the callback clears and refills it in place
     * instead of replacing it; a new list would leave the adapter showing the old one.
     */
    private final List<NewProductInfo> goods = new ArrayList<>();
    private SearchHistoryResultAdapter adapter;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_product;
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_product);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SearchHistoryResultAdapter(getActivity(), goods);
        recyclerView.setAdapter(adapter);
        final View empty = view.findViewById(R.id.ll_product_empty);
        // The page is fixed at 1, so only the first page of this category ever shows.
        GoodsListLoader.load(goodsClassify, 1, list -> {
            if (adapter == null) return;
            goods.clear();
            goods.addAll(list);
            adapter.notifyDataSetChanged();
            // The empty view follows the list after each load: a result of zero items shows
            // ll_product_empty and any other result hides it.
            empty.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    protected void initListener() {
    }
}
