/*
 * Team screen: initView sets the title and places an InviterListFragment, with argument type "1",
 * into the fl_team_ranking container. One switch on the view id handles four header taps: finish,
 * open CreateRangerActivity, open BaishiActivity, or show a centered ProxyAuthorizationDialog with
 * grade 1. The title is the only bound field, since the buttons need none.
 */
package com.video.yx.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.mine.fragment.InviterListFragment;
import com.video.yx.mine.view.dialog.ProxyAuthorizationDialog;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 我的战队：邀请排行；可创建战队、拜师、申请代理升级
 */
public class MyTeamActivity extends BaseActivity {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_team;
    }

    @Override
    protected void initView() {
        tvTitleName.setText(APP.getContext().getString(R.string.mine_team_title));
        InviterListFragment ranking = new InviterListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        ranking.setArguments(bundle);
        // replace, unlike add, removes any fragment already in the container, so the ranking list
        // is never stacked twice there.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_team_ranking, ranking).commit();
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.iv_back, R.id.tv_team_create, R.id.tv_team_master, R.id.tv_team_upgrade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_team_create:
                startActivity(new Intent(this, CreateRangerActivity.class));
                break;
            case R.id.tv_team_master:
                startActivity(new Intent(this, BaishiActivity.class));
                break;
            case R.id.tv_team_upgrade:
                // A new dialog is built on each tap, and setGrade is called before show.
                ProxyAuthorizationDialog dialog = new ProxyAuthorizationDialog(this, 1f, Gravity.CENTER);
                dialog.setGrade(1);
                dialog.show();
                break;
        }
    }
}
