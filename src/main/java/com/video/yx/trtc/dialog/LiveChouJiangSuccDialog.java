/*
 * Result dialog that shows a given amount text in dounum and closes when finish is tapped. Only
 * the (Context, String) constructor supplies that text; the other two leave shuliang null, so
 * setText gets null and shows empty text.
 */
package com.video.yx.trtc.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.mine.view.dialog.CustomDialog;

public class LiveChouJiangSuccDialog extends CustomDialog implements View.OnClickListener {

    private Context context;
    private String shuliang ;

    public LiveChouJiangSuccDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public LiveChouJiangSuccDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    /**
     * The fields are assigned before initView because initView reads shuliang at once.
     */
    public LiveChouJiangSuccDialog(Context context, String shuliang) {
        super(context);
        this.context = context;
        this.shuliang = shuliang;
        initView();
    }

    /**
     * Inflates the layout, fills the amount, wires the close button and then sizes the window.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_live_choujiang_succ, null);

        //关闭
        TextView finish = view.findViewById(R.id.finish);
        //书币数量
        TextView dounum = view.findViewById(R.id.dounum);
        dounum.setText(shuliang);


        finish.setOnClickListener(this);
        setContentView(view);

        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Screen width minus 200 px, for example 1080 - 200 = 880 px; it is read after
        // setContentView so the params exist.
        params.width = mContext.getResources().getDisplayMetrics().widthPixels - 200;
        view.setLayoutParams(params);
    }

    @Override
    public void onClick(View view) {
        // Only the finish id is handled; other clicks do nothing.
        switch (view.getId()) {
            case R.id.finish:
                dismiss();
                break;
            default:
                break;
        }
    }


}
