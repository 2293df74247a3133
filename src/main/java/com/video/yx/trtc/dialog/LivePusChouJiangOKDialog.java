/*
 * A confirmation dialog for sending a lottery in a live room. The constructor stores the entered
 * values, the finish button dismisses the dialog and the queding button posts the lottery.
 * pushchouxiang builds a JSON body from those values and sends it through sendLottery with a
 * progress observer. On status 200 it shows a success toast, notifies the PushChouJiang listener
 * and dismisses; any other status shows the server's message and leaves the dialog open.
 */
package com.video.yx.trtc.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.mine.view.dialog.CustomDialog;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.bean.PushHongBao;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LivePusChouJiangOKDialog extends CustomDialog implements View.OnClickListener {
    private Context context;
    private String doushu;
    private  String renshu;
    private PushChouJiang pushChouJiang;
    private String mima;
    private String liveRecordId;

    public LivePusChouJiangOKDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public LivePusChouJiangOKDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    /**
     * All values are stored before initView. initView needs none of them, but pushchouxiang reads
     * every one.
     */
    public LivePusChouJiangOKDialog(@NonNull Context context,String doushu,String renshu,String mima,String liveRecordId,PushChouJiang pushChouJiang) {
        super(context);
        this.context=context;
        this.doushu=doushu;
        this.renshu=renshu;
        this.mima=mima;
        this.liveRecordId=liveRecordId;
        this.pushChouJiang=pushChouJiang;
        initView();
    }
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_live_choujiang_ok, null);
       TextView finish= view.findViewById(R.id.finish);
        TextView  queding= view.findViewById(R.id.queding);
        finish.setOnClickListener(this);
        queding.setOnClickListener(this);

        setContentView(view);
        // Read after setContentView, which gives the inflated view its layout params.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // mContext belongs to CustomDialog. The width is the screen width less 200 pixels, for
        // example 1080 gives 880.
        layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels-200;
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.finish:
                dismiss();
                break;
            case R.id.queding:
                pushchouxiang();
                break;
        }
    }
    public interface PushChouJiang {

        void onclickchoujiang();
    }
    public void pushchouxiang(){
        HashMap<String, Object> httpParams = new HashMap<>();
        // doushu is sent as amount, renshu as totalCount and mima as password, all as the strings
        // given; only type is a fixed integer.
        httpParams.put("dataId",liveRecordId);
        httpParams.put("totalCount",renshu);
        httpParams.put("type",1);
        httpParams.put("amount",doushu);
        httpParams.put("password",mima);
        // FireGsonUtil turns the map into a JSON string, which becomes a UTF-8 JSON request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(httpParams));
        Observable chouxiang = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class)
                .sendLottery(RequestUtil.getHeaders(),body);
        // The ProgressObserver is built with the context stored by the constructor.
        HttpManager.get().subscriber(chouxiang, new ProgressObserver<String>(context) {
            @Override
            public void onSuccess(String json) {
                PushHongBao pushHongBao = new Gson().fromJson(json, PushHongBao.class);
                if (pushHongBao.getStatus()==200){
                    ToastUtils.showShort("发送成功！");
                    // The listener is notified before the dialog dismisses itself.
                    pushChouJiang.onclickchoujiang();

                  dismiss();
                }else {
                    // On any other status the dialog stays open, so the same values can be sent
                    // again.
                    ToastUtils.showShort(pushHongBao.getMsg());
                }
            }
            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
            @Override
            public void onComplete() {
                super.onComplete();

            }
        });
    }

}
