/*
 * Binds EduVideoActivity's single player view into its mAliyunVodPlayerView field and clears it on
 * unbind. No click handlers are attached, so unbind only nulls the field.
 */
package com.video.yx.edu.user.tsg.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.newlive.weight.player.widget.AliyunVodPlayerView;

public class EduVideoActivity_ViewBinding implements Unbinder {
    private EduVideoActivity target;

    public EduVideoActivity_ViewBinding(EduVideoActivity target) {
        // With no root given, the player view is searched under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public EduVideoActivity_ViewBinding(EduVideoActivity target, View source) {
        this.target = target;

        target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.avp_aev_video, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
    }

    @Override
    public void unbind() {
        EduVideoActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAliyunVodPlayerView = null;
    }
}
