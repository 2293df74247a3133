/*
 * Fills the title and content text views of an InviterListActiveDetailDialogAdapter row holder by
 * id, and nulls them in unbind. Each lookup uses findRequiredViewAsType, so the constructor throws
 * on a missing view or one that is not a TextView. Unbinding twice also throws.
 */
package com.video.yx.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class InviterListActiveDetailDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InviterListActiveDetailDialogAdapter.ViewHolder target;

  public InviterListActiveDetailDialogAdapter$ViewHolder_ViewBinding(InviterListActiveDetailDialogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    InviterListActiveDetailDialogAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
  }
}
