/*
 * Butterknife binding: the constructor finds the web_view id under the given root, which is the
 * window's decor view by default, and assigns it to the activity, failing if it is absent or not a
 * WebView; unbind nulls the field and throws when called twice.
 */
package com.video.yx;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TaobaoWebAcitivity_ViewBinding implements Unbinder {
  private TaobaoWebAcitivity target;

  public TaobaoWebAcitivity_ViewBinding(TaobaoWebAcitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaobaoWebAcitivity_ViewBinding(TaobaoWebAcitivity target, View source) {
    this.target = target;

    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
  }

  @Override
  public void unbind() {
    TaobaoWebAcitivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_view = null;
  }
}
