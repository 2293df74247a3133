package com.video.yx.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class DependingCityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DependingCityAdapter.ViewHolder target;

  public DependingCityAdapter$ViewHolder_ViewBinding(DependingCityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row lacks this id or it is not a TextView.
    target.tvDccICityName = Utils.findRequiredViewAsType(source, R.id.tv_dccI_cityName, "field 'tvDccICityName'", TextView.class);
  }

  @Override
  public void unbind() {
    DependingCityAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDccICityName = null;
  }
}
