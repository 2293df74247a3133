/*
 * Binds the report activity's seven text views, seven reason rows and commit button from its
 * layout. Every row tap is routed to onClick and the commit tap to onViewClicked. Each clickable
 * view is found once and stored both on the activity and in a private click field, so unbind can
 * detach its listener later. The one-argument constructor uses the activity's decor view and needs
 * the layout already set. unbind clears the activity's fields and all eight listeners, and a
 * second call throws.
 */
package com.video.yx.video.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class ChatPersonReporLivetActivity_ViewBinding implements Unbinder {
  private ChatPersonReporLivetActivity target;

  /**
   * The row and button views are kept here only so unbind can clear their listeners.
   */
  private View rel1Click;

  private View rel2Click;

  private View rel3Click;

  private View rel4Click;

  private View rel5Click;

  private View rel6Click;

  private View rel7Click;

  private View btnCommitClick;

  public ChatPersonReporLivetActivity_ViewBinding(ChatPersonReporLivetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatPersonReporLivetActivity_ViewBinding(final ChatPersonReporLivetActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTextview1 = Utils.findRequiredViewAsType(source, R.id.textview1, "field 'mTextview1'", TextView.class);
    // One lookup serves both the field and the click binding; the description names both in the
    // error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.rel_1, "field 'mRel1' and method 'onClick'");
    // castView throws if the view found is not a RelativeLayout.
    target.mRel1 = Utils.castView(view, R.id.rel_1, "field 'mRel1'", RelativeLayout.class);
    rel1Click = view;
    // Each row forwards the clicked view itself, so onClick can tell the seven rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextview2 = Utils.findRequiredViewAsType(source, R.id.textview2, "field 'mTextview2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_2, "field 'mRel2' and method 'onClick'");
    target.mRel2 = Utils.castView(view, R.id.rel_2, "field 'mRel2'", RelativeLayout.class);
    rel2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextview3 = Utils.findRequiredViewAsType(source, R.id.textview3, "field 'mTextview3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_3, "field 'mRel3' and method 'onClick'");
    target.mRel3 = Utils.castView(view, R.id.rel_3, "field 'mRel3'", RelativeLayout.class);
    rel3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextview4 = Utils.findRequiredViewAsType(source, R.id.textview4, "field 'mTextview4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_4, "field 'mRel4' and method 'onClick'");
    target.mRel4 = Utils.castView(view, R.id.rel_4, "field 'mRel4'", RelativeLayout.class);
    rel4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextview5 = Utils.findRequiredViewAsType(source, R.id.textview5, "field 'mTextview5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_5, "field 'mRel5' and method 'onClick'");
    target.mRel5 = Utils.castView(view, R.id.rel_5, "field 'mRel5'", RelativeLayout.class);
    rel5Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextview6 = Utils.findRequiredViewAsType(source, R.id.textview6, "field 'mTextview6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_6, "field 'mRel6' and method 'onClick'");
    target.mRel6 = Utils.castView(view, R.id.rel_6, "field 'mRel6'", RelativeLayout.class);
    rel6Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextview7 = Utils.findRequiredViewAsType(source, R.id.textview7, "field 'mTextview7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_7, "field 'mRel7' and method 'onClick'");
    target.mRel7 = Utils.castView(view, R.id.rel_7, "field 'mRel7'", RelativeLayout.class);
    rel7Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    btnCommitClick = view;
    // The commit listener ignores the clicked view and calls onViewClicked with no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChatPersonReporLivetActivity target = this.target;
    // The null check makes a second unbind throw instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are cleared, any later use of them in the activity hits null.
    target.mTextview1 = null;
    target.mRel1 = null;
    target.mTextview2 = null;
    target.mRel2 = null;
    target.mTextview3 = null;
    target.mRel3 = null;
    target.mTextview4 = null;
    target.mRel4 = null;
    target.mTextview5 = null;
    target.mRel5 = null;
    target.mTextview6 = null;
    target.mRel6 = null;
    target.mTextview7 = null;
    target.mRel7 = null;
    target.mBtnCommit = null;

    // Each click field was set in the constructor, so none is null on the first unbind; each
    // listener is removed before its reference is dropped.
    rel1Click.setOnClickListener(null);
    rel1Click = null;
    rel2Click.setOnClickListener(null);
    rel2Click = null;
    rel3Click.setOnClickListener(null);
    rel3Click = null;
    rel4Click.setOnClickListener(null);
    rel4Click = null;
    rel5Click.setOnClickListener(null);
    rel5Click = null;
    rel6Click.setOnClickListener(null);
    rel6Click = null;
    rel7Click.setOnClickListener(null);
    rel7Click = null;
    btnCommitClick.setOnClickListener(null);
    btnCommitClick = null;
  }
}
