/*
 * Shows a start-recording dialog where the user must pick a course before confirming. Tapping the
 * down arrow fetches the course list over HTTP. On the caller's Handler, the result fills a
 * PopWindowClassChooseView, which opens under the divider line. Picking an entry calls back
 * classChooseClick, which stores the id in classId and shows the name. Confirm passes classId to
 * the listener, cancel passes the displayed course text, and both close the dialog.
 */
package com.video.yx.trtc.dialog;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.mine.view.dialog.CustomDialog;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.bean.EducationNameListInfo;
import com.video.yx.trtc.view.PopWindowClassChooseView;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.base.utils.DensityUtil;

import io.reactivex.Observable;

public class TRTCRecordStartDialog extends CustomDialog implements View.OnClickListener, PopWindowClassChooseView.ClassChooseItemClick {
    private TextView tv_title;
    private TextView tv_drs_content;
    private TextView tvCancel;
    private TextView tvSure;
    private View vw_drs_line;
    private OnSureClickListener mListener;
    private PopWindowClassChooseView popWindowClassChooseView;
    /**
     * Null until a course is picked; confirm will not proceed while it is empty.
     */
    private String classId;
    private Activity mActivity;
    /**
     * Passed to the course popup and used to post the fetched list back before views are touched;
     * if it is null, a successful fetch shows nothing.
     */
    private Handler handler;

    public TRTCRecordStartDialog(Activity activity, Handler handler) {
        super(activity);
        this.mActivity = activity;
        this.handler = handler;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_record_start, null);
        tv_title = view.findViewById(com.tencent.liteav.demo.videorecord.R.id.tv_title);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvSure = view.findViewById(R.id.tv_sure);
        tv_drs_content = view.findViewById(R.id.tv_drs_content);
        vw_drs_line=view.findViewById(R.id.vw_drs_line);
        ImageView iv_drs_down=view.findViewById(R.id.iv_drs_down);
        iv_drs_down.setOnClickListener(this);
        // The popup is created once, reused for every fetch, and given this dialog as its
        // item-click callback.
        popWindowClassChooseView = new PopWindowClassChooseView(mActivity, handler, this);
        setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // On a 1080px-wide screen at density 3 this gives 1080 − 240 = 840px wide and 183dp =
        // 549px high.
        layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels- DensityUtil.dip2px(mContext, 80);
        layoutParams.height = DensityUtil.dip2px(mContext, 183);
        view.setLayoutParams(layoutParams);
        // A stray touch outside leaves the dialog open, so the user acts through its own controls.
        setCanceledOnTouchOutside(false);
        setListener();
    }

    @Override
    public void classChooseClick(EducationNameListInfo.ObjBean bean) {
        // A null bean is ignored, which keeps any earlier choice.
        if (bean != null) {
            classId = bean.getId();
            if (tv_drs_content != null) tv_drs_content.setText(bean.getName());
        }
    }

    private void setListener() {
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    public void setOnSureClickListener(OnSureClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_drs_down) {
            // Each tap sends a fresh request; the earlier list is not cached.
            getLiveLessonData();

        }else if (id == R.id.tv_cancel) {
            if (mListener != null) {
                // Passes the trimmed text of tv_drs_content, which is either the chosen course
                // name or the layout's initial text, not classId.
                String s = tv_drs_content.getText().toString().trim();
                mListener.onCancelClick(s);
            }
            dismiss();
        } else if (id == R.id.tv_sure) {
            if (mListener != null) {
                // An empty classId shows a toast and returns without dismissing. With no listener
                // the check is skipped and the dialog simply closes.
                if (TextUtils.isEmpty(classId)) {
                    ToastUtils.showShort("请选择课程");
                    return;
                }
                mListener.onTitleClick(classId);
            }
            dismiss();
        }
    }



    public interface OnSureClickListener {
        void onCancelClick(String classId);
        void onTitleClick(String classId);
    }

    private void getLiveLessonData() {
        // Only request headers are sent; the base URL is Constant.newbaseUrl, and the raw string
        // result is parsed with Gson below.
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).getLiveLesson(RequestUtil.getHeaders());
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            public void onSuccess(String result) {
                Log.e("LiveLesson", "result課程列表--==" + result);
                try {
                    EducationNameListInfo threeClassHourNameListInfo = new Gson().fromJson(result, EducationNameListInfo.class);
                    // Only status 200 opens the popup; any other status shows the server's msg as
                    // a toast.
                    if (200 == threeClassHourNameListInfo.getStatus()) {
                        if (handler!=null){
                            // The list is set and the popup shown inside a Runnable posted to
                            // handler, not directly in this callback.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (popWindowClassChooseView!=null){
                                        popWindowClassChooseView.setListData(threeClassHourNameListInfo.getObj());
                                        popWindowClassChooseView.showPopupWindow(vw_drs_line);
                                    }
                                }
                            });
                        }
                    } else {
                        ToastUtils.showShort(threeClassHourNameListInfo.getMsg());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
