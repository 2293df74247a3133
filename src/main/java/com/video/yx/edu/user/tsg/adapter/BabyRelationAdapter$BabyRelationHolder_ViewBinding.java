/*
 * Binds BabyRelationAdapter.BabyRelationHolder to its row view by finding a TextView and an
 * ImageView by id and assigning them to the holder's fields; unbind clears both and may run only
 * once.
 */
package com.video.yx.edu.user.tsg.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class BabyRelationAdapter$BabyRelationHolder_ViewBinding implements Unbinder {
  private BabyRelationAdapter.BabyRelationHolder target;

  /**
   * A missing id or a view of the wrong class makes the lookup throw an IllegalStateException
   * naming the field.
   */
  public BabyRelationAdapter$BabyRelationHolder_ViewBinding(BabyRelationAdapter.BabyRelationHolder target,
      View source) {
    this.target = target;

    target.tvIebRRelation = Utils.findRequiredViewAsType(source, R.id.tv_iebR_relation, "field 'tvIebRRelation'", TextView.class);
    target.tvIebRChoose = Utils.findRequiredViewAsType(source, R.id.tv_iebR_choose, "field 'tvIebRChoose'", ImageView.class);
  }

  @Override
  public void unbind() {
    BabyRelationAdapter.BabyRelationHolder target = this.target;
    // Nulling target first turns a repeated unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIebRRelation = null;
    target.tvIebRChoose = null;
  }
}
