/*
 * Looks up every view of an attention feed card by resource id inside the given root view and
 * stores it in the matching field of an AttentionAdapter.AttentionHolder, then clears those same
 * fields when unbound. The constructor does all lookups at once, so the layout must contain every
 * listed id with a compatible view type. A failed lookup throws, and the quoted "field ..." text
 * names the missing field in the error. unbind may run only once per instance, because it nulls
 * the stored holder and a second call finds it missing.
 */
package com.video.yx.video.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.view.TagTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class AttentionAdapter$AttentionHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It is set to null by unbind, and that null is the
   * marker that the bindings are already cleared.
   */
  private AttentionAdapter.AttentionHolder target;

  /**
   * source is the card's root view, and every lookup below searches only inside it. target
   * receives the views, so it must be a fresh holder for this layout.
   */
  public AttentionAdapter$AttentionHolder_ViewBinding(AttentionAdapter.AttentionHolder target,
      View source) {
    this.target = target;

    // The third argument is only the description used in the exception when the id is absent or
    // the view cannot be cast to the requested class.
    target.ivHaiPubUserHead = Utils.findRequiredViewAsType(source, R.id.iv_hai_pubUserHead, "field 'ivHaiPubUserHead'", CircleImageView.class);
    target.tvHaiPubUserName = Utils.findRequiredViewAsType(source, R.id.tv_hai_pubUserName, "field 'tvHaiPubUserName'", TextView.class);
    target.tvHaiPubTime = Utils.findRequiredViewAsType(source, R.id.tv_hai_pubTime, "field 'tvHaiPubTime'", TextView.class);
    target.rlHaiPubSelfInfo = Utils.findRequiredViewAsType(source, R.id.rl_hai_pubSelfInfo, "field 'rlHaiPubSelfInfo'", RelativeLayout.class);
    target.tvHaiTextContent = Utils.findRequiredViewAsType(source, R.id.tv_hai_textContent, "field 'tvHaiTextContent'", TagTextView.class);
    target.rlHaiDesc = Utils.findRequiredViewAsType(source, R.id.rl_hai_desc, "field 'rlHaiDesc'", RelativeLayout.class);
    target.ivHaiThumbImg = Utils.findRequiredViewAsType(source, R.id.iv_hai_thumbImg, "field 'ivHaiThumbImg'", ImageView.class);
    target.ivHaiVideoState = Utils.findRequiredViewAsType(source, R.id.iv_hai_videoState, "field 'ivHaiVideoState'", ImageView.class);
    target.flHaiVideoLayout = Utils.findRequiredViewAsType(source, R.id.fl_hai_videoLayout, "field 'flHaiVideoLayout'", FrameLayout.class);
    target.tvHaiDzNum = Utils.findRequiredViewAsType(source, R.id.tv_hai_dzNum, "field 'tvHaiDzNum'", TextView.class);
    target.llHaiDz = Utils.findRequiredViewAsType(source, R.id.ll_hai_dz, "field 'llHaiDz'", LinearLayout.class);
    target.tvHaiPlNum = Utils.findRequiredViewAsType(source, R.id.tv_hai_plNum, "field 'tvHaiPlNum'", TextView.class);
    target.llHaiPinLun = Utils.findRequiredViewAsType(source, R.id.ll_hai_pinLun, "field 'llHaiPinLun'", LinearLayout.class);
    target.tvHaiShareNum = Utils.findRequiredViewAsType(source, R.id.tv_hai_shareNum, "field 'tvHaiShareNum'", TextView.class);
    target.llHaiShare = Utils.findRequiredViewAsType(source, R.id.ll_hai_share, "field 'llHaiShare'", LinearLayout.class);
    target.llHaiMore = Utils.findRequiredViewAsType(source, R.id.ll_hai_more, "field 'llHaiMore'", LinearLayout.class);
    target.llHaiOperation = Utils.findRequiredViewAsType(source, R.id.ll_hai_operation, "field 'llHaiOperation'", LinearLayout.class);
    // This field is a plain View, so the untyped lookup is enough and no cast check is made.
    target.vwHaiBottomLine = Utils.findRequiredView(source, R.id.vw_hai_bottomLine, "field 'vwHaiBottomLine'");
    target.ivHaiDzSelf = Utils.findRequiredViewAsType(source, R.id.iv_hai_dzSelf, "field 'ivHaiDzSelf'", ImageView.class);
    target.rlHaiAllView = Utils.findRequiredViewAsType(source, R.id.rl_hai_allView, "field 'rlHaiAllView'", RelativeLayout.class);
    target.rlPauseState = Utils.findRequiredViewAsType(source, R.id.rl_pause_state, "field 'rlPauseState'", RelativeLayout.class);
    target.ic_user = Utils.findRequiredViewAsType(source, R.id.ic_user, "field 'ic_user'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.rel_comment = Utils.findRequiredViewAsType(source, R.id.rel_comment, "field 'rel_comment'", RelativeLayout.class);
    target.llHaiJuBao = Utils.findRequiredViewAsType(source, R.id.ll_hai_juBao, "field 'llHaiJuBao'", LinearLayout.class);
    // The field tvvPlayNum receives the view with id tv_palynum, matching the @BindView annotation
    // on the holder.
    target.tvvPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_palynum, "field 'tvvPlayNum'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local before the field is cleared, so the check and the nulling
    // below work on the same reference. A repeated call fails here instead of silently doing
    // nothing.
    AttentionAdapter.AttentionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the card's views so they are no longer
    // reachable through it.
    target.ivHaiPubUserHead = null;
    target.tvHaiPubUserName = null;
    target.tvHaiPubTime = null;
    target.rlHaiPubSelfInfo = null;
    target.tvHaiTextContent = null;
    target.rlHaiDesc = null;
    target.ivHaiThumbImg = null;
    target.ivHaiVideoState = null;
    target.flHaiVideoLayout = null;
    target.tvHaiDzNum = null;
    target.llHaiDz = null;
    target.tvHaiPlNum = null;
    target.llHaiPinLun = null;
    target.tvHaiShareNum = null;
    target.llHaiShare = null;
    target.llHaiMore = null;
    target.llHaiOperation = null;
    target.vwHaiBottomLine = null;
    target.ivHaiDzSelf = null;
    target.rlHaiAllView = null;
    target.rlPauseState = null;
    target.ic_user = null;
    target.tv_name = null;
    target.tv_comment = null;
    target.rel_comment = null;
    target.llHaiJuBao = null;
    target.tvvPlayNum = null;
  }
}
