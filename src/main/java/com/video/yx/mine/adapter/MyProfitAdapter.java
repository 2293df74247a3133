/*
 * Lists past profit periods in the shared mine-row layout, one row per ProfitBean list entry.
 * BaseQuickAdapter calls convert for each item. Convert hides the row icon and puts the period,
 * the period's total and the personal profit into the title, description and value slots.
 */
package com.video.yx.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.yx.R;
import com.video.yx.mine.model.bean.ProfitBean;

import java.util.List;

/**
 * 往期收益：期次、本期总收益、个人收益
 */
public class MyProfitAdapter extends BaseQuickAdapter<ProfitBean.ObjBean.ListBean, BaseViewHolder> {

    public MyProfitAdapter(@Nullable List<ProfitBean.ObjBean.ListBean> data) {
        super(R.layout.item_mine_row, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitBean.ObjBean.ListBean item) {
        helper.getView(R.id.iv_row_icon).setVisibility(android.view.View.GONE);
        helper.setText(R.id.tv_row_title, item.getSection());
        helper.setText(R.id.tv_row_desc, item.getTotalValue());
        helper.setText(R.id.tv_row_value, item.getPeasValue());
    }
}
