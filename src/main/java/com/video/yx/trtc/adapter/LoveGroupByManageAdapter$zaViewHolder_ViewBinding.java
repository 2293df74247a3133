/*
 * Binds the two views of a LoveGroupByManageAdapter.zaViewHolder. The constructor finds them in
 * the row view and stores them in the holder, and unbind sets them back to null.
 */
package com.video.yx.trtc.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class LoveGroupByManageAdapter$zaViewHolder_ViewBinding implements Unbinder {
  private LoveGroupByManageAdapter.zaViewHolder target;

  public LoveGroupByManageAdapter$zaViewHolder_ViewBinding(
      LoveGroupByManageAdapter.zaViewHolder target, View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    // The title id comes from the com.tencent.liteav.demo.common R class, not from the app's own
    // R, so the layout must contain a view with that id.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.tencent.liteav.demo.common.R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    LoveGroupByManageAdapter.zaViewHolder target = this.target;
    // Unbinding works only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.tvTitle = null;
  }
}
