/*
 * Connects JieYuePaiHangBangActivity to its layout. The constructor looks up the list, the refresh
 * layout and the empty-state layout by id in a root view and stores them in the activity's fields,
 * then routes clicks on the back image to onClickView. unbind reverses this by clearing those
 * fields and the listener. A binding can be unbound once; a second call throws.
 */
package com.video.yx.edu.user.tsg.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;

public class JieYuePaiHangBangActivity_ViewBinding implements Unbinder {
  private JieYuePaiHangBangActivity target;

  private View viewIvAejYBack;

  public JieYuePaiHangBangActivity_ViewBinding(JieYuePaiHangBangActivity target) {
    // With no root given, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public JieYuePaiHangBangActivity_ViewBinding(final JieYuePaiHangBangActivity target, View source
  ) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the id is missing or the view
    // has another type.
    target.rvAejYRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_aejY_recyclerView, "field 'rvAejYRecyclerView'", ListView.class);
    target.srlAejYLayout = Utils.findRequiredViewAsType(source, R.id.srl_aejY_layout, "field 'srlAejYLayout'", SmartRefreshLayout.class);
    target.llAejYLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.ll_aejY_layoutEmpty, "field 'llAejYLayoutEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_aejY_back, "method 'onClickView'");
    viewIvAejYBack = view;
    // DebouncingOnClickListener ignores further clicks that arrive right after one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JieYuePaiHangBangActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAejYRecyclerView = null;
    target.srlAejYLayout = null;
    target.llAejYLayoutEmpty = null;

    viewIvAejYBack.setOnClickListener(null);
    viewIvAejYBack = null;
  }
}
