package com.tencent.qcloud.uikit.business.chat.model;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.video.yx.APP;
import com.video.yx.R;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * MessageInfo 与 TIMMessage 之间的转换
 */
public class MessageInfoUtil {

    public static MessageInfo buildTextMessage(String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        MessageInfo info = new MessageInfo();
        info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
        info.setExtra(text);
        info.setSelf(true);
        info.setMsgTime(System.currentTimeMillis());
        info.setTIMMessage(msg);
        return info;
    }

    /** 自定义消息，data 一般为 JSON */
    public static MessageInfo buildCustomMessage(String data) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.getBytes(StandardCharsets.UTF_8));
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        MessageInfo info = new MessageInfo();
        info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
        info.setExtra(data);
        info.setSelf(true);
        info.setMsgTime(System.currentTimeMillis());
        info.setTIMMessage(msg);
        return info;
    }

    public static MessageInfo TIMMessage2MessageInfo(TIMMessage msg) {
        if (msg == null || msg.getElementCount() == 0) return null;
        MessageInfo info = new MessageInfo();
        info.setTIMMessage(msg);
        info.setMsgId(msg.getMsgId());
        info.setFromUser(msg.getSender());
        info.setSelf(msg.isSelf());
        info.setMsgTime(msg.timestamp() * 1000);
        if (msg.getConversation() != null) {
            info.setPeer(msg.getConversation().getPeer());
            info.setGroup(msg.getConversation().getType() == TIMConversationType.Group);
        }
        TIMElem elem = msg.getElement(0);
        if (elem instanceof TIMTextElem) {
            info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
            info.setExtra(((TIMTextElem) elem).getText());
        } else if (elem instanceof TIMCustomElem) {
            info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
            info.setExtra(new String(((TIMCustomElem) elem).getData(), StandardCharsets.UTF_8));
        }
        return info;
    }

    /** 显示的文字：群红包（自定义消息，type 为 "redPacket"）显示为 [红包] 和它的祝福语，其他自定义消息显示其数据 */
    public static String getText(MessageInfo info) {
        String text = String.valueOf(info.getExtra());
        if (info.getMsgType() != MessageInfo.MSG_TYPE_CUSTOM) return text;
        try {
            JSONObject data = new JSONObject(text);
            if (!"redPacket".equals(data.optString("type"))) return text;
            String words = data.optString("peasContent");
            return APP.getContext().getString(R.string.str_chat_red_packet, words.isEmpty() ? APP.getContext().getString(R.string.str_rda_gx_fc) : words);
        } catch (Exception e) {
            return text;
        }
    }
}
