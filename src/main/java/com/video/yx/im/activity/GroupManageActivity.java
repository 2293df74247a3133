/*
 * A group-owner page that shows a group's settings from queryGroupNewMessage and saves each
 * setting on its own. Name, fee and password come from dialogs whose callbacks this activity
 * implements; type, label and join option come from SelectLabelActivity through onActivityResult.
 * Each edit is turned into a small key-value map by change and passed to save, which adds id and
 * userId and posts it to updateNewGroup. After a save succeeds, the page reloads from the server
 * and then posts an event.
 */
package com.video.yx.im.activity;

import android.content.Intent;
import android.view.Gravity;
import android.widget.TextView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.bean.MessageEventObj;
import com.video.yx.im.http.ImRequest;
import com.video.yx.im.mode.GroupDetail;
import com.video.yx.im.mode.SysDict;
import com.video.yx.im.view.GroupMoneyDialog;
import com.video.yx.im.view.GroupNameDialog;
import com.video.yx.im.view.GroupPasswordDialog;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 群管理（群主）：群名称、群类型、群标签、入群方式、入群费用、入群密码；
 * 每项改完即保存（updateNewGroup），成功后以事件 1612 让群详情刷新
 */
public class GroupManageActivity extends BaseActivity implements GroupNameDialog.OnClickListener, GroupMoneyDialog.OnClickListener, GroupPasswordDialog.OnClickListener {

