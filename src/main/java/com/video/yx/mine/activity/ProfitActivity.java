/*
 * Shows the signed-in user's profit screen. initView sets up the status bar, the title, the noble
 * banner and an empty list, and onCreate then posts one JSON request. The ProfitBean reply fills
 * the history list, the current-period figures and a countdown to the period end. The countdown
 * lives in currentSecond, which two runnables share: each tick lowers it by 1000, and a zero value
 * triggers a refetch. onDestroy and the back button remove these runnables from mHandler. The four
 * clickable views route through onViewClicked to other screens.
 */
package com.video.yx.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.mine.adapter.MyProfitAdapter;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.ProfitBean;
import com.video.yx.news.activity.TosigninActivity;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.DeviceUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.view.LoadingDialog;
import com.video.yx.view.DividerDecoration;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ProfitActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_income_details)
    TextView tvIncomeDetails;
    @BindView(R.id.tv_profit)
    TextView tvProfit;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_my_profit)
    TextView tvMyProfit;
    @BindView(R.id.tv_per_profit)
    TextView tvPerProfit;
    @BindView(R.id.tv_current_profit)
    TextView tvCurrentProfit;
    @BindView(R.id.rl_pre)
    RelativeLayout rlPre;
    @BindView(R.id.tv_pre_profit)
    TextView tvPreProfit;
    @BindView(R.id.tv_people_count)
    TextView tvPeopleCount;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.look_more)
    TextView lookMore;

    @BindView(R.id.rv_profit)
    RecyclerView rvProfit;
    @BindView(R.id.tv_empty_history)
    TextView tvEmptyHistory;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.noble_buy)
    TextView nobleBuy;
    @BindView(R.id.rl_noble)
    RelativeLayout rlNoble;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_share_numer)
    TextView tvShareNumer;
    @BindView(R.id.noble_view)
    View nobleView;
    /**
     * Shown when a request starts and closed by CloseDialog on both the success and the failure
     * path.
     */
    private LoadingDialog mLoadingDialog;
    private MyProfitAdapter profitAdapter;
    /**
     * Sent with every request and never changed in this class, so it stays 1 and a 204 reply
     * always takes the empty-view branch.
     */
    private int page = 1;
    /**
     * Created with the activity, so every tick it reposts runs on the main thread; only the first
     * tick from startTimer runs on a separate thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Last period block from a reply; it supplies the end time that currentSecond is computed
     * from.
     */
    private ProfitBean.ObjBean.ValueBean mTimeValue;
    private long currentSecond;//剩余毫秒数
    /**
     * Gate for starting timeRunnable1 from a reply fetched with isTogether nonzero; onDestroy and
     * the back button set it, and starting that thread clears it.
     */
    private boolean isThread=false;
    /**
     * The people string with its first two characters removed, spliced into both share texts.
     */
    private String number;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profit;
    }


    @Override
    protected void initView() {
        mLoadingDialog = new LoadingDialog(this);
        initTitle();
        initAdapter();

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing 0 makes a timed reply start timeRunnable through startTimer rather than
        // timeRunnable1.
        getProfitData(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initTitle(){
        // The light-status-bar flag asks for dark icons, so a light bar keeps them readable;
        // otherwise the flags are reset to visible.
        if (isLightColor(getStatusBarColor())){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }else{
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        tvTitleName.setText(APP.getContext().getString(R.string.str_pa_hqz_sy));
        // Hides the noble banner when vipType is non-empty, unless it is "0" and isVip is false.
        // Traces: "2" hides it; "0" with isVip true hides it; "0" with isVip false shows it; an
        // empty vipType shows it.
        if (!TextUtils.isEmpty(AccountUtils.getVipType()) && !(AccountUtils.getVipType().equals("0") && !AccountUtils.getIsVip())) {//是vip
          rlNoble.setVisibility(View.GONE);
          nobleView.setVisibility(View.GONE);
            return;
        }
        rlNoble.setVisibility(View.VISIBLE);
        nobleView.setVisibility(View.VISIBLE);

    }

    private void initAdapter(){
        // Starts with no data; setNewData in the reply fills it.
        profitAdapter = new MyProfitAdapter(null);
        rvProfit.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        profitAdapter.bindToRecyclerView(rvProfit);
        DividerDecoration divider = new DividerDecoration(getResources().getColor(R.color.video_gray), 1);
        rvProfit.addItemDecoration(divider);
        rvProfit.setAdapter(profitAdapter);
    }

    /**
     * isTogether picks the countdown that a timed reply starts. With 0 it starts timeRunnable; any
     * other value starts timeRunnable1, and only while isThread is set.
     */
    private void getProfitData(int isTogether){
        if (mLoadingDialog!=null){
            mLoadingDialog.show();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        // Only userId passes through RequestUtil.getRequestData; deviceId, token and page are
        // added to the map it returns.
        Map<String, Object> requestData = RequestUtil.getRequestData(map);
        requestData.put("deviceId", DeviceUtils.getDeviceId());
        requestData.put("token", AccountUtils.getToken());
        requestData.put("page", page);
        String msg = FireGsonUtil.mapToJson(requestData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                msg);

        Observable<ProfitBean> gsonObservable = HttpManager.get()
                .localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class)
                .getPhasePeas(requestBody);

        HttpManager.get().subscriber(gsonObservable, new SimpleObserver<ProfitBean>() {
            @Override
            public void onSuccess(ProfitBean profitBean) {
                // Other status codes, 204 aside, change no views and only close the dialog.
                if (profitBean.getStatus()==200){//请求成功
                    if (profitBean.getObj()!=null) {
                        if (profitBean.getObj().getList()!=null ){
                            // Trace: 10 items show the first 5; 6 items show all 6.
                            if (profitBean.getObj().getList().size()>6){
                                profitAdapter.setNewData(profitBean.getObj().getList().subList(0,5));
                            }else{
                                profitAdapter.setNewData(profitBean.getObj().getList());
                            }
                            if (profitBean.getObj().getList().size()==0){
                                // rvProfit is null after the view binding is cleared, so a late
                                // reply skips the view changes.
                                if (rvProfit!=null) {
                                    rvProfit.setVisibility(View.GONE);
                                    llEmpty.setVisibility(View.VISIBLE);
                                }
                            }else{
                                if (rvProfit!=null) {
                                    rvProfit.setVisibility(View.VISIBLE);
                                    llEmpty.setVisibility(View.GONE);
                                }
                            }
                        }

                        // Without this flag, neither the period figures nor any countdown are
                        // touched.
                        if (profitBean.getObj().isIsValue()){//时间
                            if (profitBean.getObj().getValue()!=null) {
                                mTimeValue = profitBean.getObj().getValue();
                                // Milliseconds left. With an end time 90,000 after now, this is
                                // 90000, and the first tick shows 00:01:29.
                                currentSecond = mTimeValue.getEndTime() - System.currentTimeMillis();
                                tvMyProfit.setText(mTimeValue.getPeasValue());
                                tvCurrentProfit.setText(mTimeValue.getNowPeasValue() + APP.getContext().getString(R.string.str_pa_yuan_ge));
                                tvPreProfit.setText(APP.getContext().getString(R.string.str_pa_bq_yjsy) + " :" + mTimeValue.getTotalValue());
                                tvPeopleCount.setText(APP.getContext().getString(R.string.str_pa_bq_rw_share) + mTimeValue.getPeople() + APP.getContext().getString(R.string.str_gda_person));
                                tvTime.setText(mTimeValue.getSection());
                                String people=mTimeValue.getPeople();
                                // A people string shorter than two characters makes substring
                                // throw here.
                                number=people.substring(2);
                                tvShareNumer.setText("2."+APP.getContext().getString(R.string.str_pa_by_tj_per)+number+APP.getContext().getString(R.string.str_pa_fen_lr));

                                String str=APP.getContext().getString(R.string.str_pa_zhu_yi)+number+APP.getContext().getString(R.string.str_pa_cy_fr_gz);
                                SpannableStringBuilder stringBuilder=new SpannableStringBuilder(str);
                                // The colored range is fixed at characters 27 to 35 of str and
                                // does not move with the length of number; a str shorter than 36
                                // characters makes setSpan throw.
                                stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#DEA567")),27,36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                tvShare.setText(stringBuilder);
                            }
                            // Runs even when getValue was null, so the countdown then continues
                            // from the old currentSecond.
                            if (isTogether==0) {
                                startTimer();
                            }else{
                                if (isThread) {
                                    isThread = false;
                                    new Thread(timeRunnable1).start();
                                }
                            }
                        }
                    }
                }
                if (profitBean.getStatus()==204){//无数据
                    if (page==1){
                        llEmpty.setVisibility(View.VISIBLE);
                        if (rvProfit!=null) {
                            rvProfit.setVisibility(View.GONE);
                        }
                    }
                }
                // Reached for every status, so the dialog closes whatever the reply held.
                CloseDialog();

            }

            @Override
            public void onFailure(int code, String msg) {
                // Shows the failure message and leaves the views as they were.
                ToastUtils.showShort(msg);
                CloseDialog();
            }
        });

    }

    private void startTimer(){
        // Only this first tick runs off the main thread; later ticks come from mHandler.
        new Thread(timeRunnable).start();
    }

    private Runnable timeRunnable=new Runnable() {
        @Override
        public void run() {
            // Lowered before the UI update, so the label shows the time left after this second.
            currentSecond = currentSecond - 1000;
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (currentSecond > 0) {
                        if (tvEndTime != null) {
                            tvEndTime.setText(APP.getContext().getString(R.string.str_pa_sy_fr_time) + getFormatHMS(currentSecond));
                        }
                    } else {
                        // At zero it refetches with 0; the new end time resets currentSecond, and
                        // a fresh chain starts from startTimer.
                        mHandler.removeCallbacks(timeRunnable);
                        getProfitData(0);
                    }
                }
            });
            // Reschedules itself while time remains. removeCallbacks also stops the chain.
            if (currentSecond > 0) {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Same countdown as timeRunnable, but it refetches with isTogether 1. Both runnables are
     * removed in onDestroy; only this one on back press.
     */
    private Runnable timeRunnable1=new Runnable() {
        @Override
        public void run() {
            currentSecond = currentSecond - 1000;
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (currentSecond > 0) {
                        if (tvEndTime != null) {
                            tvEndTime.setText(APP.getContext().getString(R.string.str_pa_sy_fr_time) + getFormatHMS(currentSecond));
                        }
                    } else {
                        mHandler.removeCallbacks(timeRunnable1);
                        getProfitData(1);
                    }
                }
            });
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Whole seconds only, and hours are not wrapped. Trace: 3,725,000 gives 3725 s, so 01:02:05;
     * 90,000,000 gives "25:00:00".
     */
    public static String getFormatHMS(long time){
        time=time/1000;
        int ss=(int) (time%60);
        int mm=(int) ((time/60)%60);
        int hh=(int)((time/3600));
        return String.format("%02d:%02d:%02d", hh,mm,ss);
    }

    private void CloseDialog() {
        // The isShowing check lets this be called more than once without effect.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops both timer chains and lets a pending reply restart timeRunnable1 once.
        isThread=true;
        mHandler.removeCallbacks(timeRunnable1);
        mHandler.removeCallbacks(timeRunnable);
    }

    /**
     * The view binding routes all four clicks here. The back button also sets isThread before it
     * finishes.
     */
    @OnClick({R.id.iv_back, R.id.look_more, R.id.rl_noble, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                isThread=true;
                mHandler.removeCallbacks(timeRunnable1);
                finish();
                break;
            case R.id.look_more:
                startActivity(new Intent(this, ProfitMoreActivity.class));
                break;
            case R.id.rl_noble:
                Intent intent=new Intent(mContext,NobleActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.tv_share:
                Intent logtext=new Intent(mContext,TosigninActivity.class);
                // The "from" extra tells TosigninActivity which content to open.
                logtext.putExtra("from","fenrunguize");
                mContext.startActivity(logtext);
                break;
        }
    }

}
