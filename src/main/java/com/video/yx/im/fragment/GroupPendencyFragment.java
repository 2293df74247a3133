/*
 * Loads join requests for the user's groups from the IM SDK into type-1 DefalutMsg rows. Each
 * row's original pendency item is kept so the request can be answered later. Agreeing first posts
 * applyNewGroup to the app server, and only a "200" status leads to accepting the IM request;
 * refusing answers the IM request directly. Group names start as the group ID and are replaced
 * when SessionPresenter.loadTitle finds the title. A successful answer sets the row's status to 1
 * or 2 and redraws.
 */
package com.video.yx.im.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupPendencyItem;
import com.tencent.qcloud.uikit.business.session.model.SessionInfo;
import com.tencent.qcloud.uikit.business.session.presenter.SessionPresenter;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.im.adapter.ChatDefaultMsgAdapter;
import com.video.yx.im.http.ImServiceApi;
import com.video.yx.im.mode.DefalutMsg;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 入群申请：我管理的群收到的申请；同意时先由服务器把申请人加入群（applyNewGroup，statue 1），
 * 成功后再答复 IM 的申请；拒绝只答复 IM
 */
public class GroupPendencyFragment extends BaseFragment implements ChatDefaultMsgAdapter.OnHandleListener {

    private final List<DefalutMsg> msgList = new ArrayList<>();
    /**
     * Links each row to the IM item handleGroupPendency needs. Rows and items are added together,
     * and the stored values are also used to skip items already loaded.
     */
    private final Map<DefalutMsg, TIMGroupPendencyItem> items = new HashMap<>();
    private ChatDefaultMsgAdapter adapter;
    private View isnull;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_pendency;
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_pendency);
        isnull = view.findViewById(R.id.ll_pendency_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ChatDefaultMsgAdapter(getActivity(), msgList);
        adapter.setOnHandleListener(this);
        recyclerView.setAdapter(adapter);
        load();
    }

    @Override
    protected void initListener() {
    }

    private void load() {
        TIMGroupManager.getInstance().getGroupPendencyList(new TIMValueCallBack<List<TIMGroupPendencyItem>>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtils.showShort(desc);
            }

            @Override
            public void onSuccess(List<TIMGroupPendencyItem> list) {
                for (TIMGroupPendencyItem item : list) {
                    // containsValue compares with the item's equals, so a repeat load skips only
                    // items equal to ones already mapped.
                    if (items.containsValue(item)) continue;
                    DefalutMsg msg = new DefalutMsg();
                    msg.setType(1);
                    msg.setUserId(item.getFromUser());
                    msg.setNickName(item.getNickname());
                    msg.setWording(item.getRequestMsg());
                    msg.setGroupId(item.getGroupId());
                    // The group ID stands as the name until loadTitle supplies the real title.
                    msg.setGroupName(item.getGroupId());
                    final SessionInfo group = new SessionInfo();
                    group.setPeer(item.getGroupId());
                    group.setGroup(true);
                    // The title arrives asynchronously. The Runnable writes it into this row and
                    // redraws the whole list whenever it runs, even after the initial redraw.
                    SessionPresenter.loadTitle(getActivity(), group, new Runnable() {
                        @Override
                        public void run() {
                            msg.setGroupName(group.getTitle());
                            adapter.notifyDataSetChanged();
                        }
                    });
                    msg.setTime(item.getAddTime());
                    // Inserted in front, so within one load the newest row ends up first and the
                    // server's order is reversed.
                    msgList.add(0, msg);
                    // Stored under the row object itself; handle later looks the item up with the
                    // same DefalutMsg instance.
                    items.put(msg, item);
                }
                // Stops if the views were never assigned; the rows stay in msgList.
                if (isnull == null) return;
                adapter.notifyDataSetChanged();
                isnull.setVisibility(msgList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onAgree(final DefalutMsg msg) {
        Map<String, Object> param = new HashMap<>();
        param.put("userId", msg.getUserId());
        param.put("groupId", msg.getGroupId());
        // Every approval sends the same fixed values for isPass, password, isCharge and statue;
        // only userId and groupId come from the row.
        param.put("isPass", "0");
        param.put("password", "");
        param.put("isCharge", "0");
        param.put("statue", "1");
        // RequestUtil.getRequestData wraps the map, and FireGsonUtil turns it into JSON sent as a
        // UTF-8 JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(param)));
        // Sent to Constant.baseUrlF rather than the default base URL.
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(ImServiceApi.class).applyNewGroup(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String str) {
                try {
                    JSONObject root = new JSONObject(str);
                    // Only the string status "200" counts as success. Any other status shows msg
                    // through showErrorCode and leaves the IM request unanswered, so the row stays
                    // pending.
                    if ("200".equals(root.optString("status"))) {
                        handle(msg, true);
                    } else {
                        ToastUtils.showErrorCode(root.optString("msg"));
                    }
                } catch (Exception e) {
                    // A body that is not valid JSON is only printed; no toast appears and the row
                    // is unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtils.showShort(message);
            }
        });
    }

    @Override
    public void onRefuse(DefalutMsg msg) {
        // Refusal needs no server call and rejects the IM request at once.
        handle(msg, false);
    }

    private void handle(final DefalutMsg msg, final boolean accept) {
        // items.get(msg) returns the pendency item stored for this row when it was loaded.
        TIMGroupManager.getInstance().handleGroupPendency(items.get(msg), accept, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                ToastUtils.showShort(desc);
            }

            @Override
            public void onSuccess() {
                // Accepted rows get status 1 and refused rows get status 2, the same values the
                // friend request list uses.
                msg.setStatus(accept ? 1 : 2);
                if (adapter != null) adapter.notifyDataSetChanged();
            }
        });
    }
}
