/*
 * Looks up all fourteen views that RecordActivity declares with BindView from the given source
 * view, checks each against its expected class, and assigns it straight into the activity's
 * fields. No click listeners are attached here, since RecordActivity sets its own in initListener.
 * unbind nulls every field again and throws if the binding was already cleared.
 */
package com.video.yx.im.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;

public class RecordActivity_ViewBinding implements Unbinder {
  private RecordActivity target;

  /**
   * The single-argument form searches the activity's whole window decor view, so the layout must
   * be set before binding.
   */
  public RecordActivity_ViewBinding(RecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecordActivity_ViewBinding(RecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another class, quoting the
    // field text in the message, so a layout change fails at bind time rather than later.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.zongmoney = Utils.findRequiredViewAsType(source, R.id.zongmoney, "field 'zongmoney'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.rev = Utils.findRequiredViewAsType(source, R.id.rev, "field 'rev'", RecyclerView.class);
    target.xianPin = Utils.findRequiredViewAsType(source, R.id.xian_pin, "field 'xianPin'", TextView.class);
    target.pinshouqi = Utils.findRequiredViewAsType(source, R.id.pinshouqi, "field 'pinshouqi'", LinearLayout.class);
    target.xianPu = Utils.findRequiredViewAsType(source, R.id.xian_pu, "field 'xianPu'", TextView.class);
    target.tv_shou = Utils.findRequiredViewAsType(source, R.id.tv_shou, "field 'tv_shou'", TextView.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.putong = Utils.findRequiredViewAsType(source, R.id.putong, "field 'putong'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rev1 = Utils.findRequiredViewAsType(source, R.id.rev1, "field 'rev1'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecordActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, RecordActivity code that reads these fields, such as the refreshLayout
    // null checks in its request callbacks, sees null.
    target.ivLeft = null;
    target.tvCenter = null;
    target.zongmoney = null;
    target.img = null;
    target.nickname = null;
    target.rev = null;
    target.xianPin = null;
    target.pinshouqi = null;
    target.xianPu = null;
    target.tv_shou = null;
    target.tv_send = null;
    target.putong = null;
    target.refreshLayout = null;
    target.rev1 = null;
  }
}
