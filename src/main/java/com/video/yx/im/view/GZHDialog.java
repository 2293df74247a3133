/*
 * Reads one name string from resources and shows it, with close and copy buttons. Copy closes the
 * dialog and passes that same string to the listener. The window is then sized by DialogUtil.size
 * using the constructor's width fraction and gravity.
 */
package com.video.yx.im.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.video.yx.APP;
import com.video.yx.R;

/**
 * 微信公众号：显示公众号名称，点复制把名称交给 mListener.onClick(名称)
 */
public class GZHDialog extends Dialog {

    /**
     * Public and read only on click, so it can be set any time before copy is pressed; if it is
     * null, copy only closes.
     */
    public OnClickListener mListener;
    private final float widthScale;
    private final int gravity;

    public GZHDialog(Context context, float widthScale, int gravity) {
        super(context, R.style.HB_Dialog);
        this.widthScale = widthScale;
        this.gravity = gravity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gzh);
        // Read once and reused by the click handler, so the shown text and the passed text always
        // match.
        final String name = APP.getContext().getString(R.string.str_gzh_name);
        ((TextView) findViewById(R.id.tv_gzh_name)).setText(name);
        findViewById(R.id.tv_gzh_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_gzh_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) mListener.onClick(name);
            }
        });
        DialogUtil.size(this, widthScale, gravity);
    }

    public interface OnClickListener {
        void onClick(String data);
    }
}
