/*
 * Binds MyMsgActivity's seven view fields and routes taps on the back arrow and the three tab
 * labels to onViewClicked, which switches tabs by view id. Each tab label is both a field and a
 * click target. It is found once with findRequiredView, cast to TextView and then given its
 * listener. The back arrow is a click target only. The one-argument constructor searches the
 * activity window's decor view, and unbind clears the fields and detaches all four listeners.
 */
package com.video.yx.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.video.yx.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MyMsgActivity_ViewBinding implements Unbinder {
  private MyMsgActivity target;

  private View viewIvBack;

  private View viewTvMsgPrivate;

  private View viewTvMsgWork;

  private View viewTvMsgSystem;

  @UiThread
  public MyMsgActivity_ViewBinding(MyMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMsgActivity_ViewBinding(final MyMsgActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_msg_private, "field 'tvMsgPrivate' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and otherwise throws an error naming
    // tvMsgPrivate.
    target.tvMsgPrivate = Utils.castView(view, R.id.tv_msg_private, "field 'tvMsgPrivate'", TextView.class);
    viewTvMsgPrivate = view;
    // Each listener holds the activity through the captured target, which is why unbind removes it
    // from the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msg_work, "field 'tvMsgWork' and method 'onViewClicked'");
    target.tvMsgWork = Utils.castView(view, R.id.tv_msg_work, "field 'tvMsgWork'", TextView.class);
    viewTvMsgWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msg_system, "field 'tvMsgSystem' and method 'onViewClicked'");
    target.tvMsgSystem = Utils.castView(view, R.id.tv_msg_system, "field 'tvMsgSystem'", TextView.class);
    viewTvMsgSystem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.flMsgWork = Utils.findRequiredViewAsType(source, R.id.fl_msg_work, "field 'flMsgWork'", FrameLayout.class);
    target.tvMsgEmpty = Utils.findRequiredViewAsType(source, R.id.tv_msg_empty, "field 'tvMsgEmpty'", TextView.class);
    // The back arrow is bound last; the order of lookups does not matter because each id is
    // searched from the same root.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMsgActivity target = this.target;
    // A second call throws, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvMsgPrivate = null;
    target.tvMsgWork = null;
    target.tvMsgSystem = null;
    target.recyclerView = null;
    target.flMsgWork = null;
    target.tvMsgEmpty = null;

    // Listeners are removed through the stored views, because the activity's own fields have just
    // been cleared and the back arrow has no field at all.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvMsgPrivate.setOnClickListener(null);
    viewTvMsgPrivate = null;
    viewTvMsgWork.setOnClickListener(null);
    viewTvMsgWork = null;
    viewTvMsgSystem.setOnClickListener(null);
    viewTvMsgSystem = null;
  }
}
