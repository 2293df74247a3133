/*
 * Loads the group's votes into two parallel lists: votes holds each raw JSON object and rows holds
 * its display text, and the list reads both by position. Tapping a row opens a dialog built from
 * that vote's options. The dialog shows read-only counts when "voted" is true; otherwise it offers
 * single or multiple choice, with multiple used when voteType is 2. Creating a vote goes through
 * SelectLabelActivity for the type and then the askVote form. Both voting and creating post
 * through send, which reloads the list when the server answers "200".
 */
package com.video.yx.im.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.im.http.ImRequest;
import com.video.yx.im.mode.SysDict;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.ToastUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 群投票：列出投票（标题、单选或多选、总票数），点一项投票（每人一次）；
 * 群主和管理员可发起投票：先选单选或多选（SelectLabelActivity flag 5），再填标题和选项（一行一个）
 */
public class VoteListActivity extends BaseActivity {

    /**
     * Request code for the type picker; onActivityResult ignores any other code.
     */
    private static final int REQUEST_TYPE = 5;
    /**
     * Kept index-aligned with rows: load clears and refills both together, so a list position
     * picks the matching JSON.
     */
    private final List<JSONObject> votes = new ArrayList<>();
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private String groupId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vote_list;
    }

    @Override
    protected void initView() {
        groupId = getIntent().getStringExtra("groupId");
        int role = getIntent().getIntExtra("role", 0);
        // role is an int extra that defaults to 0, so a caller that leaves it out hides vote
        // creation.
        findViewById(R.id.tv_vote_add).setVisibility(role > 0 ? View.VISIBLE : View.GONE);
        ListView listView = (ListView) findViewById(R.id.lv_vote);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> showVote(votes.get(position)));
        load();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_vote_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_vote_add).setOnClickListener(v -> {
            Intent intent = new Intent(this, SelectLabelActivity.class);
            intent.putExtra("flag", 5);
            startActivityForResult(intent, REQUEST_TYPE);
        });
    }

    /**
     * Builds a fresh map on each call, so a caller can add its own keys without affecting other
     * requests.
     */
    private Map<String, Object> base() {
        Map<String, Object> param = new HashMap<>();
        param.put("groupId", groupId);
        param.put("userId", AccountUtils.getUerId());
        return param;
    }

    private void load() {
        HttpManager.get().subscriber(ImRequest.api().groupVoteList(ImRequest.body(base())), new SimpleObserver<String>() {
            @Override
            public void onSuccess(String str) {
                try {
                    JSONObject root = new JSONObject(str);
                    // On a status other than "200", the old rows stay on screen and only the
                    // message is shown.
                    if (!"200".equals(root.optString("status"))) {
                        ToastUtils.showErrorCode(root.optString("msg"));
                        return;
                    }
                    JSONArray arr = root.optJSONArray("obj");
                    votes.clear();
                    rows.clear();
                    // A missing "obj" array ends the loop at once, which leaves both lists empty
                    // and shows the empty view.
                    for (int i = 0; arr != null && i < arr.length(); i++) {
                        JSONObject v = arr.getJSONObject(i);
                        votes.add(v);
                        // Example: title "Lunch", voteType 2 and total 7 give "Lunch（" + the
                        // multi-choice label + "，7" + the vote-unit label + "）"; any voteType
                        // other than 2 shows the single-choice label.
                        rows.add(v.optString("title") + "（" + APP.getContext().getString(v.optInt("voteType") == 2 ? R.string.str_vote_multi_choose : R.string.str_vote_single_choose)
                                + "，" + v.optInt("total") + APP.getContext().getString(R.string.str_vote_piao) + "）");
                    }
                    adapter.notifyDataSetChanged();
                    findViewById(R.id.ll_vote_empty).setVisibility(votes.isEmpty() ? View.VISIBLE : View.GONE);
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

    /** 一项投票的选项和各自票数；没投过时可以投 */
    private void showVote(final JSONObject vote) {
        final JSONArray options = vote.optJSONArray("options");
        // A vote without an options array opens no dialog.
        if (options == null) return;
        final String[] items = new String[options.length()];
        // Shared by both choice modes and the vote button; it holds the user's picks until the
        // button is pressed.
        final boolean[] checked = new boolean[options.length()];
        for (int i = 0; i < options.length(); i++) {
            JSONObject o = options.optJSONObject(i);
            items[i] = o.optString("content") + "  " + o.optInt("count") + APP.getContext().getString(R.string.str_vote_piao);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(vote.optString("title"));
        if (vote.optBoolean("voted")) {
            // Already voted: the items get no click handler, so the dialog only shows the counts.
            builder.setItems(items, null).setPositiveButton(android.R.string.ok, null).show();
            return;
        }
        final boolean multi = vote.optInt("voteType") == 2;
        if (multi) {
            builder.setMultiChoiceItems(items, checked, (d, which, isChecked) -> checked[which] = isChecked);
        } else {
            // -1 means nothing is selected at first; each pick rewrites the whole array so that
            // exactly one entry is true.
            builder.setSingleChoiceItems(items, -1, (d, which) -> {
                for (int i = 0; i < checked.length; i++) checked[i] = i == which;
            });
        }
        builder.setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(APP.getContext().getString(R.string.str_vote_do), (d, w) -> {
                    List<String> ids = new ArrayList<>();
                    // Ids of the picked options are collected in list order and joined with
                    // commas; for example, picks 0 and 2 with ids "11" and "13" send "11,13".
                    for (int i = 0; i < checked.length; i++) if (checked[i]) ids.add(options.optJSONObject(i).optString("id"));
                    // Pressing vote with nothing picked only shows a toast; the positive button
                    // still closes the dialog, as AlertDialog buttons do.
                    if (ids.isEmpty()) {
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_vote_choose_option));
                        return;
                    }
                    Map<String, Object> param = base();
                    param.put("voteId", vote.optString("id"));
                    param.put("optionIds", TextUtils.join(",", ids));
                    send(ImRequest.api().doGroupVote(ImRequest.body(param)));
                }).show();
    }

    private void send(io.reactivex.Observable<String> observable) {
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String str) {
                try {
                    JSONObject root = new JSONObject(str);
                    ToastUtils.showErrorCode(root.optString("msg"));
                    // After a success the list reloads, so the counts and the voted flag come
                    // fresh from the server.
                    if ("200".equals(root.optString("status"))) load();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the picker with null data, as after a cancel, ends here.
        if (requestCode != REQUEST_TYPE || data == null) return;
        // The picked type arrives as a serialized SysDictBean under "voteType", and its value is
        // what gets sent as the vote's voteType.
        SysDict.SysDictBean type = (SysDict.SysDictBean) data.getSerializableExtra("voteType");
        if (type != null) askVote(type.getValue());
    }

    /** 填标题和选项（一行一个，至少两项）后发起投票 */
    private void askVote(final String voteType) {
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        final EditText etTitle = new EditText(this);
        etTitle.setHint(APP.getContext().getString(R.string.str_vote_title_hint));
        final EditText etOptions = new EditText(this);
        etOptions.setHint(APP.getContext().getString(R.string.str_vote_options_hint));
        // The options text is sent as typed, only trimmed, with its line breaks kept; this code
        // does not split or count the options.
        etOptions.setMinLines(3);
        box.addView(etTitle);
        box.addView(etOptions);
        new AlertDialog.Builder(this).setTitle(APP.getContext().getString(R.string.str_vote_new)).setView(box)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    Map<String, Object> param = base();
                    // No check for an empty title or empty options is made here; send shows
                    // whatever message the server returns.
                    param.put("title", etTitle.getText().toString().trim());
                    param.put("options", etOptions.getText().toString().trim());
                    param.put("voteType", voteType);
                    send(ImRequest.api().addGroupVote(ImRequest.body(param)));
                }).show();
    }
}
