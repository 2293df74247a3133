/*
 * Builds a bottom-sheet dialog that shows one user's PK statistics and a paged list of their past
 * PK matches. The constructor inflates and binds the layout once, and later calls reuse that
 * dialog. Each showDialog call starts two independent requests. The summary request fills three
 * round progress bars. The history request loads page 1 into the shared list. Pull-to-refresh
 * resets to page 1, load-more moves to the next page, and a failed load-more rolls the page back
 * so the same page is asked for again.
 */
package com.video.yx.trtc.dialog.pk;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.newlive.adapter.PKHistoryRecordAdapter;
import com.video.yx.newlive.module.PKRecordHistoryObj;
import com.video.yx.newlive.util.LKScreenUtil;
import com.video.yx.newlive.weight.RoundProgressBar;
import com.video.yx.trtc.LiveService;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements both refresh-layout listeners itself so that swipe gestures call straight into
 * onRefresh and onLoadMore on the same page counter.
 */
public class TRTCPKRecordDialog implements OnRefreshListener, OnLoadMoreListener{
    private Activity activity;
    private Dialog dialog;

    @BindView(R.id.rpb_dldR_changCi)
    RoundProgressBar rpbDldRChangCi;
    @BindView(R.id.rpb_dldR_shenLv)
    RoundProgressBar rpbDldRShenLv;
    @BindView(R.id.rpb_dldR_fireNum)
    RoundProgressBar rpbDldRFireNum;
    @BindView(R.id.rv_dldR_recyclerView)
    RecyclerView rvDldRRecyclerView;
    @BindView(R.id.srl_dldR_layout)
    SmartRefreshLayout srlDldRLayout;
    @BindView(R.id.tv_dldR_empty)
    TextView tvDldREmpty;
    @BindView(R.id.rl_dldR_empty)
    RelativeLayout rlDldREmpty;

    private PKHistoryRecordAdapter adapter;
    /**
     * The adapter is given this same list instance, so responses change it in place and then call
     * notifyDataSetChanged rather than handing the adapter a new list.
     */
    private List<PKRecordHistoryObj.HistoryObj> mList;

    /**
     * One-based number of the last history page requested. showDialog and onRefresh reset it to 1,
     * onLoadMore increments it, and a failed load-more decrements it.
     */
    private int page = 1;
    /**
     * Only used to detect the last page by comparing it with the number of items returned; it is
     * not sent with the request.
     */
    private int pageSize = 10;     //默认每页数据

    public TRTCPKRecordDialog(Activity activity) {
        this.activity = activity;
        initDialog();
    }

