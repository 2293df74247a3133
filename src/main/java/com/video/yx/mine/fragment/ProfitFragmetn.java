/*
 * Shows past earnings phases in an expandable list. Each group is one phase titled by its section
 * and has two fixed children: the phase's total value and the user's own value. Pages come from
 * getPhasePeas; page 1 replaces the shared phases list, later pages append to it, and the empty
 * placeholder shows when the list ends up empty. Refresh and load-more both go through load, which
 * initView first calls after attaching the adapter.
 */
package com.video.yx.mine.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.ProfitBean;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 往期收益：每期一组，展开看本期总收益与我的收益；上拉加载更多期
 */
public class ProfitFragmetn extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.list)
    ExpandableListView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.isnull)
    LinearLayout isnull;

    /**
     * Backing list read directly by the adapter, so every change must be followed by
     * notifyDataSetChanged.
     */
    private final List<ProfitBean.ObjBean.ListBean> phases = new ArrayList<>();
    private final PhaseAdapter adapter = new PhaseAdapter();
    /**
     * 1-based page number sent with each request; refresh sets it to 1, and load-more adds 1
     * before requesting.
     */
    private int page = 1;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_profit;
    }

    @Override
    protected void initView() {
        list.setAdapter(adapter);
        load();
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    private void load() {
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("token", AccountUtils.getToken());
        requestData.put("page", page);
        // The body is the token and page map as JSON, so the first load-more sends page 2.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable<ProfitBean> observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).getPhasePeas(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<ProfitBean>() {
            @Override
            public void onSuccess(ProfitBean result) {
                // Views may be unbound by the time the response arrives, so each is null-checked;
                // both finish calls run because either gesture may have started this request.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // Cleared even when the status is not a success, so a page-1 response with another
                // status leaves the list empty and shows the placeholder.
                if (page == 1) phases.clear();
                // Rows are added only for status 200 with a non-null obj and list; any other
                // response adds nothing.
                if (result.getStatus() == 200 && result.getObj() != null && result.getObj().getList() != null) {
                    phases.addAll(result.getObj().getList());
                }
                adapter.notifyDataSetChanged();
                if (isnull != null) isnull.setVisibility(phases.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(int code, String message) {
                // On failure the list and page keep their current values; only the refresh and
                // load-more indicators stop.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        load();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        load();
    }

    private class PhaseAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            return phases.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Every phase has exactly two children: index 0 is the total value and index 1 is the
            // user's value.
            return 2;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return phases.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return childPosition == 0 ? phases.get(groupPosition).getTotalValue() : phases.get(groupPosition).getPeasValue();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * Reuses convertView when it is already a TextView, else creates one; only the left
         * padding differs, 80 for groups and 120 for children, so children appear indented.
         */
        private TextView text(View convertView, ViewGroup parent, int padding) {
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            view.setPadding(padding, 24, 24, 24);
            return view;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            TextView view = text(convertView, parent, 80);
            view.setText(phases.get(groupPosition).getSection());
            return view;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            TextView view = text(convertView, parent, 120);
            int label = childPosition == 0 ? R.string.mine_profit_total : R.string.mine_profit_mine;
            // Label and value are joined with no separator; the value becomes text through string
            // concatenation.
            view.setText(APP.getContext().getString(label) + getChild(groupPosition, childPosition));
            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }
    }
}
