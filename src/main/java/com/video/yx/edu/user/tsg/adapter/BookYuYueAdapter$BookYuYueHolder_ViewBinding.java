/*
 * Connects the eight view fields of a BookYuYueAdapter holder to views found by id inside the
 * row's root view, and sets them back to null on unbind. The constructor must run before any
 * holder field is read, and unbind can succeed only once per binding.
 */
package com.video.yx.edu.user.tsg.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.edu.user.tsg.view.BookRackTextView;

public class BookYuYueAdapter$BookYuYueHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. Unbind sets it to null, and that is how a second unbind call
   * is detected.
   */
  private BookYuYueAdapter.BookYuYueHolder target;

  public BookYuYueAdapter$BookYuYueHolder_ViewBinding(BookYuYueAdapter.BookYuYueHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is absent from source or the view has another type, Utils
    // throws instead of leaving the field null.
    target.tvIebYBabyName = Utils.findRequiredViewAsType(source, R.id.tv_iebY_babyName, "field 'tvIebYBabyName'", TextView.class);
    target.tvIebYSyTime = Utils.findRequiredViewAsType(source, R.id.tv_iebY_syTime, "field 'tvIebYSyTime'", TextView.class);
    target.ivIebYPic = Utils.findRequiredViewAsType(source, R.id.iv_iebY_pic, "field 'ivIebYPic'", ImageView.class);
    target.tvIebYBookTitle = Utils.findRequiredViewAsType(source, R.id.tv_iebY_bookTitle, "field 'tvIebYBookTitle'", TextView.class);
    target.tvIebYReadNum = Utils.findRequiredViewAsType(source, R.id.tv_iebY_readNum, "field 'tvIebYReadNum'", TextView.class);
    target.tvIebYKjNum = Utils.findRequiredViewAsType(source, R.id.tv_iebY_kjNum, "field 'tvIebYKjNum'", TextView.class);
    target.ttvIebYAutoView = Utils.findRequiredViewAsType(source, R.id.ttv_iebY_autoView, "field 'ttvIebYAutoView'", BookRackTextView.class);
    target.tvIebYState = Utils.findRequiredViewAsType(source, R.id.tv_iebY_state, "field 'tvIebYState'", TextView.class);
  }

  @Override
  public void unbind() {
    BookYuYueAdapter.BookYuYueHolder target = this.target;
    // Because target is cleared before the fields, a repeated unbind stops here instead of
    // touching a holder it no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIebYBabyName = null;
    target.tvIebYSyTime = null;
    target.ivIebYPic = null;
    target.tvIebYBookTitle = null;
    target.tvIebYReadNum = null;
    target.tvIebYKjNum = null;
    target.ttvIebYAutoView = null;
    target.tvIebYState = null;
  }
}
