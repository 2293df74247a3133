/*
 * Attaches and detaches the twelve view fields of RedenvelopesDetailActivity in the form
 * ButterKnife uses. The constructor looks up each view by id under a root view, checks its type
 * and assigns it to the activity's field. unbind sets every one of those fields back to null.
 */
package com.video.yx.im.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class RedenvelopesDetailActivity_ViewBinding implements Unbinder {
  private RedenvelopesDetailActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the lookups fail.
   */
  public RedenvelopesDetailActivity_ViewBinding(RedenvelopesDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RedenvelopesDetailActivity_ViewBinding(RedenvelopesDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class; the quoted
    // field name goes into that error message.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // ivRight is looked up as a TextView, so the layout must declare a TextView under this id.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", TextView.class);
    target.zongmoney = Utils.findRequiredViewAsType(source, R.id.zongmoney, "field 'zongmoney'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.gongxifacai = Utils.findRequiredViewAsType(source, R.id.gongxifacai, "field 'gongxifacai'", TextView.class);
    target.tv_tishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tv_tishi'", TextView.class);
    target.rev = Utils.findRequiredViewAsType(source, R.id.rev, "field 'rev'", RecyclerView.class);
    target.lin_dou = Utils.findRequiredViewAsType(source, R.id.lin_dou, "field 'lin_dou'", LinearLayout.class);
    target.iv_red_type = Utils.findRequiredViewAsType(source, R.id.iv_red_type, "field 'iv_red_type'", ImageView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields are, so a second unbind finds null and throws
    // IllegalStateException instead of clearing twice.
    RedenvelopesDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.ivRight = null;
    target.zongmoney = null;
    target.img = null;
    target.nickname = null;
    target.content = null;
    target.gongxifacai = null;
    target.tv_tishi = null;
    target.rev = null;
    target.lin_dou = null;
    target.iv_red_type = null;
    target.tv_hint = null;
  }
}
