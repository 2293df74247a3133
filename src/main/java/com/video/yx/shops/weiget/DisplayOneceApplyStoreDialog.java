/*
 * An explanation dialog for applying to open a store. Its layout holds a go button that calls the
 * registered callback and a cancel button that dismisses it. The width share and gravity pass
 * straight to CustomDialog.
 */
package com.video.yx.shops.weiget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.video.yx.R;
import com.video.yx.mine.view.dialog.CustomDialog;

/**
 * 首次申请开店的说明弹窗：“去开店”交给回调，“取消”关闭
 */
public class DisplayOneceApplyStoreDialog extends CustomDialog {

    private CreatBTeamNumCallBack mCallBack;

    public DisplayOneceApplyStoreDialog(Context context, float widthPercent, int gravity) {
        super(context, widthPercent, gravity);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_apply_store_once, null);
        view.findViewById(R.id.tv_apply_store_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The go button doesn't dismiss the dialog, so closing it is up to the callback;
                // with no callback set, the tap does nothing.
                if (mCallBack != null) mCallBack.goToCreatStoreActivity();
            }
        });
        view.findViewById(R.id.tv_apply_store_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
    }

    public void setCallBack(CreatBTeamNumCallBack callBack) {
        mCallBack = callBack;
    }

    public interface CreatBTeamNumCallBack {
        void goToCreatStoreActivity();
    }
}
