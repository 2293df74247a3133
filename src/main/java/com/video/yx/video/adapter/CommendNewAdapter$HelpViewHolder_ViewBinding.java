/*
 * Binds the eleven views of a top-level comment row holder, including the nested reply list, the
 * expand/collapse text and the two author badges, and nulls them all on unbind.
 */
package com.video.yx.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.live.util.NoscorListview;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommendNewAdapter$HelpViewHolder_ViewBinding implements Unbinder {
  private CommendNewAdapter.HelpViewHolder target;

  public CommendNewAdapter$HelpViewHolder_ViewBinding(CommendNewAdapter.HelpViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // The time id belongs to another module's R class, so comment_item_new must contain it or the
    // required lookup throws.
    target.tvTime = Utils.findRequiredViewAsType(source, com.tencent.liteav.demo.common.R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tvThumbNum = Utils.findRequiredViewAsType(source, R.id.tv_thumb_num, "field 'tvThumbNum'", TextView.class);
    target.tv_report = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tv_report'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
    // The reply list is looked up as NoscorListview, so the view with this id must be of that
    // type.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", NoscorListview.class);
    // Field zuohe is bound from id zuozhe. The names differ, so renaming either one must keep this
    // mapping.
    target.zuohe = Utils.findRequiredViewAsType(source, R.id.zuozhe, "field 'zuohe'", TextView.class);
    target.zuohezan = Utils.findRequiredViewAsType(source, R.id.zuozhezan, "field 'zuohezan'", TextView.class);
  }

  @Override
  public void unbind() {
    CommendNewAdapter.HelpViewHolder target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.name = null;
    target.content = null;
    target.tvTime = null;
    target.ivThumb = null;
    target.tvThumbNum = null;
    target.tv_report = null;
    target.more = null;
    target.listview = null;
    target.zuohe = null;
    target.zuohezan = null;
  }
}
