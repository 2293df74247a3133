/*
 * Binds LiveEndClientFragment's eight view fields by id. Clicks on four of them are routed to
 * viewOnClick through debouncing listeners. Those four views are also kept in the view7f… fields
 * so that unbind can remove their listeners.
 */
package com.video.yx.newlive.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

import pl.droidsonroids.gif.GifImageView;

public class LiveEndClientFragment_ViewBinding implements Unbinder {
  private LiveEndClientFragment target;

  /**
   * Holds the close view; unbind clears its listener.
   */
  private View view7f0905db;

  /**
   * Holds the attention button, for the same listener removal.
   */
  private View view7f09016f;

  /**
   * Holds the back button, for the same listener removal.
   */
  private View view7f090170;

  /**
   * Holds the view button, for the same listener removal.
   */
  private View view7f090171;

  public LiveEndClientFragment_ViewBinding(final LiveEndClientFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are used separately so that one View is stored in the field,
    // kept for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_alec_close, "field 'ivAlecClose' and method 'viewOnClick'");
    target.ivAlecClose = Utils.castView(view, R.id.iv_alec_close, "field 'ivAlecClose'", ImageView.class);
    view7f0905db = view;
    // The debouncing listener filters rapid repeat clicks before passing the view to viewOnClick,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    // Views without click handlers are bound with a single type-checked lookup.
    target.tvAlecTitle = Utils.findRequiredViewAsType(source, R.id.tv_alec_title, "field 'tvAlecTitle'", TextView.class);
    target.ivAlecHeadPic = Utils.findRequiredViewAsType(source, R.id.iv_alec_head_pic, "field 'ivAlecHeadPic'", GifImageView.class);
    target.tvAlecNickName = Utils.findRequiredViewAsType(source, R.id.tv_alec_nick_name, "field 'tvAlecNickName'", TextView.class);
    target.tvAlecId = Utils.findRequiredViewAsType(source, R.id.tv_alec_id, "field 'tvAlecId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_alec_attention, "field 'btnAlecAttention' and method 'viewOnClick'");
    target.btnAlecAttention = Utils.castView(view, R.id.btn_alec_attention, "field 'btnAlecAttention'", Button.class);
    view7f09016f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_alec_back, "field 'btnAlecBack' and method 'viewOnClick'");
    target.btnAlecBack = Utils.castView(view, R.id.btn_alec_back, "field 'btnAlecBack'", Button.class);
    view7f090170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_alec_view, "field 'btnAlecView' and method 'viewOnClick'");
    target.btnAlecView = Utils.castView(view, R.id.btn_alec_view, "field 'btnAlecView'", Button.class);
    view7f090171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LiveEndClientFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAlecClose = null;
    target.tvAlecTitle = null;
    target.ivAlecHeadPic = null;
    target.tvAlecNickName = null;
    target.tvAlecId = null;
    target.btnAlecAttention = null;
    target.btnAlecBack = null;
    target.btnAlecView = null;

    // Removing the listeners stops the released views from calling viewOnClick on the fragment
    // after unbind.
    view7f0905db.setOnClickListener(null);
    view7f0905db = null;
    view7f09016f.setOnClickListener(null);
    view7f09016f = null;
    view7f090170.setOnClickListener(null);
    view7f090170 = null;
    view7f090171.setOnClickListener(null);
    view7f090171 = null;
  }
}
