/*
 * Binds the seven views of the plain news row, the layout with a single image, onto
 * SearchAdapter.ViewHolder and releases them in unbind.
 */
package com.video.yx.news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class SearchAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SearchAdapter.ViewHolder target;

    /**
     * Runs from the holder's constructor through ButterKnife.bind. Each field is filled from the
     * given row view, and any id absent from the layout stops binding with an exception that names
     * the field.
     */
    public SearchAdapter$ViewHolder_ViewBinding(SearchAdapter.ViewHolder target, View source) {
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, com.tencent.liteav.demo.videorecord.R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.layoutHot = Utils.findRequiredViewAsType(source, R.id.layout_hot, "field 'layoutHot'", LinearLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, com.tencent.liteav.demo.common.R.id.tv_time, "field 'tvTime'", TextView.class);
        target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
        target.acthor = Utils.findRequiredViewAsType(source, R.id.acthor, "field 'acthor'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the holder fields are nulled, so a repeated call reaches
        // the null check above instead of clearing twice.
        this.target = null;

        target.img = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.layoutHot = null;
        target.tvTime = null;
        target.label = null;
        target.acthor = null;
    }
}
