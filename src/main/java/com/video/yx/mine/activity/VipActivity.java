/*
 * Shows whether the current user is a member and their team name, with a button that opens
 * MyTeamActivity. initView posts the user id as JSON through an inline VipPresent. Its network
 * callback hands the reply to this activity's success or error. success accepts only a "200"
 * status with a non-null obj and sends anything else to error, which shows a toast.
 */
package com.video.yx.mine.activity;

import android.content.Context;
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
import com.video.yx.mine.model.bean.VipBean;
import com.video.yx.mine.model.imodel.VipPresent;
import com.video.yx.mine.model.imodel.VipView;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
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
 * 加入战队：会员状态与所在战队，进入我的战队
 */
public class VipActivity extends BaseActivity implements VipView {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_vip_state)
    TextView tvVipState;
    @BindView(R.id.tv_vip_team)
    TextView tvVipTeam;

    /** Loads the member state; the result reaches this screen through VipView. */
    private final VipPresent present = new VipPresent() {
        @Override
        public void loadData(RequestBody body, Context context) {
            // Each call builds the service from Constant.baseUrl and subscribes at once; nothing
            // is cached between calls.
            Observable<VipBean> observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).getVipInfo(body);
            HttpManager.get().subscriber(observable, new ProgressObserver<VipBean>(context) {
                @Override
                public void onSuccess(VipBean result) {
                    // This calls the present's own success, which forwards to the activity.
                    success(result);
                }

                @Override
                public void onFailure(int code, String msg) {
                    // Only the message is passed on; the failure code is dropped.
                    error(msg);
                }
            });
        }

        @Override
        public void error(String msg) {
            // The qualifier is required: an unqualified error(msg) inside this anonymous class
            // would call itself and recurse without end.
            VipActivity.this.error(msg);
        }

        @Override
        public void success(VipBean bean) {
            VipActivity.this.success(bean);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    protected void initView() {
        tvTitleName.setText(APP.getContext().getString(R.string.mine_vip_title));
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        // The body wraps the user id through RequestUtil and FireGsonUtil; this activity is the
        // context for the progress display.
        present.loadData(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map))), this);
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.iv_back, R.id.btn_vip_team})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_vip_team:
                startActivity(new Intent(this, MyTeamActivity.class));
                break;
        }
    }

    @Override
    public void error(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void success(VipBean bean) {
        // A non-"200" status or a null obj shows the server message and leaves both texts
        // unchanged.
        if (!"200".equals(bean.getStatus()) || bean.getObj() == null) {
            error(bean.getMsg());
            return;
        }
        // Only the string "1" shows the member text; any other value, including null, shows the
        // non-member text.
        tvVipState.setText(APP.getContext().getString("1".equals(bean.getObj().getIsVip()) ? R.string.mine_vip_yes : R.string.mine_vip_no));
        tvVipTeam.setText(bean.getObj().getTeamName());
    }
}
