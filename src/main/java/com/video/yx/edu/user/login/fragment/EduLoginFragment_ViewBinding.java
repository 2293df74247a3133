/*
 * Connects an EduLoginFragment to its inflated layout. The constructor looks up three EditText and
 * four TextView children by id and stores them in the fragment's fields. Clicks on the login,
 * code-login and forgot-password views go to the fragment's onClickView. unbind clears those
 * fields and listeners and may run only once per binding.
 */
package com.video.yx.edu.user.login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class EduLoginFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; its being null marks the binding as already cleared.
   */
  private EduLoginFragment target;

  /**
   * The clickable views are also kept here, so unbind can remove their listeners after the
   * fragment's fields are null.
   */
  private View viewTvFelLogin;

  private View viewTvFelCodeLogin;

  private View viewTvFelForgetPsd;

  public EduLoginFragment_ViewBinding(final EduLoginFragment target, View source) {
    this.target = target;

    View view;
    target.etFelInputTel = Utils.findRequiredViewAsType(source, R.id.et_fel_inputTel, "field 'etFelInputTel'", EditText.class);
    target.etFelInputPsd = Utils.findRequiredViewAsType(source, R.id.et_fel_inputPsd, "field 'etFelInputPsd'", EditText.class);
    target.etFelInputCode = Utils.findRequiredViewAsType(source, R.id.et_fel_inputCode, "field 'etFelInputCode'", EditText.class);
    // findRequiredView throws if the id is absent from source, so a layout without this view fails
    // here instead of leaving a null field. The same view is cast for the field and kept for its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_fel_login, "field 'tvFelLogin' and method 'onClickView'");
    target.tvFelLogin = Utils.castView(view, R.id.tv_fel_login, "field 'tvFelLogin'", TextView.class);
    viewTvFelLogin = view;
    // The debouncing listener drops a click that arrives before the previous click's reset has
    // run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvFelLoginType = Utils.findRequiredViewAsType(source, R.id.tv_fel_loginType, "field 'tvFelLoginType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fel_codeLogin, "field 'tvFelCodeLogin' and method 'onClickView'");
    target.tvFelCodeLogin = Utils.castView(view, R.id.tv_fel_codeLogin, "field 'tvFelCodeLogin'", TextView.class);
    viewTvFelCodeLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fel_forgetPsd, "field 'tvFelForgetPsd' and method 'onClickView'");
    target.tvFelForgetPsd = Utils.castView(view, R.id.tv_fel_forgetPsd, "field 'tvFelForgetPsd'", TextView.class);
    viewTvFelForgetPsd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EduLoginFragment target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFelInputTel = null;
    target.etFelInputPsd = null;
    target.etFelInputCode = null;
    target.tvFelLogin = null;
    target.tvFelLoginType = null;
    target.tvFelCodeLogin = null;
    target.tvFelForgetPsd = null;

    viewTvFelLogin.setOnClickListener(null);
    viewTvFelLogin = null;
    viewTvFelCodeLogin.setOnClickListener(null);
    viewTvFelCodeLogin = null;
    viewTvFelForgetPsd.setOnClickListener(null);
    viewTvFelForgetPsd = null;
  }
}
