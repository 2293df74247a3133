/*
 * Binds and clears the views of the three-picture search row held in SearchAdapter.ViewHolderPic.
 * The constructor looks up each required view in the inflated row and stores it on the holder.
 * unbind nulls those same fields, and it may be called only once because it clears its own target
 * reference first.
 */
package com.video.yx.news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.liteav.demo.videorecord.R;

public class SearchAdapter$ViewHolderPic_ViewBinding implements Unbinder {
    private SearchAdapter.ViewHolderPic target;

    /**
     * Each lookup throws, naming the field in its message, when the row has no view with that id
     * or the view is not of the requested type. The layout must therefore contain all seven ids.
     */
    public SearchAdapter$ViewHolderPic_ViewBinding(SearchAdapter.ViewHolderPic target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgPic1 = Utils.findRequiredViewAsType(source, com.video.yx.R.id.img_pic1, "field 'imgPic1'", ImageView.class);
        target.imgPic2 = Utils.findRequiredViewAsType(source, com.video.yx.R.id.img_pic2, "field 'imgPic2'", ImageView.class);
        target.imgPic3 = Utils.findRequiredViewAsType(source, com.video.yx.R.id.img_pic3, "field 'imgPic3'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, com.tencent.liteav.demo.common.R.id.tv_time, "field 'tvTime'", TextView.class);
        target.label = Utils.findRequiredViewAsType(source, com.video.yx.R.id.label, "field 'label'", TextView.class);
        target.acthor = Utils.findRequiredViewAsType(source, com.video.yx.R.id.acthor, "field 'acthor'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchAdapter.ViewHolderPic target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.imgPic1 = null;
        target.imgPic2 = null;
        target.imgPic3 = null;
        target.tvTime = null;
        target.label = null;
        target.acthor = null;
    }
}
