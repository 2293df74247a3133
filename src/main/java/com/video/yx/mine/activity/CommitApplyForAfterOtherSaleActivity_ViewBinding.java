/*
 * Binds the views of the after-sale application screen into the activity's fields and routes their
 * clicks to the activity. The constructor looks up each view by id under a root view and assigns
 * it to the matching field on the target. It attaches a debounced listener to five views, and
 * every one of them calls the same target.onViewClicked method. It keeps those five views in its
 * own fields so that unbind can later detach the listeners and clear every field, which may happen
 * once per binding.
 */
package com.video.yx.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class CommitApplyForAfterOtherSaleActivity_ViewBinding implements Unbinder {
  /**
   * Reference to the bound activity; unbind sets it to null, and that null is what marks the
   * binding as already cleared.
   */
  private CommitApplyForAfterOtherSaleActivity target;

  /**
   * The clickable views are held here, apart from the target's fields, so that unbind can remove
   * their listeners after it has nulled the fields.
   */
  private View viewIvHhJian;

  private View viewIvHhJia;

  private View viewBtApplyCommit;

  private View viewLlJyfw;

  private View viewIvAscBBack;

  public CommitApplyForAfterOtherSaleActivity_ViewBinding(CommitApplyForAfterOtherSaleActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set on the
    // activity before this constructor runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CommitApplyForAfterOtherSaleActivity_ViewBinding(final CommitApplyForAfterOtherSaleActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvAscBTitle = Utils.findRequiredViewAsType(source, R.id.tv_ascB_title, "field 'tvAscBTitle'", TextView.class);
    target.ivAscBShopImg = Utils.findRequiredViewAsType(source, R.id.iv_ascB_shopImg, "field 'ivAscBShopImg'", ImageView.class);
    target.tvAscBShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_ascB_shopTitle, "field 'tvAscBShopTitle'", TextView.class);
    target.tvAscBShopColor = Utils.findRequiredViewAsType(source, R.id.tv_ascB_shopColor, "field 'tvAscBShopColor'", TextView.class);
    target.tvAscBShopCount = Utils.findRequiredViewAsType(source, R.id.tv_ascB_shopCount, "field 'tvAscBShopCount'", TextView.class);
    target.tvAscBNumDesc = Utils.findRequiredViewAsType(source, R.id.tv_ascB_numDesc, "field 'tvAscBNumDesc'", TextView.class);
    // One lookup serves both the field and the click listener; the description string names both,
    // so an error for a missing id reports the field and the method together.
    view = Utils.findRequiredView(source, R.id.iv_hh_jian, "field 'ivHhJian' and method 'onViewClicked'");
    target.ivHhJian = Utils.castView(view, R.id.iv_hh_jian, "field 'ivHhJian'", ImageView.class);
    viewIvHhJian = view;
    // Each anonymous listener captures the target, so a view keeps the activity reachable until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAscBCount = Utils.findRequiredViewAsType(source, R.id.tv_ascB_count, "field 'tvAscBCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_hh_jia, "field 'ivHhJia' and method 'onViewClicked'");
    target.ivHhJia = Utils.castView(view, R.id.iv_hh_jia, "field 'ivHhJia'", ImageView.class);
    viewIvHhJia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAscBMoneyDesc = Utils.findRequiredViewAsType(source, R.id.tv_ascB_moneyDesc, "field 'tvAscBMoneyDesc'", TextView.class);
    target.edAscBRefundAmount = Utils.findRequiredViewAsType(source, R.id.ed_ascB_refundAmount, "field 'edAscBRefundAmount'", EditText.class);
    target.tvAscBReasonDesc = Utils.findRequiredViewAsType(source, R.id.tv_ascB_reasonDesc, "field 'tvAscBReasonDesc'", TextView.class);
    // Bound as a TextView even though the field name starts with ed; clicks for this area are
    // taken by ll_jyfw, bound below, not by this view.
    target.edJyfw = Utils.findRequiredViewAsType(source, R.id.ed_jyfw, "field 'edJyfw'", TextView.class);
    target.edAscBQuDesc = Utils.findRequiredViewAsType(source, R.id.ed_ascB_quDesc, "field 'edAscBQuDesc'", EditText.class);
    target.picRecycler = Utils.findRequiredViewAsType(source, R.id.pic_recycler, "field 'picRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_apply_commit, "field 'btApplyCommit' and method 'onViewClicked'");
    target.btApplyCommit = Utils.castView(view, R.id.bt_apply_commit, "field 'btApplyCommit'", TextView.class);
    viewBtApplyCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_ascB_shopPrice = Utils.findRequiredViewAsType(source, R.id.tv_ascB_shopPrice, "field 'tv_ascB_shopPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jyfw, "field 'll_jyfw' and method 'onViewClicked'");
    target.ll_jyfw = Utils.castView(view, R.id.ll_jyfw, "field 'll_jyfw'", LinearLayout.class);
    viewLlJyfw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_tkje = Utils.findRequiredViewAsType(source, R.id.rl_tkje, "field 'rl_tkje'", RelativeLayout.class);
    // Only a click is bound for the back image; no field on the target receives it, so this
    // binding field is its only reference.
    view = Utils.findRequiredView(source, R.id.iv_ascB_back, "method 'onViewClicked'");
    viewIvAscBBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommitApplyForAfterOtherSaleActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The instance field is cleared before the activity's fields are nulled, so a repeated call
    // hits the guard above.
    this.target = null;

    target.tvAscBTitle = null;
    target.ivAscBShopImg = null;
    target.tvAscBShopTitle = null;
    target.tvAscBShopColor = null;
    target.tvAscBShopCount = null;
    target.tvAscBNumDesc = null;
    target.ivHhJian = null;
    target.tvAscBCount = null;
    target.ivHhJia = null;
    target.tvAscBMoneyDesc = null;
    target.edAscBRefundAmount = null;
    target.tvAscBReasonDesc = null;
    target.edJyfw = null;
    target.edAscBQuDesc = null;
    target.picRecycler = null;
    target.btApplyCommit = null;
    target.tv_ascB_shopPrice = null;
    target.ll_jyfw = null;
    target.rl_tkje = null;

    // Detaching each listener breaks the path from the views back to the activity; the held view
    // fields are then nulled as well.
    viewIvHhJian.setOnClickListener(null);
    viewIvHhJian = null;
    viewIvHhJia.setOnClickListener(null);
    viewIvHhJia = null;
    viewBtApplyCommit.setOnClickListener(null);
    viewBtApplyCommit = null;
    viewLlJyfw.setOnClickListener(null);
    viewLlJyfw = null;
    viewIvAscBBack.setOnClickListener(null);
    viewIvAscBBack = null;
  }
}
