/*
 * Finds the dialog's list view and empty-state layout by id in the inflated layout and assigns
 * them to the target's fields. unbind clears those fields, and a second call throws because the
 * target reference was already dropped.
 */
package com.video.yx.trtc.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class MatchRankDialog_ViewBinding implements Unbinder {
  private MatchRankDialog target;

  public MatchRankDialog_ViewBinding(MatchRankDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.rvDlJlRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_dleM_recyclerView, "field 'rvDlJlRecyclerView'", RecyclerView.class);
    target.rlDlJlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_dleM_empty, "field 'rlDlJlEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MatchRankDialog target = this.target;
    // Guards against unbinding twice; the target is cleared first so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDlJlRecyclerView = null;
    target.rlDlJlEmpty = null;
  }
}
