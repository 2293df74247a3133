/*
 * Finds the language name text and the selection image in a ChangeLanguageAdapter row and stores
 * them in its Viewholder. unbind clears both fields, and it throws if called a second time.
 */
package com.video.yx.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class ChangeLanguageAdapter$Viewholder_ViewBinding implements Unbinder {
  private ChangeLanguageAdapter.Viewholder target;

  public ChangeLanguageAdapter$Viewholder_ViewBinding(ChangeLanguageAdapter.Viewholder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or if the view has a different type.
    target.languageName = Utils.findRequiredViewAsType(source, R.id.language_name, "field 'languageName'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChangeLanguageAdapter.Viewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.languageName = null;
    target.ivSelect = null;
  }
}
