/*
 * Binds the snatch screen's layout views into the activity's fields and routes the buy button and
 * the back icon to onViewClicked through debouncing click listeners. The two views with listeners
 * are kept so that unbind can detach them, and unbind also nulls every bound field.
 */
package com.video.yx.mine.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class SnatchActivity_ViewBinding implements Unbinder {
  private SnatchActivity target;

  private View view7f0901b6;

  private View view7f090622;

  /**
   * The one-argument form uses the window's decor view as the root for every view lookup.
   */
  public SnatchActivity_ViewBinding(SnatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with an exception naming the field if the id is missing or has the
   * wrong type, so the layout must hold all of these views.
   */
  public SnatchActivity_ViewBinding(final SnatchActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.llLimit = Utils.findRequiredViewAsType(source, R.id.ll_limit, "field 'llLimit'", LinearLayout.class);
    target.llRemain = Utils.findRequiredViewAsType(source, R.id.ll_remain, "field 'llRemain'", LinearLayout.class);
    target.clSnatch = Utils.findRequiredViewAsType(source, R.id.cl_snatch, "field 'clSnatch'", ConstraintLayout.class);
    target.ivBug = Utils.findRequiredViewAsType(source, R.id.iv_bug, "field 'ivBug'", ImageView.class);
    // The buy button is both a bound field and a click source, so the view is fetched once, cast
    // for the field, then kept for the listener.
    view = Utils.findRequiredView(source, R.id.btn_snatch, "field 'btnSnatch' and method 'onViewClicked'");
    target.btnSnatch = Utils.castView(view, R.id.btn_snatch, "field 'btnSnatch'", Button.class);
    view7f0901b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalRemain = Utils.findRequiredViewAsType(source, R.id.tv_total_remain, "field 'tvTotalRemain'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvLimitCount = Utils.findRequiredViewAsType(source, R.id.tv_limit_count, "field 'tvLimitCount'", TextView.class);
    target.tvSnatchCount = Utils.findRequiredViewAsType(source, R.id.tv_snatch_count, "field 'tvSnatchCount'", TextView.class);
    target.tvInstructions = Utils.findRequiredViewAsType(source, R.id.tv_instructions, "field 'tvInstructions'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields still be cleared after this.target is nulled; a second unbind
    // then finds null and throws.
    SnatchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.llLimit = null;
    target.llRemain = null;
    target.clSnatch = null;
    target.ivBug = null;
    target.btnSnatch = null;
    target.tvTotalRemain = null;
    target.tvPrice = null;
    target.tvLimitCount = null;
    target.tvSnatchCount = null;
    target.tvInstructions = null;

    // Detaching the listeners drops their references to the activity before the stored views are
    // released.
    view7f0901b6.setOnClickListener(null);
    view7f0901b6 = null;
    view7f090622.setOnClickListener(null);
    view7f090622 = null;
  }
}
