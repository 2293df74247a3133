/*
 * Shows the full profit history by placing a ProfitFragmetn into the fl_profit_more container
 * under a titled bar. The back view finishes the activity.
 */
package com.video.yx.mine.activity;

import android.view.View;
import android.widget.TextView;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.mine.fragment.ProfitFragmetn;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 往期收益（全部期次）
 */
public class ProfitMoreActivity extends BaseActivity {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profit_more;
    }

    @Override
    protected void initView() {
        tvTitleName.setText(APP.getContext().getString(R.string.mine_profit_more_title));
        // replace removes any fragment already in fl_profit_more before adding the new one, so
        // fragments are not stacked; commit applies the change later rather than immediately.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_profit_more, new ProfitFragmetn()).commit();
    }

    @Override
    protected void initListener() {
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
