/*
 * Shows a fixed-size two-button confirmation dialog, reports cancel or confirm to an optional
 * listener, and closes itself after either button.
 */
package com.video.yx.trtc.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.mine.view.dialog.CustomDialog;
import com.video.yx.video.base.utils.DensityUtil;

public class TRTCRecordFinishDialog extends CustomDialog implements View.OnClickListener{
    private TextView tv_title;
    private EditText et_name;
    private TextView tvCancel;
    private TextView tvSure;
    private OnSureClickListener mListener;

    public TRTCRecordFinishDialog(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_record_finsh, null);
        tv_title = view.findViewById(com.tencent.liteav.demo.videorecord.R.id.tv_title);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvSure = view.findViewById(R.id.tv_sure);
        et_name = view.findViewById(R.id.et_name);
        TextView tv_hint = view.findViewById(R.id.tv_hint);
        // The name field and its hint exist in the layout but are hidden here, so only the title
        // and the two buttons remain.
        et_name.setVisibility(View.GONE);
        tv_hint.setVisibility(View.GONE);
        setContentView(view);
        // Size is screen width minus 80dp by 183dp; on a 1080px-wide screen at density 3 that is
        // 1080 − 240 = 840 by 549 pixels.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels- DensityUtil.dip2px(mContext, 80);
       layoutParams.height = DensityUtil.dip2px(mContext, 183);
        view.setLayoutParams(layoutParams);
        setListener();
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
        // With no listener set, both buttons still close the dialog.
        if (id == R.id.tv_cancel) {
            if (mListener != null) {
                mListener.onCancelClick();
            }
            dismiss();
        } else if (id == R.id.tv_sure) {
            if (mListener != null) {
                // Confirm is reported through onTitleClick; the interface has no other callback
                // for it.
                mListener.onTitleClick();
            }
            dismiss();
        }
    }

    public interface OnSureClickListener {
        void onCancelClick();
        void onTitleClick();
    }
}
