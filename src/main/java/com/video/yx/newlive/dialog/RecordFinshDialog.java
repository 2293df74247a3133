/*
 * Asks for a name in a fixed-size dialog, prefilled with the given theme, and reports the trimmed
 * text to an optional OnSureClickListener. Confirm sends the name to onTitleClick only when it is
 * non-blank. Cancel sends whatever has been typed to onCancelClick. Both buttons then dismiss the
 * dialog.
 */
package com.video.yx.newlive.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.mine.view.dialog.CustomDialog;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.base.utils.DensityUtil;

public class RecordFinshDialog extends CustomDialog implements View.OnClickListener {

    private TextView tvCancel, tvSure;
    private EditText et_name;
    private TextView tv_title;

    private OnSureClickListener mListener;

    public interface OnSureClickListener {
        void onTitleClick(String title);

        void onCancelClick(String cancel);
    }

    public RecordFinshDialog(Context context, String livetheme) {
        super(context);
        initView();
        // initView must run first so that et_name exists. The cursor is then placed after the
        // prefilled text, for example at index 5 for a five-character theme.
        if (!TextUtils.isEmpty(livetheme)) {
            et_name.setText(livetheme);
            et_name.setSelection(livetheme.length());
        }
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_record_finsh, null);
        tv_title = view.findViewById(R.id.tv_title);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvSure = view.findViewById(R.id.tv_sure);
        et_name = view.findViewById(R.id.et_name);

        setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(mContext, 80);
        // Width is the screen width minus 80 dp, and height is fixed at 183 dp.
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
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel passes the text even when it is blank, so listeners must handle an empty
                // string.
                if (mListener != null) {
                    String cancel = et_name.getText().toString().trim();
                    mListener.onCancelClick(cancel);
                }
                dismiss();
                break;
            case R.id.tv_sure:
                // Without a listener, confirm skips the blank check and just dismisses.
                if (mListener != null) {
                    String title = et_name.getText().toString().trim();
                    // A blank name shows a toast and returns before dismiss, leaving the dialog
                    // open.
                    if (TextUtils.isEmpty(title)) {
                        ToastUtils.showShort(APP.getContext().getString(R.string.put_record_name));
                        return;
                    }
                    mListener.onTitleClick(title);
                }
                dismiss();
                break;
            default:
                break;
        }

    }
}
