/*
 * Butter Knife view binding for AttentionFragment: the constructor finds four views by id and
 * stores them in the fragment's fields, and routes clicks on the go-login view to onClickView;
 * unbind clears those fields and removes the listener. The constructor runs once per binding, and
 * unbind may run only once after it.
 */
package com.video.yx.video.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;

public class AttentionFragment_ViewBinding implements Unbinder {
  private AttentionFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View viewTvFaGoLogin;

  public AttentionFragment_ViewBinding(final AttentionFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_fa_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_fa_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.ll_fa_layoutEmpty, "field 'emptyView'", LinearLayout.class);
    target.rlFaNoLogin = Utils.findRequiredViewAsType(source, R.id.rl_fa_noLogin, "field 'rlFaNoLogin'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_fa_goLogin, "method 'onClickView'");
    viewTvFaGoLogin = view;
    // The debouncing base class ignores further clicks until the main thread has handled the
    // current one, so a quick double tap calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AttentionFragment target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.emptyView = null;
    target.rlFaNoLogin = null;

    // The anonymous listener captures target, so it is detached to stop the view from keeping the
    // fragment reachable.
    viewTvFaGoLogin.setOnClickListener(null);
    viewTvFaGoLogin = null;
  }
}
