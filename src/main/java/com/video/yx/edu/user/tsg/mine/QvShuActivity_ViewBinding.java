/*
 * Connects the views of an activity layout to the fields of QvShuActivity, and later releases
 * them. One constructor looks up each view by resource id inside a given root and assigns it to
 * the matching field, cast to that field's widget type. unbind then nulls each of those fields and
 * the stored target. The two steps must run in that order, and unbind may run only once, because
 * the stored target is the only state and the first unbind clears it.
 */
package com.video.yx.edu.user.tsg.mine;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class QvShuActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is non-null from construction until the first unbind,
   * and it also records whether unbinding has already happened.
   */
  private QvShuActivity target;

  /**
   * Binds against the window's decor view, the root of everything the activity has set as content.
   * The activity must already have its layout in place when this runs, or the lookups fail.
   */
  public QvShuActivity_ViewBinding(QvShuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, so the same lookups can run against any view tree. Each lookup throws
   * an exception naming the field when the id is absent or the view has the wrong type. A layout
   * change that drops or retypes one of these ids therefore breaks binding at once, not later.
   */
  public QvShuActivity_ViewBinding(QvShuActivity target, View source) {
    this.target = target;

    // Fields are assigned one after another, so if a later lookup throws, the earlier fields of
    // the target are already set.
    target.ivApBack = Utils.findRequiredViewAsType(source, R.id.iv_ap_back, "field 'ivApBack'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.newsMainPager = Utils.findRequiredViewAsType(source, R.id.news_main_pager, "field 'newsMainPager'", ViewPager.class);
    target.dian = Utils.findRequiredViewAsType(source, R.id.dian, "field 'dian'", LinearLayout.class);
    target.civAqvTwo = Utils.findRequiredViewAsType(source, R.id.civ_aqv_two, "field 'civAqvTwo'", CircleImageView.class);
    target.tvAqvTwoName = Utils.findRequiredViewAsType(source, R.id.tv_aqv_twoName, "field 'tvAqvTwoName'", TextView.class);
    target.tvAqvTotalSeeTwo = Utils.findRequiredViewAsType(source, R.id.tv_aqv_totalSeeTwo, "field 'tvAqvTotalSeeTwo'", TextView.class);
    target.civAqvOne = Utils.findRequiredViewAsType(source, R.id.civ_aqv_one, "field 'civAqvOne'", CircleImageView.class);
    target.tvAqvOneName = Utils.findRequiredViewAsType(source, R.id.tv_aqv_oneName, "field 'tvAqvOneName'", TextView.class);
    target.tvAqvTotalSeeOne = Utils.findRequiredViewAsType(source, R.id.tv_aqv_totalSeeOne, "field 'tvAqvTotalSeeOne'", TextView.class);
    target.civAqvThree = Utils.findRequiredViewAsType(source, R.id.civ_aqv_three, "field 'civAqvThree'", CircleImageView.class);
    target.tvAqvThreeName = Utils.findRequiredViewAsType(source, R.id.tv_aqv_threeName, "field 'tvAqvThreeName'", TextView.class);
    target.tvAqvTotalSeethree = Utils.findRequiredViewAsType(source, R.id.tv_aqv_totalSeethree, "field 'tvAqvTotalSeethree'", TextView.class);
    target.rlAqNameAndNum = Utils.findRequiredViewAsType(source, R.id.rl_aq_nameAndNum, "field 'rlAqNameAndNum'", RelativeLayout.class);
    target.tvAqvNum = Utils.findRequiredViewAsType(source, R.id.tv_aqv_num, "field 'tvAqvNum'", TextView.class);
    target.cvAqvUseImg = Utils.findRequiredViewAsType(source, R.id.cv_aqv_useImg, "field 'cvAqvUseImg'", CircleImageView.class);
    target.cvAqvUseName = Utils.findRequiredViewAsType(source, R.id.cv_aqv_useName, "field 'cvAqvUseName'", TextView.class);
    target.tvAqvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_aqv_totalNum, "field 'tvAqvTotalNum'", TextView.class);
    target.llAqvBottomOne = Utils.findRequiredViewAsType(source, R.id.ll_aqv_bottomOne, "field 'llAqvBottomOne'", LinearLayout.class);
    target.tvAqvNumTwo = Utils.findRequiredViewAsType(source, R.id.tv_aqv_numTwo, "field 'tvAqvNumTwo'", TextView.class);
    target.cvAqvUseImgTwo = Utils.findRequiredViewAsType(source, R.id.cv_aqv_useImgTwo, "field 'cvAqvUseImgTwo'", CircleImageView.class);
    target.cvAqvUseNameTwo = Utils.findRequiredViewAsType(source, R.id.cv_aqv_useNameTwo, "field 'cvAqvUseNameTwo'", TextView.class);
    target.tvAqvTotalNumTwo = Utils.findRequiredViewAsType(source, R.id.tv_aqv_totalNumTwo, "field 'tvAqvTotalNumTwo'", TextView.class);
    target.llAqvBottomTwo = Utils.findRequiredViewAsType(source, R.id.ll_aqv_bottomTwo, "field 'llAqvBottomTwo'", LinearLayout.class);
    target.tvAqvNumThree = Utils.findRequiredViewAsType(source, R.id.tv_aqv_numThree, "field 'tvAqvNumThree'", TextView.class);
    target.cvAqvUseImgThree = Utils.findRequiredViewAsType(source, R.id.cv_aqv_useImgThree, "field 'cvAqvUseImgThree'", CircleImageView.class);
    target.cvAqvUseNameThree = Utils.findRequiredViewAsType(source, R.id.cv_aqv_useNameThree, "field 'cvAqvUseNameThree'", TextView.class);
    target.tvAqvTotalNumThree = Utils.findRequiredViewAsType(source, R.id.tv_aqv_totalNumThree, "field 'tvAqvTotalNumThree'", TextView.class);
    target.llAqvBottomThree = Utils.findRequiredViewAsType(source, R.id.ll_aqv_bottomThree, "field 'llAqvBottomThree'", LinearLayout.class);
    target.tvAqvLookBdMore = Utils.findRequiredViewAsType(source, R.id.tv_aqv_lookBdMore, "field 'tvAqvLookBdMore'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing it, so the field is marked cleared first and
    // the nulling below still has the activity to work on.
    QvShuActivity target = this.target;
    // A second call finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the views be collected once the activity is done with
    // them. Any code in the activity that reads these fields afterwards gets null.
    target.ivApBack = null;
    target.tvTitleName = null;
    target.newsMainPager = null;
    target.dian = null;
    target.civAqvTwo = null;
    target.tvAqvTwoName = null;
    target.tvAqvTotalSeeTwo = null;
    target.civAqvOne = null;
    target.tvAqvOneName = null;
    target.tvAqvTotalSeeOne = null;
    target.civAqvThree = null;
    target.tvAqvThreeName = null;
    target.tvAqvTotalSeethree = null;
    target.rlAqNameAndNum = null;
    target.tvAqvNum = null;
    target.cvAqvUseImg = null;
    target.cvAqvUseName = null;
    target.tvAqvTotalNum = null;
    target.llAqvBottomOne = null;
    target.tvAqvNumTwo = null;
    target.cvAqvUseImgTwo = null;
    target.cvAqvUseNameTwo = null;
    target.tvAqvTotalNumTwo = null;
    target.llAqvBottomTwo = null;
    target.tvAqvNumThree = null;
    target.cvAqvUseImgThree = null;
    target.cvAqvUseNameThree = null;
    target.tvAqvTotalNumThree = null;
    target.llAqvBottomThree = null;
    target.tvAqvLookBdMore = null;
  }
}
