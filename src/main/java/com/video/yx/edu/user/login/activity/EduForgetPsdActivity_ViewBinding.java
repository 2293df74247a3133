/*
 * Binds EduForgetPsdActivity's five input and label views and routes clicks on the close, submit
 * and get-code views to its onClickView. Unbind clears those fields and removes the listeners, and
 * it throws if called twice.
 */
package com.video.yx.edu.user.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class EduForgetPsdActivity_ViewBinding implements Unbinder {
  private EduForgetPsdActivity target;

  private View getCodeClickView;
  private View closeClickView;
  private View loginClickView;

  /**
   * When no source view is given, the window's decor view is searched, so every id in the
   * activity's content can be found.
   */
  public EduForgetPsdActivity_ViewBinding(EduForgetPsdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EduForgetPsdActivity_ViewBinding(final EduForgetPsdActivity target, View source) {
    this.target = target;

    target.etAefPInputTel = Utils.findRequiredViewAsType(source, R.id.et_aefP_inputTel, "field 'etAefPInputTel'", EditText.class);
    target.etAefPInputCode = Utils.findRequiredViewAsType(source, R.id.et_aefP_inputCode, "field 'etAefPInputCode'", EditText.class);
    // The get-code view is both a field and a click target. It is found once and then cast with
    // castView, which throws an exception naming the field if the view is not a TextView.
    View viewtmp = Utils.findRequiredView(source, R.id.tv_aefP_getCode, "field 'tvAefPGetCode' and method 'onClickView'");
    target.tvAefPGetCode = Utils.castView(viewtmp, R.id.tv_aefP_getCode, "field 'tvAefPGetCode'", TextView.class);
    getCodeClickView = viewtmp;
    // The debounced listeners ignore a tap that arrives before the previous one has been handled.
    // All three forward the tapped view to onClickView, which switches on its id.
    viewtmp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.etAefPInputPsd = Utils.findRequiredViewAsType(source, R.id.et_aefP_inputPsd, "field 'etAefPInputPsd'", EditText.class);
    target.etAefPConPsd = Utils.findRequiredViewAsType(source, R.id.et_aefP_conPsd, "field 'etAefPConPsd'", EditText.class);

    viewtmp = Utils.findRequiredView(source, R.id.iv_aefP_close, "method 'onClickView'");
    closeClickView = viewtmp;
    viewtmp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    viewtmp = Utils.findRequiredView(source, R.id.tv_aefP_login, "method 'onClickView'");
    loginClickView = viewtmp;
    viewtmp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    EduForgetPsdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a second unbind call throw.
    this.target = null;

    target.etAefPInputTel = null;
    target.etAefPInputCode = null;
    target.tvAefPGetCode = null;
    target.etAefPInputPsd = null;
    target.etAefPConPsd = null;

    getCodeClickView.setOnClickListener(null);
    getCodeClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
  }
}
