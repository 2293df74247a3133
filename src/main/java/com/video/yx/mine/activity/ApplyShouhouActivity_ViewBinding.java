/*
 * Connects ApplyShouhouActivity to its layout. The constructor finds each bound view by id under a
 * root view and assigns it to the activity's field. It also attaches a debouncing click listener
 * that calls onViewClicked to the commit button, the reason row and the back icon. Those three
 * views are kept in fields so unbind can detach their listeners after clearing every view field,
 * and unbind may be called only once.
 */
package com.video.yx.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class ApplyShouhouActivity_ViewBinding implements Unbinder {
  private ApplyShouhouActivity target;

  /**
   * Views that carry click listeners, kept so unbind can remove the listeners.
   */
  private View view7f090157;

  private View view7f0909d1;

  private View view7f090611;

  public ApplyShouhouActivity_ViewBinding(ApplyShouhouActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyShouhouActivity_ViewBinding(final ApplyShouhouActivity target, View source) {
    this.target = target;

    View view;
    // A required view that is missing from the layout or has another type makes the lookup throw,
    // with the field named in the message.
    target.tvAscBTitle = Utils.findRequiredViewAsType(source, R.id.tv_ascB_title, "field 'tvAscBTitle'", TextView.class);
    target.shouhou_recycler = Utils.findRequiredViewAsType(source, R.id.shouhou_recycler, "field 'shouhou_recycler'", RecyclerView.class);
    target.tvAscBNumDesc = Utils.findRequiredViewAsType(source, R.id.tv_ascB_numDesc, "field 'tvAscBNumDesc'", TextView.class);
    target.tvAscBCount = Utils.findRequiredViewAsType(source, R.id.tv_ascB_count, "field 'tvAscBCount'", TextView.class);
    target.tvAscBMoneyDesc = Utils.findRequiredViewAsType(source, R.id.tv_ascB_moneyDesc, "field 'tvAscBMoneyDesc'", TextView.class);
    target.edAscBRefundAmount = Utils.findRequiredViewAsType(source, R.id.ed_ascB_refundAmount, "field 'edAscBRefundAmount'", TextView.class);
    target.tvAscBReasonDesc = Utils.findRequiredViewAsType(source, R.id.tv_ascB_reasonDesc, "field 'tvAscBReasonDesc'", TextView.class);
    target.edJyfw = Utils.findRequiredViewAsType(source, R.id.ed_jyfw, "field 'edJyfw'", TextView.class);
    target.edAscBQuDesc = Utils.findRequiredViewAsType(source, R.id.ed_ascB_quDesc, "field 'edAscBQuDesc'", EditText.class);
    target.picRecycler = Utils.findRequiredViewAsType(source, R.id.pic_recycler, "field 'picRecycler'", RecyclerView.class);
    // The commit button is looked up once, cast for the field, and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.bt_apply_commit, "field 'btApplyCommit' and method 'onViewClicked'");
    target.btApplyCommit = Utils.castView(view, R.id.bt_apply_commit, "field 'btApplyCommit'", TextView.class);
    view7f090157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jyfw, "field 'll_jyfw' and method 'onViewClicked'");
    target.ll_jyfw = Utils.castView(view, R.id.ll_jyfw, "field 'll_jyfw'", LinearLayout.class);
    view7f0909d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_tkje = Utils.findRequiredViewAsType(source, R.id.rl_tkje, "field 'rl_tkje'", RelativeLayout.class);
    // The back icon has no field; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_ascB_back, "method 'onViewClicked'");
    view7f090611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyShouhouActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAscBTitle = null;
    target.shouhou_recycler = null;
    target.tvAscBNumDesc = null;
    target.tvAscBCount = null;
    target.tvAscBMoneyDesc = null;
    target.edAscBRefundAmount = null;
    target.tvAscBReasonDesc = null;
    target.edJyfw = null;
    target.edAscBQuDesc = null;
    target.picRecycler = null;
    target.btApplyCommit = null;
    target.ll_jyfw = null;
    target.rl_tkje = null;

    // Listeners are detached so the views no longer reference the activity.
    view7f090157.setOnClickListener(null);
    view7f090157 = null;
    view7f0909d1.setOnClickListener(null);
    view7f0909d1 = null;
    view7f090611.setOnClickListener(null);
    view7f090611 = null;
  }
}
