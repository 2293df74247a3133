/*
 * Lets the user choose where to forward something. A tap on a recent session asks for confirmation
 * and returns that session. The create button opens the contact list and passes its pick straight
 * through. Recent sessions are read once when the screen is built and are not refreshed. Both
 * paths finish with result code 100, so the caller checks a single code.
 */
package com.video.yx.im.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.business.session.model.SessionInfo;
import com.tencent.qcloud.uikit.business.session.presenter.SessionPresenter;
import com.tencent.qcloud.uikit.dialog.SureDialog;
import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.im.adapter.NearestChatAdapter;

import java.util.ArrayList;

/**
 * 转发时选择会话：最近聊天列表，或"创建新聊天"去选好友、群；
 * 选定后以结果 100 返回，"info" 为所选会话
 */
public class NearestChatActivity extends BaseActivity implements NearestChatAdapter.OnItemClickListener {

    @BindView(R.id.tv_titleName)
    TextView mTvTitleName;
    @BindView(R.id.recycler_nearest)
    RecyclerView mRecyclerNearest;

    private final ArrayList<SessionInfo> mInfos = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nearest_chat;
    }

    @Override
    protected void initView() {
        mTvTitleName.setText(APP.getContext().getString(R.string.str_nca_choose_chat));
        mRecyclerNearest.setLayoutManager(new LinearLayoutManager(this));
        // loadSessionData returns the list directly, so the adapter has its data before it is
        // attached.
        mInfos.addAll(new SessionPresenter(this).loadSessionData());
        NearestChatAdapter adapter = new NearestChatAdapter(this, mInfos);
        adapter.setOnItemClickListener(this);
        mRecyclerNearest.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onItemClick(final SessionInfo sessionInfo) {
        SureDialog dialog = new SureDialog(this, 1.0f, Gravity.CENTER, TUIKit.getAppContext().getString(R.string.qdzf_im));
        dialog.setClickListener(new SureDialog.OnClickListener() {
            @Override
            public void onSureClick() {
                Intent intent = new Intent();
                intent.putExtra("info", sessionInfo);
                // Result code 100 is used instead of RESULT_OK, matching the code onActivityResult
                // accepts from the contact list.
                setResult(100, intent);
                finish();
            }

            @Override
            public void onCancelClick() {
            }
        });
        dialog.show();
    }

    @OnClick({R.id.back_rel, R.id.rel_creat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_rel:
                finish();
                break;
            case R.id.rel_creat:
                startActivityForResult(new Intent(this, ContactListActivity.class), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply to request 1 with code 100 and non-null data is relayed. The same Intent is
        // passed on unchanged, so the caller receives whatever extras the contact list put in it.
        // Backing out of the contact list leaves this screen open.
        if (requestCode == 1 && resultCode == 100 && data != null) {
            setResult(100, data);
            finish();
        }
    }
}
