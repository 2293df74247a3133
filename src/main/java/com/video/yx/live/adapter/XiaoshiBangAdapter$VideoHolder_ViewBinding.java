/*
 * Binds the four views of one XiaoshiBangAdapter row into a VideoHolder and releases them again.
 * The constructor looks each view up by id under the row's root and stores it in the holder's
 * field. unbind clears those same fields and works only once.
 */
package com.video.yx.live.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class XiaoshiBangAdapter$VideoHolder_ViewBinding implements Unbinder {
  private XiaoshiBangAdapter.VideoHolder target;

  public XiaoshiBangAdapter$VideoHolder_ViewBinding(XiaoshiBangAdapter.VideoHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view found is not of the requested
    // class.
    target.mNum = Utils.findRequiredViewAsType(source, R.id.num, "field 'mNum'", TextView.class);
    target.mUseimg = Utils.findRequiredViewAsType(source, R.id.useimg, "field 'mUseimg'", CircleImageView.class);
    target.mNickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mNickname'", TextView.class);
    target.mDouzi = Utils.findRequiredViewAsType(source, R.id.douzi, "field 'mDouzi'", TextView.class);
  }

  @Override
  public void unbind() {
    XiaoshiBangAdapter.VideoHolder target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNum = null;
    target.mUseimg = null;
    target.mNickname = null;
    target.mDouzi = null;
  }
}
