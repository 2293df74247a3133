/*
 * Wires a NearestChatActivity's views through ButterKnife. The constructor looks up the title text
 * and the recycler by id and stores them in the activity's fields. It also gives the back and
 * create views debouncing click listeners that both forward to the activity's onClick. unbind
 * reverses this and may run only once.
 */
package com.video.yx.im.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class NearestChatActivity_ViewBinding implements Unbinder {
  private NearestChatActivity target;

  private View view2131297826;

  private View view2131298067;

  /**
   * Binds against the window's decor view, so the activity's content must already be set, or the
   * required lookups below throw.
   */
  public NearestChatActivity_ViewBinding(NearestChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NearestChatActivity_ViewBinding(final NearestChatActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'mTvTitleName'", TextView.class);
    target.mRecyclerNearest = Utils.findRequiredViewAsType(source, R.id.recycler_nearest, "field 'mRecyclerNearest'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_rel, "method 'onClick'");
    view2131297826 = view;
    // The debouncing listener drops extra clicks that come in right after one has been handled,
    // before passing the view on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_creat, "method 'onClick'");
    view2131298067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NearestChatActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleName = null;
    target.mRecyclerNearest = null;

    // The listeners capture the activity, so detaching them from the kept views releases it after
    // unbinding.
    view2131297826.setOnClickListener(null);
    view2131297826 = null;
    view2131298067.setOnClickListener(null);
    view2131298067 = null;
  }
}
