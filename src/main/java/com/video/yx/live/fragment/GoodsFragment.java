/*
 * Shows a paged list of goods for one class id and opens a goods detail screen when a row is
 * tapped. initView reads the class id, attaches a GoodsAdapter given mlist and requests page 1.
 * getgoods posts the id, the sort flags and the page number as JSON, then merges the response into
 * mlist. The page field is shared by the refresh and load-more callbacks and by the failure
 * handler, which steps it back.
 */
package com.video.yx.live.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.live.activity.shoping.GoodsDetailActivity;
import com.video.yx.live.adapter.GoodsAdapter;
import com.video.yx.live.http.LiveApiService;
import com.video.yx.live.mode.Shopinggoods;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GoodsFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private List<Shopinggoods.DataBean> mlist = new ArrayList<>();
    private GoodsAdapter adapter;
    private int page = 1;
    /**
     * The class id, taken from the "type" argument and sent as classId on every request.
     */
    private String id;

    @Override
    protected void initView() {
        id = getArguments().getString("type");
        adapter = new GoodsAdapter(mlist, getActivity());
        listview.setAdapter(adapter);
        getgoods();
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                // The tapped row's position is used as an index into mlist to pick the goods id.
                intent.putExtra("id", mlist.get(position).getGoodsId());
                intent.putExtra("userid", AccountUtils.getUerId());
                intent.putExtra("froml", "kan");
                startActivity(intent);
            }
        });

    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_goods;
    }

    @Override
    protected void initListener() {

    }

    private void getgoods() {
        Map<String, Object> map = new HashMap<>();
        map.put("classId", id);

        map.put("dateSort", "1");
        map.put("priceSort", "1");
        map.put("salesSort", "1");
        // pageNo carries the current page. The same page is also handed to
        // RequestUtil.getRequestData, which wraps the map before it is turned into JSON.
        map.put("pageNo", page);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.
                mapToJson(RequestUtil.getRequestData(map, page)));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(LiveApiService.class).
                firstClassGoods(body);
        HttpManager.get().subscriber(observable, new ProgressObserver<Shopinggoods>(getActivity()) {
            @Override
            public void onSuccess(Shopinggoods data) {
                // Responses with a code other than 0 are ignored, and the list stays as it was.
                if (data.getCode() == 0) {
                    // Page 1 replaces the list and later pages append to it. For example, a
                    // refresh after three loaded pages clears them all before adding the new first
                    // page.
                    if (page == 1) {
                        mlist.clear();
                    }
                    mlist.addAll(data.getData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Rolling back makes the next load-more ask for the same page again. For example,
                // a failed page 3 sets page to 2, and onLoadMore then raises it to 3 once more.
                // Page 1 is never lowered.
                if (page > 1) {
                    page = page - 1;
                }
                ToastUtils.showShort(msg);
            }
        });

    }

    /**
     * Returns a new fragment on every call, so each class id keeps its own list state.
     */
    public synchronized static GoodsFragment newInstance() {
        return new GoodsFragment();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page = page + 1;
        getgoods();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getgoods();
    }
}
