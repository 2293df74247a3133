/*
 * Connects BaoSunDetailActivity to its layout by finding the required list, refresh layout and
 * empty-state container under the given root and storing them in the activity's fields. It also
 * sends back-button clicks through a debouncing listener to onClickView. unbind undoes this a
 * single time, nulling the three fields and removing the click listener, and throws
 * IllegalStateException if called again.
 */
package com.video.yx.edu.user.tsg.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;

public class BaoSunDetailActivity_ViewBinding implements Unbinder {
  private BaoSunDetailActivity target;

  private View backView;

  public BaoSunDetailActivity_ViewBinding(BaoSunDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaoSunDetailActivity_ViewBinding(final BaoSunDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws at bind time if an id is missing from the layout or the view
    // has another type, so a layout mismatch surfaces here rather than as a later null
    // dereference.
    target.rcvAebDList = Utils.findRequiredViewAsType(source, R.id.rcv_aebD_list, "field 'rcvAebDList'", RecyclerView.class);
    target.srlAebDLayout = Utils.findRequiredViewAsType(source, R.id.srl_aebD_layout, "field 'srlAebDLayout'", SmartRefreshLayout.class);
    target.llAebDLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.ll_aebD_layoutEmpty, "field 'llAebDLayoutEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_aebD_back, "method 'onClickView'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    BaoSunDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvAebDList = null;
    target.srlAebDLayout = null;
    target.llAebDLayoutEmpty = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
