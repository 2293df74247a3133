/*
 * Binds BabyActivity's view fields to the views found by id and sets them back to null on unbind.
 * Lookups use findRequiredViewAsType, so a missing id or a wrong view type fails at bind time,
 * with the quoted field name in the message.
 */
package com.video.yx.edu.user.tsg.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class BabyActivity_ViewBinding implements Unbinder {
  private BabyActivity target;

  public BabyActivity_ViewBinding(BabyActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content can be found.
    // The content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BabyActivity_ViewBinding(BabyActivity target, View source) {
    this.target = target;

    target.ivApBack = Utils.findRequiredViewAsType(source, R.id.iv_ap_back, "field 'ivApBack'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.babylist1 = Utils.findRequiredViewAsType(source, R.id.babylist, "field 'babylist1'", RecyclerView.class);
    target.addbaobao = Utils.findRequiredViewAsType(source, R.id.addbaobao, "field 'addbaobao'", TextView.class);
    target.nohave = Utils.findRequiredViewAsType(source, R.id.nohave, "field 'nohave'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BabyActivity target = this.target;
    // unbind may be called only once; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks this binder as used, so any later call hits the check above.
    this.target = null;

    target.ivApBack = null;
    target.tvTitleName = null;
    target.babylist1 = null;
    target.addbaobao = null;
    target.nohave = null;
  }
}
