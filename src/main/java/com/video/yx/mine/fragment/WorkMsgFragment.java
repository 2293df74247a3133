/*
 * Shows a paged list of messages for the current user in a RecyclerView with pull-to-refresh and
 * load-more. initView builds the list, its adapter and the query map, and requests page 1 through
 * the presenter. The presenter reports back through systemMsgList or fail, which update the list,
 * the page counter and the empty-state placeholder. Tapping an item marks it read and then opens a
 * screen or shows a toast according to its message type. Long-pressing opens a reusable
 * confirmation dialog that deletes the message on the server and removes it locally on success.
 * initListener attaches to the adapter, so it relies on initView having created it.
 */
package com.video.yx.mine.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.help.activity.PublisherExamineActivity;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.listener.OnLongClickListener;
import com.video.yx.mine.activity.RegistrationVerificationActivity;
import com.video.yx.mine.adapter.WorkMsgAdapter;
import com.video.yx.mine.dialog.DelAllMessageDialog;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.ChatMsg;
import com.video.yx.mine.model.bean.SystemMsg;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.present.impl.SystemMsgPresentImpl;
import com.video.yx.mine.present.ipresenter.SystemMsgView;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.MyToast;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkMsgFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, SystemMsgView, OnItemClickListener, OnLongClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    /**
     * 1-based page number of the last page requested. Refresh resets it to 1 and load-more
     * increments it before sending. fail rolls it back, so after a failed load from 3 to 4 it
     * returns to 3 and the next load-more asks for 4 again.
     */
    private int page = 1;
    /**
     * This is the same instance handed to the adapter, so every path mutates it in place and then
     * calls notifyDataSetChanged; assigning a new list would leave the adapter showing the old
     * one.
     */
    private List<SystemMsg.ListBean> list;
    private WorkMsgAdapter adapter;
    /**
     * id is the message last tapped; deleteId is the message being deleted, and the success
     * callback reads it again to find the row.
     */
    private String id, deleteId;
    private SystemMsgPresentImpl systemMsgPresent;
    private Intent intent;
    /**
     * Query filter built once in initView and reused by refresh and load-more; only the page
     * argument changes between requests.
     */
    private Map<String, Object> map;
    private DelAllMessageDialog delAllMessageDialog;
    // position of the most recent long-clicked item; the dialog is reused across clicks
    private int longClickPosition;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_collection_video;
    }

    @Override
    protected void initView() {
        list = new ArrayList<>();
        adapter = new WorkMsgAdapter(getActivity(), list);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        systemMsgPresent = new SystemMsgPresentImpl(this);
        map = new HashMap<>();
        map.put("type", "2");
        map.put("receiverId", AccountUtils.getUerId());
        // Uses the same map and page as refresh, so the first load fills the list through the
        // systemMsgList callback with page == 1.
        systemMsgPresent.systemMsgList(RequestUtil.getRequestData(map, page));
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnLongClickListener(this);

    }

    /**
     * Clears only the local list and shows the empty placeholder; nothing is sent to the server,
     * so a refresh brings the messages back.
     */
    public void onCleanAllData() {
        list.clear();
        adapter.notifyDataSetChanged();
        if (list.size() == 0) {
            layoutEmpty.setVisibility(View.VISIBLE);
            GlideUtil.setLocalImgUrl(getActivity(), R.mipmap.empty_msg, imgEmpty);
            tvEmpty.setText(R.string.no_msg);
        }
    }

    /**
     * Sends status "1" for the given id. The reply arrives in unReadMsgChangeState, which does
     * nothing, so the tapped row is not updated locally.
     */
    private void changeMsgState(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("status", "1");
        systemMsgPresent.UnReadMsgChangeState(RequestUtil.getRequestData(map), mContext);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        systemMsgPresent.systemMsgList(RequestUtil.getRequestData(map, page));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request goes out; fail undoes it if the request fails.
        page++;
        systemMsgPresent.systemMsgList(RequestUtil.getRequestData(map, page));
    }

    @Override
    public void systemMsgList(SystemMsg systemMsg) {
        try {
            // refreshLayout becomes null once the view binding is unbound, so a reply arriving
            // after the view is gone skips the UI calls here.
            if (null != refreshLayout) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
            switch (systemMsg.getStatus()) {
                case "200": {
                    // Page 1 replaces the contents and later pages append. With 10 rows shown, a
                    // refresh that returns 10 leaves 10, while a load-more that returns 10 leaves
                    // 20.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(systemMsg.getList());
                    adapter.notifyDataSetChanged();
                    layoutEmpty.setVisibility(View.GONE);
                    break;
                }
                // "204" and any other non-"200" status are handled the same way: load-more is
                // switched off, and the placeholder appears only if nothing has been loaded yet,
                // so rows already shown stay visible.
                case "204": {
                    if (null != refreshLayout) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    if (list.size() == 0) {
                        layoutEmpty.setVisibility(View.VISIBLE);
                        GlideUtil.setLocalImgUrl(getActivity(), R.mipmap.empty_msg, imgEmpty);
                        tvEmpty.setText(R.string.no_msg);
                    }
                    break;
                }
                default: {
                    if (null != refreshLayout) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    if (list.size() == 0) {
                        layoutEmpty.setVisibility(View.VISIBLE);
                        GlideUtil.setLocalImgUrl(getActivity(), R.mipmap.empty_msg, imgEmpty);
                        tvEmpty.setText(R.string.no_msg);
                    }
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void systemMsgInfo(ChatMsg loginRespond) {

    }

    @Override
    public void unReadMsgChangeState(StatusBean statusBean) {

    }

    @Override
    public void fail(String msg) {
        // The page rollback sits inside the null check, so it only happens while the view is still
        // bound. A failed refresh keeps page at 1 because of the page > 1 guard.
        if (null != refreshLayout) {
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The message is marked read before branching, so every tap sends the state change,
        // including taps on types with no case below.
        id = list.get(position).getId();
        changeMsgState(id);

        switch (list.get(position).getMessageType()) {
            case "1": {
                intent = new Intent(this.getActivity(), RegistrationVerificationActivity.class);
                intent.putExtra("activity_id", list.get(position).getMessageId());
                getActivity().startActivity(intent);
                break;
            }
            case "4": {
                MyToast.show(this.getActivity(), APP.getContext().getString(R.string.cancel_sign_in));
                break;
            }
            case "5": {
                MyToast.show(this.getActivity(), APP.getContext().getString(R.string.cancel_active));
                break;
            }
            case "6": {
                intent = new Intent(this.getActivity(), PublisherExamineActivity.class);
                intent.putExtra(Constant.START_TYPE, Constant.mine);
                getActivity().startActivity(intent);
                break;
            }
            case "7": {
                intent = new Intent(this.getActivity(), PublisherExamineActivity.class);
                intent.putExtra("WHAT_TYPE", 2);
                getActivity().startActivity(intent);
                break;
            }
            case "8": {
                MyToast.show(this.getActivity(), APP.getContext().getString(R.string.str_wmf_zx));
                break;
            }
        }
    }

    @Override
    public void onItemLongClick(View view, final int position) {
        longClickPosition = position;
        // The callback reads longClickPosition instead of the final position parameter. The
        // anonymous listener is created only on the first long-press and would otherwise keep that
        // first position.
        if (null == delAllMessageDialog) {
            delAllMessageDialog = new DelAllMessageDialog(getActivity(), new DelAllMessageDialog.DeleteAllMsgInterface() {
                @Override
                public void delAllMsg(int type) {
                    try {
                        switch (type) {
                            // Only type 1 triggers a delete. The id is captured into deleteId so
                            // the success handler can find the row by id instead of by position.
                            case 1: {
                                if (list.size() > 0) {
                                    deleteId = list.get(longClickPosition).getId();
                                    deleteMoreMsg(deleteId);
                                }
                                break;
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        delAllMessageDialog.showDialog(APP.getContext().getString(R.string.str_msg_delete_now));
    }

    /**
     * Wraps msgId with RequestUtil, serialises it to a JSON request body and posts it through
     * HttpManager to the deleteMoreMessage endpoint under Constant.baseUrl.
     */
    private void deleteMoreMsg(String msgId) {
        Map<String, Object> map = new HashMap<>();
        map.put("msgId", msgId);
        Map<String, Object> map1 = RequestUtil.getRequestData(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map1));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).deleteMoreMessage(requestBody);
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(APP.getContext()) {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.optString("status", "");
                    // Removes the first row whose id matches deleteId and stops there. Matching by
                    // id rather than position still finds the right row if the list was reloaded
                    // while the request was in flight.
                    if ("200".equals(status)) {
                        for (int i = 0; i < list.size(); i++) {
                            if (!TextUtils.isEmpty(deleteId)) {
                                if (deleteId.equals(list.get(i).getId())) {
                                    list.remove(list.get(i));
                                    break;
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                        if (list.size() == 0) {
                            layoutEmpty.setVisibility(View.VISIBLE);
                            GlideUtil.setLocalImgUrl(getActivity(), R.mipmap.empty_msg, imgEmpty);
                            tvEmpty.setText(R.string.no_msg);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failed delete is ignored and leaves the list unchanged.
            @Override
            public void onFailure(int errCode, String errMsg) {
            }
        });
    }
}
