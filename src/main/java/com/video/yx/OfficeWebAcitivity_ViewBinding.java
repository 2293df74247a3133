/*
 * Butterknife binding: the constructor looks up the web_view id under the given root, which is the
 * window's decor view by default, and assigns it to the activity, failing if it is absent or not a
 * WebView; unbind nulls the field and throws on a second call.
 */
package com.video.yx;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OfficeWebAcitivity_ViewBinding implements Unbinder {
  private OfficeWebAcitivity target;

  public OfficeWebAcitivity_ViewBinding(OfficeWebAcitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OfficeWebAcitivity_ViewBinding(OfficeWebAcitivity target, View source) {
    this.target = target;

    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
  }

  @Override
  public void unbind() {
    OfficeWebAcitivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_view = null;
  }
}
