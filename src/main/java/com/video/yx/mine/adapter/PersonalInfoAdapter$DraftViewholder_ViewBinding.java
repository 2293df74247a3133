/*
 * Binds the draft holder's one image field from its item view by id, checking the view's class,
 * and clears that field again on unbind.
 */
package com.video.yx.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class PersonalInfoAdapter$DraftViewholder_ViewBinding implements Unbinder {
  private PersonalInfoAdapter.DraftViewholder target;

  public PersonalInfoAdapter$DraftViewholder_ViewBinding(PersonalInfoAdapter.DraftViewholder target,
      View source) {
    this.target = target;

    target.ivDraft = Utils.findRequiredViewAsType(source, R.id.iv_draft, "field 'ivDraft'", ImageView.class);
  }

  @Override
  public void unbind() {
    PersonalInfoAdapter.DraftViewholder target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDraft = null;
  }
}
