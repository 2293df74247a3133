/*
 * Connects BaishiActivity's annotated fields and click handler to its layout. The constructor
 * finds each view by id in source, casts it to the field's type and assigns it to the activity. It
 * attaches click listeners to btn_baishi and iv_back that forward to target.onClick. Both clicked
 * views are kept so that unbind can detach their listeners. unbind then nulls every bound field.
 * It can run only once, because a second call finds target null and throws.
 */
package com.video.yx.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.view.EditClearText;

public class BaishiActivity_ViewBinding implements Unbinder {
  private BaishiActivity target;

  /**
   * Kept only so unbind can remove the listener from btn_baishi.
   */
  private View btnBaishiClickView;

  private View finishClickView;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set, or the lookups fail.
   */
  public BaishiActivity_ViewBinding(BaishiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaishiActivity_ViewBinding(final BaishiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in the message, when the id is missing from
    // source or the view is of another type.
    target.mLinTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'mLinTitle'", LinearLayout.class);
    target.mRelTop = Utils.findRequiredViewAsType(source, R.id.rel_top, "field 'mRelTop'", RelativeLayout.class);
    target.mTitleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'mTitleLl'", LinearLayout.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.mRelInfo = Utils.findRequiredViewAsType(source, R.id.rel_info, "field 'mRelInfo'", RelativeLayout.class);
    target.mTvShifu = Utils.findRequiredViewAsType(source, R.id.tv_shifu, "field 'mTvShifu'", TextView.class);
    target.mEtId = Utils.findRequiredViewAsType(source, R.id.et_Id, "field 'mEtId'", EditClearText.class);
    target.mLayoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'mLayoutPhone'", RelativeLayout.class);
    target.mLinInput = Utils.findRequiredViewAsType(source, R.id.lin_input, "field 'mLinInput'", LinearLayout.class);
    // One lookup serves both the mBtnBaishi field and the click target, and the view is also kept
    // in btnBaishiClickView.
    view = Utils.findRequiredView(source, R.id.btn_baishi, "field 'mBtnBaishi' and method 'onClick'");
    target.mBtnBaishi = Utils.castView(view, R.id.btn_baishi, "field 'mBtnBaishi'", TextView.class);
    btnBaishiClickView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before they reach doClick.
    // The view passed to doClick lets onClick switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvShifuName = Utils.findRequiredViewAsType(source, R.id.tv_shifu_name, "field 'mTvShifuName'", TextView.class);
    target.mTvShifuId = Utils.findRequiredViewAsType(source, R.id.tv_shifu_id, "field 'mTvShifuId'", TextView.class);
    target.mTvShifuHuoyuedu = Utils.findRequiredViewAsType(source, R.id.tv_shifu_huoyuedu, "field 'mTvShifuHuoyuedu'", TextView.class);
    target.rel_tishi = Utils.findRequiredViewAsType(source, R.id.rel_tishi, "field 'rel_tishi'", RelativeLayout.class);
    // iv_back has no field in the activity. It is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    finishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaishiActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinTitle = null;
    target.mRelTop = null;
    target.mTitleLl = null;
    target.mTvTitleName = null;
    target.mIvIcon = null;
    target.iv_bg = null;
    target.mRelInfo = null;
    target.mTvShifu = null;
    target.mEtId = null;
    target.mLayoutPhone = null;
    target.mLinInput = null;
    target.mBtnBaishi = null;
    target.mTvShifuName = null;
    target.mTvShifuId = null;
    target.mTvShifuHuoyuedu = null;
    target.rel_tishi = null;

    // The listeners are removed so the views no longer hold the anonymous listeners that point
    // back to the activity.
    btnBaishiClickView.setOnClickListener(null);
    btnBaishiClickView = null;
    finishClickView.setOnClickListener(null);
    finishClickView = null;
  }
}
