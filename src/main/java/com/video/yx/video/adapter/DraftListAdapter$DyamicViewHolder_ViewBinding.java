/*
 * Binds a DraftListAdapter.DyamicViewHolder's dyamicRecycler field to the RecyclerView with id
 * dyamic_recycler in the row view, and unbind clears it again.
 */
package com.video.yx.video.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class DraftListAdapter$DyamicViewHolder_ViewBinding implements Unbinder {
  private DraftListAdapter.DyamicViewHolder target;

  public DraftListAdapter$DyamicViewHolder_ViewBinding(DraftListAdapter.DyamicViewHolder target,
      View source) {
    this.target = target;

    target.dyamicRecycler = Utils.findRequiredViewAsType(source, R.id.dyamic_recycler, "field 'dyamicRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DraftListAdapter.DyamicViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dyamicRecycler = null;
  }
}
