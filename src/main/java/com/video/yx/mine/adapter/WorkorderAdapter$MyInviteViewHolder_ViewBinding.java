/*
 * Connects a WorkorderAdapter.MyInviteViewHolder to the row's image and its title, time and
 * context text views by their ids. unbind later clears those four references.
 */
package com.video.yx.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class WorkorderAdapter$MyInviteViewHolder_ViewBinding implements Unbinder {
  private WorkorderAdapter.MyInviteViewHolder target;

  public WorkorderAdapter$MyInviteViewHolder_ViewBinding(WorkorderAdapter.MyInviteViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.context = Utils.findRequiredViewAsType(source, R.id.context, "field 'context'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkorderAdapter.MyInviteViewHolder target = this.target;
    // Clearing works only once per binding. A later call finds target null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.title = null;
    target.time = null;
    target.context = null;
  }
}
