/*
 * Finds the RecyclerView with id rv_actor_recommend in the inflated layout and stores it in
 * HelpArtistFragment.recylist; unbind clears it and may run only once, because a second call finds
 * target null and throws IllegalStateException.
 */
package com.video.yx.mine.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class HelpArtistFragment_ViewBinding implements Unbinder {
  private HelpArtistFragment target;

  public HelpArtistFragment_ViewBinding(HelpArtistFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view is not a RecyclerView.
    target.recylist = Utils.findRequiredViewAsType(source, R.id.rv_actor_recommend, "field 'recylist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HelpArtistFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylist = null;
  }
}
