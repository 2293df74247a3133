/*
 * Shows a group's members in a list, and the "userType" extra decides what a tap does: return a
 * host, remove a member, or toggle admin status. A long press can start an ownership transfer.
 * load() fetches the list into members and refreshes the adapter, and MemberAdapter wires each row
 * to onMemberClick and onMemberLongClick. Each removal, admin change or transfer is confirmed
 * through confirm() first. Removals and admin changes then post a request whose reply an Answer
 * handles, and a transfer posts its event directly. The caller's own role, read once from the
 * "role" extra, limits what each tap may do.
 */
package com.video.yx.im.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qcloud.uikit.dialog.SureDialog;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.bean.MessageEventObj;
import com.video.yx.im.http.ImRequest;
import com.video.yx.im.mode.GroupMemberInfo;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 群成员列表。userType：0 查看（群主可设或取消管理员、转让群主），4 移出成员（管理员），
 * 3 选主持人（选中后以 "member" 返回）
 */
public class GroupMemberActivity extends BaseActivity {

    private final List<GroupMemberInfo.ObjBean> members = new ArrayList<>();
    private MemberAdapter adapter;
    private String groupId;
    /**
     * Caller's member type in this group, compared with each row's getGroupMemberType(). The value
     * 3 gates the owner actions, matching the owner label drawn in the adapter, and it defaults to
     * 0 when the extra is absent.
     */
    private int role;
    /**
     * Mode of the screen: 3 and 4 change the title and the tap action, and any other value falls
     * through to the view-and-manage behavior.
     */
    private int userType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_member;
    }

    @Override
    protected void initView() {
        groupId = getIntent().getStringExtra("groupId");
        role = getIntent().getIntExtra("role", 0);
        userType = getIntent().getIntExtra("userType", 0);
        ((TextView) findViewById(R.id.tv_gm_title)).setText(APP.getContext().getString(userType == 3 ? R.string.str_gm_choose_host
                : userType == 4 ? R.string.str_gm_remove_member : R.string.ayd_qcy));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_group_member);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MemberAdapter();
        recyclerView.setAdapter(adapter);
        // The first fetch runs only after the adapter exists, because the success callback calls
        // notifyDataSetChanged on it.
        load();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_gm_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void load() {
        Map<String, Object> param = new HashMap<>();
        param.put("groupId", groupId);
        param.put("userId", AccountUtils.getUerId());
        HttpManager.get().subscriber(ImRequest.api().groupMemberList(ImRequest.body(param)), new SimpleObserver<GroupMemberInfo>() {
            @Override
            public void onSuccess(GroupMemberInfo result) {
                // Status is compared as the string "200". Any other value leaves the current list
                // untouched and shows the server message.
                if ("200".equals(result.getStatus())) {
                    members.clear();
                    // Clearing before addAll keeps the same list instance the adapter reads, so a
                    // reload after a change replaces rows instead of appending duplicates.
                    members.addAll(result.getObj());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showErrorCode(result.getMsg());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    void onMemberClick(final GroupMemberInfo.ObjBean member) {
        switch (userType) {
            case 3:
                Intent intent = new Intent();
                // The chosen member is sent back whole under "member" with RESULT_OK, and the
                // screen closes without any server call.
                intent.putExtra("member", member);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case 4:
                // Removal is refused for oneself and for anyone whose member type is equal to or
                // above the caller's. With role 2, an admin (2) or the owner (3) is refused. With
                // role 3, an admin (2) passes.
                if (AccountUtils.getUerId().equals(member.getUserId()) || member.getGroupMemberType() >= role) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_gm_no_power));
                    return;
                }
                confirm(APP.getContext().getString(R.string.str_gm_sure_remove) + member.getNickName(), new Runnable() {
                    @Override
                    public void run() {
                        remove(member);
                    }
                });
                break;
            default:
                // Only the owner may toggle admin, and not on their own row. For everyone else a
                // tap in this mode does nothing.
                if (role == 3 && !AccountUtils.getUerId().equals(member.getUserId())) {
                    // The current state decides both the prompt and the new value. A member of
                    // type 2 gets the cancel prompt and setAdmin(..., false), and any other type
                    // gets the set prompt and true.
                    final boolean admin = member.getGroupMemberType() == 2;
                    confirm(APP.getContext().getString(admin ? R.string.str_gm_cancel_admin : R.string.str_gm_set_admin) + member.getNickName(), new Runnable() {
                        @Override
                        public void run() {
                            setAdmin(member, !admin);
                        }
                    });
                }
                break;
        }
    }

    /** 群主长按成员：转让群主，由群详情页完成（事件 1613，内容为新群主 id） */
    void onMemberLongClick(final GroupMemberInfo.ObjBean member) {
        // Only the owner, only in view mode (userType 0), and never on their own row.
        if (role != 3 || userType != 0 || AccountUtils.getUerId().equals(member.getUserId())) return;
        confirm(APP.getContext().getString(R.string.str_gm_make_over) + member.getNickName(), new Runnable() {
            @Override
            public void run() {
                MessageEventObj event = new MessageEventObj(1613);
                event.setContext(member.getUserId());
                EventBus.getDefault().post(event);
                finish();
            }
        });
    }

    /**
     * Wraps SureDialog so that the action runs only on the sure button. Cancel closes with nothing
     * done.
     */
    private void confirm(String text, final Runnable action) {
        SureDialog dialog = new SureDialog(this, 0.8f, Gravity.CENTER, text);
        dialog.setClickListener(new SureDialog.OnClickListener() {
            @Override
            public void onSureClick() {
                action.run();
            }

            @Override
            public void onCancelClick() {
            }
        });
        dialog.show();
    }

    /**
     * Sends the caller as userId and the target as outUserId. The reply goes through Answer with
     * event 1610, while admin changes use 1611.
     */
    private void remove(GroupMemberInfo.ObjBean member) {
        Map<String, Object> param = new HashMap<>();
        param.put("groupId", groupId);
        param.put("userId", AccountUtils.getUerId());
        param.put("outUserId", member.getUserId());
        param.put("type", "2");
        HttpManager.get().subscriber(ImRequest.api().outGroupMember(ImRequest.body(param)), new Answer(1610));
    }

    private void setAdmin(GroupMemberInfo.ObjBean member, boolean admin) {
        Map<String, Object> param = new HashMap<>();
        param.put("groupId", groupId);
        param.put("userId", AccountUtils.getUerId());
        param.put("memberId", member.getUserId());
        param.put("isAdmin", admin ? 1 : 0);
        HttpManager.get().subscriber(ImRequest.api().setGroupAdmin(ImRequest.body(param)), new Answer(1611));
    }

    /** 成功时重新载入成员并通知群详情刷新 */
    private class Answer extends SimpleObserver<String> {
        private final int event;

        Answer(int event) {
            this.event = event;
        }

        @Override
        public void onSuccess(String str) {
            try {
                JSONObject root = new JSONObject(str);
                // The server message is shown whatever the status, so a refused change still gets
                // a toast.
                ToastUtils.showErrorCode(root.optString("msg"));
                if ("200".equals(root.optString("status"))) {
                    load();
                    EventBus.getDefault().post(new MessageEventObj(event));
                }
            } catch (Exception e) {
                // A reply that is not valid JSON is only logged, so neither the reload nor the
                // event happens.
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            ToastUtils.showShort(msg);
        }
    }

    private class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(GroupMemberActivity.this).inflate(R.layout.item_group_member, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final GroupMemberInfo.ObjBean m = members.get(position);
            GlideUtil.setImgUrl(GroupMemberActivity.this, m.getUserPhoto(), R.mipmap.head_icon, holder.ivHead);
            holder.tvName.setText(m.getNickName());
            // Owner (3) and admin (2) get a label. Every other type gets an empty string, which
            // also clears text left over from a recycled row.
            holder.tvRole.setText(m.getGroupMemberType() == 3 ? APP.getContext().getString(R.string.str_gm_owner)
                    : m.getGroupMemberType() == 2 ? APP.getContext().getString(R.string.str_gm_admin) : "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMemberClick(m);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onMemberLongClick(m);
                    // Returning true consumes the long press, so the tap handler does not also
                    // run.
                    return true;
                }
            });
        }

        @Override
        public int getItemCount() {
            return members.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            ImageView ivHead;
            TextView tvName;
            TextView tvRole;

            Holder(View itemView) {
                super(itemView);
                ivHead = (ImageView) itemView.findViewById(R.id.iv_gm_head);
                tvName = (TextView) itemView.findViewById(R.id.tv_gm_name);
                tvRole = (TextView) itemView.findViewById(R.id.tv_gm_role);
            }
        }
    }
}
