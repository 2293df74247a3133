/*
 * Renders each chat entry of a live room as one line of coloured text, chosen by its liveMsgType:
 * code 100, room entry, gift, plain message, or a fallback for every other type. The list is the
 * caller's own reference, so the caller changes it and then notifies the adapter. Rows are reused
 * through convertView, and every branch sets both colour and text, so a recycled row never keeps
 * the look of the row it showed before.
 */
package com.video.yx.trtc.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.trtc.bean.ChatMesInfo;
import com.video.yx.trtc.emnu.MsgType;

import java.util.ArrayList;

/**
 * 直播间聊天列表：系统公告（100）、进入直播间、送礼、普通消息等，按 liveMsgType 组织文字和颜色。
 */
public class LiveMsgNewAdapter extends BaseAdapter {
    private final Activity mActivity;
    private final ArrayList<ChatMesInfo> mObjList;

    public LiveMsgNewAdapter(Activity activity, ArrayList<ChatMesInfo> arrayList) {
        mActivity = activity;
        mObjList = arrayList;
    }

    @Override
    public int getCount() {
        return mObjList.size();
    }

    @Override
    public Object getItem(int position) {
        return mObjList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent, so the layout root's own layout params are not applied.
            convertView = View.inflate(mActivity, R.layout.layout_liv_adapter_text_item, null);
        }
        TextView tvContent = convertView.findViewById(R.id.tv_llaT_content);
        ChatMesInfo info = mObjList.get(position);
        // A missing user or content becomes an empty string, so the concatenations below never
        // print null.
        String nickName = info.getUser() == null ? "" : info.getUser().getNickname();
        String content = info.getContent() == null ? "" : info.getContent();
        int type = info.getLiveMsgType();
        // 100 is compared as a raw number and is checked before any MsgType value.
        if (type == 100) {
            // 系统公告
            tvContent.setTextColor(Color.parseColor("#69EFFB"));
            tvContent.setText(content);
        } else if (type == MsgType.ENUM_ENTER_LIVE_ROOM.getValue()) {
            tvContent.setTextColor(Color.parseColor("#FB697A"));
            tvContent.setText(nickName + APP.getContext().getString(R.string.str_la_enter_live_room));
        } else if (type == MsgType.ENUM_SEND_GIFT_MSG.getValue()) {
            tvContent.setTextColor(Color.parseColor("#FF4F64"));
            // The count suffix appears only above one. For example, sendCount 3 appends " x3",
            // while 1 or 0 appends nothing.
            tvContent.setText(nickName + " " + APP.getContext().getString(R.string.ayd_songchu) + info.getGiftName()
                    + (info.getSendCount() > 1 ? " x" + info.getSendCount() : ""));
        } else if (type == MsgType.ENUM_SEND_NORMAL_MSG.getValue()) {
            tvContent.setTextColor(Color.parseColor("#FFFFFF"));
            // Without a nickname only the content is shown, so no leading separator appears.
            tvContent.setText(TextUtils.isEmpty(nickName) ? content : nickName + "：" + content);
        } else {
            tvContent.setTextColor(Color.parseColor("#FB697A"));
            tvContent.setText(TextUtils.isEmpty(nickName) ? content : nickName + " " + content);
        }
        return convertView;
    }
}
