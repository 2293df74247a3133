/*
 * Assigns ChooseClassActivity's six view fields by resource id; the activity attaches its own
 * listeners, so no click handlers are set here. unbind clears the same six fields and throws if
 * the bindings were already cleared.
 */
package com.video.yx.edu.user.tsg.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class ChooseClassActivity_ViewBinding implements Unbinder {
  private ChooseClassActivity target;

  public ChooseClassActivity_ViewBinding(ChooseClassActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseClassActivity_ViewBinding(ChooseClassActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the string names the
    // field for the error message.
    target.ivApBack = Utils.findRequiredViewAsType(source, R.id.iv_ap_back, "field 'ivApBack'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.addresslist = Utils.findRequiredViewAsType(source, R.id.addresslist, "field 'addresslist'", RecyclerView.class);
    target.xuanze = Utils.findRequiredViewAsType(source, R.id.xuanze, "field 'xuanze'", TextView.class);
    target.tijiao = Utils.findRequiredViewAsType(source, R.id.tijiao, "field 'tijiao'", TextView.class);
    target.botteom = Utils.findRequiredViewAsType(source, R.id.botteom, "field 'botteom'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseClassActivity target = this.target;
    // The nulled target is what makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivApBack = null;
    target.tvTitleName = null;
    target.addresslist = null;
    target.xuanze = null;
    target.tijiao = null;
    target.botteom = null;
  }
}
