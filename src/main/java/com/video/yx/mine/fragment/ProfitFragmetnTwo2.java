/*
 * Lists profit records page by page for one day and shows their summed amount, fetching both as
 * JSON from the queryUserUnRestMoneyList and queryUserUnRestMoney endpoints. initView defaults the
 * day to today and calls getTotal and getprofit at once. Afterwards the picker, the search button
 * and the pull gestures update the shared date, page and user-number fields and call those methods
 * again. Callbacks run asynchronously and write into mlist and the bound views.
 */
package com.video.yx.mine.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.video.yx.http.ApiService;
import com.video.yx.mine.adapter.ProfitListNewAdapter2;
import com.video.yx.mine.model.ProfitList2;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.TimeUtils;
import com.video.yx.view.CustomDatePicker;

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

public class ProfitFragmetnTwo2 extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Backing list for ProfitListNewAdapter2; it changes only in getprofit's success path, cleared
     * for page 1 and extended for later pages.
     */
    private List<ProfitList2.ObjBean> mlist = new ArrayList<ProfitList2.ObjBean>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.isnull)
    LinearLayout isnull;
    private ProfitListNewAdapter2 adapter;
    /**
     * Current page, starting at 1; refresh, search and a new date reset it, load-more raises it,
     * and a failed later page lowers it back.
     */
    private int page=1;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    private CustomDatePicker customDatePicker;
    @BindView(R.id.edit_id)
    EditText editId;
    /**
     * Day filter in yyyy-MM-dd form; empty means no filter.
     */
    private String date="";
    @BindView(R.id.tv_profit)
    TextView tvprofit;
    private String userId="";
    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_profit;
    }

    @Override
    protected void initView() {
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new ProfitListNewAdapter2(getActivity(),mlist);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        date = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
        getTotal();
        getprofit();
        initTimeSelector();
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 日期格式为yyyy-MM-dd
                SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
                // Preselects today in the picker, whatever date is already chosen.
                customDatePicker.show(TimeUtils.getNowString(sdf));
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A search starts again at page 1 so its rows replace the list; the total is left
                // as it was.
                page=1;
                getprofit();
            }
        });
    }

    private void getTotal(){
        // The prompt label, from str_kda_choose_date or the hard-coded literal, is not a date, so
        // it is turned into an empty seedDate.
        if (date.equals(APP.getContext().getString(R.string.str_kda_choose_date)) ||"选择日期".equals(date)){
            date="";
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id",AccountUtils.getUerId());
        map.put("seedDate",date);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(RequestUtil.getRequestData(map,page)));
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ApiService.class).queryUserUnRestMoney(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String string) {
                try {
                    JSONObject obj=new JSONObject(string);
                    String code = obj.getString("status");
                    // On 200 the total is obj.seedSum as text and on 204 it becomes the
                    // str_pft_not_sy string; other statuses, JSON errors and failed requests keep
                    // the old value.
                    switch (code){
                        case "200":
                            JSONObject mobj = obj.getJSONObject("obj");
                            String seedSum = mobj.getString("seedSum");
                            tvprofit.setText(seedSum);
                            break;
                        case "204":
                            tvprofit.setText(APP.getContext().getString(R.string.str_pft_not_sy));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }
        });
    }



    private void getprofit(){
        // Taken from the box on every call, so a later refresh or load-more filters by the current
        // text even if search was not pressed.
        userId = editId.getText().toString();
        if (date.equals(APP.getContext().getString(R.string.str_kda_choose_date)) ||"选择日期".equals(date)){
            date="";
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id",AccountUtils.getUerId());
        map.put("userNo",userId);
        map.put("seedDate",date);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(RequestUtil.getRequestData(map,page)));
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ApiService.class).queryUserUnRestMoneyList(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String string) {
                // refreshLayout may already be null when the response lands after unbind; both
                // finish calls run because this one callback ends either gesture.
                if(refreshLayout!=null){
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                ProfitList2 list = new Gson().fromJson(string, ProfitList2.class);
                // For example, 20 rows on page 1 then 8 on page 2 gives 28; refreshing back to
                // page 1 clears the list first.
                if(page==1) mlist.clear();
                mlist.addAll(list.getObj());
                adapter.notifyDataSetChanged();
                // Only the first page decides the empty state, so a later empty page never hides
                // rows already shown; no rows shows isnull and hides the list container, and any
                // rows do the opposite.
                if (page==1 && isnull!=null && refreshLayout!=null) {
                    if (mlist.size() == 0) {
                        isnull.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    } else {
                        isnull.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if(refreshLayout!=null){
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // Gives back the page that onLoadMore took, so the retry requests it again: page 4
                // failing returns page to 3, and the next load-more asks for 4. The floor is 1.
                if(page>1) page--;
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getprofit();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page=1;
        getprofit();
    }

    /**
     * The selectable range is the fixed start string up to the current minute; only the date
     * columns show and scrolling wraps around.
     */
    private void initTimeSelector() {
        // 通过日期字符串初始化日期，格式请用：yyyy-MM-dd HH:mm
        customDatePicker = new CustomDatePicker(getActivity(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // The handler gets yyyy-MM-dd HH:mm, and only the part before the space is kept
                // for the label and the filter.
                tvDate.setText(time.split(" ")[0]);
                date=time.split(" ")[0];
                // Changing the day starts again from page 1 and reloads the total as well as the
                // list.
                page=1;
                //控制刷新号码；
                getTotal();
                getprofit();
            }
        },"1980-01-01 00:00", TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm"))); // 初始化日期格式请用：yyyy-MM-dd HH:mm
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(true); // 允许循环滚动
    }
}
