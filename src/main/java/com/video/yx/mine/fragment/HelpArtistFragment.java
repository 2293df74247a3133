/*
 * Shows a vertical list of artist display entries: the list and an id arrive in the fragment
 * arguments under "list" and "id", and both go straight to ActorAdapter, which renders the rows.
 */
package com.video.yx.mine.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.help.adapter.ActorAdapter;
import com.video.yx.mine.model.bean.respond.ArtistRecommendResult;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 助力艺人列表
 */
public class HelpArtistFragment extends BaseFragment {

    @BindView(R.id.rv_actor_recommend)
    RecyclerView recylist;
    private ActorAdapter actorAdapter;
    /**
     * Starts empty but is replaced in initView by the list taken from the arguments.
     */
    private List<ArtistRecommendResult.ActivityReleaseVoListBean.ActorDisplayVosBean> list = new ArrayList<>();
    private String id;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_helpartist;
    }

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        // Unchecked cast of whatever was stored under "list"; arguments must be set before
        // initView runs, or getArguments() returns null and this throws.
        list = (List<ArtistRecommendResult.ActivityReleaseVoListBean.ActorDisplayVosBean>) arguments.getSerializable("list");
        id = arguments.getString("id");
        actorAdapter = new ActorAdapter(list, getActivity(), id);
        recylist.setLayoutManager(new LinearLayoutManager(mContext));
        recylist.setAdapter(actorAdapter);

    }

    @Override
    protected void initListener() {

    }
}
