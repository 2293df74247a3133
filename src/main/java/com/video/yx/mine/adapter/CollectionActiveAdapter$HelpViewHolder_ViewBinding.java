/*
 * Binds the cover image, name, status, description and time views of a collected-activity row into
 * the holder's fields, and clears them on unbind. The time view's id comes from the R class of the
 * com.tencent.liteav.demo.common package. ButterKnife's findRequiredViewAsType throws if a view is
 * missing or of another class.
 */
package com.video.yx.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class CollectionActiveAdapter$HelpViewHolder_ViewBinding implements Unbinder {
  private CollectionActiveAdapter.HelpViewHolder target;

  public CollectionActiveAdapter$HelpViewHolder_ViewBinding(CollectionActiveAdapter.HelpViewHolder target,
      View source) {
    this.target = target;

    target.img_cover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'img_cover'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_describe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tv_describe'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, com.tencent.liteav.demo.common.R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectionActiveAdapter.HelpViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind throws here.
    this.target = null;

    target.img_cover = null;
    target.tv_name = null;
    target.tv_type = null;
    target.tv_describe = null;
    target.tv_time = null;
  }
}
