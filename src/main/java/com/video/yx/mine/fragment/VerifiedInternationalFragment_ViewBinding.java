/*
 * Connects a VerifiedInternationalFragment to its layout. The two text inputs and the photo grid
 * go into the fragment's fields, and the commit button's click is routed to onViewClicked.
 */
package com.video.yx.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.video.yx.R;
import com.video.yx.view.EditClearText;
import java.lang.IllegalStateException;
import java.lang.Override;

public class VerifiedInternationalFragment_ViewBinding implements Unbinder {
  private VerifiedInternationalFragment target;

  /**
   * The commit button has no field in the fragment; it is kept here only so unbind can remove its
   * listener.
   */
  private View viewTvCommit;

  @UiThread
  public VerifiedInternationalFragment_ViewBinding(final VerifiedInternationalFragment target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditClearText.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", EditClearText.class);
    target.rvEnPhotos = Utils.findRequiredViewAsType(source, R.id.rv_en_photos, "field 'rvEnPhotos'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    viewTvCommit = view;
    // Debounced listener, so a rapid second tap on commit is dropped instead of calling
    // onViewClicked again.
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
    VerifiedInternationalFragment target = this.target;
    // A repeated unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etCardNumber = null;
    target.rvEnPhotos = null;

    // Clearing the listener stops a button that is still attached from calling into the unbound
    // fragment.
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
