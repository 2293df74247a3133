/*
 * Shows the user's book appointments as a paged, pull-to-refresh list loaded from
 * TsgApiService.getMyAppointmentBook. Tapping a row opens TSGDetailActivity, and an appointment is
 * cancelled after the user confirms a dialog. initView registers the refresh listeners, creates
 * mList together with the adapter that renders it, and requests page 1. onRefresh and onLoadMore
 * both call getData with the page counter. View fields are bound in onCreateView and nulled in
 * onDestroyView, which the response callbacks must tolerate.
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
import com.video.yx.edu.user.tsg.adapter.BookYuYueAdapter;
import com.video.yx.edu.user.tsg.callback.ShuJiaHttpCallback;
import com.video.yx.edu.user.tsg.impl.ShuJiaBookImpl;
import com.video.yx.edu.user.tsg.mode.MyAppointmentBean;
import com.video.yx.newlive.dialog.LiveConfirmDialog;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BookYuYueFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, BookYuYueAdapter.OnItemClickListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rcv_fecE_list)
    RecyclerView rcvFecEList;
    @BindView(R.id.ll_fecE_layoutEmpty)
    LinearLayout llFecELayoutEmpty;
    /**
     * Kept so onDestroyView can unbind, which clears mRefreshLayout, rcvFecEList and
     * llFecELayoutEmpty.
     */
    Unbinder unbinder;
    private BookYuYueAdapter adapter;
    /**
     * Same instance the adapter renders; edits show only after adapter.notifyDataSetChanged.
     */
    private List<MyAppointmentBean.ObjBean> mList;
    /**
     * Page counter starting at 1: refresh resets it, load-more increments it, and a failed
     * load-more decrements it again.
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
        // Runs after initHotRecycleView, because the callback adds to mList and notifies the
        // adapter made there.
        getData(page);
    }

    private void initHotRecycleView() {
        mList = new ArrayList<>();
        rcvFecEList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new BookYuYueAdapter(getActivity(), mList);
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
        // The clicked position indexes mList, the list handed to the adapter, to get the book id
        // for the "bookId" extra.
        intent.putExtra("bookId", mList.get(position).getBookId());
        startActivity(intent);
    }

    @Override
    public void cancelYuYue(final MyAppointmentBean.ObjBean objBean) {
        // Nothing is sent until onConfirmClick; closing the dialog keeps the appointment.
        LiveConfirmDialog dialog = new LiveConfirmDialog(getActivity(),1);
        dialog.setmListener(new LiveConfirmDialog.OnClickListener() {
            @Override
            public void onConfirmClick() {
                new ShuJiaBookImpl(new ShuJiaHttpCallback() {
                    @Override
                    public void httpSuccess(String result) {
                        try {
                            JSONObject object = new JSONObject(result);
                            // The status is compared as text from optString, so numeric and string
                            // 200 both match; any other status shows the returned msg.
                            if ("200".equals(object.optString("status"))) {
                                // Unlike the collection screen, no toast is shown here; the item
                                // is removed locally without refetching, so page is unchanged.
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
                }).delYuYueHttp(objBean.getBookId(),objBean.getBabyId(),objBean.getKindergartenId());
            }
        });
        dialog.showDialog();
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before fetching; getData's onFailure undoes it when that page fails.
        page++;
        getData(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // Page 1 tells getData to clear mList first, so the response replaces the list.
        getData(page);
    }

    private void stopRefresh() {
        // Null after onDestroyView unbinds, so a late callback leaves the layout alone.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(true);
            mRefreshLayout.finishLoadMore(true);
        }
    }

    /**
     * The parameter shadows the field, letting onFailure check whether the counter still points at
     * the page that failed.
     */
    private void getData(final int page) {

        Observable localBaseUrl = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TsgApiService.class).getMyAppointmentBook(RequestUtil.getHeaders(), page);
        HttpManager.get().subscriber(localBaseUrl, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("devlog", "result==我的预约" + result);
                try {
                    // Called before Gson parsing, so the spinner ends even if parsing throws.
                    stopRefresh();
                    MyAppointmentBean bean = new Gson().fromJson(result, MyAppointmentBean.class);
                    if (200 == bean.getStatus()) {
                        // Example: page 1 returns 8 appointments, giving 8 entries; page 2 then
                        // adds 8 more for 16. A null obj adds nothing.
                        if (page == 1) {
                            mList.clear();
                        }
                        if (bean.getObj() != null) {
                            mList.addAll(bean.getObj());
                        }
                    } else {
                        ToastUtils.showShort(bean.getMsg());
                    }
                    // Also reached on a non-200 status, which leaves an empty first load showing
                    // the empty layout.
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
                // Example: page 2 fails while the field is still 2, so it returns to 1 and the
                // next load-more retries 2; after a refresh it reads 1 and is untouched.
                if (page > 1 && BookYuYueFragment.this.page == page) {
                    BookYuYueFragment.this.page = page - 1;
                }
                ToastUtils.showShort(msg);
            }
        });
    }
}
