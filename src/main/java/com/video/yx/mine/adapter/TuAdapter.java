/*
 * Binds TuModel.ListBean entries to item_tudi rows showing nickname, user ID, photo, level text,
 * creation time and phone. The four view fields are reassigned at the start of each convert call
 * and used only within it, so during a call they always refer to the row being bound.
 */
package com.video.yx.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.mine.model.bean.TuModel;
import com.video.yx.util.DataUtils;
import com.video.yx.util.GlideUtil;

import java.util.List;

public class TuAdapter extends BaseQuickAdapter<TuModel.ListBean, BaseViewHolder> {
    private ImageView imageView;
    private TextView tvVip;
    private TextView duanwei;
    private TextView tvphone;

    public TuAdapter(List<TuModel.ListBean> mList) {
        super(R.layout.item_tudi, mList);
    }

    @Override
    protected void convert(BaseViewHolder holder, TuModel.ListBean listBean) {
        // A null entry returns early, leaving the recycled row with whatever it showed before.
        if (listBean == null)
            return;
         imageView = holder.getView(R.id.iv_jibie);
         tvVip = holder.getView(R.id.tv_is_vip);
         duanwei = holder.getView(R.id.daunwei);
         tvphone = holder.getView(R.id.tv_phone);
        tvphone.setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_team_name, listBean.getNickname())//昵称
                .setText(R.id.tv_team_id, APP.getContext().getString(R.string.str_adapter_user_id) + listBean.getUserNo())//用户ID
        ;
        GlideUtil.setImgUrl(APP.getContext(), listBean.getPhoto(), (ImageView) holder.getView(R.id.iv_user));
        // Built as the str_adapter_dq text, then the level, then the str_adapter_level text, e.g.
        // level 3 puts "3" between the two strings.
        duanwei.setText(APP.getContext().getString(R.string.str_adapter_dq) + listBean.getUpgradeLevel() + APP.getContext().getString(R.string.str_adapter_level));//段位
        // tvVip is hidden in every branch. imageView shows only when isVip is "1" and nobleLevel
        // is above 0, so "1" with level 0 hides both. getIsVip must not be null.
        if (listBean.getIsVip().equals("1")){//是vip 的1
            if (listBean.getNobleLevel()>0){
                imageView.setVisibility(View.VISIBLE);
                tvVip.setVisibility(View.GONE);
            }else {
                imageView.setVisibility(View.GONE);
                tvVip.setVisibility(View.GONE);
            }

        }else {
            imageView.setVisibility(View.GONE);
            tvVip.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_time, DataUtils.getTime(listBean.getCreateDate()))
                .setText(R.id.tv_phone,listBean.getPhone())
        ;

    }
}
