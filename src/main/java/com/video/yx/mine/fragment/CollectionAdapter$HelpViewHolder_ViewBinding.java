/*
 * Fills the row holder's four view fields by id from the row view. Lookups fail if a view is
 * absent or of the wrong type. unbind sets the fields back to null and forgets the holder; calling
 * it again throws IllegalStateException.
 */
package com.video.yx.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class CollectionAdapter$HelpViewHolder_ViewBinding implements Unbinder {
  private CollectionAdapter.HelpViewHolder target;

  public CollectionAdapter$HelpViewHolder_ViewBinding(CollectionAdapter.HelpViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.range = Utils.findRequiredViewAsType(source, R.id.range, "field 'range'", TextView.class);
    // The like-icon field is bound from the img_zan id, not an id matching its name.
    target.thumbIv = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'thumbIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    CollectionAdapter.HelpViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.title = null;
    target.range = null;
    target.thumbIv = null;
  }
}
