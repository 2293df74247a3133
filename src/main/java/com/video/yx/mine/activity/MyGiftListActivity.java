/*
 * Shows gifts the signed-in user has received, with a total amount, filtered by a name search and
 * a chosen date and loaded in numbered pages. getListData is the single loader: it sends userId,
 * giftTime, name and the page number. On status 200 it replaces or extends list and shows the
 * total; on any other status it shows the message and marks that there is no more data. Searching,
 * clearing the search box, picking a date and pull-to-refresh each reset page to 1 before loading,
 * while load-more increments it. A failed load-more steps page back so that the same page is
 * requested again next time.
 */
package com.video.yx.mine.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.http.ApiService;
import com.video.yx.mine.adapter.MyGiftListAdapter;
import com.video.yx.mine.model.MyGiftList;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.KeyboardUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.TimeUtils;
import com.video.yx.util.ToastUtils;
import com.video.yx.util.Utils;
import com.video.yx.view.CustomDatePicker;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 收到礼物列表
 */

public class MyGiftListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_center)
    TextView tv_center;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.edit_gift)
    EditText edit_gift;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private List<MyGiftList.ListBean> list = new ArrayList<>();
    private MyGiftListAdapter adapter;
    private CustomDatePicker customDatePicker;
    /**
     * Page number sent with each request. Page 1 replaces the list, and higher values append to
     * it.
     */
    private int page = 1;
    /**
     * The search text. It is taken from edit_gift when a search runs or the field is cleared.
     */
    private String name = "";
    /**
     * Date part of the picker result; it stays empty until a date is picked.
     */
    private String date = "";

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Views are bound here, before any field below is used.
        ButterKnife.bind(this);
        iv_left.setVisibility(View.VISIBLE);
        tv_center.setText(APP.getContext().getString(R.string.str_mga_gifts_received));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MyGiftListAdapter(this, list);
        recyclerView.setAdapter(adapter);
        // The first load runs with an empty name and date.
        getListData(page);
        initTimeSelector();
        edit_gift.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action applies the typed text; other actions are
                // ignored.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    name = edit_gift.getText().toString().trim();
                    getListData(page);
                    KeyboardUtils.hideSoftInput(edit_gift);
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        edit_gift.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = edit_gift.getText().toString().trim();
                // Reloads only when the trimmed text becomes empty, for example after deleting the
                // last character, so the list returns to results for an empty name without
                // pressing search. Other edits wait for the search action.
                if (text.equals("")) {
                    page = 1;
                    name = text;
                    getListData(page);
                }
            }
        });
    }

    /**
     * 获取列表数据
     *
     * @param page
     */
    private void getListData(final int page) {
        // The placeholder is checked both as the localized resource string and as the literal
        // text, so either form is turned into an empty date before the map is built.
        if (!TextUtils.isEmpty(date)) {
            // 未选择日期时按空字符串查询
            if (date.equals(APP.getContext().getString(R.string.str_kda_choose_date)) || "选择日期".equals(date)) {
                date = "";
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("status", "");
        map.put("isCash", "");
        map.put("giftTime", date);
        map.put("name", name);
        // Paging here uses a page number passed to RequestUtil.getRequestData, not a last-id
        // cursor as the fans and friends screens do.
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map, page)));
        Observable<MyGiftList> myGiftList = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(ApiService.class).getMyGiftList(requestBody);
        HttpManager.get().subscriber(myGiftList, new SimpleObserver<MyGiftList>() {

            @Override
            public void onSuccess(MyGiftList data) {
                try {
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                    switch (data.getStatus()) {
                        case "200":
                            // Page 1 replaces the rows; later pages append to them.
                            if (page == 1) {
                                list.clear();
                            }
                            list.addAll(data.getList());
                            adapter.notifyDataSetChanged();
                            // getTold is parsed with Double.valueOf. A null or non-numeric value
                            // throws, and the catch below swallows it after the rows have already
                            // been updated.
                            tv_money.setText(Utils.formatDouble(Double.valueOf(data.getTold())));
                            break;
                        // Any non-200 status shows data.getMsg through ToastUtils.showErrorCode
                        // and stops further load-more. On page 1 the old rows are cleared first.
                        default:
                            if (page == 1) {
                                list.clear();
                            }
                            ToastUtils.showErrorCode(data.getMsg());
                            adapter.notifyDataSetChanged();
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            break;
                    }

                } catch (Exception e) {

                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Example: load-more moved page from 2 to 3 and the request failed, so page goes
                // back to 2 and the next load-more asks for 3 again. If a refresh or search has
                // meanwhile reset page to 1, the field no longer equals 3 and is left unchanged.
                if (page > 1 && MyGiftListActivity.this.page == page) {
                    MyGiftListActivity.this.page = page - 1;
                }
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
            }

        });
    }

    /**
     * 选择时间dialog
     */
    private void initTimeSelector() {
        // The callback receives the picked time as text. The part before the first space, the
        // date, is shown in tv_date and stored as the filter, and the list then reloads from page
        // 1. The selectable range runs from the fixed start below to the moment this method runs.
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                tv_date.setText(time.split(" ")[0]);
                date = time.split(" ")[0];
                page = 1;
                getListData(page);
            }
        }, "1980-01-01 00:00", TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm")));
        // 不显示时和分
        customDatePicker.showSpecificTime(false);
        // 允许循环滚动
        customDatePicker.setIsLoop(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page advances before the request is sent; onFailure steps it back if that request fails.
        page++;
        getListData(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Rows are cleared at once, so the list stays empty while the refresh request is pending.
        list.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        getListData(page);
    }

    @OnClick({R.id.iv_left, R.id.tv_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                this.finish();
                break;
            case R.id.tv_date:
                // Opens the picker positioned on today's date.
                customDatePicker.show(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"))); // 显示当前时间
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mygift_list;
    }
}
