/*
 * Collects the checked report reasons on submit and refuses to send when none is chosen. Otherwise
 * it posts one report request for the dynamic through ReportPresentImpl. The presenter answers
 * through success or fail on this activity, and the page closes only on status "200".
 */
package com.video.yx.video.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.CheckBox;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseBannerActivity;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.impl.ReportPresentImpl;
import com.video.yx.video.present.ReportView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 举报一条动态（intent：circleId、type、reportContent），理由与视频举报相同（1–7，可多选）。
 */
public class ReportDynamicActivity extends BaseBannerActivity implements ReportView {

    @BindView(R.id.checkbox1)
    CheckBox checkbox1;
    @BindView(R.id.checkbox2)
    CheckBox checkbox2;
    @BindView(R.id.checkbox3)
    CheckBox checkbox3;
    @BindView(R.id.checkbox4)
    CheckBox checkbox4;
    @BindView(R.id.checkbox5)
    CheckBox checkbox5;
    @BindView(R.id.checkbox6)
    CheckBox checkbox6;
    @BindView(R.id.checkbox7)
    CheckBox checkbox7;

    private String circleId;
    private int type;
    private String reportContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContextView(R.layout.activity_report);
        setColumnText(R.string.report);
        circleId = getIntent().getStringExtra("circleId");
        // When the caller omits type, 1 is sent.
        type = getIntent().getIntExtra("type", 1);
        reportContent = getIntent().getStringExtra("reportContent");
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // The array order fixes the reason code: the box at index i reports code i + 1. For
        // example, ticking checkbox2 and checkbox5 gives the list ["2", "5"].
        CheckBox[] boxes = {checkbox1, checkbox2, checkbox3, checkbox4, checkbox5, checkbox6, checkbox7};
        List<String> reasons = new ArrayList<>();
        for (int i = 0; i < boxes.length; i++) {
            if (boxes[i].isChecked()) {
                reasons.add(String.valueOf(i + 1));
            }
        }
        // With no box ticked, a toast asks for a reason and no request is made.
        if (reasons.isEmpty()) {
            ToastUtils.showShort(APP.getContext().getString(R.string.l_jubaoliyou));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("circleId", circleId);
        map.put("type", type);
        map.put("reportContent", reportContent);
        // The codes go out as one comma-joined string, e.g. "2,5". circleId and reportContent are
        // sent as read from the intent, and may be null.
        map.put("reason", android.text.TextUtils.join(",", reasons));
        new ReportPresentImpl(this).report(RequestUtil.getRequestData(map), this);
    }

    @Override
    public void success(StatusBean statusBean) {
        ToastUtils.showErrorCode(statusBean.getMsg());
        // The server message is shown in every case. Any status other than "200" leaves the page
        // open so the user can submit again.
        if ("200".equals(statusBean.getStatus())) {
            finish();
        }
    }

    @Override
    public void fail(String msg) {
        // Failures are only logged; the user sees no message.
        Log.i("fail", msg);
    }
}
