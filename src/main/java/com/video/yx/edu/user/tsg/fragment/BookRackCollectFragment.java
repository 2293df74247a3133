/*
 * Shows the user's collected books as a paged, pull-to-refresh list loaded from
 * TsgApiService.getMyCollectionBook. Tapping a row opens TSGDetailActivity, and removing a book
 * from the collection happens only after the user confirms a dialog. initView wires the refresh
 * layout, builds mList and the adapter that shares it, then loads page 1. Refresh and load-more
 * both go through getData with the page counter. Views are bound in onCreateView and released in
 * onDestroyView, so a network callback that arrives after that finds null view fields.
 */
package com.video.yx.edu.user.tsg.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.edu.user.tsg.TsgApiService;
import com.video.yx.edu.user.tsg.activity.TSGDetailActivity;
import com.video.yx.edu.user.tsg.adapter.BookRackAdapter;
import com.video.yx.edu.user.tsg.callback.ShuJiaHttpCallback;
import com.video.yx.edu.user.tsg.impl.ShuJiaBookImpl;
import com.video.yx.edu.user.tsg.mode.BookCollectListBean;
import com.video.yx.newlive.dialog.LiveConfirmDialog;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BookRackCollectFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, BookRackAdapter.OnItemClickListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rcv_fecE_list)
    RecyclerView rcvFecEList;
    @BindView(R.id.ll_fecE_layoutEmpty)
    LinearLayout llFecELayoutEmpty;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it, which sets the three
     * bound view fields back to null.
     */
    Unbinder unbinder;
    private BookRackAdapter adapter;
    /**
     * Shared by reference with the adapter, so each change here needs adapter.notifyDataSetChanged
     * before it is drawn.
     */
    private List<BookCollectListBean.ObjBean> mList;
    /**
     * Next page to request, starting at 1; onRefresh resets it to 1, onLoadMore increments it, and
     * a failed load-more steps it back.
     */
    private int page = 1;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_edu_classify_entry_f5;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        initHotRecycleView();
        // Must come after initHotRecycleView, because the response handler writes into mList and
        // notifies the adapter created there.
        getData(page);
    }

    private void initHotRecycleView() {
        mList = new ArrayList<>();
        rcvFecEList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new BookRackAdapter(getActivity(), mList);
        adapter.setOnItemClickListener(this);
        rcvFecEList.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), TSGDetailActivity.class);
        // The adapter was built over mList, so the clicked position indexes that same list to find
        // the id sent as the "bookId" extra.
        intent.putExtra("bookId", mList.get(position).getBookId());
        startActivity(intent);

    }

    @Override
    public void delCancel(final BookCollectListBean.ObjBean objBean) {
        // The delete request is sent only from onConfirmClick; dismissing the dialog leaves the
        // collection as it was.
        LiveConfirmDialog dialog = new LiveConfirmDialog(getActivity(),1);
        dialog.setmListener(new LiveConfirmDialog.OnClickListener() {
            @Override
            public void onConfirmClick() {
                new ShuJiaBookImpl(new ShuJiaHttpCallback() {
                    @Override
                    public void httpSuccess(String result) {
                        try {
                            JSONObject object = new JSONObject(result);
                            // optString turns the status into text, so a numeric 200 and the
                            // string "200" both count as success; any other status shows the
                            // server's msg instead.
                            if ("200".equals(object.optString("status"))) {
                                ToastUtils.showShort("取消收藏成功");
                                // Drops the item locally instead of reloading, so page and the
                                // other entries in mList stay as they are.
                                mList.remove(objBean);
                                adapter.notifyDataSetChanged();
                                if (mList.size() == 0) {
                                    llFecELayoutEmpty.setVisibility(View.VISIBLE);
                                } else {
                                    llFecELayoutEmpty.setVisibility(View.GONE);
                                }
                            }else {
                                ToastUtils.showShort(object.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }).delCollectHttp(objBean.getBookId());
            }
        });
        dialog.showDialog();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances before the request is sent; if the request fails, onFailure in getData rolls
        // the counter back.
        page++;
        getData(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // With page 1, getData clears mList before adding the response, so the list is replaced
        // rather than appended to.
        page = 1;
        getData(page);
    }

    private void stopRefresh() {
        // Null once onDestroyView has unbound the views, so a response that arrives late skips the
        // refresh layout.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(true);
            mRefreshLayout.finishLoadMore(true);
        }
    }

    /**
     * The parameter shadows the field, so the callbacks can compare the page that was requested
     * with the counter's current value.
     */
    private void getData(final int page) {

        Observable localBaseUrl = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TsgApiService.class).getMyCollectionBook(RequestUtil.getHeaders(), page);
        HttpManager.get().subscriber(localBaseUrl, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("devlog", "result==我的藏书" + result);
                try {
                    // Ends the spinner before parsing, so it stops even when parsing throws into
                    // the catch below.
                    stopRefresh();
                    BookCollectListBean bean = new Gson().fromJson(result, BookCollectListBean.class);
                    if (200 == bean.getStatus()) {
                        // Example: page 1 with 10 items leaves 10 entries, and a later page 2 with
                        // 10 more appends them for 20. A null obj adds nothing but still updates
                        // the empty view.
                        if (page == 1) {
                            mList.clear();
                        }
                        if (bean.getObj() != null) {
                            mList.addAll(bean.getObj());
                        }
                    } else {
                        ToastUtils.showShort(bean.getMsg());
                    }
                    // Also runs on a non-200 status, so a first load that fails shows the empty
                    // layout.
                    if (mList.size() == 0) {
                        llFecELayoutEmpty.setVisibility(View.VISIBLE);
                    } else {
                        llFecELayoutEmpty.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                stopRefresh();
                // Example: load-more moved the field to 3 and page 3 fails, so the field returns
                // to 2 and the next load-more asks for 3 again. If a refresh has since reset the
                // field to 1, it no longer equals 3 and is left alone.
                if (page > 1 && BookRackCollectFragment.this.page == page) {
                    BookRackCollectFragment.this.page = page - 1;
                }
                ToastUtils.showShort(msg);
            }
        });
    }
}
