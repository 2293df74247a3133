/*
 * Shared row holder for item_mine_row, used by several list adapters in this package. It finds the
 * icon, title, description and value views once, and bind fills a whole row in one call, so
 * recycled rows never keep an old part's visibility.
 */
package com.video.yx.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.yx.R;

/**
 * 个人中心列表通用的一行（item_mine_row）：图标、标题、说明、右侧数值
 */
class MineRowHolder extends RecyclerView.ViewHolder {

    final ImageView icon;
    final TextView title;
    final TextView desc;
    final TextView value;

    MineRowHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.iv_row_icon);
        title = itemView.findViewById(R.id.tv_row_title);
        desc = itemView.findViewById(R.id.tv_row_desc);
        value = itemView.findViewById(R.id.tv_row_value);
    }

    static MineRowHolder create(ViewGroup parent) {
        // Inflated with attachToRoot false so the RecyclerView can add the view itself.
        return new MineRowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_row, parent, false));
    }

    /** Hides the parts a list does not use, so a row shows only what was set. */
    void bind(String iconUrl, CharSequence titleText, CharSequence descText, CharSequence valueText) {
        // Icon visibility depends only on whether a URL string was given, even an empty one; the
        // caller loads the image into icon afterwards.
        icon.setVisibility(iconUrl == null ? View.GONE : View.VISIBLE);
        title.setText(titleText);
        desc.setVisibility(descText == null ? View.GONE : View.VISIBLE);
        desc.setText(descText);
        // The value view is never hidden; a null value just clears its text.
        value.setText(valueText);
    }
}
