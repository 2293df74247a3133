/*
 * Opens a one-to-one or group conversation, given an id, a group flag and an optional display name
 * as intent extras, and hosts the UI kit's ChatPanel for it. initView reads the extras, gives up
 * at once when the id is empty, shows the name (or the id) as the title and, when no real name was
 * given, asks SessionPresenter.loadTitle to supply one. Taps on message rows go to openRedEnvelope
 * and long presses to askForward. Forwarding is a round trip: askForward stores the message in
 * forwarding, NearestChatActivity picks a target, and onActivityResult hands that SessionInfo to
 * forward.
 */
package com.video.yx.im.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfoUtil;
import com.tencent.qcloud.uikit.business.chat.view.ChatPanel;
import com.tencent.qcloud.uikit.business.session.model.SessionInfo;
import com.tencent.qcloud.uikit.business.session.presenter.SessionPresenter;
import com.tencent.qcloud.uikit.dialog.SureDialog;
import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.mine.activity.PersonalHomePageActivity;
import com.video.yx.util.ToastUtils;

import org.json.JSONObject;

/**
 * 聊天页：单聊（对方 id）或群聊（群 id），标题为对方昵称或群名。
 * 右上角进对方主页或群详情；长按一条消息可转发给最近聊天、好友或群；点群红包消息看红包详情。
 * 返回时以 1234 结束，会话列表据此刷新这一行。
 */
public class ChatActivity extends BaseActivity {

    /**
     * Extra keys shared by start, which writes them, and initView, which reads them back;
     * INTENT_DATA carries the peer's user id or the group id.
     */
    public static final String INTENT_DATA = "INTENT_DATA";
    public static final String IS_GROUP = "IS_GROUP";
    public static final String TITLE = "title";
    /** 会话列表据此刷新 */
    public static final int RESULT_SESSION_CHANGED = 1234;
    /**
     * Request codes keep results apart in onActivityResult; only REQUEST_FORWARD is acted on
     * there, so whatever the group detail page returns is not read by this class.
     */
    private static final int REQUEST_FORWARD = 100;
    private static final int REQUEST_GROUP_DETAIL = 101;

    private ChatPanel chatPanel;
    private String peer;
    private boolean isGroup;
    private String title;
    /**
     * The message picked for forwarding, held while the target picker is open; askForward sets it
     * and onActivityResult clears it after one use.
     */
    private MessageInfo forwarding;

    public static void startC2CChat(Context context, String id, String name) {
        start(context, id, name, false);
    }

    public static void startGroupChat(Context context, String id, String name) {
        start(context, id, name, true);
    }

