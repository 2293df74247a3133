/*
 * Assigns the fragment's three view fields from the inflated layout by id, failing if a view is
 * missing or of the wrong type, and clears them again in unbind.
 */
package com.video.yx.im.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.uikit.business.session.view.SessionPanel;
import com.video.yx.R;

public class SessionFragment_ViewBinding implements Unbinder {
  private SessionFragment target;

  public SessionFragment_ViewBinding(SessionFragment target, View source) {
    this.target = target;

    target.sessionPanel = Utils.findRequiredViewAsType(source, R.id.session_panel, "field 'sessionPanel'", SessionPanel.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mIsnull = Utils.findRequiredViewAsType(source, R.id.isnull, "field 'mIsnull'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SessionFragment target = this.target;
    // A second unbind throws. target is nulled before the fields are cleared, so this binding
    // cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sessionPanel = null;
    target.refreshLayout = null;
    target.mIsnull = null;
  }
}
