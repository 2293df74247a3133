/*
 * Shows a one-button notice dialog with a title and a message, sized to the screen width less 80dp
 * and 171dp tall. Every constructor ends in initView, which inflates the layout, fills both texts
 * and wires the confirm button. Only the five-argument constructor supplies title and content. A
 * tap on confirm that FastClickUtil does not report as fast calls the listener given to
 * setClickListener, if any, and then dismisses the dialog.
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
import com.video.yx.video.base.utils.FastClickUtil;

public class LiveHintDialog extends CustomDialog implements View.OnClickListener {

    private TextView tvTitle, tv_content,tvSure;

    private String title;
    private String content;
    private LiveHintDialog.OnClickListener listener;

    public LiveHintDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public LiveHintDialog(Context context, float widthPercent, int themeResId) {
        super(context, widthPercent, themeResId);
        initView();
    }

    public LiveHintDialog(Context context, float widthPercent, int themeResId, String title, String content) {
        super(context, widthPercent, themeResId);
        // title and content must be assigned before initView, which copies them into the views
        // only once. Later changes to these fields are not displayed.
        this.title = title;
        this.content = content;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_live_hint, null);

        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        tvSure = (TextView) view.findViewById(R.id.tv_sure);

        // In the two shorter constructors, title and content are still null here, so both text
        // views are left empty.
        tvTitle.setText(title);
        tv_content.setText(content);

        setContentView(view);
        // Layout params are read after setContentView. The view was inflated with a null root and
        // has none until it is attached.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // 设置宽高度
        int with = mContext.getResources().getDisplayMetrics().widthPixels;
        layoutParams.width = with - DensityUtil.dip2px(mContext, 80);
        layoutParams.height = DensityUtil.dip2px(mContext, 171);
        view.setLayoutParams(layoutParams);
        setListener();
    }


    public void setClickListener(LiveHintDialog.OnClickListener listener) {
        this.listener = listener;
    }

    private void setListener() {
        tvSure.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                // A click reported as too fast is ignored entirely: no callback runs and the
                // dialog stays open.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                // The listener is optional. Without it, the button only dismisses the dialog.
                if (listener != null) {
                    listener.onSureClick();
                }
                dismiss();
                break;

        }
    }

    /**
     * Fired once per accepted tap, before the dialog is dismissed.
     */
    public interface OnClickListener {
        void onSureClick();
    }
}
