/*
 * Binds the five text views of one ArtistAdapter row to the holder's fields and clears them again
 * on unbind. Each view is looked up by id in the row and must exist as a TextView, otherwise
 * construction fails and names the field. Calling unbind twice throws, because the first call
 * nulls the target.
 */
package com.video.yx.help.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class ArtistAdapter$ArtistViewHolder_ViewBinding implements Unbinder {
  private ArtistAdapter.ArtistViewHolder target;

  public ArtistAdapter$ArtistViewHolder_ViewBinding(ArtistAdapter.ArtistViewHolder target,
      View source) {
    this.target = target;

    target.type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'type'", TextView.class);
    target.modelPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_model, "field 'modelPrice'", TextView.class);
    target.workLong = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'workLong'", TextView.class);
    target.peopleCount = Utils.findRequiredViewAsType(source, R.id.tv_people_count, "field 'peopleCount'", TextView.class);
    target.modelSum = Utils.findRequiredViewAsType(source, R.id.tv_model_sum, "field 'modelSum'", TextView.class);
  }

  @Override
  public void unbind() {
    ArtistAdapter.ArtistViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so afterwards the binding holds no reference to the
    // row.
    this.target = null;

    target.type = null;
    target.modelPrice = null;
    target.workLong = null;
    target.peopleCount = null;
    target.modelSum = null;
  }
}
