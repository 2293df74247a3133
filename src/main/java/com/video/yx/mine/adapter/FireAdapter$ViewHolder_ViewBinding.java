/*
 * Binds the name, time, huozhong and type text views of a FireAdapter.ViewHolder from a row view,
 * and clears them again on unbind.
 */
package com.video.yx.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class FireAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FireAdapter.ViewHolder target;

  public FireAdapter$ViewHolder_ViewBinding(FireAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from source or the view found is not a TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.huozhong = Utils.findRequiredViewAsType(source, R.id.huozhong, "field 'huozhong'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
  }

  @Override
  public void unbind() {
    FireAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.time = null;
    target.huozhong = null;
    target.type = null;
  }
}
