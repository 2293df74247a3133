/*
 * Binds MyProfitActivity's fourteen view fields and routes clicks on seven of them to the single
 * onViewClicked(View) handler, which switches on the clicked id. Each clickable view is kept in
 * its own field so unbind can remove its listener. unbind nulls the activity's fields and these
 * references, and throws if called a second time.
 */
package com.video.yx.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class MyProfitActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private MyProfitActivity target;

  /**
   * One reference per clickable view, seven in all, kept only so unbind can detach their
   * listeners.
   */
  private View backView;

  private View shouyimingxiView;

  private View dashangView;

  private View xiaofeimingxiView;

  private View wodeliwuView;

  private View chongzhiView;

  private View chakanmingxiView;

  public MyProfitActivity_ViewBinding(MyProfitActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MyProfitActivity_ViewBinding(final MyProfitActivity target, View source) {
    this.target = target;

    View view;
    // The view is first found as a plain View, then castView checks that it is a LinearLayout. A
    // missing id or a wrong type throws, and the message names the quoted field and method.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the handler can tell the seven sources apart by id.
        target.onViewClicked(p0);
      }
    });
    // Display-only fields are looked up and cast in one call and get no listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.allmoney = Utils.findRequiredViewAsType(source, R.id.allmoney, "field 'allmoney'", TextView.class);
    // lin is bound as a RelativeLayout and is not made clickable here.
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.shouyimingxi, "field 'shouyimingxi' and method 'onViewClicked'");
    target.shouyimingxi = Utils.castView(view, R.id.shouyimingxi, "field 'shouyimingxi'", TextView.class);
    // Stored before the listener is set, so unbind clears the listener on this same instance.
    shouyimingxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // dashang gets the same shared handler as the other clickable views.
    view = Utils.findRequiredView(source, R.id.dashang, "field 'dashang' and method 'onViewClicked'");
    target.dashang = Utils.castView(view, R.id.dashang, "field 'dashang'", TextView.class);
    dashangView = view;
    // Like the other listeners, this one drops a click that arrives before clicking is re-enabled
    // after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.allshouyi = Utils.findRequiredViewAsType(source, R.id.allshouyi, "field 'allshouyi'", TextView.class);
    target.ketixian = Utils.findRequiredViewAsType(source, R.id.ketixian, "field 'ketixian'", TextView.class);
    target.butixian = Utils.findRequiredViewAsType(source, R.id.butixian, "field 'butixian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xiaofeimingxi, "field 'xiaofeimingxi' and method 'onViewClicked'");
    target.xiaofeimingxi = Utils.castView(view, R.id.xiaofeimingxi, "field 'xiaofeimingxi'", TextView.class);
    xiaofeimingxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wodeliwu, "field 'wodeliwu' and method 'onViewClicked'");
    target.wodeliwu = Utils.castView(view, R.id.wodeliwu, "field 'wodeliwu'", TextView.class);
    wodeliwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.douzi = Utils.findRequiredViewAsType(source, R.id.douzi, "field 'douzi'", TextView.class);
    // chongzhi and chakanmingxi follow the same find, cast, store and listen steps as back.
    view = Utils.findRequiredView(source, R.id.chongzhi, "field 'chongzhi' and method 'onViewClicked'");
    target.chongzhi = Utils.castView(view, R.id.chongzhi, "field 'chongzhi'", TextView.class);
    chongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chakanmingxi, "field 'chakanmingxi' and method 'onViewClicked'");
    target.chakanmingxi = Utils.castView(view, R.id.chakanmingxi, "field 'chakanmingxi'", TextView.class);
    chakanmingxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyProfitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views of the released layout.
    target.back = null;
    target.title = null;
    target.allmoney = null;
    target.lin = null;
    target.shouyimingxi = null;
    target.dashang = null;
    target.allshouyi = null;
    target.ketixian = null;
    target.butixian = null;
    target.xiaofeimingxi = null;
    target.wodeliwu = null;
    target.douzi = null;
    target.chongzhi = null;
    target.chakanmingxi = null;

    // Each listener is removed before its reference is dropped, so these views no longer call into
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    shouyimingxiView.setOnClickListener(null);
    shouyimingxiView = null;
    dashangView.setOnClickListener(null);
    dashangView = null;
    xiaofeimingxiView.setOnClickListener(null);
    xiaofeimingxiView = null;
    wodeliwuView.setOnClickListener(null);
    wodeliwuView = null;
    chongzhiView.setOnClickListener(null);
    chongzhiView = null;
    chakanmingxiView.setOnClickListener(null);
    chakanmingxiView = null;
  }
}
