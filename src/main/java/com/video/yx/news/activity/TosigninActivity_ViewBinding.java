/*
 * ButterKnife-style binding that finds six views of the sign-in screen inside a source view and
 * stores them in fields of TosigninActivity. unbind nulls those fields again and can succeed only
 * once per binding.
 */
package com.video.yx.news.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.video.yx.R;

public class TosigninActivity_ViewBinding implements Unbinder {
  private TosigninActivity target;

  public TosigninActivity_ViewBinding(TosigninActivity target) {
    // For an activity, the source is the window's decor view, so every id is searched across the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  public TosigninActivity_ViewBinding(final TosigninActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws at bind time, and the
    // quoted field name is used in that error message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvCertification = Utils.findRequiredViewAsType(source, R.id.tv_go_certification, "field 'tvCertification'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvIncomeDetails = Utils.findRequiredViewAsType(source, R.id.tv_income_details, "field 'tvIncomeDetails'", TextView.class);
  }

  @Override
  public void unbind() {
    TosigninActivity target = this.target;
    // target is nulled after the first unbind, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.title = null;
    target.ivBack = null;
    target.tvCertification = null;
    target.tvTitleName = null;
    target.tvIncomeDetails = null;

  }
}
