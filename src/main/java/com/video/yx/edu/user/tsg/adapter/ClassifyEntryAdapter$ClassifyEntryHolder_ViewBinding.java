/*
 * Binds the six view fields of a ClassifyEntryAdapter.ClassifyEntryHolder, one ImageView and five
 * TextViews, by finding each id under the row view and casting it to the declared type; unbind
 * releases them by setting each to null.
 */
package com.video.yx.edu.user.tsg.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class ClassifyEntryAdapter$ClassifyEntryHolder_ViewBinding implements Unbinder {
  private ClassifyEntryAdapter.ClassifyEntryHolder target;

  public ClassifyEntryAdapter$ClassifyEntryHolder_ViewBinding(
      ClassifyEntryAdapter.ClassifyEntryHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw with the quoted field name in
    // the message, so a layout lacking any of these ids fails as soon as the holder is created.
    target.ivIetEPic = Utils.findRequiredViewAsType(source, R.id.iv_ietE_pic, "field 'ivIetEPic'", ImageView.class);
    target.tvIetETitle = Utils.findRequiredViewAsType(source, R.id.tv_ietE_title, "field 'tvIetETitle'", TextView.class);
    target.tvIetEAuthor = Utils.findRequiredViewAsType(source, R.id.tv_ietE_author, "field 'tvIetEAuthor'", TextView.class);
    target.tvIetEContent = Utils.findRequiredViewAsType(source, R.id.tv_ietE_content, "field 'tvIetEContent'", TextView.class);
    target.tvIetEReadNum = Utils.findRequiredViewAsType(source, R.id.tv_ietE_readNum, "field 'tvIetEReadNum'", TextView.class);
    target.tvIecEDesc = Utils.findRequiredViewAsType(source, R.id.tv_iecE_desc, "field 'tvIecEDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassifyEntryAdapter.ClassifyEntryHolder target = this.target;
    // this.target is cleared before the fields, which makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIetEPic = null;
    target.tvIetETitle = null;
    target.tvIetEAuthor = null;
    target.tvIetEContent = null;
    target.tvIetEReadNum = null;
    target.tvIecEDesc = null;
  }
}
