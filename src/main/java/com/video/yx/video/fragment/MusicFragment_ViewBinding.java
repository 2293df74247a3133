/*
 * Links the fragment's three view fields to views found by id in the inflated layout and clears
 * them again on unbind. The constructor fills the fields, and unbind drops the target first, so a
 * second unbind throws instead of running twice.
 */
package com.video.yx.video.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.video.yx.R;

public class MusicFragment_ViewBinding implements Unbinder {
  private MusicFragment target;

  public MusicFragment_ViewBinding(MusicFragment target, View source) {
    this.target = target;

    // Throws when the id is missing or the view is not of the expected type; the text names the
    // field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.no_music_view, "field 'layoutEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MusicFragment target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.layoutEmpty = null;
  }
}
