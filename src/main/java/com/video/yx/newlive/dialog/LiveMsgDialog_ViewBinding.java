/*
 * Binds the views and click handlers of a LiveMsgDialog to its fields. The constructor looks up
 * each required view by id under a source view, stores it in the dialog's fields, and routes
 * clicks on four views to the dialog's single onClick method. References to those four clickable
 * views are kept here so that unbind can detach their listeners later. The object must be
 * constructed first and then unbound at most once, because a second unbind throws.
 */
package com.video.yx.newlive.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;

public class LiveMsgDialog_ViewBinding implements Unbinder {
  private LiveMsgDialog target;

  private View layHandoutView;

  private View layDiscussView;

  private View imgPhotoView;

  private View imgFileView;

  /**
   * Uses the dialog window's decor view as the root, so the dialog's content must already be set
   * or the lookups below fail.
   */
  public LiveMsgDialog_ViewBinding(LiveMsgDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveMsgDialog_ViewBinding(final LiveMsgDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the source hierarchy, and the quoted text names
    // the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyHandou = Utils.findRequiredViewAsType(source, R.id.recy_handou, "field 'recyHandou'", RecyclerView.class);
    target.listDiscuss = Utils.findRequiredViewAsType(source, R.id.list_discuss, "field 'listDiscuss'", ListView.class);
    // The layout is found once and used both as a typed field and as a click target, so the plain
    // view is also kept in layHandoutView for unbind.
    view = Utils.findRequiredView(source, R.id.lay_handout, "field 'mLayHandout' and method 'onClick'");
    target.mLayHandout = Utils.castView(view, R.id.lay_handout, "field 'mLayHandout'", LinearLayout.class);
    layHandoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_discuss, "field 'mLayDiscuss' and method 'onClick'");
    target.mLayDiscuss = Utils.castView(view, R.id.lay_discuss, "field 'mLayDiscuss'", LinearLayout.class);
    layDiscussView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLayFile = Utils.findRequiredViewAsType(source, R.id.lay_file, "field 'mLayFile'", RelativeLayout.class);
    target.mImgHandout = Utils.findRequiredViewAsType(source, R.id.img_handout, "field 'mImgHandout'", ImageView.class);
    target.mImgDiscuss = Utils.findRequiredViewAsType(source, R.id.img_discuss, "field 'mImgDiscuss'", ImageView.class);
    target.mEdContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'mEdContent'", EditText.class);
    target.mLayBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'mLayBottom'", LinearLayout.class);
    target.swLlsmSwitch = Utils.findRequiredViewAsType(source, R.id.sw_llsM_switch, "field 'swLlsmSwitch'", Switch.class);
    // This view and the next get only a click listener and no dialog field, so the kept reference
    // is the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.img_photo, "method 'onClick'");
    imgPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_file, "method 'onClick'");
    imgFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a second call hits the
    // null check and throws instead of clearing again.
    LiveMsgDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyHandou = null;
    target.listDiscuss = null;
    target.mLayHandout = null;
    target.mLayDiscuss = null;
    target.mLayFile = null;
    target.mImgHandout = null;
    target.mImgDiscuss = null;
    target.mEdContent = null;
    target.mLayBottom = null;
    target.swLlsmSwitch = null;

    // Removing the listeners stops these views from holding the anonymous listeners, each of which
    // refers to the dialog.
    layHandoutView.setOnClickListener(null);
    layHandoutView = null;
    layDiscussView.setOnClickListener(null);
    layDiscussView = null;
    imgPhotoView.setOnClickListener(null);
    imgPhotoView = null;
    imgFileView.setOnClickListener(null);
    imgFileView = null;
  }
}
