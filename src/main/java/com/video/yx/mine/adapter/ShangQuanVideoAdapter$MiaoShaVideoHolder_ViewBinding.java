/*
 * Attaches each of the eighteen views in the layout inflated for a MiaoShaVideoHolder to the
 * holder's matching field when it is constructed, and detaches them all in unbind. The constructor
 * and unbind touch the same eighteen fields in the same order, so a field added to the holder
 * needs a line in both places.
 */
package com.video.yx.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class ShangQuanVideoAdapter$MiaoShaVideoHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. A null value is how a second unbind call is detected.
   */
  private ShangQuanVideoAdapter.MiaoShaVideoHolder target;

  public ShangQuanVideoAdapter$MiaoShaVideoHolder_ViewBinding(ShangQuanVideoAdapter.MiaoShaVideoHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id under source and casts the view to the given class. A
    // missing id or a view of the wrong type fails at once with an exception whose message names
    // the quoted field, so a layout change surfaces here and not later as a null field.
    target.ivMsBack = Utils.findRequiredViewAsType(source, R.id.img_msback, "field 'ivMsBack'", ImageView.class);
    target.rlMsCkxq = Utils.findRequiredViewAsType(source, R.id.rl_msckxq, "field 'rlMsCkxq'", RelativeLayout.class);
    target.msShare = Utils.findRequiredViewAsType(source, R.id.layout_msshare, "field 'msShare'", LinearLayout.class);
    target.msContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'msContent'", RelativeLayout.class);
    target.hour_1 = Utils.findRequiredViewAsType(source, R.id.hour_1, "field 'hour_1'", TextView.class);
    target.hour_2 = Utils.findRequiredViewAsType(source, R.id.hour_2, "field 'hour_2'", TextView.class);
    target.minute_1 = Utils.findRequiredViewAsType(source, R.id.minute_1, "field 'minute_1'", TextView.class);
    target.minute_2 = Utils.findRequiredViewAsType(source, R.id.minute_2, "field 'minute_2'", TextView.class);
    target.seconds_1 = Utils.findRequiredViewAsType(source, R.id.seconds_1, "field 'seconds_1'", TextView.class);
    target.seconds_2 = Utils.findRequiredViewAsType(source, R.id.seconds_2, "field 'seconds_2'", TextView.class);
    target.sq_ms_pro = Utils.findRequiredViewAsType(source, R.id.sq_ms_pro, "field 'sq_ms_pro'", ImageView.class);
    target.sq_ms_title = Utils.findRequiredViewAsType(source, R.id.sq_ms_title, "field 'sq_ms_title'", TextView.class);
    target.sq_num = Utils.findRequiredViewAsType(source, R.id.sq_num, "field 'sq_num'", TextView.class);
    target.sq_jg = Utils.findRequiredViewAsType(source, R.id.sq_jg, "field 'sq_jg'", TextView.class);
    target.sq_yjg = Utils.findRequiredViewAsType(source, R.id.sq_yjg, "field 'sq_yjg'", TextView.class);
    target.sq_ms_tobuy = Utils.findRequiredViewAsType(source, R.id.sq_ms_tobuy, "field 'sq_ms_tobuy'", TextView.class);
    target.sq_ms_qgl = Utils.findRequiredViewAsType(source, R.id.sq_ms_qgl, "field 'sq_ms_qgl'", TextView.class);
    target.sq_ms_iv_qgl = Utils.findRequiredViewAsType(source, R.id.sq_ms_iv_qgl, "field 'sq_ms_iv_qgl'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShangQuanVideoAdapter.MiaoShaVideoHolder target = this.target;
    // Unbinding twice is an error, not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind call hits the
    // check above.
    this.target = null;

    // Nulling each field means the holder stops referring to views of this layout after unbind.
    target.ivMsBack = null;
    target.rlMsCkxq = null;
    target.msShare = null;
    target.msContent = null;
    target.hour_1 = null;
    target.hour_2 = null;
    target.minute_1 = null;
    target.minute_2 = null;
    target.seconds_1 = null;
    target.seconds_2 = null;
    target.sq_ms_pro = null;
    target.sq_ms_title = null;
    target.sq_num = null;
    target.sq_jg = null;
    target.sq_yjg = null;
    target.sq_ms_tobuy = null;
    target.sq_ms_qgl = null;
    target.sq_ms_iv_qgl = null;
  }
}
