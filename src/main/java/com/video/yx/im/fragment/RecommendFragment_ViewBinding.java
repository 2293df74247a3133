/*
 * Looks up four views in the inflated layout by resource id and assigns them to
 * RecommendFragment's fields through ButterKnife's Utils, which throws if a required view is
 * missing or has the wrong type. unbind nulls the same fields again.
 */
package com.video.yx.im.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.video.yx.R;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.mIsnull = Utils.findRequiredViewAsType(source, R.id.isnull, "field 'mIsnull'", LinearLayout.class);
    target.tv_tongbu = Utils.findRequiredViewAsType(source, R.id.tv_tongbu, "field 'tv_tongbu'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendFragment target = this.target;
    // unbind may run only once: the first call nulls target, so a second call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.mIsnull = null;
    target.tv_tongbu = null;
  }
}
