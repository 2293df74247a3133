/*
 * Lets the user review one applicant: open their home page, pass them, or refuse them. initView
 * reads the user id, record id and status from the intent, and shows the pass and refuse buttons
 * only when status is "1". A choice posts the record id with actor status 2 or 3 as JSON. On a
 * "200" reply the screen sets RESULT_OK and closes; any other reply only shows a toast.
 */
package com.video.yx.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 审核一位报名的演员：看主页、通过、不通过。STATUS 为当前报名状态（"1" 未审核时才能审核）
 */
public class VerifyPersonInfoActivity extends BaseActivity {

    /**
     * Intent key under which the launching screen passes the applicant's current status.
     */
    public static final String STATUS = "status";

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_verify_state)
    TextView tvVerifyState;
    @BindView(R.id.ll_verify_actions)
    View llVerifyActions;

    private String userId;
    private String activityPersonnelId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_person_info;
    }

    @Override
    protected void initView() {
        tvTitleName.setText(APP.getContext().getString(R.string.mine_verify_person_title));
        userId = getIntent().getStringExtra("user_id");
        activityPersonnelId = getIntent().getStringExtra("activityPersonnelId");
        String status = getIntent().getStringExtra(STATUS);
        // Only the exact string "1" counts as pending. A null or any other value, such as "2",
        // hides the buttons and shows the done text.
        boolean pending = "1".equals(status);
        llVerifyActions.setVisibility(pending ? View.VISIBLE : View.GONE);
        tvVerifyState.setText(APP.getContext().getString(pending ? R.string.str_aay_unauthorized : R.string.mine_verify_person_done));
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.iv_back, R.id.tv_verify_home, R.id.tv_verify_pass, R.id.tv_verify_refuse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_verify_home:
                // The home page gets the same user_id that was passed in; if it was missing, it is
                // null here too.
                Intent intent = new Intent(this, PersonalHomePageActivity.class);
                intent.putExtra("user_id", userId);
                startActivity(intent);
                break;
            case R.id.tv_verify_pass:
                examine("2");
                break;
            case R.id.tv_verify_refuse:
                examine("3");
                break;
        }
    }

    /** actorStatus：2 通过，3 不通过 */
    private void examine(String actorStatus) {
        Map<String, Object> map = new HashMap<>();
        map.put("activityPersonnelId", activityPersonnelId);
        map.put("actorStatus", actorStatus);
        // The map is wrapped by RequestUtil, turned into JSON, and sent as a UTF-8 JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<StatusBean> observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).examineActor(body);
        // The observer is built with this activity as its context for the progress display.
        HttpManager.get().subscriber(observable, new ProgressObserver<StatusBean>(this) {
            @Override
            public void onSuccess(StatusBean result) {
                // The server message is shown whatever the status; only "200" closes the screen,
                // so other statuses leave the buttons available to try again.
                ToastUtils.showShort(result.getMsg());
                if ("200".equals(result.getStatus())) {
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Network or parse failures only show the message; the screen stays open.
                ToastUtils.showShort(msg);
            }
        });
    }
}
