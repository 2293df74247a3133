/*
 * Shows one live-info record in a dialog: a title, HTML content in a scrollable text view and a
 * formatted creation date. It also has one control that opens NewInformationActivity and one that
 * closes the dialog. Every constructor ends in initView, which inflates the layout, sizes it, and
 * fills in the text only when data is set.
 */
package com.video.yx.live.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.live.mode.LiveInfoBean;
import com.video.yx.mine.activity.NewInformationActivity;
import com.video.yx.mine.view.dialog.CustomDialog;
import com.video.yx.util.TimeUtils;

public class LiveInfoDialog extends CustomDialog implements View.OnClickListener {

    private LiveInfoBean.ObjBean data;
    private TextView tvLiveInfo;
    private TextView tvLook;
    private Button btnClose;
    private TextView tvLiveInfoTitle;
    private TextView tvDate;

    public LiveInfoDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public LiveInfoDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public LiveInfoDialog(Context context) {
        super(context);
        initView();
    }

    /**
     * This is the only constructor that supplies data. It must assign the field before initView
     * runs, because initView reads it once and never again. The other three constructors leave the
     * text views unfilled.
     */
    public LiveInfoDialog(Context context, float widthRatio, int gravity, LiveInfoBean.ObjBean data) {
        super(context, widthRatio, gravity);
        this.data = data;
        initView();
    }

    private void initView() {
        //初始化布局文件
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_live_info, null);
        tvLiveInfo = (TextView) view.findViewById(R.id.tv_dli_live_info);
        tvLook = (TextView) view.findViewById(R.id.tv_dli_look);
        btnClose = (Button) view.findViewById(R.id.btn_dli_close);
        tvLiveInfoTitle = (TextView) view.findViewById(R.id.tv_dli_live_info_title);
        tvDate = (TextView) view.findViewById(R.id.tv_dli_date);
        //设置Dialog布局属性
        setContentView(view);
        // Inflating with a null root leaves the view with no layout params, so this relies on
        // setContentView having given it some. The width is the screen width minus 200 pixels; for
        // example, 1080 becomes 880.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = mContext.getResources().getDisplayMetrics().widthPixels - 200;
        view.setLayoutParams(params);
        //初始化布局数据
        if (data != null) {
            tvLiveInfoTitle.setText(data.getTitle());
            // getContent is parsed as HTML, so its tags render as styled text rather than
            // appearing literally.
            tvLiveInfo.setText(Html.fromHtml(data.getContent()));
            tvDate.setText(TimeUtils.millis2String(data.getCreateDate()));
        }
        //设置滚动
        tvLiveInfo.setMovementMethod(ScrollingMovementMethod.getInstance());
        //注册事件
        tvLook.setOnClickListener(this);
        btnClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dli_look:
                // Opens the activity from the dialog's context and leaves the dialog showing.
                getContext().startActivity(new Intent(getContext(), NewInformationActivity.class));
                break;
            case R.id.btn_dli_close:
                dismiss();
        }
    }
}
