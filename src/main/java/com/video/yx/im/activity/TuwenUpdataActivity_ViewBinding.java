/*
 * Binds the views of TuwenUpdataActivity's layout into its fields with Butter Knife's Utils
 * lookups, and sends clicks on three of them to the activity's onClick. The one-argument
 * constructor searches the window's decor view, so it can only succeed once the activity's content
 * view is in place. unbind nulls every bound field and detaches the three click listeners. It must
 * run at most once per binding, since a second call throws IllegalStateException.
 */
package com.video.yx.im.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class TuwenUpdataActivity_ViewBinding implements Unbinder {
  private TuwenUpdataActivity target;

  /**
   * These three views are stored only so that unbind can later remove the listeners set on them.
   */
  private View ivLeftClickView;

  private View relUpClickView;

  private View tvUpdataClickView;

  public TuwenUpdataActivity_ViewBinding(TuwenUpdataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TuwenUpdataActivity_ViewBinding(final TuwenUpdataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string becomes
    // part of that error message. The view is found once and then both cast into a field and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    ivLeftClickView = view;
    // The debouncing listener drops rapid repeat clicks. onClick receives the clicked view, so the
    // activity can tell iv_left, rel_up and tv_updata apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast, and it fails if the id is missing
    // or the view is not of the given class.
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mTvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvCenter'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    // mBorder is bound as a plain View, so no cast is checked for it.
    target.mBorder = Utils.findRequiredView(source, R.id.border, "field 'mBorder'");
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mIvShangchuan = Utils.findRequiredViewAsType(source, R.id.iv_shangchuan, "field 'mIvShangchuan'", ImageView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.et_mame = Utils.findRequiredViewAsType(source, R.id.et_mame, "field 'et_mame'", EditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // rel_up and tv_updata only get click handlers, not fields, so the only reference to them is
    // kept here.
    view = Utils.findRequiredView(source, R.id.rel_up, "method 'onClick'");
    relUpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_updata, "method 'onClick'");
    tvUpdataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TuwenUpdataActivity target = this.target;
    // target is cleared first, so any later unbind call hits this check instead of writing to the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeft = null;
    target.mTvLeft = null;
    target.mTvCenter = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mBorder = null;
    target.mRlTitle = null;
    target.mIvShangchuan = null;
    target.recycle = null;
    target.et_mame = null;
    target.tv_num = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    ivLeftClickView.setOnClickListener(null);
    ivLeftClickView = null;
    relUpClickView.setOnClickListener(null);
    relUpClickView = null;
    tvUpdataClickView.setOnClickListener(null);
    tvUpdataClickView = null;
  }
}
