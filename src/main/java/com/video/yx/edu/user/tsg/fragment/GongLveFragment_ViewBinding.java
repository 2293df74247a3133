/*
 * Looks up the image and text views of a GongLveFragment in its root view by id and assigns them,
 * throwing if either is absent. unbind clears both views and throws if it is called a second time.
 */
package com.video.yx.edu.user.tsg.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class GongLveFragment_ViewBinding implements Unbinder {
  private GongLveFragment target;

  public GongLveFragment_ViewBinding(GongLveFragment target, View source) {
    this.target = target;

    target.ivAegLImg = Utils.findRequiredViewAsType(source, R.id.iv_aegL_img, "field 'ivAegLImg'", ImageView.class);
    target.tvIegLContent = Utils.findRequiredViewAsType(source, R.id.tv_iegL_content, "field 'tvIegLContent'", TextView.class);
  }

  @Override
  public void unbind() {
    GongLveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAegLImg = null;
    target.tvIegLContent = null;
  }
}
