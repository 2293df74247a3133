/*
 * Binds the look-home-page and arrival-rate text views of an ExpanderbleListAdapter.MyViewHolder
 * from a row view, and releases them again on unbind.
 */
package com.video.yx.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class ExpanderbleListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ExpanderbleListAdapter.MyViewHolder target;

  public ExpanderbleListAdapter$MyViewHolder_ViewBinding(ExpanderbleListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.lookHomePage = Utils.findRequiredViewAsType(source, R.id.tv_look_home_page, "field 'lookHomePage'", TextView.class);
    // Both lookups fail if the id is missing from source or the view found is not a TextView.
    target.arrivalRate = Utils.findRequiredViewAsType(source, R.id.tv_arrival_rate, "field 'arrivalRate'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpanderbleListAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lookHomePage = null;
    target.arrivalRate = null;
  }
}
