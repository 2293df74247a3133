/*
 * Binds MyGiftListActivity's seven view fields to views in a root layout and sends taps on iv_left
 * and tv_date to the activity's single onViewClicked method. A view that is both a field and a
 * click target is looked up once with findRequiredView and then cast, so the field and the
 * listener share one instance. unbind nulls the fields and removes both listeners, and it throws
 * if called a second time.
 */
package com.video.yx.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.video.yx.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MyGiftListActivity_ViewBinding implements Unbinder {
  private MyGiftListActivity target;

  private View viewIvLeft;

  private View viewTvDate;

  @UiThread
  public MyGiftListActivity_ViewBinding(MyGiftListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGiftListActivity_ViewBinding(final MyGiftListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
    // castView throws if the view found for iv_left is not an ImageView, naming the field in the
    // message.
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_center = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.edit_gift = Utils.findRequiredViewAsType(source, R.id.edit_gift, "field 'edit_gift'", EditText.class);
    // tv_date reuses the local view variable, and its listener passes the clicked view on, which
    // is how the shared handler receives which of the two was tapped.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onViewClicked'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    viewTvDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // RefreshLayout is an interface, so the cast accepts any layout class that implements it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGiftListActivity target = this.target;
    // A second unbind call throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_left = null;
    target.tv_center = null;
    target.recyclerView = null;
    target.tv_money = null;
    target.edit_gift = null;
    target.tv_date = null;
    target.refreshLayout = null;

    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
  }
}
