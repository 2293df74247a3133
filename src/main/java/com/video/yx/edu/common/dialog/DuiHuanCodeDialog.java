/*
 * Shows a redemption code in a centered dialog with copy, back and confirm actions, all routed
 * through onClickView by view id. showDialog records the code and a type before showing. Type 1
 * relabels the confirm button and, on confirm, sends message 100 to the handler. Type 2 opens
 * CommonWebActivity at WebAddress.DUI_HUAN_CLASS_RUL. With any other type, the button keeps its
 * layout text and confirm only closes the dialog.
 */
package com.video.yx.edu.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.util.Utils;
import com.video.yx.R;
import com.video.yx.edu.common.activity.CommonWebActivity;
import com.video.yx.edu.user.tsg.WebAddress;
import com.video.yx.newlive.util.LKScreenUtil;

public class DuiHuanCodeDialog {

    private Dialog dialog;
    private Activity activity;
    private Handler handler;
    @BindView(R.id.tv_deaC_codeNum)
    TextView tvDeaCCodeNum;
    @BindView(R.id.tv_deaC_confirm)
    TextView tvDeaCConfirm;
    /**
     * Set only by showDialog; until then it is 0, which matches neither confirm branch.
     */
    private int type;
    /**
     * The string the copy button puts on the clipboard; it is null before the first showDialog.
     */
    private String codeStr;

    public DuiHuanCodeDialog(Activity activity, Handler handler) {
        super();
        this.activity = activity;
        this.handler = handler;
        initDialog();
    }

    /**
     * 初始化
     */
    private void initDialog() {
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.BottomDialog);
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_edu_adv_code, null);
        // Binding also wires the three clickable ids to onClickView through the generated binding.
        ButterKnife.bind(this, view);
        dialog.setContentView(view);
        // 设置宽度
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // The width subtracts 70dp from the screen width, which is a 35dp gap on each side.
        lp.width = LKScreenUtil.getScreenWidth() - LKScreenUtil.dp2px(70);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        view.setLayoutParams(lp);
        // 设置居中
        dialog.getWindow().setGravity(Gravity.CENTER);
        // 设置动画
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        // 设置点击外围消失
        dialog.setCanceledOnTouchOutside(true);
    }


    @OnClick({R.id.tv_deaC_copy, R.id.tv_deaC_back, R.id.tv_deaC_confirm})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.tv_deaC_copy:
                // Copies the same string that showDialog placed in tvDeaCCodeNum.
                Utils.copyText(TUIKit.getAppContext(),codeStr);
                break;
            case R.id.tv_deaC_confirm:
                // The dialog closes first, whatever the type.
                dismissDialog();
                if (type == 2){
                    Intent intent = new Intent(activity,CommonWebActivity.class);
                    intent.putExtra("WEB_URL", WebAddress.DUI_HUAN_CLASS_RUL);
                    activity.startActivity(intent);
                }else if (type == 1) {
                    if (handler != null) {
                        // The what value 100 is the only payload sent. With a null handler, a type
                        // 1 confirm only closes the dialog.
                        handler.sendEmptyMessage(100);
                    }
                }
                break;
            case R.id.tv_deaC_back:
                dismissDialog();
                break;
        }
    }

    /**
     * 弹窗展示dialog
     */
    public void showDialog(String code, int type) {
        if (dialog != null && !dialog.isShowing()) {
            // The type and code are updated only when the dialog is hidden. A call made while it
            // is visible rebuilds the content view instead, and the new code and type are not
            // applied.
            this.type = type;
            if (type == 1){
                tvDeaCConfirm.setText("跳转微信兑换课程");
            }else if (type == 2){
                tvDeaCConfirm.setText("兑换课程");
            }
            this.codeStr = code;
            tvDeaCCodeNum.setText(code);
            dialog.show();
        } else {
            initDialog();
        }
    }

    /**
     * 弹窗消失dialog
     */
    public void dismissDialog() {
        // Does nothing when the dialog is not showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
