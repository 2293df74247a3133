/*
 * Connects TSGDetailActivity's view fields to its layout and sends taps on eight views to the
 * activity's onClickView. The constructor looks each view up in the source tree and casts it where
 * a field type is declared. unbind reverses this by nulling the fields and detaching every
 * listener. The binding is single use: a second unbind throws.
 */
package com.video.yx.edu.user.tsg.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;
import com.video.yx.edu.user.tsg.view.ExpandTextview.ExpandTextView;
import com.video.yx.edu.user.tsg.view.TSGLineTextView;

public class TSGDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  private TSGDetailActivity target;

  /**
   * Clicked views are held here as well as in target, so unbind can remove their listeners after
   * nulling the activity fields; six of them have no activity field at all.
   */
  private View tvLetDYuYueView;

  private View ivLetDHbView;

  private View ivAetDBackView;

  private View tvAetDGuessLieMoreView;

  private View tvAetDAllCommentView;

  private View llLetDGongLveView;

  private View llLetDCollectView;

  private View ivAetDShareView;

  public TSGDetailActivity_ViewBinding(TSGDetailActivity target) {
    // Searches the whole window from its decor view, so the activity's content must already be set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public TSGDetailActivity_ViewBinding(final TSGDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // it names the field in the message.
    target.ivLetDImg = Utils.findRequiredViewAsType(source, R.id.iv_letD_img, "field 'ivLetDImg'", ImageView.class);
    target.tvLetDTitle = Utils.findRequiredViewAsType(source, R.id.tv_letD_title, "field 'tvLetDTitle'", TextView.class);
    target.tvLetDDesc = Utils.findRequiredViewAsType(source, R.id.tv_letD_desc, "field 'tvLetDDesc'", TextView.class);
    target.tvLetDReadNum = Utils.findRequiredViewAsType(source, R.id.tv_letD_readNum, "field 'tvLetDReadNum'", TextView.class);
    target.tvLetDSyNum = Utils.findRequiredViewAsType(source, R.id.tv_letD_syNum, "field 'tvLetDSyNum'", TextView.class);
    target.tvLetDCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_letD_collectNum, "field 'tvLetDCollectNum'", TextView.class);
    // For a view that is both a field and a click target, one lookup serves both: castView narrows
    // the found View to TextView for the field, and the same View is stored for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_letD_yuYue, "field 'tvLetDYuYue' and method 'onClickView'");
    target.tvLetDYuYue = Utils.castView(view, R.id.tv_letD_yuYue, "field 'tvLetDYuYue'", TextView.class);
    tvLetDYuYueView = view;
    // Each listener forwards to onClickView with the tapped view, and the debouncing base skips
    // repeat clicks until its posted reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // TSGLineTextView and ExpandTextView are checked like any other class, so the layout must use
    // these types or their subclasses at these ids.
    target.ttvLetDAutoView = Utils.findRequiredViewAsType(source, R.id.ttv_letD_autoView, "field 'ttvLetDAutoView'", TSGLineTextView.class);
    target.rcvAetDGuessLike = Utils.findRequiredViewAsType(source, R.id.rcv_aetD_guessLike, "field 'rcvAetDGuessLike'", RecyclerView.class);
    target.srlAetDRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_aetD_refreshLayout, "field 'srlAetDRefreshLayout'", SmartRefreshLayout.class);
    target.etvTxtContent = Utils.findRequiredViewAsType(source, R.id.etv_txt_content, "field 'etvTxtContent'", ExpandTextView.class);
    target.tvAetDCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_aetD_commentNum, "field 'tvAetDCommentNum'", TextView.class);
    target.ivLetDCollect = Utils.findRequiredViewAsType(source, R.id.iv_letD_collect, "field 'ivLetDCollect'", ImageView.class);
    // The field name and the id differ here and below; the string only labels errors, and the id
    // decides which view is bound.
    target.commendList = Utils.findRequiredViewAsType(source, R.id.commend_list_detail, "field 'commendList'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content_detail, "field 'etContent'", EditText.class);
    target.nohava = Utils.findRequiredViewAsType(source, R.id.nohave_detail, "field 'nohava'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_aetD_scrollView, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_letD_hb, "field 'ivLetDHb' and method 'onClickView'");
    target.ivLetDHb = Utils.castView(view, R.id.iv_letD_hb, "field 'ivLetDHb'", ImageView.class);
    ivLetDHbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // From here on the clicked views have no activity field, so only the local view reference is
    // kept.
    view = Utils.findRequiredView(source, R.id.iv_aetD_back, "method 'onClickView'");
    ivAetDBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aetD_guessLieMore, "method 'onClickView'");
    tvAetDGuessLieMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aetD_allComment, "method 'onClickView'");
    tvAetDAllCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_letD_gongLve, "method 'onClickView'");
    llLetDGongLveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_letD_collect, "method 'onClickView'");
    llLetDCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Last of the eight click bindings, all of which go to the same onClickView.
    view = Utils.findRequiredView(source, R.id.iv_aetD_share, "method 'onClickView'");
    ivAetDShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    TSGDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind fail at the check above instead
    // of dereferencing nulled views.
    this.target = null;

    // Activity fields are nulled so the activity no longer holds the torn-down layout.
    target.ivLetDImg = null;
    target.tvLetDTitle = null;
    target.tvLetDDesc = null;
    target.tvLetDReadNum = null;
    target.tvLetDSyNum = null;
    target.tvLetDCollectNum = null;
    target.tvLetDYuYue = null;
    target.ttvLetDAutoView = null;
    target.rcvAetDGuessLike = null;
    target.srlAetDRefreshLayout = null;
    target.etvTxtContent = null;
    target.tvAetDCommentNum = null;
    target.ivLetDCollect = null;
    target.commendList = null;
    target.etContent = null;
    target.nohava = null;
    target.nestedScrollView = null;
    target.ivLetDHb = null;

    // Listeners are removed because each anonymous listener holds target and would otherwise keep
    // the activity reachable through the views.
    tvLetDYuYueView.setOnClickListener(null);
    tvLetDYuYueView = null;
    ivLetDHbView.setOnClickListener(null);
    ivLetDHbView = null;
    ivAetDBackView.setOnClickListener(null);
    ivAetDBackView = null;
    tvAetDGuessLieMoreView.setOnClickListener(null);
    tvAetDGuessLieMoreView = null;
    tvAetDAllCommentView.setOnClickListener(null);
    tvAetDAllCommentView = null;
    llLetDGongLveView.setOnClickListener(null);
    llLetDGongLveView = null;
    llLetDCollectView.setOnClickListener(null);
    llLetDCollectView = null;
    ivAetDShareView.setOnClickListener(null);
    ivAetDShareView = null;
  }
}
