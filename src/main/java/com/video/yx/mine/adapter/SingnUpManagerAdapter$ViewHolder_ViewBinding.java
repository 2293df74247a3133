/*
 * Binds a SingnUpManagerAdapter.ViewHolder to the row layout rv_adapter_my_publish_active: one
 * image and four text views. The constructor resolves each view in source by id.
 * Utils.findRequiredViewAsType throws if a view is missing or of the wrong type, so a layout
 * lacking any of the five ids fails when the holder is created. unbind clears the five fields and
 * the target reference, so the views can be released with the layout.
 */
package com.video.yx.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class SingnUpManagerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SingnUpManagerAdapter.ViewHolder target;

    public SingnUpManagerAdapter$ViewHolder_ViewBinding(SingnUpManagerAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivMyPublishActive = Utils.findRequiredViewAsType(source, R.id.iv_my_publish_active, "field 'ivMyPublishActive'", ImageView.class);
        target.tvMyPublishActiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_publish_active_title, "field 'tvMyPublishActiveTitle'", TextView.class);
        target.tvMyPublishActiveDes = Utils.findRequiredViewAsType(source, R.id.tv_my_publish_active_des, "field 'tvMyPublishActiveDes'", TextView.class);
        target.tvMyPublishActiveDate = Utils.findRequiredViewAsType(source, R.id.tv_my_publish_active_date, "field 'tvMyPublishActiveDate'", TextView.class);
        target.tvMyPublishActiveState = Utils.findRequiredViewAsType(source, R.id.tv_my_publish_active_state, "field 'tvMyPublishActiveState'", TextView.class);
    }

    @Override
    public void unbind() {
        SingnUpManagerAdapter.ViewHolder target = this.target;
        // A null target means unbind already ran, so calling it twice throws rather than silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMyPublishActive = null;
        target.tvMyPublishActiveTitle = null;
        target.tvMyPublishActiveDes = null;
        target.tvMyPublishActiveDate = null;
        target.tvMyPublishActiveState = null;
    }
}
