/*
 * Sets up a screen-recording live broadcast: the user types a title, may pick a category, and taps
 * start. Categories are fetched from the server on the first tap of the selector. They are parsed
 * from a loosely shaped JSON reply into two parallel lists and offered in a dialog whose choice
 * sets roomType. Starting sends the title and roomType, blocks the button until the reply arrives,
 * and shows the returned push address in a dialog.
 */
package com.video.yx.video.activity;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.newlive.inner.RequestResultInterface;
import com.video.yx.newlive.server.LivingServer;
import com.video.yx.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 录屏直播的设置：填直播标题（tv_videotype），选直播分类（ly_select），点“开始”（btn_release）开播，
 * 服务端返回推流地址，录屏推流工具向它推流。
 */
public class OutsideActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitleName)
    TextView tvTitleName;
    @BindView(R.id.tvIncomeDetails)
    TextView tvIncomeDetails;
    @BindView(R.id.tv_videotype)
    EditText tvVideotype;
    @BindView(R.id.ly_select)
    LinearLayout lySelect;
    @BindView(R.id.btn_release)
    Button btnRelease;

    /** 选中的直播分类（字典值），录屏直播默认 "screen" */
    private String roomType = "screen";
    /**
     * typeNames and typeValues are index-aligned: both are cleared and appended together, so the
     * dialog's chosen index picks the matching value.
     */
    private final List<String> typeNames = new ArrayList<>();
    private final List<String> typeValues = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_outside;
    }

    @Override
    protected void initView() {
        tvTitleName.setText(getString(R.string.str_oa_title));
        tvIncomeDetails.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        lySelect.setOnClickListener(v -> chooseType());
        btnRelease.setOnClickListener(v -> startLive());
    }

    public void onViewClicked(View view) {
        finish();
    }

    /** 直播分类：从服务端取一次，之后直接弹出选择 */
    private void chooseType() {
        // A filled cache skips the network; a reply that yielded no entries leaves it empty, so
        // the next tap fetches again.
        if (!typeNames.isEmpty()) {
            showTypes();
            return;
        }
        LivingServer.getInstance().getLiveType(new RequestResultInterface<Object>() {
            @Override
            public void httpRequestSuccess(Object obj) {
                // Gson turns whatever object the server layer returned into a JSON tree, so fields
                // can be read without a fixed bean class.
                JsonElement tree = new Gson().toJsonTree(obj);
                JsonElement list = tree.isJsonObject() ? firstArray(tree.getAsJsonObject()) : null;
                typeNames.clear();
                typeValues.clear();
                if (list != null) {
                    for (JsonElement e : list.getAsJsonArray()) {
                        // Non-object elements are skipped, and entries without label or name are
                        // dropped as a pair, keeping both lists aligned.
                        if (!e.isJsonObject()) continue;
                        JsonObject o = e.getAsJsonObject();
                        // Example: {"label":"Game","value":"3"} gives Game and 3;
                        // {"name":"Game","id":7} gives Game and 7; {"name":"Game"} alone gives
                        // Game for both.
                        String name = str(o, "label", str(o, "name", null));
                        String value = str(o, "value", str(o, "id", name));
                        if (name != null) {
                            typeNames.add(name);
                            typeValues.add(value);
                        }
                    }
                }
                showTypes();
            }

            @Override
            public void httpRequestFail(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Tries obj, data, list, then sysDict in that order, and recurses into any key that holds an
     * object before moving to the next key. Example: {"obj":{"sysDict":[...]}} finds obj as an
     * object and returns its sysDict array. The result is null when no array turns up at any
     * depth.
     */
    private static JsonElement firstArray(JsonObject o) {
        for (String key : new String[]{"obj", "data", "list", "sysDict"}) {
            JsonElement e = o.get(key);
            if (e != null && e.isJsonArray()) return e;
            if (e != null && e.isJsonObject()) {
                JsonElement inner = firstArray(e.getAsJsonObject());
                if (inner != null) return inner;
            }
        }
        return null;
    }

    /**
     * Returns def when the key is absent or JSON null, which lets calls nest into a fallback
     * chain.
     */
    private static String str(JsonObject o, String key, String def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsString();
    }

    private void showTypes() {
        // Nothing is shown when the fetch produced no entries.
        if (typeNames.isEmpty()) {
            return;
        }
        new AlertDialog.Builder(this)
                .setItems(typeNames.toArray(new String[0]), (d, which) -> roomType = typeValues.get(which))
                .show();
    }

    private void startLive() {
        String title = tvVideotype.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort(getString(R.string.str_oa_no_title));
            return;
        }
        // Disabling the button blocks a second start request while one is pending; both callbacks
        // enable it again.
        btnRelease.setEnabled(false);
        LivingServer.getInstance().startLiving(title, roomType, null, 0, "", "", new RequestResultInterface<Object>() {
            @Override
            public void httpRequestSuccess(Object obj) {
                btnRelease.setEnabled(true);
                JsonElement tree = new Gson().toJsonTree(obj);
                // The room must be an object under obj; any other shape gives null and ends in the
                // message toast.
                JsonObject room = tree.isJsonObject() && tree.getAsJsonObject().has("obj")
                        && tree.getAsJsonObject().get("obj").isJsonObject()
                        ? tree.getAsJsonObject().getAsJsonObject("obj") : null;
                // The address falls back from pushUrl to flv to roomNo; a room holding only roomNo
                // shows that value.
                String push = room == null ? null : str(room, "pushUrl", str(room, "flv", str(room, "roomNo", null)));
                if (push == null) {
                    // With no address, the top-level msg is toasted, or an empty string when the
                    // reply is not an object.
                    ToastUtils.showShort(tree.isJsonObject() ? str(tree.getAsJsonObject(), "msg", "") : "");
                    return;
                }
                new AlertDialog.Builder(OutsideActivity.this)
                        .setTitle(R.string.str_oa_push_url)
                        .setMessage(push)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            }

            @Override
            public void httpRequestFail(String msg) {
                btnRelease.setEnabled(true);
                ToastUtils.showShort(msg);
            }
        });
    }
}
