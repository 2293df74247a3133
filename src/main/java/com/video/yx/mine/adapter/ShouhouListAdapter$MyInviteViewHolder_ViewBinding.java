/*
 * Binds a ShouhouListAdapter.MyInviteViewHolder to its row layout and later releases it. The
 * constructor looks up each of the eight views in source by id and stores it in the matching
 * holder field. Utils.findRequiredViewAsType throws if a view is missing or has another type, so
 * the layout must contain every one of them. unbind nulls the same fields and drops the holder
 * reference. A second unbind therefore finds target null and throws IllegalStateException.
 */
package com.video.yx.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class ShouhouListAdapter$MyInviteViewHolder_ViewBinding implements Unbinder {
    private ShouhouListAdapter.MyInviteViewHolder target;

    public ShouhouListAdapter$MyInviteViewHolder_ViewBinding(ShouhouListAdapter.MyInviteViewHolder target, View source) {
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        // tv_title is looked up with the id from the com.tencent.liteav.demo.videorecord R class,
        // while every other field uses this app's R.
        target.tv_title = Utils.findRequiredViewAsType(source, com.tencent.liteav.demo.videorecord.R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_guige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tv_guige'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.yes_sq = Utils.findRequiredViewAsType(source, R.id.yes_sq, "field 'yes_sq'", TextView.class);
        target.no_sq = Utils.findRequiredViewAsType(source, R.id.no_sq, "field 'no_sq'", TextView.class);
        target.ygshq = Utils.findRequiredViewAsType(source, R.id.ygshq, "field 'ygshq'", TextView.class);
    }

    @Override
    public void unbind() {
        ShouhouListAdapter.MyInviteViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.tv_title = null;
        target.tv_guige = null;
        target.tv_num = null;
        target.tv_price = null;
        target.yes_sq = null;
        target.no_sq = null;
        target.ygshq = null;
    }
}
