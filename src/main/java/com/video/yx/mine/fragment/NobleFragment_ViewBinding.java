/*
 * Binds NobleFragment's header views, buy button and grid by id, and routes buy-button clicks to
 * onViewClicked through a debouncing listener. unbind clears every bound field and detaches the
 * click listener.
 */
package com.video.yx.mine.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class NobleFragment_ViewBinding implements Unbinder {
  private NobleFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View mBuyView;

  public NobleFragment_ViewBinding(final NobleFragment target, View source) {
    this.target = target;

    target.mLvIv = Utils.findRequiredViewAsType(source, R.id.noble_lv_iv, "field 'mLvIv'", ImageView.class);
    target.mLvTv = Utils.findRequiredViewAsType(source, R.id.noble_lv, "field 'mLvTv'", TextView.class);
    target.mLvMoneyTv = Utils.findRequiredViewAsType(source, R.id.noble_lv_money, "field 'mLvMoneyTv'", TextView.class);
    target.mLvDesTv = Utils.findRequiredViewAsType(source, R.id.noble_lv_des, "field 'mLvDesTv'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.noble_buy, "field 'mBuyTv' and method 'onViewClicked'");
    target.mBuyTv = Utils.castView(view, R.id.noble_buy, "field 'mBuyTv'", TextView.class);
    mBuyView = view;
    // ButterKnife's debouncing listener ignores further taps until it re-enables itself, so rapid
    // taps do not trigger onViewClicked more than once at a time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mGv = Utils.findRequiredViewAsType(source, R.id.noble_gv, "field 'mGv'", GridView.class);
  }

  @Override
  public void unbind() {
    NobleFragment target = this.target;
    // Target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvIv = null;
    target.mLvTv = null;
    target.mLvMoneyTv = null;
    target.mLvDesTv = null;
    target.mBuyTv = null;
    target.mGv = null;

    // Detaching the listener drops its reference to the fragment held through target.
    mBuyView.setOnClickListener(null);
    mBuyView = null;
  }
}
