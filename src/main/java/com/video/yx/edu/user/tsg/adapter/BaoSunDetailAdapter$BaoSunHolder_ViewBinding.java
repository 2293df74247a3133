/*
 * Binds BaoSunDetailAdapter.BaoSunHolder to its row view: the constructor finds four TextViews by
 * id and assigns them to the holder's fields, and unbind nulls those fields, once only.
 */
package com.video.yx.edu.user.tsg.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class BaoSunDetailAdapter$BaoSunHolder_ViewBinding implements Unbinder {
  private BaoSunDetailAdapter.BaoSunHolder target;

  /**
   * Each lookup throws an IllegalStateException naming the field when the id is missing under
   * source or the view is not a TextView.
   */
  public BaoSunDetailAdapter$BaoSunHolder_ViewBinding(BaoSunDetailAdapter.BaoSunHolder target,
      View source) {
    this.target = target;

    target.tvIebDKfType = Utils.findRequiredViewAsType(source, R.id.tv_iebD_kfType, "field 'tvIebDKfType'", TextView.class);
    target.tvIebDKfMoney = Utils.findRequiredViewAsType(source, R.id.tv_iebD_kfMoney, "field 'tvIebDKfMoney'", TextView.class);
    target.tvIebDKfTime = Utils.findRequiredViewAsType(source, R.id.tv_iebD_kfTime, "field 'tvIebDKfTime'", TextView.class);
    target.tvIebDKfCode = Utils.findRequiredViewAsType(source, R.id.tv_iebD_kfCode, "field 'tvIebDKfCode'", TextView.class);
  }

  @Override
  public void unbind() {
    BaoSunDetailAdapter.BaoSunHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIebDKfType = null;
    target.tvIebDKfMoney = null;
    target.tvIebDKfTime = null;
    target.tvIebDKfCode = null;
  }
}
