/*
 * Fills the release holder's camera image field from the item view by id, failing at once if that
 * view is missing or is not an ImageView, and nulls the field on unbind.
 */
package com.video.yx.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class PersonalInfoAdapter$ReleaseViewholder_ViewBinding implements Unbinder {
  private PersonalInfoAdapter.ReleaseViewholder target;

  public PersonalInfoAdapter$ReleaseViewholder_ViewBinding(
      PersonalInfoAdapter.ReleaseViewholder target, View source) {
    this.target = target;

    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
  }

  @Override
  public void unbind() {
    PersonalInfoAdapter.ReleaseViewholder target = this.target;
    // A repeated unbind throws here, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCamera = null;
  }
}
