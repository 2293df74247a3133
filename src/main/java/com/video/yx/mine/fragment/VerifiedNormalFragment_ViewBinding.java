/*
 * Wires VerifiedNormalFragment to its layout. The constructor finds the two required text fields
 * and the commit view and assigns the fields to the fragment. Commit clicks go through a
 * debouncing listener to onViewClicked. unbind undoes this once by nulling the fields and the
 * listener, and a second call throws IllegalStateException.
 */
package com.video.yx.mine.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.view.EditClearText;

public class VerifiedNormalFragment_ViewBinding implements Unbinder {
  private VerifiedNormalFragment target;

  private View viewTvCommit;

  public VerifiedNormalFragment_ViewBinding(final VerifiedNormalFragment target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditClearText.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", EditClearText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    viewTvCommit = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before doClick forwards one to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VerifiedNormalFragment target = this.target;
    // Because target is nulled right after this check, any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etCardNumber = null;

    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
