/*
 * Connects WorkorderDetailActivity to its layout. The constructor assigns the title and the four
 * detail text views by id and gives the back icon a click listener that calls onViewClicked.
 * unbind clears those fields and the listener and can be called only once.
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

public class WorkorderDetailActivity_ViewBinding implements Unbinder {
  private WorkorderDetailActivity target;

  private View viewIvBack;

  @UiThread
  public WorkorderDetailActivity_ViewBinding(WorkorderDetailActivity target) {
    // Searches from the window's decor view, which needs the activity's content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkorderDetailActivity_ViewBinding(final WorkorderDetailActivity target, View source) {
    this.target = target;

    View view;
    // The quoted strings identify the field in the error reported when the id is missing or the
    // view is not a TextView.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvWorkType = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'tvWorkType'", TextView.class);
    target.tvWorkContent = Utils.findRequiredViewAsType(source, R.id.tv_work_content, "field 'tvWorkContent'", TextView.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
    target.tvWorkReply = Utils.findRequiredViewAsType(source, R.id.tv_work_reply, "field 'tvWorkReply'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // Taps arrive through a debouncing listener, which filters rapid repeats before onViewClicked
    // runs.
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
    WorkorderDetailActivity target = this.target;
    // A second call throws, because target is set to null just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvWorkType = null;
    target.tvWorkContent = null;
    target.tvWorkTime = null;
    target.tvWorkReply = null;

    // The listener is removed so the back view no longer holds the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
