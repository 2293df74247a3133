/*
 * Binds the five views of a works list item to the fields of a
 * PersonalVideoAdapter.WorksViewholder, then clears them again on unbind. Binding happens once, in
 * the constructor, and unbind may run only once per binding.
 */
package com.video.yx.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class PersonalVideoAdapter$WorksViewholder_ViewBinding implements Unbinder {
  private PersonalVideoAdapter.WorksViewholder target;

  public PersonalVideoAdapter$WorksViewholder_ViewBinding(PersonalVideoAdapter.WorksViewholder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the item layout or its view is of
    // another type, so a layout change that drops one of these ids fails when the holder is bound.
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mTvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'mTvLike'", TextView.class);
    target.tv_draf_count = Utils.findRequiredViewAsType(source, R.id.tv_draf_count, "field 'tv_draf_count'", TextView.class);
    target.lin_draf = Utils.findRequiredViewAsType(source, R.id.lin_draf, "field 'lin_draf'", LinearLayout.class);
    target.rel_item = Utils.findRequiredViewAsType(source, R.id.rel_item, "field 'rel_item'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PersonalVideoAdapter.WorksViewholder target = this.target;
    // A second unbind fails here, because the first call already set the target reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
    target.mTvLike = null;
    target.tv_draf_count = null;
    target.lin_draf = null;
    target.rel_item = null;
  }
}
