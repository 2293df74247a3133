/*
 * Collects a recipient's name, phone, province, city, district and a free-text line for one order,
 * then posts them as JSON to the saveReceiveSmartBraceletAddress endpoint. The three region fields
 * are picked in separate activities started for result under codes 100, 101 and 102. The host
 * activity receives those results and passes them back through upDataAddress, which stores the
 * names and ids and fills the labels. Each picker step is gated on the id chosen in the step
 * before it, while submission checks the names and the typed fields. A 200 status in the reply
 * shows the state label and closes the dialog.
 */
package com.video.yx.edu.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.edu.user.tsg.TsgApiService;
import com.video.yx.edu.user.tsg.mine.ChooseQvActivity;
import com.video.yx.edu.user.tsg.mine.ChooseShengActivity;
import com.video.yx.edu.user.tsg.mine.ChooseShiActivity;
import com.video.yx.newlive.util.LKScreenUtil;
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

public class ChooseAddressDialog {
    private Activity activity;
    private Dialog dialog;
    @BindView(R.id.et_deaA_inputName)
    EditText etDeaAInputName;
    @BindView(R.id.et_deaA_inputPhone)
    EditText etDeaAInputPhone;
    @BindView(R.id.tv_deaA_sheng)
    TextView tvDeaASheng;
    @BindView(R.id.tv_deaA_shi)
    TextView tvDeaAShi;
    @BindView(R.id.tv_deaA_qu)
    TextView tvDeaAQu;
    @BindView(R.id.tv_deaA_state)
    TextView tvDeaAState;
    @BindView(R.id.et_deaA_mph)
    EditText etDeaAMph;

    /**
     * Picked region names and ids: the ids gate the next picker, and the names are what get
     * submitted.
     */
    private String shengName;
    private String shengId;
    private String shiName;
    private String shiId;
    private String quName;
    private String quId;
    /**
     * The order this address belongs to, sent as orderId with every submission.
     */
    private String orderId;

    private Handler handler;

    /**
     * Overwrites all six region values at once; a null shengId or shiId here blocks the city or
     * district picker again. The views are bound in the constructor, so calling this at any point
     * after construction works.
     */
    public void upDataAddress(String shengName, String shengId, String shiName, String shiId, String quName, String quId) {
        this.shengName = shengName;
        this.shengId = shengId;
        this.shiName = shiName;
        this.shiId = shiId;
        this.quName = quName;
        this.quId = quId;
        tvDeaASheng.setText(shengName);
        tvDeaAShi.setText(shiName);
        tvDeaAQu.setText(quName);
    }

    public ChooseAddressDialog(Activity activity, Handler handler, String orderId) {
        this.activity = activity;
        this.handler = handler;
        this.orderId = orderId;
        initDialog();
    }

