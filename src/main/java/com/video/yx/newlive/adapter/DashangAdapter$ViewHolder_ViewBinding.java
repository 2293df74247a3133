/*
 * Finds the avatar and rank-badge views of a list row, stores them in the holder, and nulls them
 * on unbind. Each lookup is required, so a row layout without either id fails when the holder is
 * created, and a second unbind throws.
 */
package com.video.yx.newlive.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DashangAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DashangAdapter.ViewHolder target;

    public DashangAdapter$ViewHolder_ViewBinding(DashangAdapter.ViewHolder target, View source) {
        this.target = target;

        // ivHead must be a CircleImageView, not just any ImageView, or the typed lookup fails.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.civ_llaI_head, "field 'ivHead'", CircleImageView.class);
        target.pmView = Utils.findRequiredViewAsType(source, R.id.iv_llaI_pm, "field 'pmView'", ImageView.class);
    }

    @Override
    public void unbind() {
        DashangAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.pmView = null;
    }
}
