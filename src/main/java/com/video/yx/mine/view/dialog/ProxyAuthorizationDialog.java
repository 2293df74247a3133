/*
 * Shows an agreement dialog over MyTeamActivity that asks the user to tick a checkbox and then
 * sends an upgrade request for the level stored by setGrade. Clicks on the checkbox, the agree
 * button, the close icon and the agreement text all go to onClick. Depending on the view, onClick
 * restyles the button, calls getGrade, dismisses the dialog or opens TosigninActivity. getGrade
 * builds a JSON body from the current user id and the grade, posts it through
 * MineServiceApi.upGrade, and reacts to the status in the reply.
 */
package com.video.yx.mine.view.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.mine.activity.MyTeamActivity;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.ProxyBean;
import com.video.yx.news.activity.TosigninActivity;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.ActivityUtils;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 代理授权弹框
 */

public class ProxyAuthorizationDialog extends CustomDialog implements View.OnClickListener {

    private MyTeamActivity activity;
    private Button btnAgree;
    private ImageView imgClose;
    /**
     * Sent as "level" in the upgrade request; it stays 0 unless setGrade is called before the user
     * taps agree.
     */
    private int grade;
    private TextView tvApplyAgment;
    private CheckBox checkbox;

    public ProxyAuthorizationDialog(MyTeamActivity activity) {
        super(activity);
        this.activity=activity;
        initView();

    }

    public ProxyAuthorizationDialog(MyTeamActivity activity, boolean cancelable, DialogInterface.OnCancelListener cancelCallback) {
        super(activity, cancelable, cancelCallback);
        this.activity=activity;
        initView();
    }

    /**
     * This constructor also calls setListener, so the checkbox, agree button, agreement text and
     * close icon each route their clicks to onClick.
     */
    public ProxyAuthorizationDialog(MyTeamActivity activity, float widthPercent, int gravity) {
        super(activity, widthPercent, gravity);
        this.activity=activity;
        initView();
        setListener();

    }

    protected void initView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_proxy_anthorization, null);
        checkbox = v.findViewById(R.id.checkbox);
        btnAgree = v.findViewById(R.id.btn_agree);
        tvApplyAgment = v.findViewById(R.id.tv_apply_agment);
        imgClose = v.findViewById(R.id.img_close);
        setContentView(v);
        // The view was inflated with a null parent, so it has layout params only after
        // setContentView has attached it.
        ViewGroup.LayoutParams params = v.getLayoutParams();
        // Width is the screen width minus 110 raw pixels, not dp; on a 1080 px wide screen the
        // content becomes 970 px wide.
        params.width = mContext.getResources().getDisplayMetrics().widthPixels - 110;
        v.setLayoutParams(params);
    }


    private void setListener() {
        checkbox.setOnClickListener(this);
        tvApplyAgment.setOnClickListener(this);
        btnAgree.setOnClickListener(this);
        imgClose.setOnClickListener(this);
    }

    /**
     * 升级API
     */
    private void getGrade() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", AccountUtils.getUerId());//当前用户
        params.put("level", grade);
        // The map returned by RequestUtil, not params itself, is what gets serialized as the JSON
        // body.
        Map<String, Object> requestData = RequestUtil.getRequestData(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.mapToJson(requestData));
        Observable<ProxyBean> observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).upGrade(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<ProxyBean>() {
            @Override
            public void onSuccess(ProxyBean proxyBean) {
                // Only status 200 closes the dialog; 204 and 500 just show the server message and
                // leave the dialog open, and any other status gives no feedback.
                if (proxyBean.getStatus() == 200) {
                    ToastUtils.showErrorCode(proxyBean.getMsg());
                    dismiss();
                    getRanger();
                }
                if (proxyBean.getStatus() == 204) {
                    ToastUtils.showErrorCode(proxyBean.getMsg());
                }
                if (proxyBean.getStatus() == 500) {
                    ToastUtils.showErrorCode(proxyBean.getMsg());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures reported through SimpleObserver show their message as a short toast,
                // and the dialog stays open so the user can tap agree again.
                ToastUtils.showShort(msg);
            }
        });
    }

    private void getRanger() {
        if (activity != null) {
        }
    }


    public void setGrade(int grade) {
        this.grade = grade;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.checkbox:
                // By the time the click listener runs, isChecked already holds the new state, so
                // ticking applies the selected style and unticking restores the normal one.
                if (checkbox.isChecked()) {
                    btnAgree.setBackgroundResource(R.drawable.shape_proxy_selected);
                    btnAgree.setTextColor(mContext.getResources().getColor(R.color.noble_text));
                }else {
                    btnAgree.setBackgroundResource(R.drawable.shape_proxy_normal);
                    btnAgree.setTextColor(mContext.getResources().getColor(R.color.white));

                }
                break;
            case R.id.btn_agree:
                // The request goes out only while the box is ticked; otherwise a toast shows the
                // str_order_agree_xy string and nothing is sent.
                if (checkbox.isChecked()) {
                    getGrade();
                }else {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_order_agree_xy));
                }
                break;
            case R.id.img_close:
                dismiss();
                break;
            case R.id.tv_apply_agment:
                Intent intent = new Intent(mContext, TosigninActivity.class);
                // The launch is marked with from=apply for TosigninActivity to read.
                intent.putExtra("from","apply");
                ActivityUtils.startActivity(intent);
                break;
        }
    }
}
