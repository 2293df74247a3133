/*
 * Shows a paged list of red packet records in a RecyclerView. initView builds the adapter around
 * one shared memberList and requests page 1. Pull to refresh resets page to 1 and load-more
 * advances it, and both then call GetHongbaonum with the current page. The response callback
 * parses the JSON into RedBaoList and either replaces the list (page 1) or appends to it, then
 * notifies the adapter.
 */
package com.video.yx.trtc.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.trtc.adapter.RedPacketRecordAdapter;
import com.video.yx.trtc.bean.RedBaoList;
import com.video.yx.trtc.callback.RedRecordListCallback;
import com.video.yx.trtc.impl.RedRecordListImpl;

import java.util.ArrayList;
import java.util.List;

public class RedPacketRecordActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {


    /**
     * Page number sent with the next request; it starts at 1.
     */
    private int page = 1;


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.title_bar_line)
    View titleBarLine;
    @BindView(R.id.relist)
    RecyclerView relist;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private RedPacketRecordAdapter adapter;
    /**
     * The adapter receives this same list object, so the list is only cleared and refilled, never
     * replaced, and each change must be followed by notifyDataSetChanged.
     */
    private List<RedBaoList.ObjBean> memberList;

    @Override
    protected void initView() {
        memberList = new ArrayList<>();
        tvTitleName.setText("红包记录");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        relist.setLayoutManager(linearLayoutManager);
        adapter = new RedPacketRecordAdapter(memberList, this);
        relist.setAdapter(adapter);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        GetHongbaonum();
    }

    /**
     * A result is dropped unless its status is exactly the string "200". On failure, a page above
     * 1 is stepped back: if page 3 fails, page becomes 2 and the next load-more asks for 3 again.
     * A failed page 1 stays at 1.
     */
    public void GetHongbaonum() {
        new RedRecordListImpl(new RedRecordListCallback() {
            @Override
            public void checkUpdateSuccess(String result) {
                RedBaoList redBaoList = new Gson().fromJson(result, RedBaoList.class);
                if (redBaoList.getStatus().equals("200")) {
                    if (page == 1) {
                        memberList.clear();
                    }
                    memberList.addAll(redBaoList.getObj());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void checkUpdateFail(String errorMsg) {
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void complete() {

            }
        }).getRedRecordList(page);
    }

    @Override
    protected void initListener() {
        // The activity itself handles both gestures through its own onRefresh and onLoadMore.
        mRefreshLayout.setOnRefreshListener(this::onRefresh);
        mRefreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void stopRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_redpacketrecord;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request is made; checkUpdateFail undoes the step if that page
        // fails.
        page++;
        GetHongbaonum();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the success callback clear memberList before it adds the new rows.
        page = 1;
        GetHongbaonum();
    }
}
