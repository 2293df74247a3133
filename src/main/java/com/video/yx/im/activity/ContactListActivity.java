/*
 * Lets the user pick a chat target and return it to the calling screen. It loads the friend list
 * from the Tencent IM SDK and turns each friend into a non-group SessionInfo, with the face URL as
 * icon, the nickname as title and the identifier as peer. The friends are shown in a RecyclerView.
 * mInfos keeps the full set, and mList is the visible subset shared with NearestChatAdapter.
 * Search narrows mList by title, and clearing the search box restores it. A friend confirmed in a
 * dialog, or a group passed back from GroupListActivity, is returned under the extra "info" with
 * result code 100, and the screen finishes.
 */
package com.video.yx.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.business.session.model.SessionInfo;
import com.tencent.qcloud.uikit.dialog.SureDialog;
import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.im.adapter.NearestChatAdapter;
import com.video.yx.util.KeyboardUtils;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.view.ProgressHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人
 */
public class ContactListActivity extends BaseActivity implements OnRefreshListener, NearestChatAdapter.OnItemClickListener, View.OnClickListener {

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.recycler_nearest)
    RecyclerView mRecyclerNearest;

    private NearestChatAdapter mAdapter;
    /**
     * This list object is the one handed to NearestChatAdapter. It is changed in place and
     * followed by notifyDataSetChanged, never replaced, so the adapter keeps seeing it.
     */
    private ArrayList<SessionInfo> mList;
    /**
     * The unfiltered friend list, filled only by getFriendList. Searches read from it and never
     * change it.
     */
    private ArrayList<SessionInfo> mInfos;
    private String mKeyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_chat;
    }

    @Override
    protected void initView() {
        mTvTitleName.setText(APP.getContext().getString(R.string.xzlxr));


        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerNearest.setLayoutManager(manager);
        mInfos = new ArrayList<>();
        mList = new ArrayList<>();
        mAdapter = new NearestChatAdapter(this, mList);
        mAdapter.setOnItemClickListener(this);
        mRecyclerNearest.setAdapter(mAdapter);

        // The friend list is fetched once, when the view is set up.
        getFriendList();
    }

    @Override
    protected void initListener() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty box changes the list here. Typing a keyword does not filter until
                // the search key is pressed.
                mKeyword = et_search.getText().toString().trim();
                if (mKeyword.equals("")) {
                    mList.clear();
                    mList.addAll(mInfos);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mKeyword = et_search.getText().toString().trim();
                    // A blank or all-space query shows a toast and leaves the current list
                    // unchanged.
                    if (!TextUtils.isEmpty(mKeyword)) {
                        KeyboardUtils.hideSoftInput(et_search);

                        mList.clear();
                        for (int i = 0; i < mInfos.size(); i++) {
                            // The match is a case-sensitive substring test. For example, the
                            // keyword "an" matches the title "Jane" but not "ANNA".
                            if (mInfos.get(i).getTitle().contains(mKeyword)) {
                                mList.add(mInfos.get(i));
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        mAdapter.notifyDataSetChanged();

                    } else {
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_gma_search_content));
                    }

                }
                // Returning false marks the action as not consumed, so the editor's default
                // handling still runs.
                return false;
            }
        });
    }

    private void getFriendList() {
        // The progress dialog is dismissed in both onError and onSuccess, so it closes whatever
        // the outcome.
        ProgressHelp.get().showDialog(ContactListActivity.this);
        TIMFriendshipManager.getInstance().getFriendList(new TIMValueCallBack<List<TIMFriend>>() {
            @Override
            public void onError(int i, String s) {
                ProgressHelp.get().dismissDialog();
                ToastUtils.showShort(s);
            }

            @Override
            public void onSuccess(List<TIMFriend> timFriends) {
                ProgressHelp.get().dismissDialog();
                // A null or empty result adds nothing. mList then stays empty and the list shows
                // no rows.
                if (timFriends != null && timFriends.size() > 0) {
                    for (int i = 0; i < timFriends.size(); i++) {
                        SessionInfo info = new SessionInfo();
                        info.setGroup(false);
                        info.setIconUrl(timFriends.get(i).getTimUserProfile().getFaceUrl());
                        info.setTitle(timFriends.get(i).getTimUserProfile().getNickName());
                        info.setPeer(timFriends.get(i).getTimUserProfile().getIdentifier());
                        mInfos.add(info);
                    }
                }

                // Both lists are appended to rather than reset, so this method is meant to run
                // once per screen. A second call would show every friend twice.
                mList.addAll(mInfos);
                mAdapter.notifyDataSetChanged();

            }
        });
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

    }

    @Override
    public void onItemClick(SessionInfo sessionInfo) {
        // The selection is returned only after the user confirms. Cancelling leaves the list open.
        SureDialog dialog = new SureDialog(this, 1f, Gravity.CENTER, TUIKit.getAppContext().getString(R.string.qdzf_im));
        dialog.setClickListener(new SureDialog.OnClickListener() {
            @Override
            public void onSureClick() {
                Intent intent = new Intent();
                intent.putExtra("info", sessionInfo);
                // The caller gets result code 100 and the chosen SessionInfo under "info". The
                // group path in onActivityResult uses the same code and key, so the caller handles
                // both cases the same way.
                setResult(100, intent);
                finish();
            }

            @Override
            public void onCancelClick() {

            }
        });
        dialog.show();
    }

    @Override
    @OnClick({R.id.ll_lft, R.id.rel_creat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_lft:
                finish();
                break;
            case R.id.rel_creat:
                Intent intent = new Intent(ContactListActivity.this, GroupListActivity.class);
                // Request code 1 is the one onActivityResult matches to forward a chosen group.
                startActivityForResult(intent, 1);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any intent returned by GroupListActivity is passed on.
        // Leaving that screen without a result gives null data, and this screen stays open.
        if (requestCode== 1 && data!=null){
            //群组回调
            SessionInfo info= (SessionInfo) data.getSerializableExtra("info");
            Intent intent = new Intent();
            intent.putExtra("info", info);
            setResult(100, intent);
            finish();
        }
    }
}
