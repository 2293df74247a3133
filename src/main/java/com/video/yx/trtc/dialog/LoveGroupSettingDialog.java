/*
 * Bottom-sheet editor for one love-group field, chosen by type: "0" edits the name and any other
 * value edits the slogan, with the current value filled in. Saving trims the input and rejects
 * empty text. A name change first asks the server whether renaming is allowed and calls update
 * only on success; a slogan goes straight to update. Both server replies go through isOk. A
 * successful update dismisses the sheet and reports the type and text to SaveCallBack, if one is
 * set.
 */
package com.video.yx.trtc.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.trtc.callback.CheckUpdateNameCallback;
import com.video.yx.trtc.callback.LoveGroupUpdateCallback;
import com.video.yx.trtc.impl.CheckUpdateNameImpl;
import com.video.yx.trtc.impl.LoveGroupUpdateImpl;
import com.video.yx.util.ToastUtils;

import org.json.JSONObject;

/**
 * 真爱团设置：type "0" 修改团名（先查询本月是否还能改名），"1" 修改宣传语。保存成功回调 SaveCallBack。
 */
public class LoveGroupSettingDialog implements View.OnClickListener {
    private Activity activity;
    private Dialog dialog;
    private String type;
    private String lgGroupId;
    private String userId;
    private String name;
    private String slogon;
    private EditText etContent;
    private SaveCallBack saveCallBack;

    public LoveGroupSettingDialog(Activity activity, String type, String lgGroupId, String userId, String name, String slogon) {
        this.activity = activity;
        this.type = type;
        this.lgGroupId = lgGroupId;
        this.userId = userId;
        this.name = name;
        this.slogon = slogon;
    }

    /**
     * Optional; it must be set before a save succeeds for the caller to be told about it.
     */
    public void setSaveCallBack(SaveCallBack saveCallBack) {
        this.saveCallBack = saveCallBack;
    }

    public void showDialog() {
        dialog = new Dialog(activity, R.style.BottomDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_lovegroup_setting, null);
        dialog.setContentView(view);
        TextView tvTitle = view.findViewById(R.id.tv_dls_title);
        etContent = view.findViewById(R.id.et_dls_content);
        view.findViewById(R.id.tv_dls_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_dls_save).setOnClickListener(this);
        // The same type test decides both the title and which stored value is filled in.
        if ("0".equals(type)) {
            tvTitle.setText(activity.getString(R.string.str_lg_set_name));
            etContent.setText(name);
        } else {
            tvTitle.setText(activity.getString(R.string.str_lg_set_slogon));
            etContent.setText(slogon);
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_dls_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_dls_save) {
            // The text is trimmed, so input made only of spaces counts as empty.
            final String text = etContent.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                ToastUtils.showShort(activity.getString(R.string.str_lg_input_empty));
                return;
            }
            if ("0".equals(type)) {
                // 团名有修改次数限制，先问服务器
                new CheckUpdateNameImpl(new CheckUpdateNameCallback() {
                    @Override
                    public void checkUpdateSuccess(String success) {
                        if (isOk(success)) {
                            update(text);
                        }
                    }

                    @Override
                    public void checkUpdateFail(String error) {
                        ToastUtils.showShort(error);
                    }

                    @Override
                    public void complete() {
                    }
                }).checkUpdataName();
            } else {
                update(text);
            }
        }
    }

    /**
     * optString also turns a numeric status into text, so both 200 and "200" pass. Any other
     * status shows the server msg. Unparsable JSON is only logged and returns false with no
     * message.
     */
    private boolean isOk(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if ("200".equals(jsonObject.optString("status"))) {
                return true;
            }
            ToastUtils.showShort(jsonObject.optString("msg"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void update(final String text) {
        new LoveGroupUpdateImpl(new LoveGroupUpdateCallback() {
            @Override
            public void updateSuccess(String success) {
                if (isOk(success)) {
                    // The sheet closes only on a confirmed save; a rejected reply keeps it open
                    // with the typed text.
                    dismiss();
                    if (saveCallBack != null) {
                        saveCallBack.save(type, text);
                    }
                }
            }

            @Override
            public void updatetFail(String error) {
                ToastUtils.showShort(error);
            }

            @Override
            public void complete() {
            }
        }).update(lgGroupId, "", "0".equals(type) ? text : "", "0".equals(type) ? "" : text);
    }

    public interface SaveCallBack {
        void save(String type, String text);
    }
}
