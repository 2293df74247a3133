/*
 * Wires MineFragment to its inflated layout. Ten views are stored into the fragment's fields, and
 * 33 views get a debounced click listener that forwards to the fragment's single
 * onViewClicked(View) handler; three views are both. Every click target is also kept in a private
 * field of this binding, because unbind needs those references to detach the listeners after it
 * has cleared the fragment's fields. The constructor runs once per inflated view and unbind once
 * afterwards; a second unbind throws.
 */
package com.video.yx.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; a null value marks the bindings as
   * already cleared.
   */
  private MineFragment target;

  /**
   * Each view* field holds one click target so unbind can remove its listener; for the 30 targets
   * that have no field in the fragment, this is the only reference kept to them.
   */
  private View viewHeadIcon;

  private View viewMore;

  private View viewLlFmStudyKc;

  private View viewLlMyFollowFriends;

  private View viewLlMyCollection;

  private View viewIvSetting;

  private View viewRlCertification;

  private View viewLlMsg;

  private View viewAlldingdan;

  private View viewRlCustomservice;

  private View viewHeadErweima;

  private View viewLlChongzhi;

  private View viewAllliwu;

  private View viewAllshangpin;

  private View viewAllgongzhonghao;

  private View viewWechatshequn;

  private View viewNewInformationLayout;

  private View viewAllshops;

  private View viewAddressManage;

  private View viewCollect;

  private View viewTeacherV;

  private View viewMineCurriculumV;

  private View viewCurriculumOrderV;

  private View viewPurchasedCurriculumV;

  private View viewLookRecordV;

  private View viewLlPlayback;

  private View viewLlHongbao;

  private View viewAlltongshuguan;

  private View viewTongshuguanAllbaby;

  private View viewTongshuguanAllxuexi;

  private View viewTongshuguanAlljiangkang;

  private View viewTongshuguanAlljifen;

  private View viewTongshuguanAlldingdan;

  /**
   * Every lookup runs against source, the inflated root. If a required id is absent, the Utils
   * call throws IllegalStateException carrying the quoted description, so the layout and these ids
   * must stay in step.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    // Assigned before any lookup so that unbind can later tell whether it has already run.
    this.target = target;

    View view;
    // For views that are both a field and a click target, the view is found once untyped and then
    // cast, so one lookup serves both uses; castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.head_icon, "field 'mHeadIcon' and method 'onViewClicked'");
    target.mHeadIcon = Utils.castView(view, R.id.head_icon, "field 'mHeadIcon'", ImageView.class);
    viewHeadIcon = view;
    // The listener captures the final target parameter rather than reading this.target, so it does
    // not depend on the binding's field, which unbind nulls before it removes the listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All 33 listeners call this same method with the clicked view, so onViewClicked must tell
        // the targets apart by the view's id.
        target.onViewClicked(v);
      }
    });
    // Display-only views are found and type-checked in one call and get no listener.
    target.mTvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'mTvUserNickname'", TextView.class);
    target.mTvMineUerId = Utils.findRequiredViewAsType(source, R.id.tv_mine_uer_id, "field 'mTvMineUerId'", TextView.class);
    target.tvTotalRevenue = Utils.findRequiredViewAsType(source, R.id.tv_total_revenue, "field 'tvTotalRevenue'", TextView.class);
    target.tv_information = Utils.findRequiredViewAsType(source, R.id.tv_information, "field 'tv_information'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", ImageView.class);
    viewMore = view;
    // DebouncingOnClickListener keeps one enabled flag for all instances: after a doClick it stays
    // off until a re-enable posted through the clicked view runs on the main thread, so a second
    // tap in that window, on this view or any other bound one, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field is typed LinearLayout, so changing this widget's type in the layout without
    // changing the field makes binding fail at runtime.
    view = Utils.findRequiredView(source, R.id.ll_fm_studyKc, "field 'llFmStudyKc' and method 'onViewClicked'");
    target.llFmStudyKc = Utils.castView(view, R.id.ll_fm_studyKc, "field 'llFmStudyKc'", LinearLayout.class);
    viewLlFmStudyKc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Stored as a plain View, so no cast or type check is applied.
    target.vwFmLineTwo = Utils.findRequiredView(source, R.id.vw_fm_lineTwo, "field 'vwFmLineTwo'");
    target.tvTotalStudyHour = Utils.findRequiredViewAsType(source, R.id.tv_total_studyHour, "field 'tvTotalStudyHour'", TextView.class);
    target.tvTotalStudyMin = Utils.findRequiredViewAsType(source, R.id.tv_total_studyMin, "field 'tvTotalStudyMin'", TextView.class);
    // From here on the views are click targets only: the fragment gets no field for them, and the
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.ll_my_follow_friends, "method 'onViewClicked'");
    viewLlMyFollowFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_collection, "method 'onViewClicked'");
    viewLlMyCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // On a missing id, the exception text names the handler that could not be attached, since no
    // field is involved.
    view = Utils.findRequiredView(source, R.id.rl_certification, "method 'onViewClicked'");
    viewRlCertification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_msg, "method 'onViewClicked'");
    viewLlMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.alldingdan, "method 'onViewClicked'");
    viewAlldingdan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customservice, "method 'onViewClicked'");
    viewRlCustomservice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_erweima, "method 'onViewClicked'");
    viewHeadErweima = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chongzhi, "method 'onViewClicked'");
    viewLlChongzhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.allliwu, "method 'onViewClicked'");
    viewAllliwu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each block is independent of the others, so their order has no effect; a new click target
    // needs a lookup block here, a view* field above and a matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.allshangpin, "method 'onViewClicked'");
    viewAllshangpin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.allgongzhonghao, "method 'onViewClicked'");
    viewAllgongzhonghao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechatshequn, "method 'onViewClicked'");
    viewWechatshequn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_information_layout, "method 'onViewClicked'");
    viewNewInformationLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.allshops, "method 'onViewClicked'");
    viewAllshops = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_manage, "method 'onViewClicked'");
    viewAddressManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect, "method 'onViewClicked'");
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher_v, "method 'onViewClicked'");
    viewTeacherV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_curriculum_v, "method 'onViewClicked'");
    viewMineCurriculumV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.curriculum_order_v, "method 'onViewClicked'");
    viewCurriculumOrderV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // As with every other target, a null check is not needed: findRequiredView either returns a
    // view or throws.
    view = Utils.findRequiredView(source, R.id.purchased_curriculum_v, "method 'onViewClicked'");
    viewPurchasedCurriculumV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_record_v, "method 'onViewClicked'");
    viewLookRecordV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_playback, "method 'onViewClicked'");
    viewLlPlayback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hongbao, "method 'onViewClicked'");
    viewLlHongbao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.alltongshuguan, "method 'onViewClicked'");
    viewAlltongshuguan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tongshuguan_allbaby, "method 'onViewClicked'");
    viewTongshuguanAllbaby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tongshuguan_allxuexi, "method 'onViewClicked'");
    viewTongshuguanAllxuexi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tongshuguan_alljiangkang, "method 'onViewClicked'");
    viewTongshuguanAlljiangkang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tongshuguan_alljifen, "method 'onViewClicked'");
    viewTongshuguanAlljifen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last of the 30 click-only targets; at this point all 33 view* fields are non-null, which
    // unbind relies on when it calls setOnClickListener on each.
    view = Utils.findRequiredView(source, R.id.tongshuguan_alldingdan, "method 'onViewClicked'");
    viewTongshuguanAlldingdan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears everything the constructor set, so that neither the fragment nor this binding keeps
   * view references once the fragment's view is gone.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target already null and throws, so unbind must be called exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so any later call fails fast at the check above.
    this.target = null;

    // Only the ten fragment fields are cleared here; the click-only views were never assigned into
    // the fragment.
    target.mHeadIcon = null;
    target.mTvUserNickname = null;
    target.mTvMineUerId = null;
    target.tvTotalRevenue = null;
    target.tv_information = null;
    target.more = null;
    target.llFmStudyKc = null;
    target.vwFmLineTwo = null;
    target.tvTotalStudyHour = null;
    target.tvTotalStudyMin = null;

    // Each listener is removed before its reference is dropped; the listener holds the fragment,
    // so leaving it on a view that outlives the fragment would keep the fragment reachable.
    viewHeadIcon.setOnClickListener(null);
    viewHeadIcon = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewLlFmStudyKc.setOnClickListener(null);
    viewLlFmStudyKc = null;
    viewLlMyFollowFriends.setOnClickListener(null);
    viewLlMyFollowFriends = null;
    viewLlMyCollection.setOnClickListener(null);
    viewLlMyCollection = null;
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewRlCertification.setOnClickListener(null);
    viewRlCertification = null;
    viewLlMsg.setOnClickListener(null);
    viewLlMsg = null;
    viewAlldingdan.setOnClickListener(null);
    viewAlldingdan = null;
    viewRlCustomservice.setOnClickListener(null);
    viewRlCustomservice = null;
    viewHeadErweima.setOnClickListener(null);
    viewHeadErweima = null;
    viewLlChongzhi.setOnClickListener(null);
    viewLlChongzhi = null;
    viewAllliwu.setOnClickListener(null);
    viewAllliwu = null;
    viewAllshangpin.setOnClickListener(null);
    viewAllshangpin = null;
    viewAllgongzhonghao.setOnClickListener(null);
    viewAllgongzhonghao = null;
    viewWechatshequn.setOnClickListener(null);
    viewWechatshequn = null;
    viewNewInformationLayout.setOnClickListener(null);
    viewNewInformationLayout = null;
    viewAllshops.setOnClickListener(null);
    viewAllshops = null;
    viewAddressManage.setOnClickListener(null);
    viewAddressManage = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewTeacherV.setOnClickListener(null);
    viewTeacherV = null;
    // Pairs follow the constructor's order; each view* field set there needs a pair here, or its
    // listener stays attached after unbind.
    viewMineCurriculumV.setOnClickListener(null);
    viewMineCurriculumV = null;
    viewCurriculumOrderV.setOnClickListener(null);
    viewCurriculumOrderV = null;
    viewPurchasedCurriculumV.setOnClickListener(null);
    viewPurchasedCurriculumV = null;
    viewLookRecordV.setOnClickListener(null);
    viewLookRecordV = null;
    viewLlPlayback.setOnClickListener(null);
    viewLlPlayback = null;
    viewLlHongbao.setOnClickListener(null);
    viewLlHongbao = null;
    viewAlltongshuguan.setOnClickListener(null);
    viewAlltongshuguan = null;
    viewTongshuguanAllbaby.setOnClickListener(null);
    viewTongshuguanAllbaby = null;
    viewTongshuguanAllxuexi.setOnClickListener(null);
    viewTongshuguanAllxuexi = null;
    viewTongshuguanAlljiangkang.setOnClickListener(null);
    viewTongshuguanAlljiangkang = null;
    viewTongshuguanAlljifen.setOnClickListener(null);
    viewTongshuguanAlljifen = null;
    viewTongshuguanAlldingdan.setOnClickListener(null);
    // Last pair; after it the binding keeps no reference to the fragment or to any view.
    viewTongshuguanAlldingdan = null;
  }
}
