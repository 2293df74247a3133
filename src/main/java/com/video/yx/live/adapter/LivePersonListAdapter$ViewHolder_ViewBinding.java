/*
 * Connects a person-list row holder to the views of its row layout, and later lets them go. The
 * constructor looks up nine views by id in the row view and writes each one into the matching
 * holder field. unbind empties those fields and the stored holder, so it may run only once.
 */
package com.video.yx.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LivePersonListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LivePersonListAdapter.ViewHolder target;

  public LivePersonListAdapter$ViewHolder_ViewBinding(LivePersonListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row view or
    // the view has another type, so the row layout must hold all nine ids.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvNoSpeak = Utils.findRequiredViewAsType(source, R.id.tv_no_speak, "field 'tvNoSpeak'", TextView.class);
    target.tvOut = Utils.findRequiredViewAsType(source, R.id.tv_out, "field 'tvOut'", TextView.class);
    target.tv_can_speak = Utils.findRequiredViewAsType(source, R.id.tv_can_speak, "field 'tv_can_speak'", TextView.class);
    target.xian = Utils.findRequiredViewAsType(source, R.id.xian, "field 'xian'", TextView.class);
    target.kuang = Utils.findRequiredViewAsType(source, R.id.kuang, "field 'kuang'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", ImageView.class);
  }

  @Override
  public void unbind() {
    LivePersonListAdapter.ViewHolder target = this.target;
    // A second unbind finds the holder already nulled below and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvName = null;
    target.tvNum = null;
    target.tvNoSpeak = null;
    target.tvOut = null;
    target.tv_can_speak = null;
    target.xian = null;
    target.kuang = null;
    target.sex = null;
  }
}
