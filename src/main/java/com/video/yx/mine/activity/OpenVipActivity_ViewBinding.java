/*
 * Butter Knife binding for OpenVipActivity: finds the title, name and price views and sends taps
 * on both the back view and the open button to the same onViewClicked, which switches on the view
 * id. unbind nulls the fields and detaches both listeners, and may run only once.
 */
package com.video.yx.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.video.yx.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class OpenVipActivity_ViewBinding implements Unbinder {
  private OpenVipActivity target;

  private View viewIvBack;

  private View viewBtnOpenVip;

  @UiThread
  public OpenVipActivity_ViewBinding(OpenVipActivity target) {
    // The decor view is the lookup root, so the ids are searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenVipActivity_ViewBinding(final OpenVipActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvOpenVipName = Utils.findRequiredViewAsType(source, R.id.tv_open_vip_name, "field 'tvOpenVipName'", TextView.class);
    target.tvOpenVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_open_vip_price, "field 'tvOpenVipPrice'", TextView.class);
    // The back view and the open button are click-only targets with no activity fields, so each is
    // held here to be detached later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reuses the local view variable; the back view is already stored in viewIvBack, so
    // overwriting the local loses nothing.
    view = Utils.findRequiredView(source, R.id.btn_open_vip, "method 'onViewClicked'");
    viewBtnOpenVip = view;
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
    OpenVipActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvOpenVipName = null;
    target.tvOpenVipPrice = null;

    // Both listeners are removed so that neither view calls into the activity after its fields are
    // nulled.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnOpenVip.setOnClickListener(null);
    viewBtnOpenVip = null;
  }
}
