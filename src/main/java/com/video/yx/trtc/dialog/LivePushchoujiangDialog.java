/*
 * Shows a dialog where the host sets up a prize draw, typing a book-coin amount, a prize count and
 * a secondary password into three fields. Pressing the send view checks those fields and, if they
 * pass, opens LivePusChouJiangOKDialog with them and the liveRecordId; this dialog sends no
 * request itself. When the confirm dialog reports success through its callback, RedBox.PushRedBox
 * is called with min, which nothing here changes from "1". This dialog then closes. Other views
 * open the draw rules dialog or the recharge screen.
 */
package com.video.yx.trtc.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.live.activity.AlieRechargeActivity;
import com.video.yx.mine.view.dialog.CustomDialog;
import com.video.yx.util.ToastUtils;

public class LivePushchoujiangDialog extends CustomDialog implements View.OnClickListener {
    private String min = "1";
    private int number = 100;
    private TextView hongbaoshuliang;
    private TextView doushuliang;
    private String liveRecordId;
    private RedBox onclickPushRedBoxs;
    private Context context;
    private TextView password;

    public interface RedBox {
        void PushRedBox(String min);
    }

    public LivePushchoujiangDialog(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public LivePushchoujiangDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    /**
     * The only constructor that sets both liveRecordId and the callback, which the send handler
     * needs.
     */
    public LivePushchoujiangDialog(Context context, String liveRecordId, RedBox onclickPushRedBoxs) {
        super(context);
        this.context = context;
        this.liveRecordId = liveRecordId;
        this.onclickPushRedBoxs = onclickPushRedBoxs;
        initView();
    }

    public LivePushchoujiangDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    /**
     * Inflates the draw layout, sizes it to the screen width minus 200 pixels and binds the
     * handlers. The password, doushuliang and hongbaoshuliang views are kept as fields because the
     * send handler reads them on each click.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_live_choujiang, null);
        TextView shuoming = view.findViewById(R.id.shuoming);
        TextView pushhongbao = view.findViewById(R.id.pushhongbao);
        TextView qvchognzhi = view.findViewById(R.id.qvchognzhi);
        TextView finish = view.findViewById(R.id.finish);
        password = view.findViewById(R.id.password);
        doushuliang = view.findViewById(R.id.doushuliang);
        hongbaoshuliang = view.findViewById(R.id.hongbaoshuliang);
        shuoming.setOnClickListener(this);
        setContentView(view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = mContext.getResources().getDisplayMetrics().widthPixels - 200;
        view.setLayoutParams(params);
        // Checks run in order and return at the first failure with a toast. All three fields must
        // be non-empty, amount must be between 1 and 100000 inclusive, and quantity must be at
        // most 100 and not 0.
        pushhongbao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String amount = doushuliang.getText().toString();
                String quantity = hongbaoshuliang.getText().toString();
                String passwords = password.getText().toString();
                if (TextUtils.isEmpty(amount)) {
                    ToastUtils.showShort("请输入书币数！");
                    return;
                }
                if (TextUtils.isEmpty(quantity)) {
                    ToastUtils.showShort("请输入奖品数量！");
                    return;
                }
                if (TextUtils.isEmpty(passwords)) {
                    ToastUtils.showShort("请输入二级密码！");
                    return;
                }
                if (Integer.parseInt(amount) < 1 || Integer.parseInt(amount) > 100000) {
                    ToastUtils.showShort("书币数量不能超过10万不能小于100！");
                    return;
                }
                if (Integer.parseInt(quantity) > 100) {
                    ToastUtils.showShort("奖品数量不能超过100个！");
                    return;
                }
                if (Integer.parseInt(quantity) == 0) {
                    ToastUtils.showShort("奖品数量不能为0");
                    return;
                }
                // The entered text is passed on unparsed. The callback runs only once the confirm
                // dialog calls onclickchoujiang, so this dialog stays open while the confirm
                // dialog is showing.
                LivePusChouJiangOKDialog livePusChouJiangDialog = new LivePusChouJiangOKDialog(context, amount, quantity, passwords, liveRecordId, new LivePusChouJiangOKDialog.PushChouJiang() {
                    @Override
                    public void onclickchoujiang() {
                        onclickPushRedBoxs.PushRedBox(min);
                        LivePushchoujiangDialog.this.dismiss();
                    }
                });
                livePusChouJiangDialog.showDialog();
            }
        });
        qvchognzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AlieRechargeActivity.class);
                context.startActivity(intent);
            }
        });
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Only the rules label is registered with this shared handler.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shuoming:
                LiveGuiZeChouJiangDialog exitLive = new LiveGuiZeChouJiangDialog(context);
                exitLive.show();
                break;
        }
    }

}
