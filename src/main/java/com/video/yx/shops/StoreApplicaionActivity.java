/*
 * Collects a store name, contact and phone, and posts them with the user id as a JSON body to the
 * store application endpoint. On a status of 200 it opens the waiting page and closes itself. The
 * back icon closes the form, and the commit button runs the whole check-and-send path.
 */
package com.video.yx.shops;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.shoping.http.ShopServiceApi;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 申请开店：店铺名、联系人、电话；提交成功后去"等待审核"页
 */
public class StoreApplicaionActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_applicaion;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_shops_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_store_commit).setOnClickListener(v -> commit());
    }

    private void commit() {
        String name = ((EditText) findViewById(R.id.et_store_name)).getText().toString().trim();
        String contact = ((EditText) findViewById(R.id.et_store_contact)).getText().toString().trim();
        String phone = ((EditText) findViewById(R.id.et_store_phone)).getText().toString().trim();
        // Values are trimmed first, so a field holding only spaces counts as empty; any empty
        // field stops here with a toast, and no request is sent.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(contact) || TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_shops_fill_all));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("shopName", name);
        map.put("contact", contact);
        map.put("phone", phone);
        // The map goes through RequestUtil.getRequestData before it becomes JSON, so the server
        // receives that method's output rather than only these four keys.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        HttpManager.get().subscriber(HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ShopServiceApi.class).applyStore(body), new SimpleObserver<String>() {
            @Override
            public void onSuccess(String str) {
                try {
                    JSONObject root = new JSONObject(str);
                    // The server message is shown on every reply that parses, whether or not it
                    // succeeded.
                    ToastUtils.showErrorCode(root.optString("msg"));
                    // optString turns a numeric status into text, so both 200 and "200" match
                    // here.
                    if ("200".equals(root.optString("status"))) {
                        startActivity(new Intent(StoreApplicaionActivity.this, StoreAppliSuccessActivity.class));
                        finish();
                    }
                } catch (Exception e) {
                    // A reply that isn't valid JSON is only logged, and the user stays on the
                    // form.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }
}
