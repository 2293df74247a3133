/*
 * Binds BabyAdapter.ViewHolder to a row view: the constructor finds four child views by id and
 * assigns them to the holder's fields, and unbind clears those fields again, only once per
 * binding.
 */
package com.video.yx.edu.user.tsg.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BabyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BabyAdapter.ViewHolder target;

  /**
   * Each lookup throws an IllegalStateException naming the field if the id is missing under source
   * or the view is not of the requested class.
   */
  public BabyAdapter$ViewHolder_ViewBinding(BabyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.grade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'grade'", TextView.class);
    target.allui = Utils.findRequiredViewAsType(source, R.id.allui, "field 'allui'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BabyAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.name = null;
    target.grade = null;
    target.allui = null;
  }
}
