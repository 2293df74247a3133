/*
 * Binds MyZxingInviteActivity's five view fields (title, avatar, name, code and QR image) to views
 * under a root view, and routes back-arrow taps to onViewClicked. The one-argument constructor
 * uses the activity window's decor view. Typed lookups throw, naming the field, when an id is
 * missing or the view has another class. unbind clears the fields and detaches the back listener,
 * and calling it twice throws.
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

public class MyZxingInviteActivity_ViewBinding implements Unbinder {
  private MyZxingInviteActivity target;

  /**
   * Kept because the back arrow has no field on the activity, yet its listener must be removed in
   * unbind.
   */
  private View viewIvBack;

  @UiThread
  public MyZxingInviteActivity_ViewBinding(MyZxingInviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyZxingInviteActivity_ViewBinding(final MyZxingInviteActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.ivInviteHead = Utils.findRequiredViewAsType(source, R.id.iv_invite_head, "field 'ivInviteHead'", ImageView.class);
    target.tvInviteName = Utils.findRequiredViewAsType(source, R.id.tv_invite_name, "field 'tvInviteName'", TextView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    target.ivInviteQr = Utils.findRequiredViewAsType(source, R.id.iv_invite_qr, "field 'ivInviteQr'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // The listener captures the final target and calls onViewClicked with the tapped view.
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
    MyZxingInviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.ivInviteHead = null;
    target.tvInviteName = null;
    target.tvInviteCode = null;
    target.ivInviteQr = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