    private void initDialog() {
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.BottomDialog);
        }
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_edu_adv_address, null);
        // Binds the fields and the @OnClick handler; the views must exist before the size is set
        // below.
        ButterKnife.bind(this, contentView);
        dialog.setContentView(contentView);
        // The view gets layout params only after setContentView attaches it. Width is the screen
        // width minus 32dp: on a 1080-pixel screen where dp2px(32) gives 96, the width is 984.
        // Height is fixed at 477dp.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = LKScreenUtil.getScreenWidth() - LKScreenUtil.dp2px(32);
        layoutParams.height = LKScreenUtil.dp2px(477);
        contentView.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * ButterKnife routes taps on these five ids to this method; each id must be present in the
     * layout or binding fails.
     */
    @OnClick({R.id.tv_deaA_back, R.id.tv_deaA_commit, R.id.tv_deaA_sheng, R.id.tv_deaA_shi, R.id.tv_deaA_qu})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_deaA_sheng:
                Intent sIntent = new Intent();
                sIntent.setClass(activity, ChooseShengActivity.class);
                //标识为选择地址
                sIntent.putExtra("onlyChooseAddress", true);
                // Request code 100 marks a province pick in the host's result handling; all three
                // pickers get the onlyChooseAddress extra.
                activity.startActivityForResult(sIntent, 100);
                break;
            case R.id.tv_deaA_shi:
                // Picking a city needs a province id first; without one, a toast is shown and no
                // screen starts.
                if (TextUtils.isEmpty(shengId)) {
                    ToastUtils.showShort("请先选择省份");
                    return;
                }
                Intent tIntent = new Intent();
                tIntent.setClass(activity, ChooseShiActivity.class);
                tIntent.putExtra("shengname", shengName);
                tIntent.putExtra("shengid", shengId);
                //标识为选择地址
                tIntent.putExtra("onlyChooseAddress", true);
                // The city picker receives the chosen province's name and id; code 101 marks its
                // reply.
                activity.startActivityForResult(tIntent, 101);
                break;
            case R.id.tv_deaA_qu:
                // Picking a district needs a city id; the picker gets the province and city names
                // and the city id, and code 102 marks its reply.
                if (TextUtils.isEmpty(shiId)) {
                    ToastUtils.showShort("请先选择市区");
                    return;
                }
                Intent xIntent = new Intent();
                xIntent.setClass(activity, ChooseQvActivity.class);
                xIntent.putExtra("shengname", shengName);
                xIntent.putExtra("shiname", shiName);
                xIntent.putExtra("shiid", shiId);
                //标识为选择地址
                xIntent.putExtra("onlyChooseAddress", true);
                activity.startActivityForResult(xIntent, 102);
                break;
            case R.id.tv_deaA_back:
                dismissDialog();
                break;
            case R.id.tv_deaA_commit:
                // Typed values are trimmed, so input made only of spaces counts as empty in the
                // check below.
                String sCited = etDeaAInputName.getText().toString().trim();
                String sCitedPhone = etDeaAInputPhone.getText().toString().trim();
                String sCommitTime =etDeaAMph.getText().toString().trim();

                // All six values must be non-empty. Only the region names are checked here, not
                // their ids, and the etDeaAMph text is what gets sent as the street value.
                if (TextUtils.isEmpty(sCited) || TextUtils.isEmpty(sCitedPhone) || TextUtils.isEmpty(shengName) || TextUtils.isEmpty(shiName) || TextUtils.isEmpty(quName)||TextUtils.isEmpty(sCommitTime)) {
                    ToastUtils.showShort("请将信息填写完整");
                    return;
                }

                saveReceiveSmartBraceletAddress(orderId, sCited,sCitedPhone, shengName, shiName, quName, sCommitTime);
                break;
        }
    }

    /**
     * Shows only a built, hidden dialog; if it is already showing, the content is rebuilt into the
     * same dialog instead.
     */
    public void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        } else {
            initDialog();
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    //送货上门地址确认
    private void saveReceiveSmartBraceletAddress(String orderId, String consignee, String consigneePhone, String province, String city, String area, String street) {
        // These keys form the JSON body; province, city and area carry the picked names, not their
        // ids.
        Map<String, Object> mapReg = new HashMap<String, Object>();
        mapReg.put("orderId", orderId);
        mapReg.put("consignee", consignee);
        mapReg.put("consigneePhone", consigneePhone);
        mapReg.put("province", province);
        mapReg.put("city", city);
        mapReg.put("area", area);
        mapReg.put("street", street);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(mapReg));
        // The request goes to Constant.newbaseUrl with the shared request headers from
        // RequestUtil.
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TsgApiService.class).saveReceiveSmartBraceletAddress(RequestUtil.getHeaders(), body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Success is decided by the status field in the body, not by the transport. A
                    // missing status reads as 0 and falls through to a toast of the msg field,
                    // which reads as an empty string when it too is missing.
                    if (jsonObject.optInt("status") == 200) {
                        tvDeaAState.setVisibility(View.VISIBLE);
                        ToastUtils.showShort("提交成功");
                        dismissDialog();
                    } else {
                        ToastUtils.showShort(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // A transport failure shows the server's message, or a default text when that
                // message is empty.
                ToastUtils.showShort(TextUtils.isEmpty(msg) ? "提交失败" : msg);

            }
        });
    }


}
