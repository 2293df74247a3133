/*
 * Connects the cover ImageView and the two text views of TSGVideoDetailAdapter.BookViewHolder to
 * an inflated row, and clears them in unbind, which may run once.
 */
package com.video.yx.edu.user.tsg.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class TSGVideoDetailAdapter$BookViewHolder_ViewBinding implements Unbinder {
  private TSGVideoDetailAdapter.BookViewHolder target;

  public TSGVideoDetailAdapter$BookViewHolder_ViewBinding(TSGVideoDetailAdapter.BookViewHolder target, View source
      ) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has the wrong type.
    target.ivIetVVImg = Utils.findRequiredViewAsType(source, R.id.iv_ietV_img, "field 'ivIetVVImg'", ImageView.class);
    target.tvIetVVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_ietV_videoTitle, "field 'tvIetVVideoTitle'", TextView.class);
    target.tvIetVVideoDesc = Utils.findRequiredViewAsType(source, R.id.tv_ietV_videoDesc, "field 'tvIetVVideoDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    TSGVideoDetailAdapter.BookViewHolder target = this.target;
    // Clearing target first turns a second unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIetVVImg = null;
    target.tvIetVVideoTitle = null;
    target.tvIetVVideoDesc = null;
  }
}
