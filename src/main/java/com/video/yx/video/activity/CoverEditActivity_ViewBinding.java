/*
 * Connects CoverEditActivity's title, preview and seek bar fields to views found in its layout.
 * Clicks on back and on done are both routed to onViewClicked, which tells them apart by view id.
 * unbind clears the fields and both listeners, and it may run only once.
 */
package com.video.yx.video.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.video.yx.R;

public class CoverEditActivity_ViewBinding implements Unbinder {
  private CoverEditActivity target;

  private View viewIvBack;
  private View viewTvCoverDone;

  public CoverEditActivity_ViewBinding(CoverEditActivity target) {
    // Uses the window's decor view as the search root, so it only works after the content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public CoverEditActivity_ViewBinding(final CoverEditActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tvTitleName, "field 'tvTitleName'", TextView.class);
    target.ivCoverPreview = Utils.findRequiredViewAsType(source, R.id.iv_cover_preview, "field 'ivCoverPreview'", ImageView.class);
    target.sbCoverTime = Utils.findRequiredViewAsType(source, R.id.sb_cover_time, "field 'sbCoverTime'", SeekBar.class);
    // findRequiredView throws if the id is absent, and the quoted text names what needed the view.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    viewIvBack = view;
    // The debouncing listener ignores further clicks until the main thread has run its posted
    // re-enable, so a fast double tap on done does not write two covers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cover_done, "method 'onViewClicked'");
    viewTvCoverDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CoverEditActivity target = this.target;
    // A second unbind throws instead of running against fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.ivCoverPreview = null;
    target.sbCoverTime = null;

    // Removing the listeners drops their references to the activity held through target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvCoverDone.setOnClickListener(null);
    viewTvCoverDone = null;
  }
}
