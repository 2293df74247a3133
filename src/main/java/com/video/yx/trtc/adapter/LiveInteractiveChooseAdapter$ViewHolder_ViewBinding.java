/*
 * Binds the three views of a LiveInteractiveChooseAdapter row holder to its fields, and clears
 * them again. The constructor looks up each view in the source view by id. Unbind nulls the same
 * fields and may run only once for each binding.
 */
package com.video.yx.trtc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class LiveInteractiveChooseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveInteractiveChooseAdapter.ViewHolder target;

  public LiveInteractiveChooseAdapter$ViewHolder_ViewBinding(
      LiveInteractiveChooseAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the quoted field name goes into that error message.
    target.llOpernation = Utils.findRequiredViewAsType(source, R.id.ll_opernation, "field 'llOpernation'", LinearLayout.class);
    target.imgOpernation = Utils.findRequiredViewAsType(source, R.id.imgOpernation, "field 'imgOpernation'", ImageView.class);
    target.tvOpernation = Utils.findRequiredViewAsType(source, R.id.tvOpernation, "field 'tvOpernation'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveInteractiveChooseAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llOpernation = null;
    target.imgOpernation = null;
    target.tvOpernation = null;
  }
}
