/*
 * Connects TopicParticipationFragment to its layout: each required view is looked up by id and
 * stored in the fragment's matching field, and the send and back views get debounced click
 * listeners that both call onClickView. unbind undoes all of this by nulling the fields and
 * removing the listeners.
 */
package com.video.yx.video.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;

public class TopicParticipationFragment_ViewBinding implements Unbinder {
  private TopicParticipationFragment target;

  /**
   * Kept so that unbind can remove the listener that the constructor attached.
   */
  private View sendTopicView;

  private View backView;

  public TopicParticipationFragment_ViewBinding(final TopicParticipationFragment target,
      View source) {
    this.target = target;

    View view;
    target.rvAtpRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_atp_recyclerView, "field 'rvAtpRecyclerView'", RecyclerView.class);
    target.srlAtpRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_atp_refreshLayout, "field 'srlAtpRefreshLayout'", SmartRefreshLayout.class);
    target.llAtpLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.ll_atp_layoutEmpty, "field 'llAtpLayoutEmpty'", LinearLayout.class);
    // The view is looked up first and then cast, because it serves both as a field and as a click
    // source; a missing or wrongly typed view fails here with the quoted description.
    view = Utils.findRequiredView(source, R.id.iv_atp_sendTopic, "field 'ivAtpSendTopic' and method 'onClickView'");
    target.ivAtpSendTopic = Utils.castView(view, R.id.iv_atp_sendTopic, "field 'ivAtpSendTopic'", RelativeLayout.class);
    sendTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.rvAtpTitlePic = Utils.findRequiredViewAsType(source, R.id.rv_atp_titlePic, "field 'rvAtpTitlePic'", ImageView.class);
    target.tvAtpTitle = Utils.findRequiredViewAsType(source, R.id.tv_atp_title, "field 'tvAtpTitle'", TextView.class);
    target.tvAtpDianZanNum = Utils.findRequiredViewAsType(source, R.id.tv_atp_dianZanNum, "field 'tvAtpDianZanNum'", TextView.class);
    target.tvAtpDesc = Utils.findRequiredViewAsType(source, R.id.tv_atp_desc, "field 'tvAtpDesc'", TextView.class);
    // The back view is used only for clicks and is stored in no fragment field.
    view = Utils.findRequiredView(source, R.id.iv_atp_back, "method 'onClickView'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    TopicParticipationFragment target = this.target;
    // A second unbind throws instead of failing silently, because target was set to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what makes the fragment's null checks on srlAtpRefreshLayout skip work
    // after unbinding.
    target.rvAtpRecyclerView = null;
    target.srlAtpRefreshLayout = null;
    target.llAtpLayoutEmpty = null;
    target.ivAtpSendTopic = null;
    target.rvAtpTitlePic = null;
    target.tvAtpTitle = null;
    target.tvAtpDianZanNum = null;
    target.tvAtpDesc = null;

    sendTopicView.setOnClickListener(null);
    sendTopicView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
