/*
 * Binds the image, nickname and bold count views of a live-list row holder by id, and nulls them
 * on unbind. A missing id or wrong view type throws with the field named in the message, and a
 * second unbind throws because the target is already cleared.
 */
package com.video.yx.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.newlive.weight.CustomBoldTextView;

public class LiveNewListAdapter$VideoHolder_ViewBinding implements Unbinder {
    private LiveNewListAdapter.VideoHolder target;

    public LiveNewListAdapter$VideoHolder_ViewBinding(LiveNewListAdapter.VideoHolder target, View source) {
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", CustomBoldTextView.class);
    }

    @Override
    public void unbind() {
        LiveNewListAdapter.VideoHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.nickname = null;
        target.num = null;
    }
}
