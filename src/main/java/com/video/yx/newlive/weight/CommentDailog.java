/*
 * Bottom-anchored input dialog for a live-room comment, or a paid bullet comment when the checkbox
 * is ticked. The host may set the price string and the prefill text before or after showing.
 * onCreateDialog inflates the layout, makes the checkbox swap the hint, and makes the send button
 * pass the trimmed text and the checkbox state to the listener. After sending, it clears the field
 * and dismisses.
 */
package com.video.yx.newlive.weight;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.video.yx.R;

/**
 * 直播间的评论输入框：输入文字，可勾选“弹幕”（按 huodouNumStr 收豆），发送后回调 SendBackListener 并清空。
 */
@SuppressLint("ValidFragment")
public class CommentDailog extends DialogFragment {

    private Context context;
    private SendBackListener sendBackListener;
    /**
     * Price shown in the bullet-comment hint. It is read only when the checkbox changes, so a
     * later setHuodouNumStr takes effect on the next toggle.
     */
    private String huodouNumStr = "10.00";
    private EditText mInput;
    private CheckBox mDanmu;

    public interface SendBackListener {
        void sendBack(String content, boolean isDanMu);
    }

    /**
     * The framework uses the no-argument constructor when it recreates the fragment. In that case
     * sendBackListener stays null, and pressing send only clears the field and closes.
     */
    public CommentDailog() {
    }

    public CommentDailog(Context context, SendBackListener sendBackListener) {
        this.context = context;
        this.sendBackListener = sendBackListener;
    }

    public void setHuodouNumStr(String huodouNumStr) {
        this.huodouNumStr = huodouNumStr;
    }

    public String getHuodouNumStr() {
        return huodouNumStr;
    }

    /**
     * Prefill text kept here so onCreateDialog can apply it once the input view exists.
     */
    private String editContent;

    /** 输入框的内容（下次打开时填入） */
    public void setEditContent(String editContent) {
        this.editContent = editContent;
        // Before the dialog is created, mInput is null, so the text is only stored and gets
        // applied in onCreateDialog.
        if (mInput != null) {
            mInput.setText(editContent);
        }
    }

    /**
     * getDialog returns null until the dialog is created, and then this reports false.
     */
    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.LiveInputDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(getActivity(), R.layout.dialog_live_comment_input, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // A transparent background, bottom gravity and full width make the input bar span the
        // bottom of the screen.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        mInput = (EditText) view.findViewById(R.id.et_comment_input);
        mDanmu = (CheckBox) view.findViewById(R.id.cb_comment_danmu);
        if (editContent != null) {
            mInput.setText(editContent);
        }
        TextView send = (TextView) view.findViewById(R.id.tv_comment_send);
        mDanmu.setOnCheckedChangeListener((buttonView, isChecked) ->
                mInput.setHint(isChecked ? getString(R.string.str_comment_danmu_hint, huodouNumStr) : getString(R.string.str_comment_hint)));
        send.setOnClickListener(v -> {
            String text = mInput.getText().toString().trim();
            // Empty or whitespace-only input sends nothing and leaves the dialog open.
            if (TextUtils.isEmpty(text)) {
                return;
            }
            if (sendBackListener != null) {
                sendBackListener.sendBack(text, mDanmu.isChecked());
            }
            // Clears the field after the listener has received the text, then closes the dialog.
            mInput.setText("");
            dismiss();
        });
        return dialog;
    }
}
