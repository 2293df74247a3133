/*
 * Connects MyAddGoodsActivity's fields and its three click targets (back, photo and save) to views
 * found by id, and detaches them on unbind. Each of the three listeners forwards to the same
 * onViewClicked, which tells them apart by view id. The photo view is both a field and a click
 * target, so it is found once, type-checked into the field and also given a listener. unbind
 * clears fields and listeners and may run only once.
 */
package com.video.yx.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.video.yx.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MyAddGoodsActivity_ViewBinding implements Unbinder {
  private MyAddGoodsActivity target;

  private View viewIvBack;

  /**
   * Stored view references let unbind remove each listener; back and save have no activity field,
   * so these are the only handles to them.
   */
  private View viewIvGoodsPhoto;

  private View viewBtnGoodsSave;

  @UiThread
  public MyAddGoodsActivity_ViewBinding(MyAddGoodsActivity target) {
    // The decor view is the search root, so the activity must have set its layout first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAddGoodsActivity_ViewBinding(final MyAddGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // Found as a plain View so the same reference can be type-checked into the field and also kept
    // for its listener.
    view = Utils.findRequiredView(source, R.id.iv_goods_photo, "field 'ivGoodsPhoto' and method 'onViewClicked'");
    target.ivGoodsPhoto = Utils.castView(view, R.id.iv_goods_photo, "field 'ivGoodsPhoto'", ImageView.class);
    viewIvGoodsPhoto = view;
    // ButterKnife's debouncing listener ignores a click that arrives while the previous click is
    // still inside its debounce window, limiting rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup throws with the field name if the id is missing or the view has the wrong type.
    target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'etGoodsName'", EditText.class);
    target.etGoodsLink = Utils.findRequiredViewAsType(source, R.id.et_goods_link, "field 'etGoodsLink'", EditText.class);
    target.etGoodsMin = Utils.findRequiredViewAsType(source, R.id.et_goods_min, "field 'etGoodsMin'", EditText.class);
    target.etGoodsMax = Utils.findRequiredViewAsType(source, R.id.et_goods_max, "field 'etGoodsMax'", EditText.class);
    target.cbGoodsOnSale = Utils.findRequiredViewAsType(source, R.id.cb_goods_on_sale, "field 'cbGoodsOnSale'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_goods_save, "method 'onViewClicked'");
    viewBtnGoodsSave = view;
    // Save clicks go through the same shared handler, which dispatches on R.id.btn_goods_save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddGoodsActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.ivGoodsPhoto = null;
    target.etGoodsName = null;
    target.etGoodsLink = null;
    target.etGoodsMin = null;
    target.etGoodsMax = null;
    target.cbGoodsOnSale = null;

    // Each listener captured the activity, so removing all three keeps the views from holding it
    // after unbind.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvGoodsPhoto.setOnClickListener(null);
    viewIvGoodsPhoto = null;
    viewBtnGoodsSave.setOnClickListener(null);
    viewBtnGoodsSave = null;
  }
}
