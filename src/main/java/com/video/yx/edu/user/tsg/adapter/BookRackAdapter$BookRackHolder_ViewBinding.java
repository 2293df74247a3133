/*
 * Finds the six views of a BookRackHolder row by id and type in the given view and assigns them to
 * the holder. Construction fails if any view is missing or of the wrong type. unbind nulls those
 * fields and the stored holder, and throws if it is called again.
 */
package com.video.yx.edu.user.tsg.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.edu.user.tsg.view.BookRackTextView;

public class BookRackAdapter$BookRackHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated call is rejected.
   */
  private BookRackAdapter.BookRackHolder target;

  public BookRackAdapter$BookRackHolder_ViewBinding(BookRackAdapter.BookRackHolder target,
      View source) {
    this.target = target;

    target.ivIebRPic = Utils.findRequiredViewAsType(source, R.id.iv_iebR_pic, "field 'ivIebRPic'", ImageView.class);
    target.tvIebRBookTitle = Utils.findRequiredViewAsType(source, R.id.tv_iebR_bookTitle, "field 'tvIebRBookTitle'", TextView.class);
    target.tvIebRReadNum = Utils.findRequiredViewAsType(source, R.id.tv_iebR_readNum, "field 'tvIebRReadNum'", TextView.class);
    target.tvIebRKjNum = Utils.findRequiredViewAsType(source, R.id.tv_iebR_kjNum, "field 'tvIebRKjNum'", TextView.class);
    target.ttvIebRAutoView = Utils.findRequiredViewAsType(source, R.id.ttv_iebR_autoView, "field 'ttvIebRAutoView'", BookRackTextView.class);
    target.tvIebRState = Utils.findRequiredViewAsType(source, R.id.tv_iebR_state, "field 'tvIebRState'", TextView.class);
  }

  @Override
  public void unbind() {
    BookRackAdapter.BookRackHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind hits the check above.
    this.target = null;

    target.ivIebRPic = null;
    target.tvIebRBookTitle = null;
    target.tvIebRReadNum = null;
    target.tvIebRKjNum = null;
    target.ttvIebRAutoView = null;
    target.tvIebRState = null;
  }
}
