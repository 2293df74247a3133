/*
 * BaseQuickAdapter over hot-team entries that reuses the item_mine_row layout and writes only the
 * team name and the avatar.
 */
package com.video.yx.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.yx.R;
import com.video.yx.mine.model.bean.HotTeamModel;
import com.video.yx.util.GlideUtil;

import java.util.List;

/**
 * 热门战队：头像与战队名
 */
public class HotTeamAdapter extends BaseQuickAdapter<HotTeamModel.ListBean, BaseViewHolder> {

    private final Context mContext;

    public HotTeamAdapter(Context context, List<HotTeamModel.ListBean> data) {
        super(R.layout.item_mine_row, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotTeamModel.ListBean item) {
        helper.setText(R.id.tv_row_title, item.getTeamName());
        // The user placeholder shows while the avatar loads; the row's description and value views
        // keep whatever the layout defines.
        GlideUtil.setImgUrl(mContext, item.getPhoto(), R.mipmap.user, (ImageView) helper.getView(R.id.iv_row_icon));
    }
}
