/*
 * Binds the title view and recycler view of AuthorizeManagerActivity and routes clicks on the back
 * button to its onClickView, undoing both on unbind.
 */
package com.video.yx.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class AuthorizeManagerActivity_ViewBinding implements Unbinder {
  private AuthorizeManagerActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View backView;

  public AuthorizeManagerActivity_ViewBinding(AuthorizeManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthorizeManagerActivity_ViewBinding(final AuthorizeManagerActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.rvFomRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_aum_recyclerView, "field 'rvFomRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
    backView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that come in right after one it has
    // passed on, so a quick double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AuthorizeManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.rvFomRecyclerView = null;

    // The listener is removed before the reference is dropped, so the back button no longer calls
    // into the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
