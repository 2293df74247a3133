package com.tencent.qcloud.uikit.business.chat.view;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfoUtil;
import com.tencent.qcloud.uikit.business.session.presenter.SessionPresenter;
import com.video.yx.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天面板：消息列表（自己的靠右）和输入框、发送按钮。
 * 用 setBaseChatId 指定会话后载入本地消息；发出的和收到的消息加进列表，发出的记入会话列表。
 */
public class ChatPanel extends LinearLayout implements TIMMessageListener {

    private static final int LOAD_COUNT = 100;

    private final List<MessageInfo> messages = new ArrayList<>();
    private final ChatAdapter adapter = new ChatAdapter();
    private EditText input;
    private ListView listView;
    private TIMConversation conversation;
    private boolean group;
    private String title;
    private String iconUrl;

    public ChatPanel(Context context) {
        super(context);
        init();
    }

    public ChatPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.uikit_chat_panel, this);
        listView = findViewById(R.id.uikit_chat_list);
        listView.setAdapter(adapter);
        input = findViewById(R.id.uikit_chat_input);
        findViewById(R.id.uikit_chat_send).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    sendMessage(MessageInfoUtil.buildTextMessage(text));
                }
            }
        });
    }

    /** 单聊时 chatId 为对方 id，群聊时为群 id；title、iconUrl 记入会话列表 */
    public void setBaseChatId(String chatId, boolean isGroup, String title, String iconUrl) {
        this.group = isGroup;
        this.title = title;
        this.iconUrl = iconUrl;
        conversation = TIMManager.getInstance().getConversation(isGroup ? TIMConversationType.Group : TIMConversationType.C2C, chatId);
        conversation.getLocalMessage(LOAD_COUNT, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> list) {
                messages.clear();
                for (int i = list.size() - 1; i >= 0; i--) {
                    MessageInfo info = MessageInfoUtil.TIMMessage2MessageInfo(list.get(i));
                    if (info != null) messages.add(info);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void sendMessage(final MessageInfo info) {
        if (conversation == null) return;
        conversation.sendMessage(info.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                Toast.makeText(getContext(), desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(TIMMessage msg) {
                MessageInfo sent = MessageInfoUtil.TIMMessage2MessageInfo(msg);
                messages.add(sent);
                adapter.notifyDataSetChanged();
                listView.setSelection(messages.size() - 1);
                input.setText("");
                SessionPresenter.saveSession(getContext(), conversation.getPeer(), group, title, iconUrl, sent);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        TIMManager.getInstance().addMessageListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        TIMManager.getInstance().removeMessageListener(this);
        super.onDetachedFromWindow();
    }

    /** 收到本会话的消息时加进列表 */
    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        boolean added = false;
        for (TIMMessage msg : msgs) {
            if (conversation != null && msg.getConversation() == conversation) {
                MessageInfo info = MessageInfoUtil.TIMMessage2MessageInfo(msg);
                if (info != null) {
                    messages.add(info);
                    added = true;
                }
            }
        }
        if (added) {
            adapter.notifyDataSetChanged();
            listView.setSelection(messages.size() - 1);
        }
        return false;
    }

    public List<MessageInfo> getMessages() {
        return messages;
    }

    private class ChatAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public MessageInfo getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.uikit_chat_item, parent, false);
            }
            MessageInfo info = getItem(position);
            ((LinearLayout) convertView.findViewById(R.id.uikit_chat_item)).setGravity(info.isSelf() ? Gravity.END : Gravity.START);
            ((TextView) convertView.findViewById(R.id.uikit_chat_item_time)).setText(
                    DateUtils.formatDateTime(getContext(), info.getMsgTime(), DateUtils.FORMAT_SHOW_TIME));
            ((TextView) convertView.findViewById(R.id.uikit_chat_item_content)).setText(MessageInfoUtil.getText(info));
            return convertView;
        }
    }
}
