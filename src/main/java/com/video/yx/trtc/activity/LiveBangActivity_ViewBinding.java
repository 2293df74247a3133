/*
 * Connects LiveBangActivity to its layout. It looks up the three tab labels and the fragment
 * container by id, stores them in the activity's fields, routes label clicks to onViewClicked and
 * routes iv_back clicks to onClicked. It keeps its own references to the clicked views so that
 * unbind can detach their listeners after clearing the activity's fields.
 */
package com.video.yx.trtc.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class LiveBangActivity_ViewBinding implements Unbinder {
  private LiveBangActivity target;

  private View zhuBoView;
  private View jinZhuView;
  private View zhenAiView;
  private View backView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public LiveBangActivity_ViewBinding(LiveBangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveBangActivity_ViewBinding(final LiveBangActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string only
    // feeds that error message.
    view = Utils.findRequiredView(source, R.id.tv_zhubo, "field 'mTvZhuBo' and method 'onViewClicked'");
    target.mTvZhuBo = Utils.castView(view, R.id.tv_zhubo, "field 'mTvZhuBo'", TextView.class);
    zhuBoView = view;
    // The debouncing listener ignores further clicks until its queued re-enable runs on the main
    // thread, so a fast double tap causes a single tab switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jinzhu, "field 'mTvJinZhu' and method 'onViewClicked'");
    target.mTvJinZhu = Utils.castView(view, R.id.tv_jinzhu, "field 'mTvJinZhu'", TextView.class);
    jinZhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhenai, "field 'mTvZhenAi' and method 'onViewClicked'");
    target.mTvZhenAi = Utils.castView(view, R.id.tv_zhenai, "field 'mTvZhenAi'", TextView.class);
    zhenAiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound only as a field; the container gets no click listener.
    target.mViewContianer = Utils.findRequiredView(source, R.id.fra_contianer, "field 'mViewContianer'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LiveBangActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvZhuBo = null;
    target.mTvJinZhu = null;
    target.mTvZhenAi = null;
    target.mViewContianer = null;

    zhuBoView.setOnClickListener(null);
    zhuBoView = null;
    jinZhuView.setOnClickListener(null);
    jinZhuView = null;
    zhenAiView.setOnClickListener(null);
    zhenAiView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
