/*
 * Prompts the user to open location services, in a dialog that cannot be cancelled by back press
 * or outside touch. Its single button tv_open calls mListener.onSureClick when a listener is set,
 * then always dismisses.
 */
package com.video.yx.mine.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.video.yx.R;

public class LocServiceDialog extends CustomDialog implements View.OnClickListener {
    private TextView tvOpen;

    /**
     * Both constructors pass their arguments unchanged to CustomDialog and then build the same
     * view.
     */
    public LocServiceDialog(Context context, int theme) {
        super(context, theme);
        initView();
    }

    public LocServiceDialog(Context context, float top, int center) {
        super(context, top, center);
        initView();
    }

    private void initView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_loc_service, null);
        tvOpen = (TextView) inflate.findViewById(R.id.tv_open);
        setContentView(inflate);
        // Together with setCancelable(false), this leaves tv_open as the only way to close the
        // dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setListener();
    }

    private void setListener() {
        tvOpen.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_open:  //打开定位
                if (null != mListener) {
                    mListener.onSureClick();
                }
                dismiss();
                break;
        }
    }

    public interface OnClickListener {
        void onSureClick();
    }

    /**
     * Public field assigned directly by callers; when it is null, tapping tv_open only dismisses.
     */
    public OnClickListener mListener;
}
