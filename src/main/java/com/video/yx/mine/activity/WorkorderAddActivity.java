/*
 * Lets the user file a support ticket: a radio group picks the ticket type and an edit text holds
 * the problem text. Tapping commit checks both, sends them as a JSON body through
 * MineServiceApi.addWork on the Constant.baseUrlF host, and on a "200" status posts an EventBus
 * message and closes the screen. The back icon just finishes the activity. The binding class
 * routes both clicks to onViewClicked.
 */
package com.video.yx.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.bean.MessageEventObj;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 提交工单：选类型、写问题
 */
public class WorkorderAddActivity extends BaseActivity {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rg_work_type)
    RadioGroup rgWorkType;
    @BindView(R.id.et_work_content)
    EditText etWorkContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workorder_add;
    }

    @Override
    protected void initView() {
        tvTitleName.setText(APP.getContext().getString(R.string.mine_work_add_title));
    }

    @Override
    protected void initListener() {
    }

    /**
     * Both the back icon and the commit button come here; any other id falls through the switch
     * and does nothing.
     */
    @OnClick({R.id.iv_back, R.id.btn_work_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_work_commit:
                commit();
                break;
        }
    }

    private void commit() {
        // The text is trimmed, so input made only of spaces counts as empty and fails the check
        // below.
        String content = etWorkContent.getText().toString().trim();
        int checked = rgWorkType.getCheckedRadioButtonId();
        // RadioGroup returns -1 when no button is selected; a missing type or missing text shows
        // one toast and returns before any request is built.
        if (checked == -1 || TextUtils.isEmpty(content)) {
            ToastUtils.showShort(APP.getContext().getString(R.string.mine_work_incomplete));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        // The type sent is the visible label of the selected radio button, so changing that label
        // in the layout or strings changes what the server receives.
        map.put("typeName", ((TextView) findViewById(checked)).getText().toString());
        map.put("workCon", content);
        // The map goes through RequestUtil.getRequestData and is then serialized to JSON, sent
        // with a UTF-8 JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<StatusBean> observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(MineServiceApi.class).addWork(body);
        HttpManager.get().subscriber(observable, new ProgressObserver<StatusBean>(this) {
            @Override
            public void onSuccess(StatusBean result) {
                // The server message is toasted whatever the status. Only "200" closes the screen,
                // so on any other status the form stays filled for another try.
                ToastUtils.showShort(result.getMsg());
                if ("200".equals(result.getStatus())) {
                    // The list (WorkorderActivity) reloads on this event.
                    EventBus.getDefault().post(new MessageEventObj(1132));
                    finish();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Network and server errors only toast; the activity stays open with the input
                // kept.
                ToastUtils.showShort(msg);
            }
        });
    }
}
