/*
 * Connects the view fields of NearAdapter.VideoHolder to the views of one inflated row, and clears
 * them again through ButterKnife's Unbinder contract. The constructor looks up each view by id
 * inside the source view and casts it to the field's type. Unbind nulls exactly the same fields.
 * The id and field pairs mirror the @BindView annotations in VideoHolder, so a field added there
 * needs a matching line in both methods here.
 */
package com.video.yx.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.video.yx.R;
import com.video.yx.view.TagTextView;
import com.video.yx.zixing.view.Love;
import java.lang.IllegalStateException;
import java.lang.Override;

public class NearAdapter$VideoHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the bindings as already cleared.
   */
  private NearAdapter.VideoHolder target;

  @UiThread
  public NearAdapter$VideoHolder_ViewBinding(final NearAdapter.VideoHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted field description is the text used in that error, which names the
    // field that failed.
    target.thumb = Utils.findRequiredViewAsType(source, R.id.thumb_, "field 'thumb'", ImageView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", ImageView.class);
    target.liveTv = Utils.findRequiredViewAsType(source, R.id.tv_your_live, "field 'liveTv'", TextView.class);
    target.layoutThumb = Utils.findRequiredViewAsType(source, R.id.layout_thumb, "field 'layoutThumb'", LinearLayout.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tvThumb = Utils.findRequiredViewAsType(source, R.id.tv_thumb, "field 'tvThumb'", TextView.class);
    target.commend = Utils.findRequiredViewAsType(source, R.id.layout_commend, "field 'commend'", LinearLayout.class);
    target.tvCommend = Utils.findRequiredViewAsType(source, R.id.tv_commend, "field 'tvCommend'", TextView.class);
    target.layoutShare = Utils.findRequiredViewAsType(source, R.id.layout_share, "field 'layoutShare'", LinearLayout.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.layoutReward = Utils.findRequiredViewAsType(source, R.id.layout_reward, "field 'layoutReward'", LinearLayout.class);
    target.layoutJuBao = Utils.findRequiredViewAsType(source, R.id.layout_juBao, "field 'layoutJuBao'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'content'", RelativeLayout.class);
    // Love is a custom view type, so the view with id love in the row layout must be a Love or the
    // cast check fails here.
    target.love = Utils.findRequiredViewAsType(source, R.id.love, "field 'love'", Love.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.name, "field 'nickname'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TagTextView.class);
    target.icShop = Utils.findRequiredViewAsType(source, R.id.ic_shop, "field 'icShop'", TextView.class);
    target.llLink = Utils.findRequiredViewAsType(source, R.id.ll_tiL_link, "field 'llLink'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearAdapter.VideoHolder target = this.target;
    // A second unbind throws instead of passing quietly, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are nulled, so a later unbind call hits the check
    // above.
    this.target = null;

    // Dropping every view reference lets the row's views be freed even while the holder object
    // itself lives on.
    target.thumb = null;
    target.info = null;
    target.liveTv = null;
    target.layoutThumb = null;
    target.ivThumb = null;
    target.tvThumb = null;
    target.commend = null;
    target.tvCommend = null;
    target.layoutShare = null;
    target.tvShare = null;
    target.layoutReward = null;
    target.layoutJuBao = null;
    target.content = null;
    target.love = null;
    target.nickname = null;
    target.tvTitle = null;
    target.icShop = null;
    target.llLink = null;
  }
}
