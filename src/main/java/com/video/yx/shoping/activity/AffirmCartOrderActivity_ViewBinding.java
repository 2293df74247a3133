/*
 * ButterKnife-style binding for the order confirmation screen. It finds each required view inside
 * the source view and stores it in a field of AffirmCartOrderActivity. Four views, back, address
 * row, no-address row and commit, share the target's single onClick, so that method must tell them
 * apart by the view it receives. unbind nulls every field, removes the four click listeners so
 * clicks no longer reach the activity, and can run only once.
 */
package com.video.yx.shoping.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.video.yx.R;

public class AffirmCartOrderActivity_ViewBinding implements Unbinder {
  private AffirmCartOrderActivity target;

  /**
   * The four viewSource fields keep the clickable views so unbind can remove their listeners after
   * the target fields are nulled. The commit view has no target field at all.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  private View viewSource3;

  public AffirmCartOrderActivity_ViewBinding(AffirmCartOrderActivity target) {
    // For an activity, the source is the window's decor view, so ids are searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public AffirmCartOrderActivity_ViewBinding(final AffirmCartOrderActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast happen as two steps because the same view also gets a listener. The
    // description names both the field and the method for the error thrown when the id is missing
    // or the cast fails.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewSource = view;
    // A debouncing listener drops rapid repeat clicks, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are lookups only: required, type-checked, and given no listener.
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mTitleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'mTitleLl'", LinearLayout.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mRecyclerOrder = Utils.findRequiredViewAsType(source, R.id.recycler_order, "field 'mRecyclerOrder'", RecyclerView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // The address row follows the same pattern as the back button and calls the same onClick.
    view = Utils.findRequiredView(source, R.id.rel_address, "field 'mRelAddress' and method 'onClick'");
    target.mRelAddress = Utils.castView(view, R.id.rel_address, "field 'mRelAddress'", RelativeLayout.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvDizhi = Utils.findRequiredViewAsType(source, R.id.iv_dizhi, "field 'mIvDizhi'", ImageView.class);
    target.mIvJinru = Utils.findRequiredViewAsType(source, R.id.iv_jinru, "field 'mIvJinru'", ImageView.class);
    // The no-address row is bound separately from the address row, so both exist in the layout.
    view = Utils.findRequiredView(source, R.id.rel_no_address, "field 'mRelNoAddress' and method 'onClick'");
    target.mRelNoAddress = Utils.castView(view, R.id.rel_no_address, "field 'mRelNoAddress'", RelativeLayout.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvNoAddress = Utils.findRequiredViewAsType(source, R.id.tv_no_address, "field 'mTvNoAddress'", TextView.class);
    // Kept as a plain View, so no cast is checked for it.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    // Commit is bound only for its click, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AffirmCartOrderActivity target = this.target;
    // target is nulled after the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitleName = null;
    target.mTitleLl = null;
    target.mTvCount = null;
    target.mRecyclerOrder = null;
    target.mTvName = null;
    target.mTvTotal = null;
    target.mTvAddress = null;
    target.mTvPhone = null;
    target.mRelAddress = null;
    target.mIvDizhi = null;
    target.mIvJinru = null;
    target.mRelNoAddress = null;
    target.mTvNoAddress = null;
    target.mView = null;

    // Each listener holds the target, so removing it stops clicks from calling an unbound
    // activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
  }
}
