/*
 * Lists the current user's goods filtered by shelf state, lets the user reorder entries, and opens
 * an edit screen when an entry is tapped. initView turns the "from" argument into a type of "0" or
 * "1", which getInfo sends as delFlag and which the adapter also receives. getInfo fetches one
 * page into the shared list, replacing the list on page 1 and appending otherwise, and onResume
 * reloads page 1 each time the fragment becomes visible. The adapter's move callbacks set index
 * and pos, then weizhi asks the server to move that item and, on success, repeats the same move in
 * the local list.
 */
package com.video.yx.mine.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.mine.activity.MyAddGoodsActivity;
import com.video.yx.mine.adapter.MyGoodslistAdapter;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.Del;
import com.video.yx.mine.model.GoodsList;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyGoodsFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The adapter holds this same list by reference, so every change to it must be followed by a
     * notify call on the adapter.
     */
    private List<GoodsList.ObjBean> list = new ArrayList<>();
    private MyGoodslistAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private String title;
    private String type;
    /**
     * Page sent with each request; onResume and onRefresh reset it to 1 and onLoadMore increments
     * it.
     */
    private int page = 1;

    @BindView(R.id.isnull)
    LinearLayout isnull;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_my_goods;
    }

    @Override
    protected void initView() {
        // Requires a "from" argument, because a missing one makes the equals call below fail.
        // Either the localized label or its literal form selects type "0", and any other title
        // selects "1".
        title = getArguments().getString("from");
        if (title.equals(APP.getContext().getString(R.string.str_mft_ysj)) || "已上架".equals(title))
            type = "0";
        else type = "1";
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new MyGoodslistAdapter(getActivity(), list);
        adapter.settyep(type);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        // The two callbacks differ only in the target rank: ding targets the slot just above the
        // item, zhiding targets slot 0, and both hand the request to weizhi.
        adapter.setzhiding(new MyGoodslistAdapter.zhding() {
            @Override
            public void ding(int position) {
                // move the item one place up
                index = position;
                pos = index - 1;
                weizhi();
            }

            @Override
            public void zhiding(int position) {
                //置顶
                index = position;
                pos = 0;
                weizhi();
            }
        });
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting the page before loading makes every return to this screen, for example from
        // the edit screen, replace the list instead of appending a duplicate page.
        page = 1;
        getInfo();
    }

    /**
     * weizhi copies these fields when the request is sent, so its response handler uses the
     * values of that request.
     */
    private int index, pos;

    public void weizhi() {
        final int index = this.index;
        final int pos = this.pos;
        Map<String, Object> objParams = new HashMap<>();
        objParams.put("userId", AccountUtils.getUerId());
        // The item is looked up by its current position, so index must match the adapter position
        // for the same list state.
        objParams.put("id", list.get(index).getId());
        // type is fixed to "1" here whatever the fragment's own type is, and rank carries the
        // target position as a string.
        objParams.put("type", "1");
        objParams.put("rank", pos + "");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(RequestUtil.getRequestData(objParams, page)));

        Observable getChannel = HttpManager.get()
                .localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class)
                .moveUpOrDown(body);


        HttpManager.get()
                .subscriber(getChannel, new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String mActiveBean) {
                        Gson gson = new Gson();
                        Del del = gson.fromJson(mActiveBean, Del.class);
                        if (del.getStatus().equals("200")) {
                            // Inserting at pos shifts the moved item one slot down, so the
                            // original then sits at index + 1 and is removed there. Example: index
                            // 3 and pos 2 insert a copy at 2, the original moves to 4, and
                            // removing 4 leaves the item at 2 with the former item 2 at 3.
                            GoodsList.ObjBean objBean = list.get(index);
                            list.add(pos, objBean);
                            list.remove(index + 1);
                            adapter.notifyDataSetChanged();

                        }
                    }

                    @Override
                    public void onFailure(int errCode, String msg) {
                        ToastUtils.showShort(msg);
                    }
                });

    }

    public void getInfo() {
        Map<String, Object> objParams = new HashMap<>();
        objParams.put("userId", AccountUtils.getUerId());
        objParams.put("delFlag", type);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(RequestUtil.getRequestData(objParams, page)));

        Observable getChannel = HttpManager.get()
                .localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class)
                .getUserGoods(body);


        HttpManager.get()
                .subscriber(getChannel, new SimpleObserver<String>() {
                    @Override
                    public void onSuccess(String mActiveBean) {
                        // The null check covers views already cleared by unbinding when a response
                        // arrives late; both finish calls run because either a refresh or a load
                        // more may be pending.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        Gson gson = new Gson();
                        GoodsList classInfo = gson.fromJson(mActiveBean, GoodsList.class);
                        // Page 1 replaces the content and later pages append to it.
                        if (page == 1) {
                            list.clear();
                        }
                        list.addAll(classInfo.getObj());
                        adapter.notifyDataSetChanged();
                        // The empty view is switched only on page 1, so an empty later page leaves
                        // the current rows and views unchanged.
                        if (page == 1 && isnull != null && refreshLayout != null) {
                            if (list.size() == 0) {
                                isnull.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                            } else {
                                isnull.setVisibility(View.GONE);
                                refreshLayout.setVisibility(View.VISIBLE);

                            }
                        }

                    }

                    @Override
                    public void onFailure(int errCode, String msg) {
                        ToastUtils.showShort(msg);
                    }
                });

    }


    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Only the titles for the other shelf state page further; for any other title, load more
        // ends at once with no more data, so that list stays at its first page.
        if (title.equals(APP.getContext().getString(R.string.str_mft_yxj)) || "已下架".equals(title)) {
            page++;
            getInfo();
        } else refreshlayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Uses the same title test as onLoadMore: pull to refresh reloads page 1 only for this
        // state and otherwise just stops the spinner, although onResume still reloads every state.
        if (title.equals(APP.getContext().getString(R.string.str_mft_yxj)) || "已下架".equals(title)) {
            page = 1;
            getInfo();
        } else refreshlayout.finishRefresh();
    }


    /**
     * Opens the add screen in edit mode ("from" set to "bianji") and passes the item's fields,
     * with prices and delFlag turned into strings; onResume reloads page 1 when that screen
     * closes.
     */
    @Override
    public void onItemClick(View view, int position) {
        //编辑商品
        Intent intent = new Intent(getActivity(), MyAddGoodsActivity.class);
        intent.putExtra("title", list.get(position).getGoodsName());
        intent.putExtra("photo", list.get(position).getGoodsPhoto());
        intent.putExtra("lianjie", list.get(position).getGoodsLink());
        intent.putExtra("zhuangtai", list.get(position).getDelFlag() + "");
        intent.putExtra("max", list.get(position).getGoodsPriceMax() + "");
        intent.putExtra("min", list.get(position).getGoodsPriceMin() + "");
        intent.putExtra("from", "bianji");
        intent.putExtra("id", list.get(position).getId());
        startActivity(intent);

    }
}
