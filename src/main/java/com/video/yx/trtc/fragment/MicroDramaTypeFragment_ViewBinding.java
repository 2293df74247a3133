/*
 * Binds the drama list fragment's refresh layout and RecyclerView by id, checking that each exists
 * and has the expected type, and clears both fields in unbind.
 */
package com.video.yx.trtc.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;

public class MicroDramaTypeFragment_ViewBinding implements Unbinder {
  private MicroDramaTypeFragment target;

  public MicroDramaTypeFragment_ViewBinding(MicroDramaTypeFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_fa_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_fa_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MicroDramaTypeFragment target = this.target;
    // The first unbind clears target, so a second call throws here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
