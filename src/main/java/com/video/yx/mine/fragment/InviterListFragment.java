/*
 * Loads an inviter list from the server each time the fragment becomes visible and shows it in a
 * vertical RecyclerView with a divider. The "type" argument is sent in a JSON request body. A
 * response with status "200" refills the shared list in place; the adapter is created on the first
 * success and only notified after that. Any other status, or a failed request, only shows a toast.
 */
package com.video.yx.mine.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseLazyFragment;
import com.video.yx.mine.adapter.InviterListAdapter;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.InviterListBean;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.view.DividerDecoration;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class InviterListFragment extends BaseLazyFragment  {
    /**
     * The same instance is handed to the adapter, so it is cleared and refilled rather than
     * replaced.
     */
    private List<InviterListBean.ObjBean> mList = new ArrayList<>();
    @BindView(R.id.inviter_recycler)
    RecyclerView recyclerView;
    private InviterListAdapter tAdapter;
    private String type;
    /**
     * initView runs on every onCreateView, so this flag keeps repeated calls from stacking a
     * second divider on the reused RecyclerView.
     */
    private boolean dividerAdded;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The root view is inflated and bound only once and is reused when the fragment's view is
        // recreated; the lines below still run on every call.
        if (rootView == null) {
            rootView = layoutInflater.inflate(R.layout.fragment_inviter_list, viewGroup, false);
            ButterKnife.bind(this, rootView);
        }
        Bundle arguments = getArguments();
        // Requires arguments; without them this throws NullPointerException.
        type = arguments.getString("type");
        initView();
        return rootView;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Reloads on every switch to visible, not only the first, so each return to visibility
        // refreshes the list.
        if (isVisible) {
            getInviterList();
        }
    }

    protected void initView() {
        initRecycler();
    }

    /**
     * 邀请人列表
     */
    private void getInviterList() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("type", type);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // The params map goes through RequestUtil.getRequestData and is serialized by GsonUtil
        // before being sent as the UTF-8 JSON body.
        RequestBody mapToJson = RequestBody.create(mediaType, GsonUtil.mapToJson(RequestUtil.getRequestData(paramsMap)));
        Observable inviterListBeanObservable = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class)
                .getTbRecomTop30(mapToJson);
        HttpManager.get().subscriber(inviterListBeanObservable, new ProgressObserver<InviterListBean>(mActivity) {
            @Override
            public void onSuccess(InviterListBean value) {
                if (value.getStatus().equals("200")) {
                    List<InviterListBean.ObjBean> object = value.getObj();
                    mList.clear();
                    // A null obj leaves the list empty, so the screen shows no rows instead of
                    // failing.
                    if (object != null) {
                        mList.addAll(object);
                    }
                    // The RecyclerView gets its adapter only after the first successful load.
                    if (tAdapter == null) {
                        tAdapter = new InviterListAdapter(mContext, mList);
                        recyclerView.setAdapter(tAdapter);
                    } else {
                        tAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showErrorCode(value.getMsg());
                }

            }

            @Override
            public void onFailure(int code, String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        });
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        if (!dividerAdded) {
            recyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.mine_content_line),2));
            dividerAdded = true;
        }
    }

}
