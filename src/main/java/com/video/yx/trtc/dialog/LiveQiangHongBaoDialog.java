/*
 * Shows a red packet to a viewer, built from the first entry of the list passed in, and lets them
 * open it once a wait is over. initView fills in the sender's name and photo, then compares the
 * packet's end time with the server's current time. If the end time has passed, the open button
 * shows at once; otherwise a CountDownTimer shows the seconds left and reveals the button when it
 * ends. Tapping the button posts the packet id through LiveService.rob, and the response status
 * chooses which views show and which text is set. The onClickQiangbao callback is told on success
 * and on the two sold-out statuses.
 */
package com.video.yx.trtc.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.mine.view.dialog.CustomDialog;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.bean.QiangRed;
import com.video.yx.trtc.bean.RedBoxsList;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.RequestUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LiveQiangHongBaoDialog extends CustomDialog implements View.OnClickListener {
    private Context context;
    /**
     * Only index 0 is ever read, and the list must be non-empty before initView runs.
     */
    private List<RedBoxsList.ObjBean> redlist = new ArrayList<>();
    private CircleImageView head;
    private TextView nickname;
    private TextView fahongbao;
    private LinearLayout allmoney;
    private TextView dounum;
    private TextView guoqi;
    private ImageView kaihongbao;
    private LinearLayout shengyunum;
    private TextView time;
    /**
     * Owner callback, called from the grab response handler.
     */
    private onClickQiangbao onClickQiangbao;

    public interface onClickQiangbao{
        void finish();
    }
    public LiveQiangHongBaoDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    /**
     * Sets the list and the callback before initView, which reads redlist.get(0) at once.
     */
    public LiveQiangHongBaoDialog(Context context, List<RedBoxsList.ObjBean> redlists, onClickQiangbao onClickQiangbao) {
        super(context);
        this.context = context;
        this.redlist = redlists;
        this.onClickQiangbao = onClickQiangbao;
        initView();
    }

    public LiveQiangHongBaoDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    /**
     * Inflates the grab layout and sizes it to the screen width minus 200 pixels.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_live_hongbao_qiang, null);
        TextView close = view.findViewById(R.id.finish);
        head = view.findViewById(R.id.head);
        nickname = view.findViewById(R.id.nickname);
        fahongbao = view.findViewById(R.id.fahongbao);
        allmoney = view.findViewById(R.id.allmoney);
        dounum = view.findViewById(R.id.number);
        guoqi = view.findViewById(R.id.guoqi);
        kaihongbao = view.findViewById(R.id.kaihongbao);
        shengyunum = view.findViewById(R.id.shengyunum);
        time = view.findViewById(R.id.time);
        // The sender's name and photo come from the first entry before any request; a successful
        // grab replaces them with values from the response.
        nickname.setText(redlist.get(0).getNickname());
        GlideUtil.setImgUrl(context, redlist.get(0).getPhoto(), head);
        setContentView(view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = mContext.getResources().getDisplayMetrics().widthPixels - 200;
        view.setLayoutParams(params);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        kaihongbao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qiangHongbaon();
            }
        });
        // The end time is the creation time plus the delay in minutes converted to milliseconds,
        // and it is compared with the server's current time rather than the device clock. For
        // example, created at 1,000,000 ms with delay 5 and current 1,100,000 gives an end of
        // 1,300,000 and a countdown of 200,000 / 1000 + 1 = 201 seconds.
        long endTime = redlist.get(0).getCreateDatetime() + redlist.get(0).getDelayTime() * 1000 * 60;
        long startTime = redlist.get(0).getCurrentDatetime();
        // Equal times take the countdown branch with 1 second, not the immediate reveal.
        if (startTime>endTime) {
            shengyunum.setVisibility(View.GONE);
            kaihongbao.setVisibility(View.VISIBLE);
        } else {
            countDown((int) (endTime - startTime) / 1000 + 1);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * time is in seconds. The timer ticks each second and writes the whole seconds left to the
     * time view, then swaps the countdown for the open button when it finishes.
     */
    private void countDown(int time) {
        new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The field is qualified because the parameter named time shadows it inside this
                // anonymous class.
                LiveQiangHongBaoDialog.this.time.setText(millisUntilFinished / 1000 + "");
            }

            @Override
            public void onFinish() {
                shengyunum.setVisibility(View.GONE);
                kaihongbao.setVisibility(View.VISIBLE);

            }
        }.start();    // 开启倒计时
    }

    /**
     * Posts the first entry's id as rpSendRecordId, serialized to JSON, with the shared headers to
     * LiveService.rob. The open button is hidden only in the handled status branches, so after a
     * failure or an unlisted status it can be tapped again.
     */
    public void qiangHongbaon() {
        Map<String, Object> map = new HashMap<>();
        map.put("rpSendRecordId", redlist.get(0).getId());
        Log.e("xx",FireGsonUtil.mapToJson(map));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).rob(
                RequestUtil.getHeaders(),
                requestBody);
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(context) {
            @Override
            public void onSuccess(String result) {
                // status is a string here. The first switch maps the four known codes to 0 to 3
                // and everything else to -1; the second switch has no case for -1, so the dialog
                // is left as it was.
                QiangRed qiangRed = new Gson().fromJson(result, QiangRed.class);
                String status = qiangRed.getStatus();
                int intstatus;
                switch (status){
                    case "200":
                        intstatus = 0;
                        break;
                    case "2051008":
                        intstatus = 1;
                        break;
                    case "2051009":
                        intstatus = 2;
                        break;
                    case "2051006":
                        intstatus = 3;
                        break;
                        default:
                            intstatus = -1;
                            break;
                }
                switch (intstatus) {
                    // Shows the grabbed amount with the deposited text and the grabber's name and
                    // photo from the response, hides the countdown and the open button, then
                    // notifies the owner.
                    case 0://领取成功
                        allmoney.setVisibility(View.VISIBLE);
                        fahongbao.setVisibility(View.GONE);
                        guoqi.setVisibility(View.VISIBLE);
                        shengyunum.setVisibility(View.GONE);
                        kaihongbao.setVisibility(View.GONE);
                        dounum.setText(qiangRed.getObj().getUserGrabAmount()+"");
                        guoqi.setText("已存入余额");
                        nickname.setText(qiangRed.getObj().getNickname());
                        GlideUtil.setImgUrl(LiveQiangHongBaoDialog.this.context, qiangRed.getObj().getPhoto(), head);
                        onClickQiangbao.finish();
                        break;
                    // Code 2051008 leads here: only the expired text shows, and the owner is not
                    // notified.
                    case 1://红包过期
                        allmoney.setVisibility(View.GONE);
                        fahongbao.setVisibility(View.VISIBLE);
                        guoqi.setVisibility(View.VISIBLE);
                        shengyunum.setVisibility(View.GONE);
                        kaihongbao.setVisibility(View.GONE);
                        guoqi.setText("红包已过期");
                        break;
                    // Codes 2051009 and 2051006 share this branch: the sold-out text shows and the
                    // owner is notified.
                    case 2:
                    case 3://已被抢光
                        allmoney.setVisibility(View.GONE);
                        fahongbao.setVisibility(View.VISIBLE);
                        guoqi.setVisibility(View.VISIBLE);
                        shengyunum.setVisibility(View.GONE);
                        kaihongbao.setVisibility(View.GONE);
                        guoqi.setText("红包已经被抢光啦");
                        onClickQiangbao.finish();
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

        });
    }
}
