/*
 * Binding for ExamineStateActivity that binds nothing: every constructor funnels into the empty
 * Context one, and unbind keeps no state, so it can be called any number of times.
 */
package com.video.yx.help.activity;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

public class ExamineStateActivity_ViewBinding implements Unbinder {

  public ExamineStateActivity_ViewBinding(ExamineStateActivity target) {
    this(target, target);
  }

  @Deprecated
  public ExamineStateActivity_ViewBinding(ExamineStateActivity target, View source) {
    this(target, source.getContext());
  }

  public ExamineStateActivity_ViewBinding(ExamineStateActivity target, Context context) {
  }

  @Override
  public void unbind() {
  }
}
