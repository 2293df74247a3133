/*
 * Looks up the four views of a ChangeBabyAdapter row by id inside the row view and stores them on
 * the holder. Unbind clears them and can succeed only once.
 */
package com.video.yx.edu.user.tsg.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChangeBabyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. The null check at the start of unbind relies on this.
   */
  private ChangeBabyAdapter.ViewHolder target;

  public ChangeBabyAdapter$ViewHolder_ViewBinding(ChangeBabyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this lookup throw instead of leaving a null
    // field.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.grade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'grade'", TextView.class);
    target.allui = Utils.findRequiredViewAsType(source, R.id.allui, "field 'allui'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChangeBabyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.name = null;
    target.grade = null;
    target.allui = null;
  }
}
