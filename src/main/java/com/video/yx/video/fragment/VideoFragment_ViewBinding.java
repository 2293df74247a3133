/*
 * Butter Knife binding for VideoFragment: stores the pager and five header views in the fragment's
 * fields and routes clicks on all five header views to onViewClicked, which tells them apart by
 * id. Each clicked view is also kept in a private field, so unbind can detach its listener after
 * nulling the fragment's fields. unbind may run only once per binding.
 */
package com.video.yx.video.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.video.yx.R;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View viewTvVideoFire;
  private View viewTvVideoAttention;
  private View viewTvVideoNear;
  private View viewIvVideoSearch;
  private View viewIvVideoAdd;

  public VideoFragment_ViewBinding(final VideoFragment target, View source) {
    this.target = target;

    View view;
    target.vpVideo = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'vpVideo'", ViewPager.class);
    // Views that are both a field and a click target are looked up once and then cast; the
    // description names both the field and the method, so an error for a missing id reports both.
    view = Utils.findRequiredView(source, R.id.tv_video_fire, "field 'tvVideoFire' and method 'onViewClicked'");
    // castView throws if the view found under this id is not a TextView.
    target.tvVideoFire = Utils.castView(view, R.id.tv_video_fire, "field 'tvVideoFire'", TextView.class);
    viewTvVideoFire = view;
    // The listener passes on the clicked view so onViewClicked can switch on its id; the
    // debouncing base ignores a second click until the main thread has handled the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_attention, "field 'tvVideoAttention' and method 'onViewClicked'");
    target.tvVideoAttention = Utils.castView(view, R.id.tv_video_attention, "field 'tvVideoAttention'", TextView.class);
    viewTvVideoAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_near, "field 'tvVideoNear' and method 'onViewClicked'");
    target.tvVideoNear = Utils.castView(view, R.id.tv_video_near, "field 'tvVideoNear'", TextView.class);
    viewTvVideoNear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_search, "field 'ivVideoSearch' and method 'onViewClicked'");
    target.ivVideoSearch = Utils.castView(view, R.id.iv_video_search, "field 'ivVideoSearch'", ImageView.class);
    viewIvVideoSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the add button; onViewClicked checks login before acting on it.
    view = Utils.findRequiredView(source, R.id.iv_video_add, "field 'ivVideoAdd' and method 'onViewClicked'");
    target.ivVideoAdd = Utils.castView(view, R.id.iv_video_add, "field 'ivVideoAdd'", ImageView.class);
    viewIvVideoAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoFragment target = this.target;
    // Throws on a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpVideo = null;
    target.tvVideoFire = null;
    target.tvVideoAttention = null;
    target.tvVideoNear = null;
    target.ivVideoSearch = null;
    target.ivVideoAdd = null;

    // Each anonymous listener captures target, so the listeners are removed to keep views that
    // outlive the binding from holding on to the fragment.
    viewTvVideoFire.setOnClickListener(null);
    viewTvVideoFire = null;
    viewTvVideoAttention.setOnClickListener(null);
    viewTvVideoAttention = null;
    viewTvVideoNear.setOnClickListener(null);
    viewTvVideoNear = null;
    viewIvVideoSearch.setOnClickListener(null);
    viewIvVideoSearch = null;
    viewIvVideoAdd.setOnClickListener(null);
    viewIvVideoAdd = null;
  }
}
