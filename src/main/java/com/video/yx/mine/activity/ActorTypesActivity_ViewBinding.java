/*
 * Binds the fields of ActorTypesActivity to views in its layout and routes taps on the back arrow
 * and on the save text to onViewClick. Each required id is looked up and cast to the field's type,
 * and a missing or mistyped view throws with the quoted field description. unbind clears the
 * fields and detaches both listeners, and it works only once.
 */
package com.video.yx.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class ActorTypesActivity_ViewBinding implements Unbinder {
  private ActorTypesActivity target;

  private View ivBackClickTarget;
  private View tvIncomeDetailsClickTarget;

  public ActorTypesActivity_ViewBinding(ActorTypesActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ActorTypesActivity_ViewBinding(final ActorTypesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_income_details, "field 'mTvIncomeDetails' and method 'onViewClick'");
    target.mTvIncomeDetails = Utils.castView(view, R.id.tv_income_details, "field 'mTvIncomeDetails'", TextView.class);
    tvIncomeDetailsClickTarget = view;
    // Both clickable views share onViewClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mRvActorTypes = Utils.findRequiredViewAsType(source, R.id.rv_actor_types, "field 'mRvActorTypes'", RecyclerView.class);
    // This button is bound as a field only; no listener is attached to it.
    target.mBtActorTypes = Utils.findRequiredViewAsType(source, R.id.bt_actor_types, "field 'mBtActorTypes'", Button.class);
  }

  @Override
  public void unbind() {
    ActorTypesActivity target = this.target;
    // A second call fails here rather than touching state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitleName = null;
    target.mTvIncomeDetails = null;
    target.mRvActorTypes = null;
    target.mBtActorTypes = null;

    ivBackClickTarget.setOnClickListener(null);
    ivBackClickTarget = null;
    tvIncomeDetailsClickTarget.setOnClickListener(null);
    tvIncomeDetailsClickTarget = null;
  }
}
