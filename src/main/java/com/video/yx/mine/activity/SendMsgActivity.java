/*
 * Screen for writing one message to another user and sending it through a presenter. initView
 * reads the receiver id and a follow flag from the launching intent, and creates
 * SendMsgPresentImpl with this activity as its SendMsgView. Tapping send checks the text and the
 * flag, builds the request map and hands it to the presenter; the outcome comes back through the
 * SendMsgView callbacks sendMsgResult and failResult. The back view simply closes the screen.
 */
package com.video.yx.mine.activity;

import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.present.impl.SendMsgPresentImpl;
import com.video.yx.mine.present.ipresenter.SendMsgView;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.KeyboardUtils;
import com.video.yx.util.MyToast;
import com.video.yx.util.RequestUtil;

import java.util.HashMap;
import java.util.Map;

public class SendMsgActivity extends BaseActivity implements SendMsgView {
    @BindView(R.id.edit)
    EditText edit;
    /**
     * Taken from the "user_id" intent extra; it is null if the launcher didn't supply one.
     */
    String receiverId;
    SendMsgPresentImpl sendMsgPresent;
    /**
     * The value "0" blocks sending; null or any other value allows it.
     */
    private String isguan;//代表关注
    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        receiverId=getIntent().getStringExtra("user_id");
        isguan=getIntent().getStringExtra("isguan");
        sendMsgPresent=new SendMsgPresentImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_msg;
    }

    @OnClick({R.id.back, R.id.img_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.img_send:
                // The text isn't trimmed, so a message of only spaces passes the empty check and
                // is sent.
                String firName = edit.getText().toString();
                if (!firName.isEmpty()) {
                    // When isguan is "0" a toast is shown, and the early return also skips the
                    // keyboard hiding below. Empty text shows its own toast and still hides the
                    // keyboard.
                    if (isguan!=null&&isguan.equals("0")){
                        MyToast.show(SendMsgActivity.this,APP.getContext().getString(R.string.str_sma_gz_send_sx));
                        return ;
                    } else {
                        sendMsg(firName);
                    }

                } else {
                    MyToast.show(SendMsgActivity.this, APP.getContext().getString(R.string.str_sma_msg_not_empty));
                }
                if (KeyboardUtils.isSoftInputVisible(mActivity)) {
                    KeyboardUtils.hideSoftInput(mActivity);
                }
                break;
        }
    }

    private void sendMsg(String msg) {
        // Request fields: senderId is the stored user id, receiverId comes from the intent,
        // content is the raw text and type is the fixed string "1". RequestUtil.getRequestData
        // turns the map into what the presenter sends.
        Map<String, Object> map = new HashMap<>();
        map.put("senderId", AccountUtils.getUerId());
        map.put("receiverId", receiverId);
        map.put("content", msg);
        map.put("type", "1");
        sendMsgPresent.sendMsg(RequestUtil.getRequestData(map));
    }

    @Override
    public void sendMsgResult(StatusBean statusBean) {
        try {
            // Both "200" and "204" count as success: they clear the input and close the screen.
            // Any other status leaves the screen open. A null status throws inside the switch and
            // is caught, and the failure toast is shown.
            switch (statusBean.getStatus()) {
                case "200":
                    MyToast.show(getApplicationContext(), APP.getContext().getString(R.string.str_cma_send_success));
                    edit.setText("");
                    finish();
                    break;
                case "204":
                    MyToast.show(getApplicationContext(), APP.getContext().getString(R.string.str_cma_send_success));
                    edit.setText("");
                    finish();
                    break;
                default:
                    MyToast.show(getApplicationContext(), APP.getContext().getString(R.string.str_bpa_send_fail));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyToast.show(getApplicationContext(), APP.getContext().getString(R.string.str_bpa_send_fail));
        }

    }

    @Override
    public void failResult(String errorMsg) {
        // The error text is logged and then shown to the user exactly as received.
        Log.i("fail", errorMsg);
        MyToast.show(getApplicationContext(), errorMsg);
    }
}
