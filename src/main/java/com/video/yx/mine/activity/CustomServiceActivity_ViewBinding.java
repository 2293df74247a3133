/*
 * Looks up eight views of CustomServiceActivity by id and stores them in its fields. Clicks from
 * eight views, some of them also fields, go to the activity's single onViewClicked, which tells
 * them apart by view id. Each click target is also kept here so unbind can detach its listener;
 * unbind then clears the activity's fields and can run only once.
 */
package com.video.yx.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.video.yx.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class CustomServiceActivity_ViewBinding implements Unbinder {
  private CustomServiceActivity target;

  /**
   * The view* fields hold click targets only so unbind can remove their listeners.
   */
  private View viewIvLeft;

  private View viewTvDail;

  private View viewTvCopy;

  private View viewTvCopy2;

  private View viewTvCopy3;

  private View viewOnlineWorker;

  private View viewAllfuwu;

  private View viewFuzhigongzhonghao;

  @UiThread
  public CustomServiceActivity_ViewBinding(CustomServiceActivity target) {
    // The decor view is the root searched for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomServiceActivity_ViewBinding(final CustomServiceActivity target, View source) {
    this.target = target;

    View view;
    // iv_left is both a field and a click target: it is found once, cast to ImageView with
    // castView, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    viewIvLeft = view;
    // Each listener passes the clicked view on unchanged, so onViewClicked tells the eight targets
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType fails at bind time if the id is missing or the view has another type;
    // these display-only views get fields but no listener.
    target.tv_center = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", TextView.class);
    target.tv_telephone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'tv_telephone'", TextView.class);
    target.tv_wechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tv_wechat'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.tv_qq_1 = Utils.findRequiredViewAsType(source, R.id.tv_qq_1, "field 'tv_qq_1'", TextView.class);
    target.gongzhonghao = Utils.findRequiredViewAsType(source, R.id.gongzhonghao, "field 'gongzhonghao'", TextView.class);
    // fuzhigongzhonghao follows the iv_left pattern: it is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.fuzhigongzhonghao, "field 'fuzhigongzhonghao' and method 'onViewClicked'");
    target.fuzhigongzhonghao = Utils.castView(view, R.id.fuzhigongzhonghao, "field 'fuzhigongzhonghao'", TextView.class);
    viewFuzhigongzhonghao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining click targets have no activity field; only their listener and the matching
    // view* field hold them.
    view = Utils.findRequiredView(source, R.id.tv_dail, "method 'onViewClicked'");
    viewTvDail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    viewTvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy2, "method 'onViewClicked'");
    viewTvCopy2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy3, "method 'onViewClicked'");
    viewTvCopy3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.online_worker, "method 'onViewClicked'");
    viewOnlineWorker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allfuwu, "method 'onViewClicked'");
    viewAllfuwu = view;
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
    CustomServiceActivity target = this.target;
    // A second unbind throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views.
    target.iv_left = null;
    target.tv_center = null;
    target.tv_telephone = null;
    target.tv_wechat = null;
    target.tv_email = null;
    target.tv_qq_1 = null;
    target.gongzhonghao = null;
    target.fuzhigongzhonghao = null;

    // Each listener captures target, so removing them leaves the views with no path back to the
    // activity.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewTvDail.setOnClickListener(null);
    viewTvDail = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
    viewTvCopy2.setOnClickListener(null);
    viewTvCopy2 = null;
    viewTvCopy3.setOnClickListener(null);
    viewTvCopy3 = null;
    viewOnlineWorker.setOnClickListener(null);
    viewOnlineWorker = null;
    viewAllfuwu.setOnClickListener(null);
    viewAllfuwu = null;
    viewFuzhigongzhonghao.setOnClickListener(null);
    viewFuzhigongzhonghao = null;
  }
}
