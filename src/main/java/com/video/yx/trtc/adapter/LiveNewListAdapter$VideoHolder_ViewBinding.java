/*
 * Connects a LiveNewListAdapter.VideoHolder to the views of one live-room row. The constructor
 * looks up each id in the row view and stores the typed view in the matching holder field. unbind
 * then clears those fields and drops the holder, so the binding can be used once only.
 */
package com.video.yx.trtc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.newlive.weight.CustomBoldTextView;

public class LiveNewListAdapter$VideoHolder_ViewBinding implements Unbinder {
  private LiveNewListAdapter.VideoHolder target;

  public LiveNewListAdapter$VideoHolder_ViewBinding(LiveNewListAdapter.VideoHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.iv_pk = Utils.findRequiredViewAsType(source, R.id.iv_pk, "field 'iv_pk'", ImageView.class);
    target.iv_redp = Utils.findRequiredViewAsType(source, R.id.iv_redp, "field 'iv_redp'", ImageView.class);
    target.imgTag = Utils.findRequiredViewAsType(source, R.id.imgTag, "field 'imgTag'", ImageView.class);
    target.suo = Utils.findRequiredViewAsType(source, R.id.suo, "field 'suo'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", CustomBoldTextView.class);
  }

  @Override
  public void unbind() {
    LiveNewListAdapter.VideoHolder target = this.target;
    // target is nulled on the first call, so a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.iv_pk = null;
    target.iv_redp = null;
    target.imgTag = null;
    target.suo = null;
    target.nickname = null;
    target.num = null;
  }
}
