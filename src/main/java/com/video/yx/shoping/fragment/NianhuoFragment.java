/*
 * Shows one activity's goods in a two-column grid, loading page 1 once for the goodsClassify code
 * when the view is built.
 */
package com.video.yx.shoping.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.shoping.adapter.NianhuoAdapter;
import com.video.yx.shoping.mode.NewProductInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城的年货类活动页签：活动（goodsClassify 为活动编码）的商品卡片
 */
public class NianhuoFragment extends BaseFragment {

    /** 活动编码，由商城页在加入页签前设好 */
    public String goodsClassify;
    /**
     * Filled in place from the loader callback; the adapter reads this same list.
     */
    private final List<NewProductInfo> goods = new ArrayList<>();
    private NianhuoAdapter adapter;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_nianhuo;
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_nianhuo);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new NianhuoAdapter(getActivity(), goods);
        recyclerView.setAdapter(adapter);
        // goodsClassify has to be set before the view is built; left null it is sent as an empty
        // string, which the loader's own comment describes as the home recommendations.
        GoodsListLoader.load(goodsClassify, 1, list -> {
            if (adapter == null) return;
            goods.clear();
            goods.addAll(list);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void initListener() {
    }
}
