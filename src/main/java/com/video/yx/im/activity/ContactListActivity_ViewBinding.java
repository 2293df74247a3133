/*
 * Connects ContactListActivity's title, list and search fields to views under a root view, which
 * is the window's decor view for the one-argument constructor. It attaches click listeners to the
 * ll_lft back area and the rel_creat area. Both listeners call onClick, which tells them apart by
 * view id. unbind clears the three fields and removes both listeners. A second call throws because
 * target is already null.
 */
package com.video.yx.im.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class ContactListActivity_ViewBinding implements Unbinder {
  private ContactListActivity target;

  /**
   * Kept, like viewRelCreat, only so unbind can remove its click listener.
   */
  private View viewLlLeft;

  private View viewRelCreat;

  public ContactListActivity_ViewBinding(ContactListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactListActivity_ViewBinding(final ContactListActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mRecyclerNearest = Utils.findRequiredViewAsType(source, R.id.recycler_nearest, "field 'mRecyclerNearest'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // Lookups without a field still throw when the id is missing from the layout, because onClick
    // depends on that view.
    view = Utils.findRequiredView(source, R.id.ll_lft, "method 'onClick'");
    viewLlLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_creat, "method 'onClick'");
    viewRelCreat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ContactListActivity target = this.target;
    // target doubles as the released flag. It is set to null before the fields are cleared, so
    // repeating unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleName = null;
    target.mRecyclerNearest = null;
    target.et_search = null;

    viewLlLeft.setOnClickListener(null);
    viewLlLeft = null;
    viewRelCreat.setOnClickListener(null);
    viewRelCreat = null;
  }
}
