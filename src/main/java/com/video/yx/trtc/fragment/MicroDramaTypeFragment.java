/*
 * Shows a vertical list of micro dramas with pull-to-refresh and load-more. initView seeds the
 * list with three fixed entries, hands it to MicroDramaAdapter with a LinearLayoutManager, and
 * registers this fragment for refresh, load-more and item clicks. The refresh and load-more
 * callbacks only change page and fetch nothing. An item click marks only the clicked entry as
 * playing and shows a toast naming the action given by the type code.
 */
package com.video.yx.trtc.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.trtc.adapter.MicroDramaAdapter;
import com.video.yx.trtc.bean.MicroDramaInfo;
import com.video.yx.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MicroDramaTypeFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, MicroDramaAdapter.OnItemClickListener {
    /**
     * Created in initView and passed to the adapter there; item clicks receive the list from the
     * adapter.
     */
    private ArrayList<MicroDramaInfo> microDramaList;
    //刷新
    @BindView(R.id.srl_fa_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_fa_recyclerView)
    RecyclerView recyclerView;

    /**
     * Starts at 0; refresh resets it to 1 and each load-more adds one, so a refresh followed by
     * two loads gives 3.
     */
    private int page = 0;

    private MicroDramaAdapter microDramaAdapter;

    /**
     * Stores its argument under "index", while MicroDramaFragment builds pages directly with
     * "extra" and "room_type"; this class reads none of these arguments.
     */
    public static synchronized MicroDramaTypeFragment newInstance(int index) {
        MicroDramaTypeFragment fragment = new MicroDramaTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_microdrama_type;
    }

    @Override
    protected void initView() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        microDramaList = new ArrayList<>();
        microDramaAdapter = new MicroDramaAdapter(mActivity, microDramaList);
        microDramaAdapter.setOnItemClickListener(this);
        // 加入数据
        MicroDramaInfo microDramaInfo = new MicroDramaInfo();
        microDramaInfo.setVideoUrl("http://media.example/sv/124c926a-1727905c994/124c926a-1727905c994.mp4");
        MicroDramaInfo microDramaInfo1 = new MicroDramaInfo();
        microDramaInfo1.setVideoUrl("http://media.example/original/workflow/2d68a60e-171aa5c5578-0006-b183-a1a-230f3.mp4");
        MicroDramaInfo microDramaInfo2 = new MicroDramaInfo();
        microDramaInfo2.setVideoUrl("http://media.example/sv/124c926a-1727905c994/124c926a-1727905c994.mp4");

        microDramaList.add(microDramaInfo);
        microDramaList.add(microDramaInfo1);
        microDramaList.add(microDramaInfo2);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        // Auto-measure lets the layout manager size the RecyclerView from its items.
        manager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(microDramaAdapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page = page + 1;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
    }

    @Override
    public void onItemClick(List<MicroDramaInfo> microDramaInfos, int position, int type) {
        // get throws IndexOutOfBoundsException if position is outside the list.
        MicroDramaInfo workInfo = microDramaInfos.get(position);
        // Every entry gets setPlay(false) except the clicked one. For example, position 1 of three
        // entries gives false, true, false, so at most one item is marked playing.
        for (int i = 0; i < microDramaInfos.size(); i++) {
            MicroDramaInfo wk = microDramaInfos.get(i);
            wk.setPlay(i == position);
        }
        // Type codes 0 to 5 each show a short toast; any other code only updates the playing flags
        // above.
        switch (type) {
            case 0:
                ToastUtils.showShort("播放");
                break;
            case 1:
                ToastUtils.showShort("更多");
                break;
            case 2:
                ToastUtils.showShort("详情");
                break;
            case 3:
                ToastUtils.showShort("关注");
                break;
            case 4:
                ToastUtils.showShort("收藏");
                break;
            case 5:
                ToastUtils.showShort("点赞");
                break;
        }
    }
}
