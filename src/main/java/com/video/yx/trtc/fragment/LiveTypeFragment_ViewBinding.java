/*
 * Looks up the list, empty-state layout and refresh layout of a LiveTypeFragment by id, failing if
 * any is missing or of the wrong type, and stores them into its fields. unbind clears those fields
 * and throws if called a second time.
 */
package com.video.yx.trtc.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;

public class LiveTypeFragment_ViewBinding implements Unbinder {
  private LiveTypeFragment target;

  public LiveTypeFragment_ViewBinding(LiveTypeFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'recyclerView'", RecyclerView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'linearLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LiveTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated call hits the check above.
    this.target = null;

    target.recyclerView = null;
    target.linearLayout = null;
    target.refreshLayout = null;
  }
}
