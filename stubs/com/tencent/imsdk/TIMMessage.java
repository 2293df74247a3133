// Stand-in for Tencent IM SDK (not served; a server): only what this app calls, keeping the state it reads back.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/** A message: its elements, and once sent, its sender, conversation and time (seconds). */
public class TIMMessage {
    private static final AtomicLong SEQ = new AtomicLong();

    private final List<TIMElem> elements = new ArrayList<>();
    private String msgId = "";
    private String sender = "";
    private boolean self;
    private long timestamp;
    private TIMConversation conversation;

    public int addElement(TIMElem elem) {
        if (elem == null) return 1;
        elements.add(elem);
        return 0;
    }

    /** Takes the other message's elements, as a new unsent message. */
    public boolean copyFrom(TIMMessage other) {
        elements.clear();
        elements.addAll(other.elements);
        return true;
    }

    public int getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    public String getMsgId() {
        return msgId;
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return self;
    }

    public long timestamp() {
        return timestamp;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    /** Called by TIMConversation when the message is sent. */
    void markSent(TIMConversation conversation, String sender) {
        this.conversation = conversation;
        this.sender = sender;
        this.self = true;
        this.timestamp = System.currentTimeMillis() / 1000;
        this.msgId = sender + "-" + SEQ.incrementAndGet();
    }

    /** Called by TIMManager.pushMessage for a message another user sent. */
    void markReceived(TIMConversation conversation, String sender) {
        this.conversation = conversation;
        this.sender = sender;
        this.self = false;
        this.timestamp = System.currentTimeMillis() / 1000;
        this.msgId = sender + "-" + SEQ.incrementAndGet();
    }
}
