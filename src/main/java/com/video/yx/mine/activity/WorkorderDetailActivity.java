/*
 * Shows one support ticket read-only. initView sets the title and at once queries
 * MineServiceApi.queryWorkDetail with the "workId" string extra from the launching intent. The
 * response fills the type, question, creation time and reply views from the first list entry. The
 * back icon finishes the activity.
 */
package com.video.yx.mine.activity;

import android.view.View;
import android.widget.TextView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.WorkOrder;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.TimeUtils;
import com.video.yx.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 工单详情（"workId"）：类型、问题、时间、客服回复；"isok" 为是否已处理
 */
public class WorkorderDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_work_type)
    TextView tvWorkType;
    @BindView(R.id.tv_work_content)
    TextView tvWorkContent;
    @BindView(R.id.tv_work_time)
    TextView tvWorkTime;
    @BindView(R.id.tv_work_reply)
    TextView tvWorkReply;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workorder_detail;
    }

    @Override
    protected void initView() {
        tvTitleName.setText(APP.getContext().getString(R.string.mine_work_detail_title));
        Map<String, Object> map = new HashMap<>();
        // If the intent carries no such extra, getStringExtra yields null and that null goes into
        // the map unchanged.
        map.put("workId", getIntent().getStringExtra("workId"));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<WorkOrder> observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(MineServiceApi.class).queryWorkDetail(body);
        HttpManager.get().subscriber(observable, new ProgressObserver<WorkOrder>(this) {
            @Override
            public void onSuccess(WorkOrder result) {
                // Views are filled only when the status is "200" and the list has at least one
                // entry, and only that first entry is read. Any other case, including an empty
                // list, toasts the server message and leaves the views as laid out.
                if ("200".equals(result.getStatus()) && result.getList() != null && !result.getList().isEmpty()) {
                    WorkOrder.ListBean work = result.getList().get(0);
                    tvWorkType.setText(work.getTypeName());
                    tvWorkContent.setText(work.getWorkCon());
                    // createTime is formatted with a year-month-day and 24-hour hour:minute:second
                    // pattern.
                    tvWorkTime.setText(TimeUtils.longToString(work.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
                    tvWorkReply.setText(work.getReply());
                } else {
                    ToastUtils.showShort(result.getMsg());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // On a network or server error only a toast appears; the views stay empty.
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    protected void initListener() {
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back icon is bound to this method, so the view argument is not checked.
        finish();
    }
}
