/*
 * Shows customer-service contact details fetched from the server. initView sets up the title and
 * immediately calls getCustomInfo. On status "200", that request fills the phone, WeChat, email,
 * QQ and public-account text views. The copy and dial buttons read whatever those views currently
 * show, so before the response arrives they act on the layout's default text. Two other buttons
 * open an in-app web chat or the work-order list.
 */
package com.video.yx.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.news.activity.TosigninActivity;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.Utils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class CustomServiceActivity extends BaseActivity {


    @BindView(R.id.iv_left)
    ImageView iv_left;

    @BindView(R.id.tv_center)
    TextView tv_center;

    @BindView(R.id.tv_telephone)
    TextView tv_telephone;

    @BindView(R.id.tv_wechat)
    TextView tv_wechat;

    @BindView(R.id.tv_email)
    TextView tv_email;

    @BindView(R.id.tv_qq_1)
    TextView tv_qq_1;

    @BindView(R.id.gongzhonghao)
    TextView gongzhonghao;

    @BindView(R.id.fuzhigongzhonghao)
    TextView fuzhigongzhonghao;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        iv_left.setVisibility(View.VISIBLE);
        tv_center.setText(APP.getContext().getString(R.string.str_csa_contact_service));
        getCustomInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_service;
    }

    @Override
    protected void initListener() {

    }

    /**
     * Several of these ids, such as tv_dail and the copy buttons, have no bound field and exist
     * only as click targets.
     */
    @OnClick({R.id.iv_left, R.id.tv_dail, R.id.tv_copy, R.id.tv_copy2, R.id.tv_copy3, R.id.online_worker, R.id.allfuwu,R.id.fuzhigongzhonghao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.fuzhigongzhonghao:
                // Copies the text currently shown in gongzhonghao, which holds the server's
                // publicNumber after a successful load.
                Utils.copyText(CustomServiceActivity.this, gongzhonghao.getText().toString());
                break;
            case R.id.tv_dail:
                // Dials whatever the phone view shows, whether that is the loaded landline or the
                // layout's default.
                Utils.Dial(this, tv_telephone.getText().toString());
                break;
            case R.id.tv_copy:
                Utils.copyText(CustomServiceActivity.this, tv_wechat.getText().toString());
                break;
            case R.id.tv_copy2:
                Utils.copyText(CustomServiceActivity.this, tv_email.getText().toString());
                break;
            case R.id.tv_copy3:
                Utils.copyText(CustomServiceActivity.this, tv_qq_1.getText().toString());
                break;
            case R.id.online_worker:
                Intent intent1 = new Intent(this, TosigninActivity.class);
                // TosigninActivity receives "from"="online" together with a fixed chat address, so
                // it can tell this entry point apart from others.
                intent1.putExtra("from","online");
                intent1.putExtra("url", "https://chat.example/kchat/000000");
                startActivity(intent1);
                break;
            case R.id.allfuwu:
                startActivity(new Intent(this, WorkorderActivity.class));
                break;
        }
    }


    /**
     * Requests contact info from the Constant.baseUrl host, which differs from the baseUrlF host
     * used for team creation.
     */
    private void getCustomInfo() {
        Map<String, Object> params = new HashMap<>();
        // The params map is empty, so the body carries only what RequestUtil.getRequestData adds.
        // This is the single-argument overload, unlike the (params, -1) form.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(params)));
        Observable mObservable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).getCustomInfo(body);
        HttpManager.get().subscriber(mObservable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String showResult) {
                try {
                    JSONObject obj = new JSONObject(showResult);
                    // The response is judged by "status", not "code", so this endpoint's format
                    // differs from createRanger's.
                    String status = obj.getString("status");
                    switch (status) {
                        case "200":
                            // The fields are set in order, and a missing key throws and stops the
                            // rest. For example, if "email" is absent, phone and WeChat are filled
                            // while email, QQ and the public account keep their layout text.
                            JSONObject object = obj.getJSONObject("obj");
                            tv_telephone.setText(object.getString("landline"));
                            tv_wechat.setText(object.getString("wechat"));
                            tv_email.setText(object.getString("email"));
                            tv_qq_1.setText(object.getString("qq"));
                            gongzhonghao.setText(object.getString("publicNumber"));
                            break;
                        // A "500" response, or any other status, leaves every view unchanged, with
                        // no message shown.
                        case "500":
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

}
