/*
 * Turns each chat entry into one styled line, reading the caller's list directly on every getView
 * and reusing rows through convertView.
 */
package com.video.yx.trtc.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.trtc.bean.ChatMesInfo;

import java.util.List;

/**
 * 教育直播间讨论区：每行“昵称：内容”，昵称着色。
 */
public class TRTCDiscussAreaAdapter extends BaseAdapter {
    private final Activity activity;
    private final List<ChatMesInfo> list;

    public TRTCDiscussAreaAdapter(Activity activity, List<ChatMesInfo> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_trtc_discuss_area, parent, false);
        }
        TextView tvContent = convertView.findViewById(R.id.tv_itda_content);
        ChatMesInfo info = list.get(position);
        // The separator is added only when a user exists. Entries without a user show the content
        // alone, and the span below then covers zero characters.
        String name = info.getUser() == null ? "" : info.getUser().getNickname() + "：";
        SpannableStringBuilder builder = new SpannableStringBuilder(name + (info.getContent() == null ? "" : info.getContent()));
        // The span covers only the name and its separator. For example, name "Tom：" colours
        // indices 0 to 4 exclusive, and the content keeps the layout colour.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6D91")), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(builder);
        return convertView;
    }
}
