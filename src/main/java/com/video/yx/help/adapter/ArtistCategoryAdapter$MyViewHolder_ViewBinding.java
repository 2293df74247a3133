/*
 * Looks up the single type label of an ArtistCategoryAdapter row by id and stores it in the
 * holder, failing and naming the field if the view is missing or not a TextView. unbind nulls that
 * field and may run only once; a second call throws.
 */
package com.video.yx.help.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class ArtistCategoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ArtistCategoryAdapter.MyViewHolder target;

  public ArtistCategoryAdapter$MyViewHolder_ViewBinding(ArtistCategoryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'type'", TextView.class);
  }

  @Override
  public void unbind() {
    ArtistCategoryAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
  }
}
