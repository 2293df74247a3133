/*
 * Shows the signed-in user's groups in a list and lets the user pick one to send back to the
 * calling screen. initView hides the search, create and type-header parts of the shared layout,
 * sets up the adapter over mInfos, and requests the group list once. A successful response becomes
 * SessionInfo rows appended to mInfos. A confirmed item click returns the chosen SessionInfo under
 * the key "info" with result code 100 and closes the screen.
 */
package com.video.yx.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.business.session.model.SessionInfo;
import com.tencent.qcloud.uikit.dialog.SureDialog;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.im.adapter.NearestChatAdapter;
import com.video.yx.im.http.ImServiceApi;
import com.video.yx.im.mode.GroupList;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.video.view.ProgressHelp;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GroupListActivity extends BaseActivity implements OnRefreshListener, NearestChatAdapter.OnItemClickListener, View.OnClickListener {

    @BindView(R.id.recycler_nearest)
    RecyclerView mRecyclerNearest;
    @BindView(R.id.tv_type_name)
    TextView mTvTypeName;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.rel_creat)
    RelativeLayout mRelCreat;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.rel_search)
    RelativeLayout rel_search;
    /**
     * The adapter is built over mInfos itself, so rows appear by mutating that list and then
     * calling notifyDataSetChanged.
     */
    private NearestChatAdapter mAdapter;
    private ArrayList<SessionInfo> mInfos;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_chat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * The layout is shared with another screen, so the parts this screen does not use are hidden
     * before the list is set up.
     */
    @Override
    protected void initView() {
        mTvTypeName.setVisibility(View.GONE);
        rel_search.setVisibility(View.GONE);
        mViewLine.setVisibility(View.GONE);
        mRelCreat.setVisibility(View.GONE);
        mTvTitleName.setText(APP.getContext().getString(R.string.str_gla_my_group));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerNearest.setLayoutManager(layoutManager);
        mInfos = new ArrayList<>();
        mAdapter = new NearestChatAdapter(this, mInfos);
        mAdapter.setOnItemClickListener(this);
        mRecyclerNearest.setAdapter(mAdapter);
        getListData(1);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Shows a progress dialog and posts a JSON body with the current user id to myGroupNewList.
     * Both onSuccess and onFailure dismiss the dialog.
     */
    private void getListData(int page) {
        ProgressHelp.get().showDialog(this);
        Map<String, Object> param = new HashMap<>();
        param.put("userId", AccountUtils.getUerId());
        // RequestUtil.getRequestData wraps the userId map before it is serialized; the result is
        // sent as a UTF-8 JSON body.
        RequestBody mBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(param)));

        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(ImServiceApi.class).myGroupNewList(mBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<GroupList>() {

            @Override
            public void onSuccess(GroupList data) {
                ProgressHelp.get().dismissDialog();
                try {
                    // Only status "200" fills the list; any other status leaves mInfos and the
                    // adapter unchanged.
                    switch (data.getStatus()) {
                        case "200":
                            // Each group becomes a SessionInfo marked as a group, with its photo,
                            // name and id mapped to icon URL, title and peer. Rows are appended,
                            // so earlier entries stay.
                            for (int i = 0; i < data.getObj().size(); i++) {
                                SessionInfo info = new SessionInfo();
                                info.setGroup(true);
                                info.setIconUrl(data.getObj().get(i).getGroupPhoto());
                                info.setTitle(data.getObj().get(i).getGroupName());
                                info.setPeer(data.getObj().get(i).getGroupId());
                                mInfos.add(info);
                            }

                            mAdapter.notifyDataSetChanged();
                            break;

                        default:

                            break;
                    }
                } catch (Exception e) {
                    // Any exception thrown while reading the response is caught and printed, and
                    // the screen keeps whatever the list held.
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ProgressHelp.get().dismissDialog();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }


    @Override
    public void onItemClick(final SessionInfo sessionInfo) {
        SureDialog dialog = new SureDialog(this, 1.0f, Gravity.CENTER, TUIKit.getAppContext().getString(R.string.qdzf_im));
        dialog.setClickListener(new SureDialog.OnClickListener() {
            @Override
            public void onSureClick() {
                Intent intent = new Intent();
                intent.putExtra("info", sessionInfo);
                // The caller reads the result code 100 and the "info" extra, which holds the
                // SessionInfo built in getListData.
                setResult(100, intent);
                finish();
            }

            @Override
            public void onCancelClick() {

            }
        });
        dialog.show();

    }


    /**
     * Handles the back icon: it closes the screen without setting a result.
     */
    @OnClick(R.id.iv_left)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_left) {
            finish();

        }

    }
}
