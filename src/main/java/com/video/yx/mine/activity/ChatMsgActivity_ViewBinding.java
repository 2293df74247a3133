/*
 * Finds ChatMsgActivity's header, list, refresh layout, input field and send button, stores them
 * in the activity's fields, and routes clicks on btn_send and img_back to the same onViewClicked,
 * which tells them apart by view id. Each clickable view is kept in its own field so unbind can
 * remove its listener. unbind clears the fields and listeners once and throws on a second call.
 */
package com.video.yx.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatMsgActivity_ViewBinding implements Unbinder {
  private ChatMsgActivity target;

  private View view7f0901b4;

  private View view7f090526;

  public ChatMsgActivity_ViewBinding(ChatMsgActivity target) {
    // Uses the whole window's decor view, so setContentView must already have run; a missing id
    // makes findRequiredView throw.
    this(target, target.getWindow().getDecorView());
  }

  public ChatMsgActivity_ViewBinding(final ChatMsgActivity target, View source) {
    this.target = target;

    View view;
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // Looked up untyped and then cast, because the same view serves both as the btnSend field and
    // as a click source.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    view7f0901b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // img_back only receives a click listener and has no field in the activity; it is kept here
    // solely for unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view7f090526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChatMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind fail at the check above.
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.etContent = null;
    target.btnSend = null;

    // Removing the listeners drops the anonymous listeners, which hold the captured activity.
    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
    view7f090526.setOnClickListener(null);
    view7f090526 = null;
  }
}
