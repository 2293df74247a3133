/*
 * Binds PersonalInfoActivity's layout: sixteen views become activity fields, and seven clickable
 * views forward clicks to the activity's onViewClicked. Four of the clickable views are also
 * fields. profile_fans, view_guanzhu and bt_changebg are bound only for clicks and are kept solely
 * in private holders. unbind may be called once; it nulls the activity fields and then detaches
 * all seven listeners.
 */
package com.video.yx.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.video.yx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  private View viewIvBack;

  private View viewProfileImage;

  private View viewRightTv;

  private View viewGxqm;

  private View viewProfileFans;

  private View viewGuanzhu;

  private View viewBtChangeBg;

  /**
   * Lookups start at the decor view, so the content view must already be set when this runs.
   */
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    // iv_back is cast to LinearLayout on this page, so the layout's view under that id must be a
    // LinearLayout or a subclass, or castView throws.
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", LinearLayout.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'mProfileImage' and method 'onViewClicked'");
    target.mProfileImage = Utils.castView(view, R.id.profile_image, "field 'mProfileImage'", CircleImageView.class);
    viewProfileImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    target.mIvSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'mIvSex'", ImageView.class);
    // The fans, follow and thumb text views are plain fields here; the clicks on this page go to
    // separate views bound later, such as profile_fans.
    target.mTvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'mTvFans'", TextView.class);
    target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    target.mTvThumb = Utils.findRequiredViewAsType(source, R.id.tv_thumb, "field 'mTvThumb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    viewRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutTtitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTtitle'", LinearLayout.class);
    // The field's type is the RefreshLayout interface, so the view found under this id must
    // implement it or the cast fails.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.gxqm, "field 'gxqm' and method 'onViewClicked'");
    target.gxqm = Utils.castView(view, R.id.gxqm, "field 'gxqm'", TextView.class);
    viewGxqm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.yhid = Utils.findRequiredViewAsType(source, R.id.yhid, "field 'yhid'", TextView.class);
    // iv_change_bg is bound as a field without a listener; the click handler in this binding is on
    // bt_changebg instead.
    target.iv_change_bg = Utils.findRequiredViewAsType(source, R.id.iv_change_bg, "field 'iv_change_bg'", ImageView.class);
    target.worksRecyclerView = Utils.findRequiredViewAsType(source, R.id.works_recyclerView, "field 'worksRecyclerView'", RecyclerView.class);
    target.moneyGrade = Utils.findRequiredViewAsType(source, R.id.moneygrade, "field 'moneyGrade'", TextView.class);
    // This is a method-only binding: the description names just onViewClicked, and the view is
    // stored only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.profile_fans, "method 'onViewClicked'");
    viewProfileFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_guanzhu, "method 'onViewClicked'");
    viewGuanzhu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_changebg, "method 'onViewClicked'");
    viewBtChangeBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes any repeated unbind throw rather than null the fields a second
    // time.
    PersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mProfileImage = null;
    target.mTvName = null;
    target.mTvBirthday = null;
    target.mIvSex = null;
    target.mTvFans = null;
    target.mTvFollow = null;
    target.mTvThumb = null;
    target.rightTv = null;
    target.layoutTtitle = null;
    target.refreshLayout = null;
    target.gxqm = null;
    target.yhid = null;
    target.iv_change_bg = null;
    target.worksRecyclerView = null;
    target.moneyGrade = null;

    // Removing each listener releases the activity captured by its anonymous class.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewProfileImage.setOnClickListener(null);
    viewProfileImage = null;
    viewRightTv.setOnClickListener(null);
    viewRightTv = null;
    viewGxqm.setOnClickListener(null);
    viewGxqm = null;
    viewProfileFans.setOnClickListener(null);
    viewProfileFans = null;
    viewGuanzhu.setOnClickListener(null);
    viewGuanzhu = null;
    viewBtChangeBg.setOnClickListener(null);
    viewBtChangeBg = null;
  }
}
