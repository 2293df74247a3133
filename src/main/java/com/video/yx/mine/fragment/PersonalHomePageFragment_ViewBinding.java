/*
 * Wires a PersonalHomePageFragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's field, and attaches click handlers to three views that
 * all route to the fragment's single onViewClicked. These three clickable views are also kept in
 * this object's own fields so unbind can detach their listeners. Construction must happen on the
 * UI thread after inflation. Unbind may run only once, and afterwards the fragment's view fields
 * are null.
 */
package com.video.yx.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.video.yx.R;
import com.video.yx.video.impl.MyScrollView;
import com.video.yx.view.SlidingTabLayout;
import com.video.yx.widget.NewViewPager;
import de.hdodenhof.circleimageview.CircleImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class PersonalHomePageFragment_ViewBinding implements Unbinder {
  private PersonalHomePageFragment target;

  /**
   * The back, follow and chat views are held here only so unbind can clear their listeners; the
   * back and chat views have no field in the fragment.
   */
  private View viewImgBack;

  private View viewImgGuanzhu;

  private View viewIvChat;

  @UiThread
  public PersonalHomePageFragment_ViewBinding(final PersonalHomePageFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so each one must be saved into its own field before the next
    // lookup overwrites it.
    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_personal, "field 'tabLayout'", SlidingTabLayout.class);
    // view_line is bound as a plain View, with no type cast.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.iv_change_bg = Utils.findRequiredViewAsType(source, R.id.iv_change_bg, "field 'iv_change_bg'", ImageView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.rel_view = Utils.findRequiredViewAsType(source, R.id.rel_view, "field 'rel_view'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", LinearLayout.class);
    target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'ivHeadIcon'", CircleImageView.class);
    target.mIvSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'mIvSex'", ImageView.class);
    target.gxqm = Utils.findRequiredViewAsType(source, R.id.gxqm, "field 'gxqm'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvThumb = Utils.findRequiredViewAsType(source, R.id.tv_thumb, "field 'tvThumb'", TextView.class);
    // Looked up once, then both cast into the field and given a listener; the description names
    // both uses, so an error for a missing id mentions each.
    view = Utils.findRequiredView(source, R.id.img_guanzhu, "field 'imgGuanZhu' and method 'onViewClicked'");
    target.imgGuanZhu = Utils.castView(view, R.id.img_guanzhu, "field 'imgGuanZhu'", ImageView.class);
    viewImgGuanzhu = view;
    // Debouncing listener: a rapid repeat click is dropped, and the clicked view is passed through
    // unchanged to the same method the other two views call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_actor_type1, "field 'mTvOne'", TextView.class);
    target.mTvTwo = Utils.findRequiredViewAsType(source, R.id.tv_actor_type2, "field 'mTvTwo'", TextView.class);
    target.mTvThree = Utils.findRequiredViewAsType(source, R.id.tv_actor_type3, "field 'mTvThree'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NewViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.Invitations = Utils.findRequiredViewAsType(source, R.id.Invitations, "field 'Invitations'", TextView.class);
    // The back button has no field in the fragment; only its click is bound.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chat, "method 'onViewClicked'");
    viewIvChat = view;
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
    PersonalHomePageFragment target = this.target;
    // Guards against a double unbind: target is nulled first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.view_line = null;
    target.iv_change_bg = null;
    target.appBarLayout = null;
    target.rel_view = null;
    target.rlTitle = null;
    target.ivHeadIcon = null;
    target.mIvSex = null;
    target.gxqm = null;
    target.tvFans = null;
    target.tvFollow = null;
    target.tvThumb = null;
    target.imgGuanZhu = null;
    target.tvName = null;
    target.tvId = null;
    target.mTvOne = null;
    target.mTvTwo = null;
    target.mTvThree = null;
    target.scrollView = null;
    target.viewPager = null;
    target.refreshLayout = null;
    target.Invitations = null;

    // Listeners are removed before the references are dropped, so views that are still alive no
    // longer call into the fragment.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgGuanzhu.setOnClickListener(null);
    viewImgGuanzhu = null;
    viewIvChat.setOnClickListener(null);
    viewIvChat = null;
  }
}
