/*
 * Binds the company name, legal person name and status image of one PublisherAdapter row to the
 * holder's fields. Each view is looked up by id, and construction throws with the field name if a
 * view is missing or of the wrong type. unbind clears those fields and the stored target, so a
 * second call throws.
 */
package com.video.yx.help.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class PublisherAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PublisherAdapter.MyViewHolder target;

  public PublisherAdapter$MyViewHolder_ViewBinding(PublisherAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.companyName = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'companyName'", TextView.class);
    target.corporation = Utils.findRequiredViewAsType(source, R.id.tv_corporation_name, "field 'corporation'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.iv_company_img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    PublisherAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyName = null;
    target.corporation = null;
    target.img = null;
  }
}
