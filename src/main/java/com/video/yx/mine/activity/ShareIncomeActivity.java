/*
 * Lists the user's share income in a RecyclerView. initView sets up the adapter over a list the
 * activity owns and calls load once. load posts the user id to getShareIncome; on success it
 * replaces the list contents and shows the empty label when nothing came back. A failure only
 * toasts the message and leaves the list as it was.
 */
package com.video.yx.mine.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.mine.adapter.ProfitListNewAdapter;
import com.video.yx.mine.model.ProfitList2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 分享收益：每笔分享带来的收益
 */
public class ShareIncomeActivity extends BaseActivity {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_page_header)
    TextView tvPageHeader;
    @BindView(R.id.tv_page_empty)
    TextView tvPageEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The same list is passed to the adapter and later changed in place, each time followed by
     * notifyDataSetChanged.
     */
    private final List<ProfitList2.ObjBean> list = new ArrayList<>();
    private ProfitListNewAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_list;
    }

    @Override
    protected void initView() {
        tvTitleName.setText(APP.getContext().getString(R.string.mine_share_income_title));
        // The header text is hidden on this screen.
        tvPageHeader.setVisibility(View.GONE);
        adapter = new ProfitListNewAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        load();
    }

    private void load() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        // Request data is serialized with FireGsonUtil into a UTF-8 JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<ProfitList2> observable = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class).getShareIncome(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<ProfitList2>() {
            @Override
            public void onSuccess(ProfitList2 result) {
                // Clearing first means a bad status or a null obj empties the list instead of
                // keeping stale rows.
                list.clear();
                // String.valueOf turns the status into text for the compare, so a numeric 200 and
                // the string "200" both match.
                if ("200".equals(String.valueOf(result.getStatus())) && result.getObj() != null) {
                    list.addAll(result.getObj());
                }
                adapter.notifyDataSetChanged();
                // The empty label follows the final list size; for example, a "200" reply with an
                // empty obj shows it.
                tvPageEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtils.showShort(message);
            }
        });
    }

    @Override
    protected void initListener() {
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
