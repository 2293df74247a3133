/*
 * Looks up a TextView and a CircleImageView by resource id under the row view and assigns them to
 * the tvIdcLTitle and civIecLPic fields of a ClassifyAdapter.ClassifyViewHolder; unbind nulls both
 * fields.
 */
package com.video.yx.edu.user.tsg.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ClassifyAdapter$ClassifyViewHolder_ViewBinding implements Unbinder {
  private ClassifyAdapter.ClassifyViewHolder target;

  public ClassifyAdapter$ClassifyViewHolder_ViewBinding(ClassifyAdapter.ClassifyViewHolder target,
      View source) {
    this.target = target;

    target.tvIdcLTitle = Utils.findRequiredViewAsType(source, R.id.tv_idcL_title, "field 'tvIdcLTitle'", TextView.class);
    target.civIecLPic = Utils.findRequiredViewAsType(source, R.id.civ_iecL_pic, "field 'civIecLPic'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    ClassifyAdapter.ClassifyViewHolder target = this.target;
    // Because this.target is set to null before the fields, calling unbind a second time throws
    // rather than repeating the clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIdcLTitle = null;
    target.civIecLPic = null;
  }
}
