/*
 * Connects ReporLivetActivity's annotated fields and its onClick handler to the views of its
 * layout, and undoes that link in unbind. The constructor finds each required view by id under a
 * root view and casts it into the activity's field. For the seven reason rows, the commit button
 * and the back icon, it also installs a listener that forwards the click to target.onClick. Those
 * clickable views are kept in this object's own fields, so that unbind can detach their listeners
 * and clear the activity's view references.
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

public class ReporLivetActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and a null value is how a second unbind is
   * detected.
   */
  private ReporLivetActivity target;

  /**
   * Views that were given click listeners, held only so unbind can remove those listeners.
   */
  private View rel1ClickView;
  private View rel2ClickView;
  private View rel3ClickView;
  private View rel4ClickView;
  private View rel5ClickView;
  private View rel6ClickView;
  private View rel7ClickView;
  private View commitClickView;
  private View leftClickView;

  public ReporLivetActivity_ViewBinding(ReporLivetActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public ReporLivetActivity_ViewBinding(final ReporLivetActivity target, View source) {
    this.target = target;

    // view is reused for each clickable id: it is found once, cast into the activity's field,
    // saved for unbind and given a listener.
    View view;
    target.mTextview1 = Utils.findRequiredViewAsType(source, R.id.textview1, "field 'mTextview1'", TextView.class);
    // The description string names the field and the method, so that a failed lookup reports which
    // binding lacked its view.
    view = Utils.findRequiredView(source, R.id.rel_1, "field 'mRel1' and method 'onClick'");
    target.mRel1 = Utils.castView(view, R.id.rel_1, "field 'mRel1'", RelativeLayout.class);
    rel1ClickView = view;
    // The listener passes the clicked view on, and onClick switches on that view's id to choose
    // the reason row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTextview2 = Utils.findRequiredViewAsType(source, R.id.textview2, "field 'mTextview2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_2, "field 'mRel2' and method 'onClick'");
    target.mRel2 = Utils.castView(view, R.id.rel_2, "field 'mRel2'", RelativeLayout.class);
    rel2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTextview3 = Utils.findRequiredViewAsType(source, R.id.textview3, "field 'mTextview3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_3, "field 'mRel3' and method 'onClick'");
    target.mRel3 = Utils.castView(view, R.id.rel_3, "field 'mRel3'", RelativeLayout.class);
    rel3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTextview4 = Utils.findRequiredViewAsType(source, R.id.textview4, "field 'mTextview4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_4, "field 'mRel4' and method 'onClick'");
    target.mRel4 = Utils.castView(view, R.id.rel_4, "field 'mRel4'", RelativeLayout.class);
    rel4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTextview5 = Utils.findRequiredViewAsType(source, R.id.textview5, "field 'mTextview5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_5, "field 'mRel5' and method 'onClick'");
    target.mRel5 = Utils.castView(view, R.id.rel_5, "field 'mRel5'", RelativeLayout.class);
    rel5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTextview6 = Utils.findRequiredViewAsType(source, R.id.textview6, "field 'mTextview6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_6, "field 'mRel6' and method 'onClick'");
    target.mRel6 = Utils.castView(view, R.id.rel_6, "field 'mRel6'", RelativeLayout.class);
    rel6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTextview7 = Utils.findRequiredViewAsType(source, R.id.textview7, "field 'mTextview7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_7, "field 'mRel7' and method 'onClick'");
    target.mRel7 = Utils.castView(view, R.id.rel_7, "field 'mRel7'", RelativeLayout.class);
    rel7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onClick'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvTitle'", TextView.class);
    // iv_left has no matching field in the activity, so it is only found and wired to onClick, not
    // stored on target.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    leftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ReporLivetActivity target = this.target;
    // The guard makes unbind single-use: a second call throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared before anything else, so the guard trips on a repeat call even if a
    // later step here failed.
    this.target = null;

    // The activity's view fields are nulled; any use of them after unbind meets null.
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
    target.tvTitle = null;

    // Each listener is removed, which drops the view's link back to this binding and its target,
    // and then the saved view reference is cleared.
    rel1ClickView.setOnClickListener(null);
    rel1ClickView = null;
    rel2ClickView.setOnClickListener(null);
    rel2ClickView = null;
    rel3ClickView.setOnClickListener(null);
    rel3ClickView = null;
    rel4ClickView.setOnClickListener(null);
    rel4ClickView = null;
    rel5ClickView.setOnClickListener(null);
    rel5ClickView = null;
    rel6ClickView.setOnClickListener(null);
    rel6ClickView = null;
    rel7ClickView.setOnClickListener(null);
    rel7ClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
    leftClickView.setOnClickListener(null);
    leftClickView = null;
  }
}
