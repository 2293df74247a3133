/*
 * Shows the user's point total and a paged list of point detail records, with a date filter.
 * initListener starts two requests: getjifen writes the total into jifennum, and getneng loads the
 * list using three shared fields, nowtime (the date filter), lastid (the cursor) and page.
 * Pull-to-refresh clears all three and reloads. Load-more moves the cursor to the last item's id.
 * Picking a date sets nowtime and restarts from the first page. Page 1 replaces nlist and later
 * pages append to it.
 */
package com.video.yx.mine.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.mine.adapter.MineIntegralAdapter;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.MineFen;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.TimeUtils;
import com.video.yx.util.ToastUtils;
import com.video.yx.view.CustomDatePicker;
import com.video.yx.view.DividerDecoration;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MineIntegralActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.rv_tudi)
    RecyclerView rvTudi;
    @BindView(R.id.sf_tudi)
    SmartRefreshLayout sfTudi;
    private MineIntegralAdapter nAdapter;
    /**
     * Backing list shared with nAdapter. getneng changes it in place and then calls
     * notifyDataSetChanged, so it must stay the same instance.
     */
    private List<MineFen.DataBean> nlist = new ArrayList<>();
    /**
     * Date filter sent as valDate, where empty means no filter. While it is non-empty, onLoadMore
     * refuses to page.
     */
    private String nowtime = "";
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.jifennum)
    TextView jifennum;
    /**
     * A value of 1 means the next getneng response replaces nlist. Any higher value makes the
     * response append.
     */
    private int page = 1;
    /**
     * Id of the last loaded record, sent as lastId. Empty asks for the first page.
     */
    private String lastid = "";
    private CustomDatePicker customDatePicker;

    @Override
    protected void initView() {
        nAdapter = new MineIntegralAdapter(this, nlist);
        rvTudi.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false));
        rvTudi.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.mine_content_line), 2));
        rvTudi.setAdapter(nAdapter);
        initTimeSelector();
    }

    @Override
    protected void initListener() {
        sfTudi.setOnRefreshListener(this);
        sfTudi.setOnLoadMoreListener(this);
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker with today's date formatted as yyyy-MM-dd. customDatePicker
                // must already have been set by initTimeSelector in initView, or this throws.
                customDatePicker.show(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both requests start as soon as the listeners are attached. With nowtime, lastid and page
        // at their initial values, the list loads its first page with no filter.
        getjifen();
        getneng();


    }

    private void getjifen() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        RequestBody body = RequestBody.create(MediaType.parse("applicton/json;charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<String> integral = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).getIntegral(body);
        HttpManager.get().subscriber(integral, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // The total is the raw string in the JSON "data" field. A response without
                    // that field throws JSONException, which is only logged, and the previous text
                    // stays.
                    jifennum.setText(jsonObject.getString("data"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }


    private void getneng() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("valDate", nowtime);
        map.put("lastId", lastid);
        RequestBody body = RequestBody.create(MediaType.parse("applicton/json;charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<String> nenglist = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class).getIntegralDetailsList(body);
        HttpManager.get().subscriber(nenglist, new ProgressObserver<String>(this) {
            @Override
            public void onSuccess(String s) {
                // The binding's unbind sets sfTudi to null, so a response that arrives after
                // teardown skips the layout calls.
                if (sfTudi != null) {
                    // Both finish calls run whichever gesture started the request, so the active
                    // indicator always stops.
                    sfTudi.finishRefresh();
                    sfTudi.finishLoadMore();
                }
                try {
                    MineFen fen = new Gson().fromJson(s, MineFen.class);
                    // A non-200 status leaves nlist untouched. A null status or a null data list
                    // throws inside the try and is only logged.
                    if (fen.getStatus().equals("200")) {
                        // Example: a refresh sets page to 1, so the old rows are cleared before
                        // the new ones are added. After one load-more, page is 2 and rows are
                        // appended.
                        if (page == 1) {
                            nlist.clear();
                        }
                        nlist.addAll(fen.getData());
                        nAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (sfTudi != null) {
                    sfTudi.finishRefresh();
                    sfTudi.finishLoadMore();
                }
                ToastUtils.showShort(msg);
            }
        });
    }

    private void initTimeSelector() {
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // Keeps the text before the first space, which drops the time part of the picker
                // result. Resetting the cursor and page then makes the filtered list start fresh.
                nowtime = time.split(" ")[0];
                lastid = "";
                page = 1;
                getneng();
            }
        }, "1980-01-01 00:00", TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm")));
        customDatePicker.showSpecificTime(false);
        customDatePicker.setIsLoop(true);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_intrgral;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Paging is off while a date filter is set, and an empty list has no cursor to take. In
        // both cases the load-more indicator is closed at once.
        if (!TextUtils.isEmpty(nowtime) || nlist.isEmpty()) {
            refreshlayout.finishLoadMore();
            return;
        }
        page = page + 1;
        // Cursor paging: the id of the last row shown becomes lastId. For example, with 10 rows
        // loaded, the 10th row's id is sent.
        lastid = nlist.get(nlist.size() - 1).getId();
        getneng();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh also drops any date filter and returns to the unfiltered list from its first
        // page.
        nowtime = "";
        page = 1;
        lastid = "";
        getneng();

    }
}
