/*
 * Shows a fixed-size prompt with a title, body text and two buttons, and reports which button was
 * pressed to an optional listener before closing. Title, body and cancel label come only from the
 * six-argument constructor. The other two constructors leave title and content null, so those
 * texts show empty. Both button handlers ignore taps that FastClickUtil reports as too quick.
 */
package com.video.yx.newlive.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.mine.view.dialog.CustomDialog;
import com.video.yx.video.base.utils.DensityUtil;
import com.video.yx.video.base.utils.FastClickUtil;

/**
 * 录制提示弹框
 */
public class RecordHintDialog extends CustomDialog implements View.OnClickListener {

    private TextView tvSure;
    private TextView tv_cancel, tvTitle;
    private TextView tv_content;
    private String title,content,canceltext;


    public RecordHintDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public RecordHintDialog(Context context, float alpha, int themeResId) {
        super(context, alpha, themeResId);
        initView();
    }

    /**
     * The fields are assigned before initView because initView reads them. Assigning them
     * afterwards would leave the texts unset.
     */
    public RecordHintDialog(Context context, float alpha, int themeResId,String title,String content,String canceltext) {
        super(context, alpha, themeResId);
        this.title=title;
        this.content=content;
        this.canceltext=canceltext;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_record_hint, null);
        tvTitle = view.findViewById(R.id.tv_title);
        tv_content=view.findViewById(R.id.tv_content);
        tvSure = view.findViewById(R.id.tv_sure);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tvTitle.setText(title);
        tv_content.setText(content);
        // A null or empty canceltext keeps the cancel label from the layout.
        if(!TextUtils.isEmpty(canceltext)){
            tv_cancel.setText(canceltext);
        }
        setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(mContext, 80);
        layoutParams.height = DensityUtil.dip2px(mContext, 196);
        view.setLayoutParams(layoutParams);
        setListener();
    }

    /**
     * Can be called at any time before a tap, because onClick reads listener when the tap happens.
     */
    public void setClickListener(OnClickListener mListener) {
        this.listener = mListener;
    }

    private OnClickListener listener;

    private void setListener() {
        tvSure.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // A tap judged too fast returns before the listener call and before dismiss, so
                // the dialog stays open.
                if (FastClickUtil.isFastClick()){
                    return;
                }
                if (listener != null) {
                    listener.onCancelClick();
                }
                dismiss();
                break;
            case R.id.tv_sure:
                if (FastClickUtil.isFastClick()){
                    return;
                }
                if (listener != null) {
                    listener.onSureClick();
                }
                dismiss();
                break;
        }
    }

    /**
     * Whichever method is called runs before the dialog is dismissed.
     */
    public interface OnClickListener {
        void onSureClick();
        void onCancelClick();
    }

}
