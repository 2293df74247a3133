/*
 * Connects VideoInfoActivity's view fields to views in its layout and sends clicks on follow,
 * back, send, reward and share to the activity's onViewClicked. Binding happens in the
 * constructor. unbind reverses it by clearing the fields and the listeners, and it can run only
 * once. Each clickable view is kept in a field here so unbind can remove its listener, including
 * share, which has no field on the activity.
 */
package com.video.yx.video.activity;

import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.video.yx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private VideoInfoActivity target;

  /**
   * Clickable views are held here only so unbind can detach their listeners.
   */
  private View viewFollow;

  private View viewBack;

  private View viewSendBtn;

  private View viewReward;

  private View viewShare;

  public VideoInfoActivity_ViewBinding(VideoInfoActivity target) {
    // An activity's views are looked up from its window's decor view, which contains the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public VideoInfoActivity_ViewBinding(final VideoInfoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is missing or the view
    // has the wrong type, so a mismatched layout fails at bind time rather than on first use.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.tvCommend = Utils.findRequiredViewAsType(source, R.id.tv_commend, "field 'tvCommend'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Clickable views are first found as plain Views, so the same object can be cast for the
    // field, stored for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.follow, "field 'follow' and method 'onViewClicked'");
    target.follow = Utils.castView(view, R.id.follow, "field 'follow'", ImageView.class);
    viewFollow = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in the same frame, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'onViewClicked'");
    target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", Button.class);
    viewSendBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.reward, "field 'reward' and method 'onViewClicked'");
    target.reward = Utils.castView(view, R.id.reward, "field 'reward'", ImageView.class);
    viewReward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", SurfaceView.class);
    // Share is bound for clicks only and has no field on the activity, so onViewClicked must
    // identify it by its view id.
    view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VideoInfoActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.imgHead = null;
    target.name = null;
    target.content = null;
    target.number = null;
    target.tvCommend = null;
    target.recyclerView = null;
    target.follow = null;
    target.back = null;
    target.edit = null;
    target.sendBtn = null;
    target.refreshLayout = null;
    target.imgVip = null;
    target.reward = null;
    target.mSurfaceView = null;

    // Removing the listeners stops the views from holding the anonymous classes, which reference
    // the activity.
    viewFollow.setOnClickListener(null);
    viewFollow = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSendBtn.setOnClickListener(null);
    viewSendBtn = null;
    viewReward.setOnClickListener(null);
    viewReward = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
