/*
 * Edits the user's signature text. initView fills the editor from the intent extras "signtext" and
 * "imagepath", and a live counter shows the length over 20. On save, the trimmed text is sent
 * along with the unchanged imagepath as backgroundImage. The screen closes only when the server
 * returns status 200.
 */
package com.video.yx.mine.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.ModifyImgeAndAutograph;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 修改个性签名
 */

public class ModifySignatureActivity extends BaseActivity {
    @BindView(R.id.ed_sign)
    EditText edSign;
    @BindView(R.id.tv_textnum)
    TextView tvTextnum;
    /**
     * Background image path, sent back unchanged with each save so the request also carries the
     * current background.
     */
    private String imagepath;

    @Override
    protected void initView() {
        // Both extras are required: getExtras() must be non-null, and a missing signtext makes
        // length() throw.
        imagepath = getIntent().getExtras().getString("imagepath");
        String signtext = getIntent().getExtras().getString("signtext");
        edSign.setText(signtext);
        // Puts the cursor at the end of the prefilled text.
        edSign.setSelection(signtext.length());
        // Counter text: for example, a 5-character signature shows 5/20. The 20 appears here only
        // as fixed text.
        tvTextnum.setText(signtext.length() + "/20");

    }

    @Override
    protected void initListener() {
        edSign.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the raw text, spaces included, while save trims it. For example, " hi "
                // counts 4 here but sends "hi".
                int textnum = s.length();
                tvTextnum.setText(textnum + "/20");

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_signature;
    }

    @OnClick({R.id.back, R.id.bt_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_save:
                final String s = edSign.getText().toString().trim();
                // Input that is only whitespace counts as empty and is rejected with a toast, and
                // no request is made.
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_msa_input_content));
                } else {
                    modifyBg(s);
                }
                break;
        }

    }

    void modifyBg(String signatrue) {


        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("userId", AccountUtils.getUerId());
        dataMap.put("backgroundImage", imagepath);
        dataMap.put("autograph", signatrue);

        // The body is dataMap wrapped by RequestUtil.getRequestData and serialized to JSON. This
        // request goes to Constant.baseUrlF.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(dataMap)));
        Observable<ModifyImgeAndAutograph> result = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(MineServiceApi.class).myImgeAndAutograph(requestBody);
        HttpManager.get().subscriber(result, new SimpleObserver<ModifyImgeAndAutograph>() {
            @Override
            public void onSuccess(ModifyImgeAndAutograph modifyImgeAndAutograph) {
                // The server message is shown whatever the status. Only status 200 closes the
                // screen. A null status throws inside the try and is only logged, so the screen
                // stays open.
                ToastUtils.showErrorCode(modifyImgeAndAutograph.getMsg());
                try {
                    if (modifyImgeAndAutograph.getStatus().equals("200")) {
                        finish();
                    }
                } catch (Exception e) {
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
