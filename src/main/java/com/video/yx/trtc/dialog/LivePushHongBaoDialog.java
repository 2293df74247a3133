/*
 * Shows a dialog where a live room host sets up a red packet. The book-coin amount and the packet
 * count come from two text fields, and one of three delay options (1, 5 or 10 minutes) is kept in
 * min. Pressing the send view runs pushHongbao, which checks the inputs and posts them as JSON
 * through LiveService.send. On a 200 status it passes the chosen delay to the RedBox callback and
 * closes. Other views open the rules dialog, the red packet record screen or the recharge screen,
 * and the room id, record id and callback are set only by the four-argument constructor.
 */
package com.video.yx.trtc.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.live.activity.AlieRechargeActivity;
import com.video.yx.mine.view.dialog.CustomDialog;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.activity.RedPacketRecordActivity;
import com.video.yx.trtc.bean.PushHongBao;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LivePushHongBaoDialog extends CustomDialog implements View.OnClickListener {
    /**
     * Delay in minutes, sent as delayTime. It is kept as a string because it goes into the JSON
     * map as is, and it starts at "1" so a send made without tapping a delay option uses one
     * minute.
     */
    private String min = "1";
    private int number = 100;
    private TextView hongbaoshuliang;
    private TextView doushuliang;
    private String liveRoomId;
    private RedBox onclickPushRedBoxs;
    private String liveRecordId;
    private Context context;

    /**
     * Callback to the dialog's owner, told the delay option of a packet the server accepted.
     */
    public interface RedBox {
        void PushRedBox(String min);
    }

    public LivePushHongBaoDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    /**
     * Constructor used for sending: it stores the context, both ids and the callback, which
     * pushHongbao and the click handlers read later.
     */
    public LivePushHongBaoDialog(Context context, String liveRoomId, String liveRecordId, RedBox onclickPushRedBoxs) {
        super(context);
        this.context = context;
        this.liveRoomId = liveRoomId;
        this.liveRecordId = liveRecordId;
        this.onclickPushRedBoxs = onclickPushRedBoxs;
        initView();
    }

    public LivePushHongBaoDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    /**
     * Inflates the layout, sets the dialog width to the screen width less 200 pixels, and wires
     * each view's click handler; every constructor calls it.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_live_hongbao, null);
        TextView shuoming = view.findViewById(R.id.shuoming);
        LinearLayout onemin = view.findViewById(R.id.onemin);
        TextView one = view.findViewById(R.id.one);
        LinearLayout fivemin = view.findViewById(R.id.fivemin);
        TextView five = view.findViewById(R.id.five);
        LinearLayout tenmin = view.findViewById(R.id.tenmin);
        TextView ten = view.findViewById(R.id.ten);
        TextView jilu = view.findViewById(R.id.jilu);
        TextView pushhongbao = view.findViewById(R.id.pushhongbao);
        TextView qvchognzhi = view.findViewById(R.id.qvchognzhi);
        TextView finish = view.findViewById(R.id.finish);
        doushuliang = view.findViewById(R.id.doushuliang);
        hongbaoshuliang = view.findViewById(R.id.hongbaoshuliang);
        shuoming.setOnClickListener(this);
        // The view is inflated with a null root, so it has no layout params until setContentView
        // attaches it; getLayoutParams must come after this call.
        setContentView(view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = mContext.getResources().getDisplayMetrics().widthPixels - 200;
        view.setLayoutParams(params);
        // Each delay option marks its own label with the selected drawable, clears the other two
        // labels and sets min; the three handlers differ only in which label and value they use.
        onemin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                one.setBackground(context.getResources().getDrawable(R.mipmap.live_hongbao_xuanzhong));
                five.setBackground(context.getResources().getDrawable(R.mipmap.live_hongbao_meixuanzhong));
                ten.setBackground(context.getResources().getDrawable(R.mipmap.live_hongbao_meixuanzhong));
                min = "1";
            }
        });
        fivemin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                five.setBackground(context.getResources().getDrawable(R.mipmap.live_hongbao_xuanzhong));
                one.setBackground(context.getResources().getDrawable(R.mipmap.live_hongbao_meixuanzhong));
                ten.setBackground(context.getResources().getDrawable(R.mipmap.live_hongbao_meixuanzhong));
                min = "5";
            }
        });
        tenmin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ten.setBackground(context.getResources().getDrawable(R.mipmap.live_hongbao_xuanzhong));
                five.setBackground(context.getResources().getDrawable(R.mipmap.live_hongbao_meixuanzhong));
                one.setBackground(context.getResources().getDrawable(R.mipmap.live_hongbao_meixuanzhong));
                min = "10";
            }
        });
        pushhongbao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushHongbao();
            }
        });
        // Opens the record screen for this live record, passing liveRecordId as an extra.
        jilu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("liveRecordId", liveRecordId);
                intent.setClass(mContext, RedPacketRecordActivity.class);
                mContext.startActivity(intent);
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
     * Shared handler; only the rules label is registered with it, and a tap opens the red packet
     * rules dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shuoming:
                LiveGuiZeHongBaoDialog exitLive = new LiveGuiZeHongBaoDialog(context);
                exitLive.show();
                break;
        }
    }

    /**
     * Checks the two fields in order and stops at the first failing check with a toast, so a
     * request is sent only when amount is 100 to 100000 inclusive and quantity is at most 100 and
     * not 0. For example, amount 500 with quantity 10 passes, while amount 50 stops at the range
     * check.
     */
    public void pushHongbao() {
        String amount = doushuliang.getText().toString();
        String quantity = hongbaoshuliang.getText().toString();
        if (TextUtils.isEmpty(amount)) {
            ToastUtils.showShort("请输入书币数！");
            return;
        }
        if (TextUtils.isEmpty(quantity)) {
            ToastUtils.showShort("请输入红包数量！");
            return;
        }
        if (Integer.parseInt(amount) < 100 || Integer.parseInt(amount) > 100000) {
            ToastUtils.showShort("红包书币数量不能超过10万或者小于100！");
            return;
        }
        if (Integer.parseInt(quantity) > 100) {
            ToastUtils.showShort("红包数量不能超过100个！");
            return;
        }
        if (Integer.parseInt(quantity) == 0) {
            ToastUtils.showShort("红包数量不能为0");
            return;
        }
        // Request keys: amount and quantity are the raw field text, delayTime is min, and roomId
        // and liveRecordId come from the constructor.
        Map<String, Object> map = new HashMap<>();
        map.put("amount",amount);
        map.put("delayTime",min);
        map.put("quantity",quantity);
        map.put("roomId",liveRoomId);
        map.put("liveRecordId",liveRecordId);
        // The map is serialized to JSON and posted with the shared request headers to
        // LiveService.send on the newbaseUrl host.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).send(
                RequestUtil.getHeaders(),
                requestBody);
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(context) {
            @Override
            public void onSuccess(String result) {
                // A transport success can still be refused. Only status 200 in the parsed body
                // counts as sent; any other status shows the server's msg and leaves the dialog
                // open for another try.
                PushHongBao pushHongBao = new Gson().fromJson(result, PushHongBao.class);
                if (pushHongBao.getStatus() == 200) {
                    ToastUtils.showShort("发送成功！");
                    // The callback runs before dismiss and gets the delay that was sent.
                    onclickPushRedBoxs.PushRedBox(min);
                    LivePushHongBaoDialog.this.dismiss();
                } else {
                    ToastUtils.showShort(pushHongBao.getMsg());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A request failure only shows the message; the inputs stay as typed.
                ToastUtils.showShort(msg);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

        });
    }
}
