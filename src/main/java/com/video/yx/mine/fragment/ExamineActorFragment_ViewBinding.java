/*
 * Binds the fragment's list and description fields by id from the root view, failing on a missing
 * or wrongly typed view. unbind sets both fields to null and drops the fragment; calling it a
 * second time throws IllegalStateException.
 */
package com.video.yx.mine.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class ExamineActorFragment_ViewBinding implements Unbinder {
  private ExamineActorFragment target;

  public ExamineActorFragment_ViewBinding(ExamineActorFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_describe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tv_describe'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamineActorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_describe = null;
  }
}
