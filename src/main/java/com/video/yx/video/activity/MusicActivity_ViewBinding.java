/*
 * Attaches MusicActivity's title, tab layout and pager fields to views in its layout. Clicks on
 * back and done are routed to onViewClicked, which tells them apart by view id. unbind, allowed
 * once, clears the fields and both listeners.
 */
package com.video.yx.video.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.video.yx.R;

public class MusicActivity_ViewBinding implements Unbinder {
  private MusicActivity target;

  private View viewIvBack;
  private View viewTvMusicDone;

  public MusicActivity_ViewBinding(MusicActivity target) {
    // Uses the decor view as the lookup root, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  public MusicActivity_ViewBinding(final MusicActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tvTitleName, "field 'tvTitleName'", TextView.class);
    target.tlMusic = Utils.findRequiredViewAsType(source, R.id.tl_music, "field 'tlMusic'", TabLayout.class);
    target.vpMusic = Utils.findRequiredViewAsType(source, R.id.vp_music, "field 'vpMusic'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    viewIvBack = view;
    // Debouncing keeps a fast double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same handler as back; the switch in onViewClicked chooses the action.
    view = Utils.findRequiredView(source, R.id.tv_music_done, "method 'onViewClicked'");
    viewTvMusicDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MusicActivity target = this.target;
    // Throws on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tlMusic = null;
    target.vpMusic = null;

    // Listeners are removed and the views dropped, so nothing here keeps the activity reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvMusicDone.setOnClickListener(null);
    viewTvMusicDone = null;
  }
}
