/*
 * Looks up the WebView with id wv_fhh_web in the source view and stores it in HealthFragment's
 * wvFhhWeb. Unbind clears that field and throws if it is called a second time.
 */
package com.video.yx.edu.user.home.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class HealthFragment_ViewBinding implements Unbinder {
  private HealthFragment target;

  public HealthFragment_ViewBinding(HealthFragment target, View source) {
    this.target = target;

    target.wvFhhWeb = Utils.findRequiredViewAsType(source, R.id.wv_fhh_web, "field 'wvFhhWeb'", WebView.class);
  }

  @Override
  public void unbind() {
    HealthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvFhhWeb = null;
  }
}
