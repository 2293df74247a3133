/*
 * Binds the fragment's RecyclerView from the inflated layout when constructed, and unbind clears
 * it again.
 */
package com.video.yx.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.video.yx.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class InviterListFragment_ViewBinding implements Unbinder {
  private InviterListFragment target;

  @UiThread
  public InviterListFragment_ViewBinding(final InviterListFragment target, View source) {
    this.target = target;

    // Throws if the source view holds no inviter_recycler view of RecyclerView type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.inviter_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviterListFragment target = this.target;
    // A second unbind call throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
