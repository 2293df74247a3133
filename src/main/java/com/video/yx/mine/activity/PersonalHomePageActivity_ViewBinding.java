/*
 * Binds the views of the personal home page layout to fields of PersonalHomePageActivity and sends
 * clicks on thirteen of them to its single onViewClicked method. The constructor looks each id up
 * under a source view and casts it to the field's declared type. For each clickable view it also
 * keeps the view in a private holder so that unbind can detach the listener later. unbind may run
 * only once: it nulls every bound field on the activity and then clears each listener, so the
 * views no longer refer to the activity.
 */
package com.video.yx.mine.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalHomePageActivity_ViewBinding implements Unbinder {
  /**
   * Refers to the activity only between construction and unbind; a null value means the bindings
   * have already been cleared.
   */
  private PersonalHomePageActivity target;

  /**
   * Each clickable view is stored in a holder like this one only so that unbind can remove its
   * listener after the activity's own fields are nulled.
   */
  private View viewIvChangeBg;

  private View viewIvChat;

  private View viewRelDianpu;

  private View viewGxqm;

  private View viewTvFans;

  private View viewFansText;

  private View viewTvFollow;

  private View viewFollowText;

  private View viewTvZp;

  private View viewTvLike;

  private View viewIvBack;

  private View viewTvGuanzhu;

  private View viewIvMore;

  /**
   * Searches the window's decor view, so this works only after the activity's content view is set;
   * before that, the first required lookup throws.
   */
  public PersonalHomePageActivity_ViewBinding(PersonalHomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id makes findRequiredView throw an IllegalStateException whose message names the
   * field and method. A view of the wrong type makes castView throw. Either way binding stops at
   * the first failure, and the fields assigned before it stay set.
   */
  public PersonalHomePageActivity_ViewBinding(final PersonalHomePageActivity target, View source) {
    this.target = target;

    // One reusable local carries each clickable view through lookup, cast, storage in its holder
    // and listener setup.
    View view;
    // The description names both the field and the click method, so a failed lookup reports which
    // binding needed this view.
    view = Utils.findRequiredView(source, R.id.iv_change_bg, "field 'mIvChangeBg' and method 'onViewClicked'");
    target.mIvChangeBg = Utils.castView(view, R.id.iv_change_bg, "field 'mIvChangeBg'", ImageView.class);
    viewIvChangeBg = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled. It then passes the clicked view to onViewClicked, which lets one handler serve
    // every clickable view here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the final constructor parameter captured by this listener, so the view keeps
        // the activity reachable until unbind removes the listener.
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in a single call and need no holder field.
    target.mIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'mIvHeadIcon'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_chat, "field 'mIvChat' and method 'onViewClicked'");
    target.mIvChat = Utils.castView(view, R.id.iv_chat, "field 'mIvChat'", ImageView.class);
    viewIvChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlHeadIcon = Utils.findRequiredViewAsType(source, R.id.rl_head_icon, "field 'mRlHeadIcon'", RelativeLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_dianpu, "field 'mRelDianpu' and method 'onViewClicked'");
    target.mRelDianpu = Utils.castView(view, R.id.rel_dianpu, "field 'mRelDianpu'", RelativeLayout.class);
    viewRelDianpu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gxqm, "field 'mGxqm' and method 'onViewClicked'");
    target.mGxqm = Utils.castView(view, R.id.gxqm, "field 'mGxqm'", TextView.class);
    viewGxqm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mRlPersonalInfo = Utils.findRequiredViewAsType(source, R.id.rl_personal_info, "field 'mRlPersonalInfo'", LinearLayout.class);
    // tv_fans and fans_text are two separate clickable views that share the same handler;
    // tv_follow and follow_text below repeat this pairing.
    view = Utils.findRequiredView(source, R.id.tv_fans, "field 'mTvFans' and method 'onViewClicked'");
    target.mTvFans = Utils.castView(view, R.id.tv_fans, "field 'mTvFans'", TextView.class);
    viewTvFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans_text, "field 'mFansText' and method 'onViewClicked'");
    target.mFansText = Utils.castView(view, R.id.fans_text, "field 'mFansText'", TextView.class);
    viewFansText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'mTvFollow' and method 'onViewClicked'");
    target.mTvFollow = Utils.castView(view, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    viewTvFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_text, "field 'mFollowText' and method 'onViewClicked'");
    target.mFollowText = Utils.castView(view, R.id.follow_text, "field 'mFollowText'", TextView.class);
    viewFollowText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The thumb count and its caption get fields but no listener, unlike the fans and follow pairs
    // above.
    target.mTvThumb = Utils.findRequiredViewAsType(source, R.id.tv_thumb, "field 'mTvThumb'", TextView.class);
    target.mThumbText = Utils.findRequiredViewAsType(source, R.id.thumb_text, "field 'mThumbText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zp, "field 'mTvZp' and method 'onViewClicked'");
    target.mTvZp = Utils.castView(view, R.id.tv_zp, "field 'mTvZp'", TextView.class);
    viewTvZp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'mTvLike' and method 'onViewClicked'");
    target.mTvLike = Utils.castView(view, R.id.tv_like, "field 'mTvLike'", TextView.class);
    viewTvLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mNewsMainPager = Utils.findRequiredViewAsType(source, R.id.news_main_pager, "field 'mNewsMainPager'", ViewPager.class);
    // findRequiredView with no type returns a plain View, so mView, mViewZp, mViewLike and
    // view_line need no cast.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mTitleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'mTitleLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", LinearLayout.class);
    target.mInvitations = Utils.findRequiredViewAsType(source, R.id.Invitations, "field 'mInvitations'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_guanzhu, "field 'tv_guanzhu' and method 'onViewClicked'");
    target.tv_guanzhu = Utils.castView(view, R.id.tv_guanzhu, "field 'tv_guanzhu'", TextView.class);
    viewTvGuanzhu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mViewZp = Utils.findRequiredView(source, R.id.view_zp, "field 'mViewZp'");
    target.mViewLike = Utils.findRequiredView(source, R.id.view_like, "field 'mViewLike'");
    target.tv_dengji = Utils.findRequiredViewAsType(source, R.id.tv_dengji, "field 'tv_dengji'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onViewClicked'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    // This id comes from another package's R class rather than com.video.yx.R. The lookup still
    // searches the same source tree, so the layout must contain a view carrying that id value.
    target.tv_title = Utils.findRequiredViewAsType(source, com.tencent.liteav.demo.videorecord.R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local before nulling the field lets the rest of the method clear the
    // activity's fields while the binding already reads as cleared.
    PersonalHomePageActivity target = this.target;
    // On a second call target is already null, so this throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references into the view hierarchy.
    target.mIvChangeBg = null;
    target.mIvHeadIcon = null;
    target.mIvChat = null;
    target.mRlHeadIcon = null;
    target.mTvName = null;
    target.mTvId = null;
    target.mTvPhone = null;
    target.mRelDianpu = null;
    target.mGxqm = null;
    target.mTvSex = null;
    target.mRlPersonalInfo = null;
    target.mTvFans = null;
    target.mFansText = null;
    target.mTvFollow = null;
    target.mFollowText = null;
    target.mTvThumb = null;
    target.mThumbText = null;
    target.mTvZp = null;
    target.mTvLike = null;
    target.mNewsMainPager = null;
    target.mView = null;
    target.mTitleLl = null;
    target.mIvBack = null;
    target.mRlTitle = null;
    target.mInvitations = null;
    target.tv_guanzhu = null;
    target.mViewZp = null;
    target.mViewLike = null;
    target.tv_dengji = null;
    target.iv_more = null;
    target.appBarLayout = null;
    target.view_line = null;
    target.tv_title = null;

    // The holders are never null here, because a constructor that fails throws before any binding
    // object exists. Removing each listener releases the activity captured by its anonymous class.
    viewIvChangeBg.setOnClickListener(null);
    viewIvChangeBg = null;
    viewIvChat.setOnClickListener(null);
    viewIvChat = null;
    viewRelDianpu.setOnClickListener(null);
    viewRelDianpu = null;
    viewGxqm.setOnClickListener(null);
    viewGxqm = null;
    viewTvFans.setOnClickListener(null);
    viewTvFans = null;
    viewFansText.setOnClickListener(null);
    viewFansText = null;
    viewTvFollow.setOnClickListener(null);
    viewTvFollow = null;
    viewFollowText.setOnClickListener(null);
    viewFollowText = null;
    viewTvZp.setOnClickListener(null);
    viewTvZp = null;
    viewTvLike.setOnClickListener(null);
    viewTvLike = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvGuanzhu.setOnClickListener(null);
    viewTvGuanzhu = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
  }
}
