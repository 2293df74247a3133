/*
 * Connects WithdrawalsRecordActivity to its layout by finding the WebView, back icon, title text
 * and header button by id in the given root view and storing them in the activity's fields. Any id
 * missing from the layout makes the lookup throw. unbind clears those four fields and throws
 * IllegalStateException if called again.
 */
package com.video.yx.mine.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class WithdrawalsRecordActivity_ViewBinding implements Unbinder {
  private WithdrawalsRecordActivity target;

  public WithdrawalsRecordActivity_ViewBinding(WithdrawalsRecordActivity target) {
    // Uses the window's decor view as the root in which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalsRecordActivity_ViewBinding(WithdrawalsRecordActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvIncomeDetails = Utils.findRequiredViewAsType(source, R.id.tv_income_details, "field 'tvIncomeDetails'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawalsRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.ivBack = null;
    target.tvTitleName = null;
    target.tvIncomeDetails = null;
  }
}