    /**
     * A context that is not an Activity has no task to launch into, so FLAG_ACTIVITY_NEW_TASK is
     * added in that case, as Android requires.
     */
    private static void start(Context context, String id, String name, boolean group) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(INTENT_DATA, id);
        intent.putExtra(IS_GROUP, group);
        intent.putExtra(TITLE, name);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initView() {
        peer = getIntent().getStringExtra(INTENT_DATA);
        isGroup = getIntent().getBooleanExtra(IS_GROUP, false);
        title = getIntent().getStringExtra(TITLE);
        // Without an id there is nothing to open, so the page shows a toast and closes; the return
        // stops the rest of setup from running on a null or empty peer.
        if (TextUtils.isEmpty(peer)) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_chat_no_peer));
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_chat_title)).setText(TextUtils.isEmpty(title) ? peer : title);
        ((ImageView) findViewById(R.id.iv_chat_more)).setImageResource(isGroup ? R.mipmap.ic_chat_group_detail : R.mipmap.ic_chat_person);
        chatPanel = (ChatPanel) findViewById(R.id.chat_panel);
        // Until a real name is known the panel is given the id as its title and an empty icon URL.
        chatPanel.setBaseChatId(peer, isGroup, TextUtils.isEmpty(title) ? peer : title, "");
        // 会话列表里没记下对方昵称或群名时（标题是 id），从对方资料或群资料取
        if (TextUtils.isEmpty(title) || title.equals(peer)) {
            final SessionInfo info = new SessionInfo();
            info.setPeer(peer);
            info.setGroup(isGroup);
            // The callback copies the name that loadTitle put into info into the title field and
            // the header, and re-sends the chat id to the panel with that name and the loaded
            // icon.
            SessionPresenter.loadTitle(this, info, new Runnable() {
                @Override
                public void run() {
                    title = info.getTitle();
                    ((TextView) findViewById(R.id.tv_chat_title)).setText(title);
                    chatPanel.setBaseChatId(peer, isGroup, title, info.getIconUrl());
                }
            });
        }
        // The row position is used directly as an index into chatPanel.getMessages(), so the list
        // rows are taken to match that message list one to one.
        ListView list = (ListView) chatPanel.findViewById(R.id.uikit_chat_list);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every tap goes through openRedEnvelope, which returns without doing anything for
                // messages that are not red packets.
                openRedEnvelope(chatPanel.getMessages().get(position));
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                askForward(chatPanel.getMessages().get(position));
                // Returning true consumes the long press, so the row's click listener does not
                // fire as well.
                return true;
            }
        });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_chat_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.iv_chat_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // For a group the detail page is opened for a result under the key "groupId"; for
                // a person their home page is opened under "user_id", with no result expected.
                if (isGroup) {
                    intent = new Intent(ChatActivity.this, GroupDetailActivity.class);
                    intent.putExtra("groupId", peer);
                    startActivityForResult(intent, REQUEST_GROUP_DETAIL);
                } else {
                    intent = new Intent(ChatActivity.this, PersonalHomePageActivity.class);
                    intent.putExtra("user_id", peer);
                    startActivity(intent);
                }
            }
        });
    }

    /** 群红包消息（自定义消息，数据里 type 为 "redPacket"）打开红包详情 */
    private void openRedEnvelope(MessageInfo info) {
        // Only custom messages that carry an extra are parsed; text, media and null entries return
        // here.
        if (info == null || info.getMsgType() != MessageInfo.MSG_TYPE_CUSTOM || info.getExtra() == null) return;
        try {
            // The extra is read as JSON text. For example {"type":"redPacket","redId":"r1"} opens
            // the detail page with hongbaoid "r1" and this chat's id as groupid; bad JSON lands in
            // the catch and nothing opens.
            JSONObject data = new JSONObject(String.valueOf(info.getExtra()));
            if (!"redPacket".equals(data.optString("type"))) return;
            Intent intent = new Intent(this, RedenvelopesDetailActivity.class);
            intent.putExtra("hongbaoid", data.optString("redId"));
            intent.putExtra("groupid", peer);
            intent.putExtra("type", 0);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void askForward(final MessageInfo info) {
        if (info == null) return;
        SureDialog dialog = new SureDialog(this, 0.8f, Gravity.CENTER, APP.getContext().getString(R.string.str_chat_forward));
        dialog.setClickListener(new SureDialog.OnClickListener() {
            @Override
            public void onSureClick() {
                // The message is stored only after the user confirms, so cancelling the dialog
                // leaves any earlier state as it was.
                forwarding = info;
                startActivityForResult(new Intent(ChatActivity.this, NearestChatActivity.class), REQUEST_FORWARD);
            }

            @Override
            public void onCancelClick() {
            }
        });
        dialog.show();
    }

    /** 把选中的消息发到选中的会话，并记入会话列表 */
    private void forward(final SessionInfo to, MessageInfo info) {
        // A new message is built instead of resending info. Custom and text messages are rebuilt
        // from their extra string; any other type gets a fresh TIMMessage with its content copied
        // from the original.
        final MessageInfo copy;
        if (info.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM) {
            copy = MessageInfoUtil.buildCustomMessage(String.valueOf(info.getExtra()));
        } else if (info.getMsgType() == MessageInfo.MSG_TYPE_TEXT) {
            copy = MessageInfoUtil.buildTextMessage(String.valueOf(info.getExtra()));
        } else {
            TIMMessage media = new TIMMessage();
            media.copyFrom(info.getTIMMessage());
            copy = MessageInfoUtil.TIMMessage2MessageInfo(media);
        }
        // When the target is the conversation already open, the copy goes through the panel so it
        // appears in this list; any other target is sent directly through TIMManager.
        if (to.getPeer().equals(peer) && to.isGroup() == isGroup) {
            chatPanel.sendMessage(copy);
            return;
        }
        TIMConversation conversation = TIMManager.getInstance().getConversation(to.isGroup() ? TIMConversationType.Group : TIMConversationType.C2C, to.getPeer());
        // On success the target's session entry is saved with its peer, title, icon and the sent
        // message so the session list can show it; on error the SDK's description is shown as a
        // toast.
        conversation.sendMessage(copy.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtils.showShort(desc);
            }

            @Override
            public void onSuccess(TIMMessage msg) {
                SessionPresenter.saveSession(ChatActivity.this, to.getPeer(), to.isGroup(), to.getTitle(), to.getIconUrl(), MessageInfoUtil.TIMMessage2MessageInfo(msg));
                ToastUtils.showShort(APP.getContext().getString(R.string.str_chat_forward_ok));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 100 that brings data while a message is waiting leads to a send.
        if (requestCode == REQUEST_FORWARD && resultCode == 100 && data != null && forwarding != null) {
            SessionInfo to = (SessionInfo) data.getSerializableExtra("info");
            if (to != null) forward(to, forwarding);
            // Cleared even when no target came back, so a later result cannot resend an old
            // message.
            forwarding = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Every exit through back reports RESULT_SESSION_CHANGED, whether or not anything was
        // sent.
        setResult(RESULT_SESSION_CHANGED);
        finish();
    }
}