    private void initDialog() {
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.BottomDialog);
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_living_dz_record, null);
        // Must run before any bound field is used below, because the annotated views stay null
        // until binding fills them from the inflated layout.
        ButterKnife.bind(this, view);
        dialog.setContentView(view);

        mList = new ArrayList<>();
        rpbDldRChangCi.setType(0);
        rpbDldRShenLv.setType(1);
        rpbDldRFireNum.setType(2);
        // The play-count bar is scaled out of 100 and the fire-count bar out of 10000. The win bar
        // gets no maximum here because its maximum is set per user from the total once the summary
        // arrives.
        rpbDldRChangCi.setMax(100);
        rpbDldRFireNum.setMax(10000);

        srlDldRLayout.setOnRefreshListener(this);
        srlDldRLayout.setOnLoadMoreListener(this);
        adapter = new PKHistoryRecordAdapter(mList,activity);
        rvDldRRecyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDldRRecyclerView.setLayoutManager(manager);
        adapter.notifyDataSetChanged();

        // Read after setContentView because a view inflated with a null parent has no layout
        // params until the dialog window attaches it. Width is then forced to the full screen
        // width.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = LKScreenUtil.dp2px(470f);
        view.setLayoutParams(layoutParams);

        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
    }

    public void showDialog(String userId){
        if(activity.isDestroyed()){
            return;
        }
        if(dialog != null){
            dialog.show();
        }else{
            initDialog();
        }

        getPersonPKRecord(userId);

        // Resetting before the first fetch means that reopening the dialog always starts from page
        // 1, even if earlier load-more calls had advanced the counter.
        page = 1;
        getPersonDzHistoryRecord(page);
    }

    /**
     * Pushes the three summary numbers into their bars. Wins are drawn against the bar whose
     * maximum equals the total number of matches.
     */
    private void setProgressValue(int total,int win,int fireNum){
        rpbDldRChangCi.setProgress(total);
        rpbDldRShenLv.setProgress(win);
        rpbDldRFireNum.setProgress(fireNum);
    }

    public void dismissDialog(){
        if(activity.isDestroyed()){
            return;
        }
        if(dialog != null){
            if(dialog.isShowing()){
                dialog.dismiss();
            }
        }
    }

    @OnClick({R.id.iv_dldR_back})
    public void onClickView(View view){
        if(view.getId() == R.id.iv_dldR_back){
            dismissDialog();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances before requesting, so if page was 2 this asks for page 3. The failure callback
        // undoes the step.
        page++;
        getPersonDzHistoryRecord(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getPersonDzHistoryRecord(page);
    }

    /**
     * 获取个人和单场PK记录
     * @param page
     */
    private void getPersonDzHistoryRecord(final int page){
        Observable getUserPkHistory = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .getUserPkHistory(RequestUtil.getHeaders(), page);
        HttpManager.get().subscriber(getUserPkHistory, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String o) {
                // Both spinners are stopped because the response may answer either a refresh or a
                // load-more, and this callback cannot tell which.
                if(srlDldRLayout != null){
                    srlDldRLayout.finishRefresh();
                    srlDldRLayout.finishLoadMore();
                }
                // Stays null when the body is not valid JSON for this type. In that case the list
                // and empty view are left unchanged, but the spinners above have already stopped.
                PKRecordHistoryObj obj = null;
                try {
                    obj = new Gson().fromJson(o,PKRecordHistoryObj.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if(obj != null && "200".equals(obj.getStatus())){
                    // Page 1 replaces the whole list and decides whether the empty-state panel
                    // shows. Later pages only append and leave that panel as it was.
                    if(page == 1){
                        mList.clear();
                        if(obj.getObj() != null){
                            mList.addAll(obj.getObj());
                        }
                        if(mList.size() == 0){
                            if(rlDldREmpty != null){
                                rlDldREmpty.setVisibility(View.VISIBLE);
                            }
                        }else{
                            if(rlDldREmpty != null){
                                rlDldREmpty.setVisibility(View.GONE);
                            }
                        }
                    }else{
                        if(obj.getObj() != null){
                            mList.addAll(obj.getObj());
                        }
                    }
                    // With pageSize 10, a page that returns 7 items marks the end of the data so
                    // load-more stops. A page that returns exactly 10 leaves load-more enabled.
                    if(obj.getObj() != null && obj.getObj().size() < pageSize){
                        srlDldRLayout.finishLoadMoreWithNoMoreData();
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The page argument is the one this request used, and the field may have moved
                // since. Example: load-more moves the field from 2 to 3 and that request fails, so
                // the field returns to 2. If a refresh has already reset the field to 1, the two
                // values differ and nothing is rolled back.
                if(page > 1 && TRTCPKRecordDialog.this.page == page){
                    TRTCPKRecordDialog.this.page--;
                }
                if(srlDldRLayout != null){
                    srlDldRLayout.finishRefresh();
                    srlDldRLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * 个人PK次数和胜率
     * @param userId
     */
    private void getPersonPKRecord(final String userId){
        Observable getUserPKSummary = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .getUserPKSummary(RequestUtil.getHeaders(), userId);
        HttpManager.get().subscriber(getUserPKSummary, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String o) {
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    if("200".equals(jsonObject.optString("status"))){
                        JSONObject obj = jsonObject.optJSONObject("obj");
                        // Missing keys default to 0, so a partial summary still updates all three
                        // bars.
                        int total = obj.optInt("total",0);
                        int win = obj.optInt("win",0);
                        int fireNum = obj.optInt("totalFirePeas",0);
                        // Keeps the win bar's maximum at least 1. A total of 0 gives a maximum of
                        // 1, while a total of 20 with 12 wins shows 12 out of 20.
                        int max = total <= 0 ? 1 : total;
                        rpbDldRShenLv.setMax(max);
                        setProgressValue(total,win,fireNum);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed summary request leaves the bars showing whatever they held before.
            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }
}
