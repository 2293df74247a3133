/*
 * Loads the friend requests sent to the current user from the IM SDK into type-0 DefalutMsg rows,
 * shown by ChatDefaultMsgAdapter. The adapter reports agree or refuse back to this fragment, and
 * each answer is sent to the SDK as a friend response. On success the row's status becomes 1 for
 * agreed or 2 for refused, and the row stays in the list. msgList is shared with the adapter, so
 * every change is followed by notifyDataSetChanged.
 */
package com.video.yx.im.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendPendencyItem;
import com.tencent.imsdk.friendship.TIMFriendResponse;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.im.adapter.ChatDefaultMsgAdapter;
import com.video.yx.im.mode.DefalutMsg;
import com.video.yx.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友申请：别人加我为好友的申请，同意后成为好友，拒绝后标为已拒绝
 */
public class FriendPendencyFragment extends BaseFragment implements ChatDefaultMsgAdapter.OnHandleListener {

    /**
     * Shared with the adapter, newest first; find keeps user identifiers unique within it.
     */
    private final List<DefalutMsg> msgList = new ArrayList<>();
    private ChatDefaultMsgAdapter adapter;
    /**
     * Empty-state view, shown only while msgList has no rows.
     */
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
        // Runs after the adapter and isnull are set, because the load callback uses both.
        load();
    }

    @Override
    protected void initListener() {
    }

    private void load() {
        TIMFriendshipManager.getInstance().getPendencyList(new TIMValueCallBack<List<TIMFriendPendencyItem>>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtils.showShort(desc);
            }

            @Override
            public void onSuccess(List<TIMFriendPendencyItem> items) {
                // 已处理的保留在列表里显示结果，新的申请加在前面
                for (TIMFriendPendencyItem item : items) {
                    // Skips a request whose identifier is already listed, so a repeat load keeps
                    // earlier rows and their statuses without duplicating them.
                    if (find(item.getIdentifier()) != null) continue;
                    DefalutMsg msg = new DefalutMsg();
                    msg.setType(0);
                    msg.setUserId(item.getIdentifier());
                    msg.setNickName(item.getNickname());
                    msg.setWording(item.getAddWording());
                    msg.setTime(item.getAddTime());
                    // Each item is inserted at index 0, so one load reverses the server's order:
                    // A, B, C becomes C, B, A, above any older rows.
                    msgList.add(0, msg);
                }
                // Stops if the views were never set; the rows are already in msgList and show on
                // the next redraw.
                if (isnull == null) return;
                adapter.notifyDataSetChanged();
                isnull.setVisibility(msgList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    private DefalutMsg find(String userId) {
        for (DefalutMsg m : msgList) {
            // Rows built in load always carry the request's identifier, which is what this matches
            // against.
            if (m.getUserId().equals(userId)) return m;
        }
        return null;
    }

    @Override
    public void onAgree(DefalutMsg msg) {
        respond(msg, TIMFriendResponse.TIM_FRIEND_RESPONSE_AGREE_AND_ADD);
    }

    @Override
    public void onRefuse(DefalutMsg msg) {
        respond(msg, TIMFriendResponse.TIM_FRIEND_RESPONSE_REJECT);
    }

    private void respond(final DefalutMsg msg, final int type) {
        TIMFriendResponse response = new TIMFriendResponse();
        response.setIdentifier(msg.getUserId());
        response.setResponseType(type);
        TIMFriendshipManager.getInstance().doResponse(response, new TIMValueCallBack<TIMFriendResult>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtils.showShort(desc);
            }

            @Override
            public void onSuccess(TIMFriendResult result) {
                // A nonzero result code only shows the str_cdm_handled message; the status below
                // is set either way.
                if (result.getResultCode() != 0) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_cdm_handled));
                }
                // Maps the response type to the status the adapter shows: agree-and-add gives 1
                // and reject gives 2.
                msg.setStatus(type == TIMFriendResponse.TIM_FRIEND_RESPONSE_AGREE_AND_ADD ? 1 : 2);
                if (adapter != null) adapter.notifyDataSetChanged();
            }
        });
    }
}
