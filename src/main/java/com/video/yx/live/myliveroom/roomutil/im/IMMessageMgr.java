/*
 * Passes server-pushed system messages from IM to one callback. sethot registers or removes this
 * object as an IM message listener, and onNewMessages hands over the raw JSON text of every custom
 * element tagged "hot". The JSON is passed on unparsed.
 */
package com.video.yx.live.myliveroom.roomutil.im;

import android.content.Context;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * 接收服务器通过 IM 推来的系统消息（断流、机器人进场、热门房间、全站广播、弹幕等），
 * 消息体为 JSON，按 type 区分，原样交给 sethot 设置的回调。
 */
public class IMMessageMgr implements TIMMessageListener {

    /** 系统消息自定义元素的 desc */
    public static final String DESC_HOT = "hot";

    private final Context mContext;
    private OnHotMessageListener mHotListener;

    public IMMessageMgr(Context context) {
        mContext = context;
    }

    public interface OnHotMessageListener {
        void onHotMessage(String messageJson);
    }

    /**
     * 开始接收系统消息；传入 null 则停止接收。
     */
    public void sethot(OnHotMessageListener listener) {
        mHotListener = listener;
        // Removes the listener before adding it, so repeated sethot calls never register twice;
        // passing null leaves it removed.
        TIMManager.getInstance().removeMessageListener(this);
        if (listener != null) {
            TIMManager.getInstance().addMessageListener(this);
        }
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        if (mHotListener == null) {
            return false;
        }
        for (TIMMessage msg : msgs) {
            // There is no conversation or sender check, so a "hot" element from any chat is
            // forwarded. Each matching element is its own call, so a message with two of them
            // gives two callbacks.
            for (int i = 0; i < msg.getElementCount(); i++) {
                TIMElem elem = msg.getElement(i);
                if (elem instanceof TIMCustomElem && DESC_HOT.equals(((TIMCustomElem) elem).getDesc())) {
                    // Decoded as UTF-8, the same charset used when the room's custom messages are
                    // encoded.
                    mHotListener.onHotMessage(new String(((TIMCustomElem) elem).getData(), StandardCharsets.UTF_8));
                }
            }
        }
        return false;
    }
}
