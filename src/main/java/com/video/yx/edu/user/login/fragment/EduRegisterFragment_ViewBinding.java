/*
 * Binds an EduRegisterFragment to its layout. The constructor fills nine view fields by id and
 * sends clicks on the get-code, choose-school and confirm views to onClickView. unbind clears
 * those fields and listeners, once. An id missing from the source view makes the constructor throw
 * instead of leaving a field null.
 */
package com.video.yx.edu.user.login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class EduRegisterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which checks it to refuse a second call.
   */
  private EduRegisterFragment target;

  private View viewTvFerGetCode;

  private View viewTvFelChooseSchool;

  /**
   * Confirm has no fragment field, so this reference is the only handle for detaching its
   * listener.
   */
  private View viewTvFelConfirm;

  public EduRegisterFragment_ViewBinding(final EduRegisterFragment target, View source) {
    this.target = target;

    View view;
    target.etFerInputTel = Utils.findRequiredViewAsType(source, R.id.et_fer_inputTel, "field 'etFerInputTel'", EditText.class);
    target.etFerInputCode = Utils.findRequiredViewAsType(source, R.id.et_fer_inputCode, "field 'etFerInputCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_fer_getCode, "field 'tvFerGetCode' and method 'onClickView'");
    target.tvFerGetCode = Utils.castView(view, R.id.tv_fer_getCode, "field 'tvFerGetCode'", TextView.class);
    viewTvFerGetCode = view;
    // All three listeners call the same onClickView, which tells the buttons apart by view id. The
    // debouncing base drops a repeat click that arrives before the previous click's reset has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.etFelInputPsd = Utils.findRequiredViewAsType(source, R.id.et_fel_inputPsd, "field 'etFelInputPsd'", EditText.class);
    target.etFelConfirmPsd = Utils.findRequiredViewAsType(source, R.id.et_fel_confirmPsd, "field 'etFelConfirmPsd'", EditText.class);
    target.llFelRzYey = Utils.findRequiredViewAsType(source, R.id.ll_fel_rzYey, "field 'llFelRzYey'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_fel_chooseSchool, "field 'tvFelChooseSchool' and method 'onClickView'");
    target.tvFelChooseSchool = Utils.castView(view, R.id.tv_fel_chooseSchool, "field 'tvFelChooseSchool'", TextView.class);
    viewTvFelChooseSchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.llFerAllTop = Utils.findRequiredViewAsType(source, R.id.ll_fer_allTop, "field 'llFerAllTop'", LinearLayout.class);
    target.llFerAllBottom = Utils.findRequiredViewAsType(source, R.id.ll_fer_allBottom, "field 'llFerAllBottom'", LinearLayout.class);
    // Looked up only for its click, with no cast, since the fragment declares no field for this
    // view.
    view = Utils.findRequiredView(source, R.id.tv_fel_confirm, "method 'onClickView'");
    viewTvFelConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EduRegisterFragment target = this.target;
    // A repeated unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFerInputTel = null;
    target.etFerInputCode = null;
    target.tvFerGetCode = null;
    target.etFelInputPsd = null;
    target.etFelConfirmPsd = null;
    target.llFelRzYey = null;
    target.tvFelChooseSchool = null;
    target.llFerAllTop = null;
    target.llFerAllBottom = null;

    // Listeners are removed through the saved views, because the fragment fields are already null
    // at this point.
    viewTvFerGetCode.setOnClickListener(null);
    viewTvFerGetCode = null;
    viewTvFelChooseSchool.setOnClickListener(null);
    viewTvFelChooseSchool = null;
    viewTvFelConfirm.setOnClickListener(null);
    viewTvFelConfirm = null;
  }
}
