/*
 * Binds the six views of a live-grid row to a LivelistAdapter holder and clears them on unbind.
 * Each id must exist in the row view with the declared type, or the lookup throws naming the
 * field. unbind nulls the stored holder first, so a second call throws.
 */
package com.video.yx.live.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LivelistAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LivelistAdapter.ViewHolder target;

  public LivelistAdapter$ViewHolder_ViewBinding(LivelistAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", RelativeLayout.class);
    target.ivHead1 = Utils.findRequiredViewAsType(source, R.id.iv_head1, "field 'ivHead1'", CircleImageView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", LinearLayout.class);
    target.kuang = Utils.findRequiredViewAsType(source, R.id.kuang, "field 'kuang'", TextView.class);
    target.xian = Utils.findRequiredViewAsType(source, R.id.xian, "field 'xian'", TextView.class);
  }

  @Override
  public void unbind() {
    LivelistAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.one = null;
    target.ivHead1 = null;
    target.two = null;
    target.kuang = null;
    target.xian = null;
  }
}
