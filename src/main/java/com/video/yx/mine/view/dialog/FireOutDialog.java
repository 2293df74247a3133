/*
 * Lets the user transfer an amount out of a current balance. The dialog shows currentHzNum and a
 * target address, and keeps the zhuanchu button enabled only while the amount is non-empty,
 * strictly below currentHzNum, and a password is entered. Every amount edit that passes the empty
 * checks calls userRate, which posts the amount and fills tv_shouxufei and tv_daozhang from the
 * reply. Clicking zhuanchu runs fireOut, which posts userId, amount and password and closes the
 * dialog on status 200. Both requests build their JSON body the same way through
 * RequestUtil.getRequestData and FireGsonUtil.mapToJson against Constant.baseUrlF.
 */
package com.video.yx.mine.view.dialog;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.liteav.demo.common.utils.DensityUtil;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.FireOutBean;
import com.video.yx.mine.model.bean.KinflingFeiInfo;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.MyInputNumFilter;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FireOutDialog extends CustomDialog implements View.OnClickListener {
    /**
     * Shown in ed_add and copied to the clipboard by fire_fuzhi; only copied when non-empty.
     */
    private String address;
    /**
     * Upper bound for the entered amount. Both watchers parse it with Double.parseDouble, and when
     * it is empty they keep zhuanchu disabled.
     */
    private String currentHzNum;


    private TextView curr_huozhong, ed_add, fire_fuzhi, tv_shouxufei, tv_daozhang, zhuanchu;
    private EditText input_hz_num, two_pw;


    public FireOutDialog(Context context, float width, int height, String currentHzNum, String address) {
        super(context, width, height);
        this.currentHzNum = currentHzNum;
        this.address = address;
        // Runs after both fields are assigned because initView and the watchers it installs read
        // currentHzNum and address.
        initView();
    }

    private void initView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fire_out_dialog, null);
        curr_huozhong = (TextView) inflate.findViewById(R.id.curr_huozhong);
        ed_add = (TextView) inflate.findViewById(R.id.ed_add);
        fire_fuzhi = (TextView) inflate.findViewById(R.id.fire_fuzhi);
        input_hz_num = (EditText) inflate.findViewById(R.id.input_hz_num);
        zhuanchu = (TextView) inflate.findViewById(R.id.zhuanchu);
        tv_shouxufei = (TextView) inflate.findViewById(R.id.tv_shouxufei);
        tv_daozhang = (TextView) inflate.findViewById(R.id.tv_daozhang);
        two_pw = (EditText) inflate.findViewById(R.id.two_pw);

        InputFilter[] filters = new InputFilter[]{new MyInputNumFilter(10000000.0, 0.0, 8)};
        input_hz_num.setFilters(filters);
        //  设置值
        if (!TextUtils.isEmpty(currentHzNum)) {
            curr_huozhong.setText(APP.getContext().getString(R.string.str_fod_current_fire) + currentHzNum);
        } else {
            curr_huozhong.setText(APP.getContext().getString(R.string.str_fod_current_fire));
        }

        ed_add.setText(address);
        setContentView(inflate);
        // Read after setContentView, because a view inflated with a null root has no layout
        // params; when params are null or lack margins, the 30dp side margins are skipped.
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(
                    DensityUtil.dip2px(mContext, 30), 0,
                    DensityUtil.dip2px(mContext, 30), 0);
            // requestLayout makes the changed margins take effect on the already attached view.
            inflate.requestLayout();
        }

        setListener();
    }


    private void setListener() {
        fire_fuzhi.setOnClickListener(this);
        zhuanchu.setOnClickListener(this);
        input_hz_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
                String pw = input_hz_num.getText().toString();
                // String.matches needs the whole text to match, so only a lone "0" is cleared;
                // "0.5" or "05" stay. The setText("") re-enters this watcher with empty text,
                // which disables zhuanchu in afterTextChanged.
                if (pw.matches("^0")) {// 输入内容只有0时清空
                    input_hz_num.setText("");
                    return;
                }

            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                String hz_num = input_hz_num.getText().toString().trim();
                String pw = two_pw.getText().toString().trim();
                if (TextUtils.isEmpty(hz_num) || TextUtils.isEmpty(currentHzNum)) {

                    zhuanchu.setEnabled(false);
                    zhuanchu.setSelected(false);
                } else {

                    // Fee info is requested before the bound check, so tv_shouxufei and
                    // tv_daozhang update even for an amount that will be rejected.
                    userRate();

                    // Strict comparison: with currentHzNum "100", an amount of 99.5 passes, while
                    // 100 or 150 disables the button.
                    if (!(Double.parseDouble(hz_num) < Double.parseDouble(currentHzNum))) {
                        zhuanchu.setEnabled(false);
                        zhuanchu.setSelected(false);
                    } else {
                        // With an empty password the button is left as it is; the password watcher
                        // below disables it whenever the password is empty.
                        if (!TextUtils.isEmpty(pw)) {
                            zhuanchu.setEnabled(true);
                            zhuanchu.setSelected(true);
                        }

                    }

                }
            }
        });

        // Applies the whole enable rule in one condition (amount, password and currentHzNum
        // non-empty, amount below currentHzNum), but unlike the amount watcher it never calls
        // userRate.
        two_pw.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String hz_num = input_hz_num.getText().toString().trim();
                String pw = two_pw.getText().toString().trim();
                if (TextUtils.isEmpty(hz_num) || TextUtils.isEmpty(pw) || TextUtils.isEmpty(currentHzNum)
                        || !(Double.parseDouble(hz_num) < Double.parseDouble(currentHzNum))) {
                    zhuanchu.setEnabled(false);
                    zhuanchu.setSelected(false);
                } else {
                    zhuanchu.setEnabled(true);
                    zhuanchu.setSelected(true);
                }
            }
        });


    }

    /**
     * Sends the values as they currently appear in both inputs; the amount is posted as trimmed
     * text, not as a parsed number.
     */
    private void fireOut() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("fireValue", input_hz_num.getText().toString().trim());
        map.put("paw", two_pw.getText().toString().trim());

        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , FireGsonUtil.mapToJson(RequestUtil.getRequestData(map, 1)));

        final Observable<FireOutBean> getCheckCode = HttpManager.get().localBaseUrl(Constant.baseUrlF)
                .getApiService(MineServiceApi.class).getFireOut(requestBody);

        HttpManager.get().subscriber(getCheckCode, new SimpleObserver<FireOutBean>() {
            @Override
            public void onSuccess(FireOutBean wordsBean) {
                try {
                    // The server message is toasted for every reply, success or not; only status
                    // 200 closes the dialog, so on other statuses the user can correct the input
                    // and retry.
                    ToastUtils.showErrorCode(wordsBean.getMsg());
                    if (wordsBean.getStatus() == 200) {
                        FireOutDialog.this.dismiss();
                    }
                } catch (Exception e) {
                    // Any exception while reading the reply is only printed, and the dialog stays
                    // open.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int e, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Same request shape as fireOut but without the password. A reply that is not "200" only
     * toasts its message and leaves the previous fee values shown.
     */
    private void userRate() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("fireValue", input_hz_num.getText().toString().trim());
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , FireGsonUtil.mapToJson(RequestUtil.getRequestData(map, 1)));

        final Observable<KinflingFeiInfo> getCheckCode = HttpManager.get().localBaseUrl(Constant.baseUrlF)
                .getApiService(MineServiceApi.class).userRate(requestBody);
        HttpManager.get().subscriber(getCheckCode, new SimpleObserver<KinflingFeiInfo>() {
            @Override
            public void onSuccess(KinflingFeiInfo findStatusBean) {
                try {
                    // This bean's status is compared as the string "200", while FireOutBean's
                    // status is compared as an int.
                    if ("200".equals(findStatusBean.getStatus())) {

                        tv_shouxufei.setText(findStatusBean.getObj().getExChangValue());
                        tv_daozhang.setText(findStatusBean.getObj().getOutFireValue());
                    } else {
                        ToastUtils.showErrorCode(findStatusBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int e, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // zhuanchu only receives clicks while enabled, so fireOut runs only after the watchers
        // have accepted the amount and password.
        switch (v.getId()) {
            case R.id.fire_fuzhi://  复制地址
                if (!TextUtils.isEmpty(address)) {
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(address);
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_afs_copy_success));
                }
                break;
            case R.id.zhuanchu:
                // 转出
                fireOut();
                break;
        }
    }


}
