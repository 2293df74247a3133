/*
 * Binds VipActivity's title, member-state and team-name texts, and sends clicks on the back image
 * and the team button to onViewClicked, which switches on view id. The one-argument constructor
 * looks views up under the decor view, so the content view must be set first. unbind clears the
 * fields and both listeners, and may run only once.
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

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  /**
   * Kept, like viewBtnVipTeam below, only so unbind can detach its listener.
   */
  private View viewIvBack;

  private View viewBtnVipTeam;

  @UiThread
  public VipActivity_ViewBinding(VipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvVipState = Utils.findRequiredViewAsType(source, R.id.tv_vip_state, "field 'tvVipState'", TextView.class);
    target.tvVipTeam = Utils.findRequiredViewAsType(source, R.id.tv_vip_team, "field 'tvVipTeam'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reuses the local view variable; viewBtnVipTeam keeps the button so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.btn_vip_team, "method 'onViewClicked'");
    viewBtnVipTeam = view;
    // The debouncing listener drops a repeat tap that arrives before its re-enable is posted, so
    // one tap opens MyTeamActivity once.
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
    VipActivity target = this.target;
    // Because target is nulled right after this check, calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvVipState = null;
    target.tvVipTeam = null;

    // Listeners are detached so that neither view keeps the anonymous classes that captured the
    // activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnVipTeam.setOnClickListener(null);
    viewBtnVipTeam = null;
  }
}
