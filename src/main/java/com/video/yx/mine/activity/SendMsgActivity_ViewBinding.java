/*
 * Binds SendMsgActivity's edit field and routes clicks on the back and send views to its
 * onViewClicked, which picks the action by view id. The two clickable views are kept in fields so
 * unbind can remove their listeners. unbind also clears the edit field and may be called only
 * once.
 */
package com.video.yx.mine.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class SendMsgActivity_ViewBinding implements Unbinder {
    private SendMsgActivity target;

    private View viewBack;
    private View viewImgSend;

    public SendMsgActivity_ViewBinding(SendMsgActivity target) {
        // Searches the whole window content by using the decor view as the root.
        this(target, target.getWindow().getDecorView());
    }

    public SendMsgActivity_ViewBinding(final SendMsgActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if R.id.edit is missing from the layout or isn't an
        // EditText.
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_send, "method 'onViewClicked'");
        viewImgSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SendMsgActivity target = this.target;
        // this.target is nulled on the first call, so a second unbind throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.edit = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewImgSend.setOnClickListener(null);
        viewImgSend = null;
    }
}
