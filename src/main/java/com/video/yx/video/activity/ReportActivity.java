/*
 * Lets the user tick any of seven reasons to report a video or one of its comments, and hands the
 * choice to ReportPresentImpl. Each checkbox listener keeps list in step with that box's checked
 * state, and the commit button sends only a non-empty list. The COMMENT_TYPE extra picks the
 * request. A value of 0, or no extra at all, sends a video report; any other value sends a comment
 * report that also carries the comment id and the reported user id. The activity passes itself as
 * the ReportView, and success closes the screen when the status is "200".
 */
package com.video.yx.video.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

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

public class ReportActivity extends BaseBannerActivity implements ReportView {
    /**
     * Intent extra keys a caller uses when starting this screen; onCreate reads each of them.
     */
    public static String TYPE = "resourceType";
    public static String VIDEOID = "videoId";
    public static String COMMENTID = "COMMENTID";
    public static String REPORTEEID = "REPORTEEID";
    public static String COMMENT_TYPE = "COMMENT_TYPE";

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

    String videoId;
    String commentId;//举报评论id
    String reportId;//被举报的userid
    String resourceType;//举报类型
    /**
     * 0 is also the default when the extra is missing, and it selects sendReport; any other value
     * selects sendReportComment.
     */
    private int commentType;//举报评论传的类型
    /**
     * Reason code for each checkbox: checkboxN maps to array[N-1].
     */
    String[] array = new String[]{"1", "2", "3", "4", "5", "6", "7"};
    /**
     * Codes of the ticked boxes, in tick order. A CompoundButton reports only real changes, so
     * adds and removes alternate and no code is listed twice.
     */
    List<String> list;
    /**
     * Rebuilt as a new map on every send, so values from a previous request do not carry over.
     */
    Map<String, Object> map;
    ReportPresentImpl reportPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContextView(R.layout.activity_report);
        setColumnText(R.string.report);
        videoId = getIntent().getStringExtra(VIDEOID);
        commentId = getIntent().getStringExtra(COMMENTID);
        reportId = getIntent().getStringExtra(REPORTEEID);
        resourceType = getIntent().getStringExtra(TYPE);
        commentType = getIntent().getIntExtra(COMMENT_TYPE, 0);
        // The presenter gets this activity. list is created before the listeners below, because
        // they add to it.
        reportPresent = new ReportPresentImpl(this);
        list = new ArrayList<>();
        // The listener adds array[0] when ticked and removes that string when unticked. The other
        // six boxes repeat this with their own index.
        checkbox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    list.add(array[0]);
                } else {
                    list.remove(array[0]);
                }
            }
        });
        checkbox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    list.add(array[1]);
                } else {
                    list.remove(array[1]);
                }
            }
        });
        checkbox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    list.add(array[2]);
                } else {
                    list.remove(array[2]);
                }
            }
        });
        checkbox4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    list.add(array[3]);
                } else {
                    list.remove(array[3]);
                }
            }
        });
        checkbox5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    list.add(array[4]);
                } else {
                    list.remove(array[4]);
                }
            }
        });
        checkbox6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    list.add(array[5]);
                } else {
                    list.remove(array[5]);
                }
            }
        });
        checkbox7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    list.add(array[6]);
                } else {
                    list.remove(array[6]);
                }
            }
        });
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // Nothing is sent while no box is ticked; instead the l_jubaoliyou string is toasted.
        if (list.size() != 0) {
            if (commentType == 0) {
                sendReport();
            } else {
                sendReportComment();
            }
        } else {
            ToastUtils.showShort(APP.getContext().getString(R.string.l_jubaoliyou));
        }
    }

    /**
     * Joins the codes with commas in tick order. Ticking boxes 2 then 7 gives "2,7"; unticking 2
     * and ticking it again gives "7,2".
     */
    private void sendReport() {
        String s = "";
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                s = s + list.get(i);
            } else {
                s = s + "," + list.get(i);
            }
        }
        map = new HashMap<>();
        // A video report carries only the current user id, videoId and reason; commentId and
        // reportId are left out.
        map.put("userId", AccountUtils.getUerId());
        map.put("videoId", videoId);
        map.put("reason", s);
        // The map goes through RequestUtil.getRequestData before reaching the presenter, and this
        // activity is passed as the view that receives the result.
        reportPresent.report(RequestUtil.getRequestData(map), this);
    }

    private void sendReportComment() {
        String s = "";
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                s = s + list.get(i);
            } else {
                s = s + "," + list.get(i);
            }
        }
        map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("videoId", videoId);
        map.put("reason", s);
        // A comment report adds the comment id and the reported user's id, both taken from the
        // intent, to the same three video-report keys.
        map.put("commentId", commentId);
        map.put("reporteeId", reportId);
        reportPresent.reportComment(RequestUtil.getRequestData(map), this);
    }

    @Override
    public void success(StatusBean statusBean) {
        try {
            String status = statusBean.getStatus();
            // A null status makes the string switch throw NullPointerException. The catch below
            // only prints it, so nothing is shown to the user.
            switch (status) {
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
    public void fail(String msg) {
        Log.i("fail", msg);

    }
}
