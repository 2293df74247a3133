/*
 * Dialog explaining the red-packet rules: it inflates its own layout, sizes it to the screen width
 * less 200 pixels, and dismisses itself when the finish text is tapped.
 */
package com.video.yx.trtc.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.mine.view.dialog.CustomDialog;

/**
 * 发红包的规则说明；关闭按钮关闭弹框。
 */
public class LiveGuiZeHongBaoDialog extends CustomDialog implements View.OnClickListener {

    public LiveGuiZeHongBaoDialog(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_live_hongbao_guize, null);
        //关闭
        TextView finish = view.findViewById(R.id.finish);
        finish.setOnClickListener(this);
        setContentView(view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // On a 1080-pixel-wide screen this gives a content width of 880 pixels.
        params.width = mContext.getResources().getDisplayMetrics().widthPixels - 200;
        view.setLayoutParams(params);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.finish) {
            dismiss();
        }
    }
}
