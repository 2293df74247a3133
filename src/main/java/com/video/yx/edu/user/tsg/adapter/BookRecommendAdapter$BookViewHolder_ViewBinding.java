/*
 * Binds the single cover ImageView of a BookViewHolder by id and type on construction, failing
 * early if it is missing. unbind clears it and throws if called a second time.
 */
package com.video.yx.edu.user.tsg.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class BookRecommendAdapter$BookViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private BookRecommendAdapter.BookViewHolder target;

  public BookRecommendAdapter$BookViewHolder_ViewBinding(BookRecommendAdapter.BookViewHolder target,
      View source) {
    this.target = target;

    target.ivIetContent = Utils.findRequiredViewAsType(source, R.id.iv_iet_content, "field 'ivIetContent'", ImageView.class);
  }

  @Override
  public void unbind() {
    BookRecommendAdapter.BookViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIetContent = null;
  }
}
