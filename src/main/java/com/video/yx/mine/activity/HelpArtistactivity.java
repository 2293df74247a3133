/*
 * Shows recommended artists grouped by actor type, one tab per type taken from the serializable
 * "list" extra, each tab a HelpArtistFragment. For each type it uses the type's display text as
 * the tab title and gives the fragment that type's artist list and the "id" extra as arguments.
 * Titles and fragments are filled in the same loop, so index i of each refers to the same type.
 */
package com.video.yx.mine.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.mine.adapter.TabPageAdapter;
import com.video.yx.mine.fragment.HelpArtistFragment;
import com.video.yx.mine.model.bean.respond.ArtistRecommendResult;
import com.video.yx.view.SlidingTabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 全部推荐艺人：每种演员类型一个页签（"list" 为各类型，"id" 为活动）
 */
public class HelpArtistactivity extends BaseActivity {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_artist;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView() {
        tvTitleName.setText(APP.getContext().getString(R.string.mine_help_artist_title));
        // Unchecked cast: the extra must hold ActivityReleaseVoListBean elements, since a wrong
        // element type would only fail later when an element is read.
        List<ArtistRecommendResult.ActivityReleaseVoListBean> types =
                (List<ArtistRecommendResult.ActivityReleaseVoListBean>) getIntent().getSerializableExtra("list");
        String id = getIntent().getStringExtra("id");
        // A missing extra yields zero tabs instead of a crash: both the title array and the
        // fragment list stay empty.
        if (types == null) types = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        String[] titles = new String[types.size()];
        for (int i = 0; i < types.size(); i++) {
            titles[i] = types.get(i).getActorTypeStr();
            HelpArtistFragment fragment = new HelpArtistFragment();
            Bundle bundle = new Bundle();
            // Cast to Serializable so it fits in the Bundle; the list object returned must really
            // be serializable, otherwise this cast throws.
            bundle.putSerializable("list", (Serializable) types.get(i).getActorDisplayVos());
            // Every tab receives the same id from the activity's intent.
            bundle.putString("id", id);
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

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
