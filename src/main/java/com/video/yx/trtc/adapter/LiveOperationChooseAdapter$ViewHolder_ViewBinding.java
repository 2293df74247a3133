/*
 * Connects a LiveOperationChooseAdapter.ViewHolder to the container, icon and title views of one
 * operation row, storing each in its holder field. unbind clears them and the target, and can
 * succeed only once.
 */
package com.video.yx.trtc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class LiveOperationChooseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveOperationChooseAdapter.ViewHolder target;

  public LiveOperationChooseAdapter$ViewHolder_ViewBinding(LiveOperationChooseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if ll_opernation is missing or is not a LinearLayout; the icon and title lookups
    // below check the same way.
    target.llOpernation = Utils.findRequiredViewAsType(source, R.id.ll_opernation, "field 'llOpernation'", LinearLayout.class);
    target.imgOpernation = Utils.findRequiredViewAsType(source, R.id.imgOpernation, "field 'imgOpernation'", ImageView.class);
    target.tvOpernation = Utils.findRequiredViewAsType(source, R.id.tvOpernation, "field 'tvOpernation'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveOperationChooseAdapter.ViewHolder target = this.target;
    // target was cleared by an earlier unbind, so repeating the call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llOpernation = null;
    target.imgOpernation = null;
    target.tvOpernation = null;
  }
}
