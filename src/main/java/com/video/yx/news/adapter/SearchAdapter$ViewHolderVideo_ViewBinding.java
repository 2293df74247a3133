/*
 * Binds the views of the video search row onto SearchAdapter.ViewHolderVideo when the holder is
 * built, and nulls them again on unbind.
 */
package com.video.yx.news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.liteav.demo.videorecord.R;

public class SearchAdapter$ViewHolderVideo_ViewBinding implements Unbinder {
    private SearchAdapter.ViewHolderVideo target;

    public SearchAdapter$ViewHolderVideo_ViewBinding(SearchAdapter.ViewHolderVideo target, View source) {
        this.target = target;

        // The title id comes from the video-record module's resource class and the time id from
        // the common module's, while the rest come from the app's own R. All six must exist in the
        // inflated layout.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgVideo = Utils.findRequiredViewAsType(source, com.video.yx.R.id.img_video, "field 'imgVideo'", ImageView.class);
        target.imgPlay = Utils.findRequiredViewAsType(source, com.video.yx.R.id.img_play, "field 'imgPlay'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, com.tencent.liteav.demo.common.R.id.tv_time, "field 'tvTime'", TextView.class);
        target.label = Utils.findRequiredViewAsType(source, com.video.yx.R.id.label, "field 'label'", TextView.class);
        target.acthor = Utils.findRequiredViewAsType(source, com.video.yx.R.id.acthor, "field 'acthor'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchAdapter.ViewHolderVideo target = this.target;
        // A second unbind call fails here because the first call already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.imgVideo = null;
        target.imgPlay = null;
        target.tvTime = null;
        target.label = null;
        target.acthor = null;
    }
}
