/*
 * Binds the fragment's recycler view, refresh layout, empty view and description text to their
 * layout ids in the constructor, and sets them to null again in unbind.
 */
package com.video.yx.newlive.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;

public class SceneTeachLiveFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SceneTeachLiveFragment target;

  public SceneTeachLiveFragment_ViewBinding(SceneTeachLiveFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_flZV_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_flZV_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.ll_flZV_layoutEmpty, "field 'emptyView'", LinearLayout.class);
    target.tvFlzODesc = Utils.findRequiredViewAsType(source, R.id.tv_flzO_desc, "field 'tvFlzODesc'", TextView.class);
  }

  @Override
  public void unbind() {
    SceneTeachLiveFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is why its network callbacks check
    // them before use.
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.emptyView = null;
    target.tvFlzODesc = null;
  }
}
