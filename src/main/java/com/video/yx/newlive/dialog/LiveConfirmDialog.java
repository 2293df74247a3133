/*
 * Shows a confirmation dialog whose title is chosen by a type code, with a cancel button and a
 * confirm button. The constructor inflates the layout, sets the title, sizes the content and wires
 * both buttons to onClick. Cancel only dismisses. Confirm first notifies the listener registered
 * through setmListener, if there is one, and then dismisses.
 */
package com.video.yx.newlive.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.mine.view.dialog.CustomDialog;
import com.video.yx.video.base.utils.DensityUtil;

public class LiveConfirmDialog extends CustomDialog implements View.OnClickListener {

    private int type;
    private TextView tv_title;
    private TextView tv_tips;
    private TextView tvCancel;
    private TextView tvSure;
    /**
     * Optional. When it is null, confirming just closes the dialog.
     */
    public OnClickListener mListener;


    public void setmListener(OnClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * 0  确认删除
     * 1  直播取消收藏
     */
    public LiveConfirmDialog(Context context, int type) {
        super(context);
        // type must be stored before initView runs, because initView reads it once to pick the
        // title.
        this.type = type;
        initView();
    }


    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_live_confirm, null);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_tips = (TextView) view.findViewById(R.id.tv_tips);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvSure = (TextView) view.findViewById(R.id.tv_sure);
        // Only 1 gets the cancel-favourite title. Any other value, including 0, shows the delete
        // prompt.
        if (type == 1){
            tv_title.setText("取消收藏");
        }else {
            tv_title.setText("是否确认删除?");
        }

        setContentView(view);
        // Layout params are read after setContentView. The view was inflated with a null root, so
        // it has no params until it is attached.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // 设置宽高度
        int with = mContext.getResources().getDisplayMetrics().widthPixels;
        // The width is the screen width less 80dp, converted to pixels through DensityUtil, and
        // the height is a fixed 150dp.
        layoutParams.width = with - DensityUtil.dip2px(mContext, 80);
        layoutParams.height = DensityUtil.dip2px(mContext, 150);
        view.setLayoutParams(layoutParams);
        setListener();

    }

    private void setListener() {
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
               dismiss();
                break;
            case R.id.tv_sure:
                // The listener runs before dismiss, so the dialog is still showing when
                // onConfirmClick executes.
                if (mListener != null) {
                    mListener.onConfirmClick();
                }
                dismiss();
                break;

        }
    }
    public  interface OnClickListener {
        void onConfirmClick();
    }
}
