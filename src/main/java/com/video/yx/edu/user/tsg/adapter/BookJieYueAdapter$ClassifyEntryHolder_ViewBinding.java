/*
 * Looks up each view a ClassifyEntryHolder needs in the given row view and stores it in the
 * holder's fields, then clears those fields again on unbind. The constructor does all eight
 * lookups at once. A layout that lacks one of the ids, or holds a view of another type there,
 * fails as soon as the holder is built, and the message names the field. unbind may run only once
 * per instance.
 */
package com.video.yx.edu.user.tsg.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.edu.user.tsg.view.BookRackTextView;

public class BookJieYueAdapter$ClassifyEntryHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, and that null is how a second unbind call is
   * detected.
   */
  private BookJieYueAdapter.ClassifyEntryHolder target;

  public BookJieYueAdapter$ClassifyEntryHolder_ViewBinding(
      BookJieYueAdapter.ClassifyEntryHolder target, View source) {
    this.target = target;

    target.tvIebJBabyName = Utils.findRequiredViewAsType(source, R.id.tv_iebJ_babyName, "field 'tvIebJBabyName'", TextView.class);
    target.tvIebJState = Utils.findRequiredViewAsType(source, R.id.tv_iebJ_state, "field 'tvIebJState'", TextView.class);
    target.ivIebJPic = Utils.findRequiredViewAsType(source, R.id.iv_iebJ_pic, "field 'ivIebJPic'", ImageView.class);
    target.cvIebJPic = Utils.findRequiredViewAsType(source, R.id.cv_iebJ_pic, "field 'cvIebJPic'", CardView.class);
    target.tvIebJBookTitle = Utils.findRequiredViewAsType(source, R.id.tv_iebJ_bookTitle, "field 'tvIebJBookTitle'", TextView.class);
    target.tvIebJReadNum = Utils.findRequiredViewAsType(source, R.id.tv_iebJ_readNum, "field 'tvIebJReadNum'", TextView.class);
    target.tvIebJKjNum = Utils.findRequiredViewAsType(source, R.id.tv_iebJ_kjNum, "field 'tvIebJKjNum'", TextView.class);
    target.ttvIebJAutoView = Utils.findRequiredViewAsType(source, R.id.ttv_iebJ_autoView, "field 'ttvIebJAutoView'", BookRackTextView.class);
  }

  @Override
  public void unbind() {
    BookJieYueAdapter.ClassifyEntryHolder target = this.target;
    // A repeated unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so this binding keeps no reference to the holder
    // afterwards.
    this.target = null;

    target.tvIebJBabyName = null;
    target.tvIebJState = null;
    target.ivIebJPic = null;
    target.cvIebJPic = null;
    target.tvIebJBookTitle = null;
    target.tvIebJReadNum = null;
    target.tvIebJKjNum = null;
    target.ttvIebJAutoView = null;
  }
}
