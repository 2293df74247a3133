/*
 * Report screen: the user toggles any of seven reason rows, then submits them along with ids taken
 * from the launching intent. Each row tap flips that row's flag, adds or removes its code "1" to
 * "7" in list, and restyles the row, so list keeps the codes in the order they were picked. The
 * commit button needs at least one reason; sendReport then joins the codes with commas and passes
 * the request map to LiveReportPresentImpl, which answers through reportResult or fail. onCreate
 * must run first, because it creates list and the presenter.
 */
package com.video.yx.video.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseBannerActivity;
import com.video.yx.live.impl.LiveReportPresentImpl;
import com.video.yx.live.present.LivePresentView;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatPersonReporLivetActivity extends BaseBannerActivity implements LivePresentView, View.OnClickListener {

    @BindView(R.id.textview1)
    TextView mTextview1;
    @BindView(R.id.rel_1)
    RelativeLayout mRel1;
    @BindView(R.id.textview2)
    TextView mTextview2;
    @BindView(R.id.rel_2)
    RelativeLayout mRel2;
    @BindView(R.id.textview3)
    TextView mTextview3;
    @BindView(R.id.rel_3)
    RelativeLayout mRel3;
    @BindView(R.id.textview4)
    TextView mTextview4;
    @BindView(R.id.rel_4)
    RelativeLayout mRel4;
    @BindView(R.id.textview5)
    TextView mTextview5;
    @BindView(R.id.rel_5)
    RelativeLayout mRel5;
    @BindView(R.id.textview6)
    TextView mTextview6;
    @BindView(R.id.rel_6)
    RelativeLayout mRel6;
    @BindView(R.id.textview7)
    TextView mTextview7;
    @BindView(R.id.rel_7)
    RelativeLayout mRel7;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    /**
     * One flag per row. Each flag must stay in step with whether its code is in list, because the
     * tap handler adds or removes the code based only on the flipped flag.
     */
    private boolean isSelect1, isSelect2, isSelect3, isSelect4, isSelect5, isSelect6, isSelect7;
    /**
     * Index i holds the code sent for row i+1.
     */
    private String[] array = {"1", "2", "3", "4", "5", "6", "7"};
    /**
     * Selected codes in tap order; created in onCreate and empty until a row is picked.
     */
    private List<String> list;
    private Map<String, Object> map;
    private LiveReportPresentImpl liveReportPresent;
    /**
     * Copied from intent extras in onCreate; a missing extra stays null and goes into the request
     * as null.
     */
    private String resourceId, resourceType, liveId, roomNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContextView(R.layout.activity_live_report);
        setColumnText(R.string.report);
        // The presenter receives this activity as its view, so results come back through
        // reportResult and fail.
        liveReportPresent = new LiveReportPresentImpl(this);
        resourceId = getIntent().getStringExtra("resourceId");
        resourceType = getIntent().getStringExtra("resourceType");
        liveId = getIntent().getStringExtra("liveId");
        roomNo = getIntent().getStringExtra("roomNo");
        list = new ArrayList<>();
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // An empty list means no reason was chosen, so nothing is sent and a prompt is shown
        // instead.
        if (list.size()!=0) {
            sendReport();
        }else {
            ToastUtils.showShort(APP.getContext().getString(R.string.l_jubaoliyou));
        }
    }

    private void sendReport() {
        String reportTypes = "";
        // Builds a comma-separated string with no trailing comma; for example, picking row 3 and
        // then row 1 gives "3,1".
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                reportTypes = reportTypes + list.get(i);
            } else {
                reportTypes = reportTypes + "," + list.get(i);
            }
        }

        // A fresh map on each submit, so values from an earlier attempt never carry over.
        map = new HashMap<>();
        map.put("reportType", reportTypes);
        map.put("resourceId", resourceId);
        map.put("resourceType", resourceType);
        map.put("reportUserid", AccountUtils.getUerId());
        map.put("liveId", liveId);
        map.put("roomNo", roomNo);
        liveReportPresent.liveReport(RequestUtil.getRequestData(map), this);
    }

    @Override
    public void reportResult(StatusBean statusBean) {
        // A null status makes the string switch throw; the catch only prints that exception, so
        // nothing is shown to the user.
        try {
            switch (statusBean.getStatus()) {
                // Both branches show the server message, but only status "200" closes the screen;
                // after any other status the selection stays in place for another try.
                case "200":
                    ToastUtils.showErrorCode(statusBean.getMsg());
                    finish();
                    break;
                default:
                    ToastUtils.showErrorCode(statusBean.getMsg());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fail(String str) {
        // Failures are only logged; the user gets no message.
        Log.i("fail", str);
    }

    /**
     * One handler serves all seven rows, which differ only in their flag, their code and their
     * views.
     */
    @OnClick({R.id.rel_1, R.id.rel_2, R.id.rel_3, R.id.rel_4, R.id.rel_5, R.id.rel_6, R.id.rel_7})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_1:
                // Flipping the flag first decides whether this tap selects or deselects the row.
                isSelect1 = !isSelect1;
                if (isSelect1) {
                    list.add(array[0]);
                    // Selected style: highlighted background and text color; the else branch
                    // restores the normal style.
                    mRel1.setBackgroundResource(R.drawable.shape_jubao_select);
                    mTextview1.setTextColor(getResources().getColor(R.color.login_text_background));
                } else {
                    // remove(Object) drops the first equal string, which is the single copy added
                    // when the row was selected.
                    list.remove(array[0]);
                    mRel1.setBackgroundResource(R.drawable.shape_jubao_nomal);
                    mTextview1.setTextColor(getResources().getColor(R.color.color_ff999));
                }
                break;

            case R.id.rel_2:
                isSelect2 = !isSelect2;
                if (isSelect2) {
                    list.add(array[1]);
                    mRel2.setBackgroundResource(R.drawable.shape_jubao_select);
                    mTextview2.setTextColor(getResources().getColor(R.color.login_text_background));
                } else {
                    list.remove(array[1]);
                    mRel2.setBackgroundResource(R.drawable.shape_jubao_nomal);
                    mTextview2.setTextColor(getResources().getColor(R.color.color_ff999));
                }
                break;

            case R.id.rel_3:
                isSelect3 = !isSelect3;
                if (isSelect3) {
                    list.add(array[2]);
                    mRel3.setBackgroundResource(R.drawable.shape_jubao_select);
                    mTextview3.setTextColor(getResources().getColor(R.color.login_text_background));
                } else {
                    list.remove(array[2]);
                    mRel3.setBackgroundResource(R.drawable.shape_jubao_nomal);
                    mTextview3.setTextColor(getResources().getColor(R.color.color_ff999));

                }
                break;

            case R.id.rel_4:
                isSelect4 = !isSelect4;
                if (isSelect4) {
                    list.add(array[3]);
                    mRel4.setBackgroundResource(R.drawable.shape_jubao_select);
                    mTextview4.setTextColor(getResources().getColor(R.color.login_text_background));
                } else {
                    list.remove(array[3]);
                    mRel4.setBackgroundResource(R.drawable.shape_jubao_nomal);
                    mTextview4.setTextColor(getResources().getColor(R.color.color_ff999));

                }
                break;

            case R.id.rel_5:
                isSelect5 = !isSelect5;
                if (isSelect5) {
                    list.add(array[4]);
                    mRel5.setBackgroundResource(R.drawable.shape_jubao_select);
                    mTextview5.setTextColor(getResources().getColor(R.color.login_text_background));
                } else {
                    list.remove(array[4]);
                    mRel5.setBackgroundResource(R.drawable.shape_jubao_nomal);
                    mTextview5.setTextColor(getResources().getColor(R.color.color_ff999));

                }
                break;

            case R.id.rel_6:
                isSelect6 = !isSelect6;
                if (isSelect6) {
                    list.add(array[5]);
                    mRel6.setBackgroundResource(R.drawable.shape_jubao_select);
                    mTextview6.setTextColor(getResources().getColor(R.color.login_text_background));
                } else {
                    list.remove(array[5]);
                    mRel6.setBackgroundResource(R.drawable.shape_jubao_nomal);
                    mTextview6.setTextColor(getResources().getColor(R.color.color_ff999));

                }
                break;

            case R.id.rel_7:
                isSelect7 = !isSelect7;
                if (isSelect7) {
                    list.add(array[6]);
                    mRel7.setBackgroundResource(R.drawable.shape_jubao_select);
                    mTextview7.setTextColor(getResources().getColor(R.color.login_text_background));
                } else {
                    list.remove(array[6]);
                    mRel7.setBackgroundResource(R.drawable.shape_jubao_nomal);
                    mTextview7.setTextColor(getResources().getColor(R.color.color_ff999));

                }
                break;
        }
    }
}