    /**
     * Each code is paired with one pick call and read back by the matching case in
     * onActivityResult.
     */
    private static final int REQUEST_TYPE = 1;
    private static final int REQUEST_LABEL = 2;
    private static final int REQUEST_OPTION = 3;
    private String groupId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_manage;
    }

    @Override
    protected void initView() {
        groupId = getIntent().getStringExtra("groupId");
        load();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_gmg_back).setOnClickListener(v -> finish());
        findViewById(R.id.rl_gmg_name).setOnClickListener(v -> {
            GroupNameDialog dialog = new GroupNameDialog(this, 1.0f, Gravity.CENTER, 1);
            dialog.show();
            // All three dialogs report back through mListener, which this activity implements.
            dialog.mListener = this;
        });
        findViewById(R.id.rl_gmg_money).setOnClickListener(v -> {
            GroupMoneyDialog dialog = new GroupMoneyDialog(this, 1.0f, Gravity.CENTER);
            dialog.show();
            dialog.mListener = this;
        });
        findViewById(R.id.rl_gmg_password).setOnClickListener(v -> {
            GroupPasswordDialog dialog = new GroupPasswordDialog(this, 1.0f, Gravity.CENTER);
            dialog.show();
            dialog.mListener = this;
        });
        // Each row passes its own flag to SelectLabelActivity together with its own request code,
        // so the chosen value comes back to the right case.
        findViewById(R.id.rl_gmg_type).setOnClickListener(v -> pick(1, REQUEST_TYPE));
        findViewById(R.id.rl_gmg_label).setOnClickListener(v -> pick(2, REQUEST_LABEL));
        findViewById(R.id.rl_gmg_option).setOnClickListener(v -> pick(4, REQUEST_OPTION));
    }

    private void pick(int flag, int request) {
        Intent intent = new Intent(this, SelectLabelActivity.class);
        intent.putExtra("flag", flag);
        startActivityForResult(intent, request);
    }

    private void load() {
        Map<String, Object> param = new HashMap<>();
        param.put("groupId", groupId);
        param.put("userId", AccountUtils.getUerId());
        HttpManager.get().subscriber(ImRequest.api().queryGroupNewMessage(ImRequest.body(param)), new SimpleObserver<GroupDetail>() {
            @Override
            public void onSuccess(GroupDetail detail) {
                if (!"200".equals(detail.getStatus())) {
                    ToastUtils.showErrorCode(detail.getMsg());
                    return;
                }
                GroupDetail.ObjBean obj = detail.getObj();
                ((TextView) findViewById(R.id.tv_gmg_name)).setText(obj.getName());
                ((TextView) findViewById(R.id.tv_gmg_type)).setText(obj.getTypeName());
                ((TextView) findViewById(R.id.tv_gmg_label)).setText(obj.getLabel());
                ((TextView) findViewById(R.id.tv_gmg_money)).setText(obj.getIsCharge() == 1 ? obj.getChargePeas() + APP.getContext().getString(R.string.str_gda_huo_dou) : APP.getContext().getString(R.string.str_gda_free));
                ((TextView) findViewById(R.id.tv_gmg_password)).setText(APP.getContext().getString(obj.getIsPass() == 1 ? R.string.str_gmg_has_password : R.string.str_gmg_no_password));
                ((TextView) findViewById(R.id.tv_gmg_option)).setText(APP.getContext().getString(obj.getGroupJoinOption() == 2 ? R.string.str_gda_need_audit
                        : obj.getGroupJoinOption() == 3 ? R.string.str_gda_forbid_add_group : R.string.str_gda_no_audit));
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    private void save(Map<String, Object> change) {
        // The edit is copied into a new map before id and userId are added, so the caller's map is
        // left as it was.
        Map<String, Object> param = new HashMap<>(change);
        param.put("id", groupId);
        param.put("userId", AccountUtils.getUerId());
        HttpManager.get().subscriber(ImRequest.api().updateNewGroup(ImRequest.body(param)), new SimpleObserver<String>() {
            @Override
            public void onSuccess(String str) {
                try {
                    JSONObject root = new JSONObject(str);
                    ToastUtils.showErrorCode(root.optString("msg"));
                    if ("200".equals(root.optString("status"))) {
                        // The page is reloaded so it shows what the server now holds, not what was
                        // typed.
                        load();
                        EventBus.getDefault().post(new MessageEventObj(1612));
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

    /**
     * Builds a map from alternating keys and values. For example change("isCharge", 1,
     * "chargePeas", 50) gives {isCharge=1, chargePeas=50}. With an odd count the last key is
     * dropped: for three items the loop stops at i = 2 because 3 is not less than 3.
     */
    private static Map<String, Object> change(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(String.valueOf(kv[i]), kv[i + 1]);
        return m;
    }

    @Override
    public void onTextClick(String text) {
        save(change("name", text));
    }

    @Override
    public void onCancelClick() {
    }

    @Override
    public void onMoneyClick(int money) {
        // Any fee above 0 also turns charging on. For example 30 sends isCharge 1 with chargePeas
        // 30, while 0 sends isCharge 0 with chargePeas 0.
        save(change("isCharge", money > 0 ? 1 : 0, "chargePeas", money));
    }

    @Override
    public void onPasswordClick(String password) {
        // An empty password turns the password off (isPass 0) and is still sent as an empty
        // string.
        save(change("isPass", password.isEmpty() ? 0 : 1, "password", password));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the picker closes without data, as on a cancel, nothing is saved.
        if (data == null) return;
        // Only the three request codes used by pick are handled; any other code is ignored.
        switch (requestCode) {
            case REQUEST_TYPE: {
                SysDict.SysDictBean type = (SysDict.SysDictBean) data.getSerializableExtra("label");
                if (type != null) save(change("type", type.getValue()));
                break;
            }
            case REQUEST_LABEL: {
                // The extra comes back as a Serializable, so it is cast to a list without a type
                // check.
                List<SysDict.SysDictBean> labels = (List<SysDict.SysDictBean>) data.getSerializableExtra("selectList");
                if (labels != null) {
                    List<String> names = new ArrayList<>();
                    for (SysDict.SysDictBean l : labels) names.add(l.getLabel());
                    // Label names are sent comma-joined. For example labels "A" and "B" give
                    // "A,B", and an empty selection sends an empty string.
                    save(change("label", android.text.TextUtils.join(",", names)));
                }
                break;
            }
            case REQUEST_OPTION: {
                SysDict.SysDictBean option = (SysDict.SysDictBean) data.getSerializableExtra("option");
                if (option != null) save(change("groupJoinOption", option.getValue()));
                break;
            }
        }
    }
}
