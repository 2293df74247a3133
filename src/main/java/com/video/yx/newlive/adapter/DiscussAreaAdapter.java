/*
 * ListView adapter over a chat-message list owned by the caller. Each row is one TextView whose
 * text is rebuilt on every bind, with the name part coloured by the sender's role.
 */
package com.video.yx.newlive.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.qcloud.uikit.greendao.PersonObj;
import com.video.yx.R;

import java.util.List;

/**
 * 回看、直播间的讨论区：每行“昵称：内容”，昵称着色（主播红色，房管橙色，其他粉色）。
 */
public class DiscussAreaAdapter extends BaseAdapter {

    private final Activity activity;
    private final List<PersonObj> list;

    public DiscussAreaAdapter(Activity activity, List<PersonObj> list) {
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
        // Recycled rows are reused as they are. The TextView is looked up again on each bind
        // because no holder is stored.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_discuss_area, parent, false);
        }
        TextView tvContent = (TextView) convertView.findViewById(R.id.tv_ida_content);
        PersonObj obj = list.get(position);
        // An empty nickname gives an empty prefix, so the coloured span covers zero characters.
        // Otherwise "ab" becomes "ab：" and characters 0 to 3 are coloured.
        String name = TextUtils.isEmpty(obj.getNickName()) ? "" : obj.getNickName() + "：";
        SpannableStringBuilder builder = new SpannableStringBuilder(name + (obj.getContent() == null ? "" : obj.getContent()));
        // Anchor takes precedence over room admin when both flags are set; everyone else gets the
        // default pink.
        int color = obj.getIsAnchor() ? Color.parseColor("#FF4F64") : obj.getIsRoomAdmin() ? Color.parseColor("#F08E35") : Color.parseColor("#FF6D91");
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either edge
        // of the name.
        builder.setSpan(new ForegroundColorSpan(color), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(builder);
        return convertView;
    }
}
