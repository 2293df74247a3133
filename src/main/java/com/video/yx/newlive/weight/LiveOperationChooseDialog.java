/*
 * Shows a bottom sheet of actions during a live broadcast and reports the chosen one to a callback
 * as an integer code plus an id string. The four plain option rows close the sheet and report
 * codes 0 to 3 with an empty id. The record row either starts a recording through a JSON request
 * to the live API or reports code 5 for stop. A successful start sets the shared lzState flag to
 * false, switches the record row's icon and label, and reports code 4 with the id returned by the
 * server; upDataState puts them back. The dialog is built once in the constructor and reused by
 * showDialog.
 */
package com.video.yx.newlive.weight;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.live.http.LiveApiService;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveOperationChooseDialog implements View.OnClickListener {

    private Dialog dialog;
    private Activity activity;
    private String liveId;
    private String roomId;
    private ImageView iv_dlo_state;
    private LinearLayout ll_dlo_lzView;
    /**
     * Time in milliseconds of the last accepted tap on the record row; starting at 0 lets the
     * first tap pass the 5-second throttle in onClick.
     */
    private long currentSystemTime = 0;
    private TextView tv_dlo_lzState;

    //-1-关闭 4-录制已开始 5-停止录制
    private int operationType = -1;

    /**
     * Decides what the record row does: start a recording while true, report a stop while false.
     */
    private boolean lzState = true;//true-没有进行录制 false-正处于录制状态

    private OperationInterface operationInterface;

    /**
     * Receives every action the sheet reports; the id is empty except with code 4, where it
     * carries the id from the start-recording response.
     */
    public interface OperationInterface {
        void operation(int operationType, String videoId);
    }


    /**
     * Builds the dialog right away, so the record row views exist before showDialog or upDataState
     * touch them.
     */
    public LiveOperationChooseDialog(Activity activity, OperationInterface operationInterface, String liveId, String roomId) {
        this.activity = activity;
        this.liveId = liveId;
        this.roomId = roomId;
        this.operationInterface = operationInterface;
        initDialog(operationInterface);
    }

    /**
     * Creates the dialog only if none exists and keeps a callback already set, then inflates the
     * layout and wires every option row and the close icon to onClick. Tapping outside cancels the
     * sheet without telling the callback anything.
     */
    private void initDialog(OperationInterface operationInterface) {
        if (dialog == null)
            dialog = new Dialog(activity, R.style.BottomDialog);
        if (this.operationInterface == null)
            this.operationInterface = operationInterface;
        View view;
        view = LayoutInflater.from(activity).inflate(R.layout.dialog_living_operation, null);
        LinearLayout ll_dlo_my = view.findViewById(R.id.ll_dlo_my);
        LinearLayout ll_dlo_dj = view.findViewById(R.id.ll_dlo_dj);
        LinearLayout ll_dlo_camera = view.findViewById(R.id.ll_dlo_camera);
        LinearLayout ll_dlo_jfyh = view.findViewById(R.id.ll_dlo_jfyh);
        ll_dlo_lzView = view.findViewById(R.id.ll_dlo_lzView);
        LinearLayout ll_dlo_startLz = view.findViewById(R.id.ll_dlo_startLz);
        tv_dlo_lzState = view.findViewById(R.id.tv_dlo_lzState);
        iv_dlo_state = view.findViewById(R.id.iv_dlo_state);
        ImageView iv_dlo_finish = view.findViewById(R.id.iv_dlo_finish);

        dialog.setContentView(view);
        ll_dlo_my.setOnClickListener(this);
        ll_dlo_dj.setOnClickListener(this);
        ll_dlo_camera.setOnClickListener(this);
        ll_dlo_jfyh.setOnClickListener(this);
        ll_dlo_startLz.setOnClickListener(this::onClick);
        iv_dlo_finish.setOnClickListener(this);
        // The view was inflated with a null parent, so it only has layout params after
        // setContentView attaches it; the width is then stretched to the full screen width.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * flag shows or hides the record section before the sheet appears; the callback argument is
     * used only when the dialog has to be rebuilt.
     */
    public void showDialog(OperationInterface operationInterface, boolean flag) {
        if (flag) {
            if (ll_dlo_lzView != null)
                ll_dlo_lzView.setVisibility(View.VISIBLE);
        } else {
            if (ll_dlo_lzView != null)
                ll_dlo_lzView.setVisibility(View.GONE);
        }
        if (dialog != null)
            dialog.show();
        else
            initDialog(operationInterface);
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    /**
     * Codes: 0 to 3 for the four option rows, -1 for the close icon, which reports nothing, and 4
     * or 5 for the record row.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_dlo_my:
                operationType = 0;
                dismissDialog();
                setOpera(operationType, "");
                break;
            case R.id.ll_dlo_dj:
                operationType = 1;
                dismissDialog();
                setOpera(operationType, "");
                break;
            case R.id.ll_dlo_camera:
                operationType = 2;
                dismissDialog();
                setOpera(operationType, "");
                break;
            case R.id.ll_dlo_jfyh:
                operationType = 3;
                dismissDialog();
                setOpera(operationType, "");
                break;
            case R.id.iv_dlo_finish:
                operationType = -1;
                dismissDialog();
                break;
            case R.id.ll_dlo_startLz:
                // Allows one accepted tap per 5000 ms: a tap 3000 ms after the last accepted one
                // only shows a toast, while one 5001 ms after it goes through and restarts the
                // window.
                if ((System.currentTimeMillis() - currentSystemTime) > 5000) {
                    currentSystemTime = System.currentTimeMillis();
                    if (lzState) {
                        //开始录制
                        startRecord(liveId, roomId);
                    } else {
                        // Stopping only reports code 5; lzState and the row's icon and label stay
                        // in the recording state until upDataState is called.
                        operationType = 5;
                        setOpera(operationType, "");
                    }
                    // The sheet closes at once, before the start request has answered.
                    dismissDialog();
                } else {
                    ToastUtils.showShort("不能连续点击哦");
                }
                break;
        }
    }

    /**
     * Returns the record row to its start state, so the next accepted tap starts a new recording.
     */
    public void upDataState() {
        lzState = true;
        if (iv_dlo_state != null)
            iv_dlo_state.setImageResource(R.mipmap.icon_liv_lz_start);
        if (tv_dlo_lzState != null)
            tv_dlo_lzState.setText("开始录制");
    }

    //开始录制
    private void startRecord(String liveId, String roomId) {
        // The current user's id plus the live and room ids, wrapped by RequestUtil and sent as a
        // JSON request body.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("liveId", liveId);
        map.put("roomId", roomId);

        Map<String, Object> requestData = RequestUtil.getRequestData(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(requestData));
        Observable<String> tvLiveObservable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(LiveApiService.class).liveStartRecord(body);
        HttpManager.get().subscriber(tvLiveObservable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.optString("status", "");
                    String msg = jsonObject.optString("msg", "");
                    // Only a status string of "200" counts as success; any other status shows the
                    // server's msg as a toast and leaves the recording state as it was.
                    if ("200".equals(status)) {
                        operationType = 4;
                        lzState = false;
                        if (iv_dlo_state != null)
                            iv_dlo_state.setImageResource(R.mipmap.icon_liv_lz_stop);
                        if (tv_dlo_lzState != null)
                            tv_dlo_lzState.setText("停止录制");
                        // The recording id comes from the obj field of the response and is passed
                        // on with code 4.
                        JSONObject obj = jsonObject.optJSONObject("obj");
                        String id = obj.optString("id", "");
                        setOpera(operationType, id);
                    } else {
                        ToastUtils.showShort(msg);
                    }
                } catch (JSONException e) {
                    // A response that is not valid JSON is only logged, so no state changes and no
                    // callback runs.
                    e.printStackTrace();
                }
            }

            // Network failures are ignored: no toast, no state change, no callback.
            @Override
            public void onFailure(int errCode, String msg) {

            }
        });
    }

    //设置操作数值
    private void setOpera(int operationType, String liveProductId) {
        // With no callback, every action is dropped without notice.
        if (operationInterface != null)
            operationInterface.operation(operationType, liveProductId);
    }
}
