/*
 * Binds the store personal-info screen's views into fields of StorePersonalInfoActivity and
 * attaches click handlers, then releases both again in unbind. Each clickable view, whether a
 * plain ImageView, a RelativeLayout row or a button, routes its click to the activity's single
 * onViewClicked(View), so that method has to tell them apart by view id. The raw clickable views
 * are also kept in this object's own fields, so unbind can detach their listeners after the
 * activity's fields are cleared. The constructor must run before the activity reads any bound
 * field, and unbind may run only once.
 */
package com.video.yx.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StorePersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null here is how a second unbind call is detected.
   */
  private StorePersonalInfoActivity target;

  /**
   * Each of these eleven fields keeps one clickable view only so that unbind can remove its
   * listener.
   */
  private View ivBackView;

  private View rlMyAddressView;

  private View rlNicknameView;

  private View rlSexView;

  private View rlBirthdayView;

  private View rlCategoryArtistView;

  private View rlMyAlbumView;

  private View llHeadIconView;

  private View rlAccount8090View;

  private View ivShowPhoneView;

  private View submitView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public StorePersonalInfoActivity_ViewBinding(StorePersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id that is missing from source, or whose view has the wrong type, throws
   * IllegalStateException, and the quoted text names the field or method in that message.
   */
  public StorePersonalInfoActivity_ViewBinding(final StorePersonalInfoActivity target, View source) {
    this.target = target;
    View view;
    target.birthDay = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'birthDay'", TextView.class);
    // Clickable views are looked up once as a plain View, then cast to the field type, so one
    // lookup serves both the activity field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener suppresses rapid repeat clicks; every row's handler forwards the
    // clicked view to the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    // The layout must use this circular image view class for iv_head_photo, or the typed lookup
    // throws.
    target.mIvHeadPhoto = Utils.findRequiredViewAsType(source, R.id.iv_head_photo, "field 'mIvHeadPhoto'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_head_icon, "field 'mLlHeadIcon' and method 'onViewClicked'");
    target.mLlHeadIcon = Utils.castView(view, R.id.ll_head_icon, "field 'mLlHeadIcon'", RelativeLayout.class);
    llHeadIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The nickname is bound as an EditText, so a TextView in the layout at this id would fail the
    // cast.
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_nickname, "field 'mRlNickname' and method 'onViewClicked'");
    target.mRlNickname = Utils.castView(view, R.id.rl_nickname, "field 'mRlNickname'", RelativeLayout.class);
    rlNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTv8090Account = Utils.findRequiredViewAsType(source, R.id.tv_8090_account, "field 'mTv8090Account'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'mRlSex' and method 'onViewClicked'");
    target.mRlSex = Utils.castView(view, R.id.rl_sex, "field 'mRlSex'", RelativeLayout.class);
    rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'mRlBirthday' and method 'onViewClicked'");
    target.mRlBirthday = Utils.castView(view, R.id.rl_birthday, "field 'mRlBirthday'", RelativeLayout.class);
    rlBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_category_artist, "field 'mRlCategoryArtist' and method 'onViewClicked'");
    target.mRlCategoryArtist = Utils.castView(view, R.id.rl_category_artist, "field 'mRlCategoryArtist'", RelativeLayout.class);
    rlCategoryArtistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_album, "field 'mRlMyAlbum' and method 'onViewClicked'");
    target.mRlMyAlbum = Utils.castView(view, R.id.rl_my_album, "field 'mRlMyAlbum'", RelativeLayout.class);
    rlMyAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account_8090, "field 'rlAccount8090' and method 'onViewClicked'");
    target.rlAccount8090 = Utils.castView(view, R.id.rl_account_8090, "field 'rlAccount8090'", RelativeLayout.class);
    rlAccount8090View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvActorsTypeShow = Utils.findRequiredViewAsType(source, R.id.tv_actors_type_show, "field 'mTvActorsTypeShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_show_phone, "field 'iv_show_phone' and method 'onViewClicked'");
    target.iv_show_phone = Utils.castView(view, R.id.iv_show_phone, "field 'iv_show_phone'", ImageView.class);
    ivShowPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // submit and rl_my_address get a click handler but no activity field, so the activity can
    // reach them only through onViewClicked's argument.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_address, "method 'onViewClicked'");
    rlMyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before nulling the field, so the rest of the method still has
    // it; calling unbind twice throws.
    StorePersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from holding the view tree after unbinding.
    target.birthDay = null;
    target.mIvBack = null;
    target.mTvTitleName = null;
    target.mRightImg = null;
    target.mIvHeadPhoto = null;
    target.mLlHeadIcon = null;
    target.mTvNickname = null;
    target.mRlNickname = null;
    target.mTv8090Account = null;
    target.mTvSex = null;
    target.mRlSex = null;
    target.mRlBirthday = null;
    target.mRlCategoryArtist = null;
    target.mRlMyAlbum = null;
    target.rlAccount8090 = null;
    target.mTvActorsTypeShow = null;
    target.iv_show_phone = null;

    // Each listener captures the activity, so leaving it attached would keep the activity
    // reachable from the views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llHeadIconView.setOnClickListener(null);
    llHeadIconView = null;
    rlNicknameView.setOnClickListener(null);
    rlNicknameView = null;
    rlSexView.setOnClickListener(null);
    rlSexView = null;
    rlBirthdayView.setOnClickListener(null);
    rlBirthdayView = null;
    rlCategoryArtistView.setOnClickListener(null);
    rlCategoryArtistView = null;
    rlMyAlbumView.setOnClickListener(null);
    rlMyAlbumView = null;
    rlAccount8090View.setOnClickListener(null);
    rlAccount8090View = null;
    ivShowPhoneView.setOnClickListener(null);
    ivShowPhoneView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    rlMyAddressView.setOnClickListener(null);
    rlMyAddressView = null;
  }
}
