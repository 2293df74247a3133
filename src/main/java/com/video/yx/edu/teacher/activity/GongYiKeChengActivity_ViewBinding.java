/*
 * Connects GongYiKeChengActivity's list, refresh layout and empty view fields to their layout
 * views, and routes back-icon clicks to onClickView. unbind nulls those fields and removes the
 * click listener, and may run only once.
 */
package com.video.yx.edu.teacher.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;

public class GongYiKeChengActivity_ViewBinding implements Unbinder {
  private GongYiKeChengActivity target;

  private View viewBack;

  public GongYiKeChengActivity_ViewBinding(GongYiKeChengActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GongYiKeChengActivity_ViewBinding(final GongYiKeChengActivity target, View source) {
    this.target = target;

    View view;
    target.rcvAetGList = Utils.findRequiredViewAsType(source, R.id.rcv_aetG_list, "field 'rcvAetGList'", RecyclerView.class);
    target.slAetGLayout = Utils.findRequiredViewAsType(source, R.id.sl_aetG_layout, "field 'slAetGLayout'", SmartRefreshLayout.class);
    target.llAetGLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.ll_aetG_layoutEmpty, "field 'llAetGLayoutEmpty'", LinearLayout.class);
    // The back icon is bound only for its click, so viewBack is kept for unbind to detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_aetG_back, "method 'onClickView'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    GongYiKeChengActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvAetGList = null;
    target.slAetGLayout = null;
    target.llAetGLayoutEmpty = null;

    // Clearing the listener drops the captured activity reference held by the back icon.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
