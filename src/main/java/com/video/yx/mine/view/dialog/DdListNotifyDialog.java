/*
 * Wraps a centered Dialog with a title, a description and confirm and cancel buttons, built once
 * in the constructor. Setters replace the texts shown. A tap on either button reports true or
 * false, together with the where value fixed at construction, to the registered CallBack. Neither
 * button closes the dialog by itself, so the caller has to call dissMissDialog once it has handled
 * the answer.
 */
package com.video.yx.mine.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.video.yx.R;

public class DdListNotifyDialog {
    private Context mContext;
    private TextView mTvTitle,mTvDescription;
    private TextView mTvSure, mTvCancel;
    private Dialog notifyDialog;
    /**
     * Never read by the dialog itself; it is only handed back in every callback, so one CallBack
     * can tell which caller's dialog answered.
     */
    private int where;
    private CallBack mCallBack;

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public DdListNotifyDialog(Context context, int where) {
        mContext = context;
        this.where = where;
        initView();
    }

    /**
     * The views exist as soon as the constructor returns, because initView runs there, so these
     * setters may be called before or after showDialog.
     */
    public void setTitle(String text){
        mTvTitle.setText(text);
    }

    public void setSure(String text) {
        mTvSure.setText(text);
    }

    public void setCancel(String text) {
        mTvCancel.setText(text);
    }

    public void setDescription(String text) {
        mTvDescription.setText(text);
    }

    private void initView() {
        notifyDialog = new Dialog(mContext, R.style.BottomDialog);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_ddlistnotify_sure_false, null);

        mTvTitle = (TextView) dialogView.findViewById(com.tencent.liteav.demo.videorecord.R.id.tv_title);
        mTvDescription = (TextView) dialogView.findViewById(R.id.dd_description);
        mTvSure = (TextView) dialogView.findViewById(R.id.tv_sure);
        mTvCancel = (TextView) dialogView.findViewById(R.id.tv_cancle);

        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no CallBack set, a tap does nothing and the dialog stays open.
                if (mCallBack != null) {
                    mCallBack.callBack(true, where);
                }
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallBack != null) {
                    mCallBack.callBack(false, where);
                }
            }
        });


        notifyDialog.setContentView(dialogView);
    }

    public void showDialog() {
        if (notifyDialog != null) {
            // Gravity, animation and outside-tap cancelling are applied on every call, just before
            // show.
            notifyDialog.getWindow().setGravity(Gravity.CENTER);
            notifyDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
            notifyDialog.setCanceledOnTouchOutside(true);
            notifyDialog.show();
        }
    }

    public void dissMissDialog() {
        if (notifyDialog != null) {
            notifyDialog.dismiss();
        }
    }

    public interface CallBack {
        void callBack(boolean isSure, int where);
    }
}
