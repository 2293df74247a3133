/*
 * Attaches CommonWebActivity's title and web view fields and sends clicks on the left image and
 * the right container to onViewClicked. unbind clears the fields and detaches both listeners, and
 * it throws if called a second time.
 */
package com.video.yx.edu.common.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.edu.common.view.BtWebView;

public class CommonWebActivity_ViewBinding implements Unbinder {
  private CommonWebActivity target;

  /**
   * Held only so unbind can remove their click listeners.
   */
  private View viewIvLeftImg;

  private View viewRlRightImg;

  /**
   * Searches from the window's decor view, so the layout must already be set.
   */
  public CommonWebActivity_ViewBinding(CommonWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonWebActivity_ViewBinding(final CommonWebActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", BtWebView.class);
    view = Utils.findRequiredView(source, R.id.iv_leftImg, "method 'onViewClicked'");
    viewIvLeftImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_rightImg must exist in the layout, because findRequiredView throws when the id is absent.
    view = Utils.findRequiredView(source, R.id.rl_rightImg, "method 'onViewClicked'");
    viewRlRightImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommonWebActivity target = this.target;
    // target is nulled on the first unbind, which makes this check fail on any later call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitleName = null;
    target.webView = null;

    viewIvLeftImg.setOnClickListener(null);
    viewIvLeftImg = null;
    viewRlRightImg.setOnClickListener(null);
    viewRlRightImg = null;
  }
}
