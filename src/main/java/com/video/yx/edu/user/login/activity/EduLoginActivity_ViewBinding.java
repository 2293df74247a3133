/*
 * Connects EduLoginActivity's annotated fields and its onClickView handler to the views of a
 * layout tree. The constructor looks up each required view, stores it in the activity's field and,
 * for eight views, installs a debouncing listener that forwards the click to onClickView. unbind
 * undoes this by clearing the fields and detaching those listeners, and it may run only once per
 * instance.
 */
package com.video.yx.edu.user.login.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class EduLoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private EduLoginActivity target;

    /**
     * The eight clickable views are kept here only so unbind can remove their listeners, including
     * the three that have no field in the activity.
     */
    private View viewRoleChange;
    private View viewRoleTeacherRegister;
    private View viewChoose;
    private View viewYh;
    private View viewYs;
    private View viewClose;
    private View viewLogin;
    private View viewRegister;

    public EduLoginActivity_ViewBinding(EduLoginActivity target) {
        // With only the activity given, the window's decor view serves as the root in which every
        // id is searched.
        this(target, target.getWindow().getDecorView());
    }

    public EduLoginActivity_ViewBinding(final EduLoginActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field in its message,
        // when the id is absent or the view has a different type.
        target.tvAelMLogin = Utils.findRequiredViewAsType(source, R.id.tv_aelM_login, "field 'tvAelMLogin'", TextView.class);
        target.tvAelMLineOne = Utils.findRequiredView(source, R.id.tv_aelM_lineOne, "field 'tvAelMLineOne'");
        target.tvAelMRegister = Utils.findRequiredViewAsType(source, R.id.tv_aelM_register, "field 'tvAelMRegister'", TextView.class);
        target.tvAelMLineTwo = Utils.findRequiredView(source, R.id.tv_aelM_lineTwo, "field 'tvAelMLineTwo'");
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.llAelMTopAll = Utils.findRequiredViewAsType(source, R.id.ll_aelM_topAll, "field 'llAelMTopAll'", LinearLayout.class);
        target.tbAelMToolBar = Utils.findRequiredView(source, R.id.tb_aelM_toolbar, "field 'tbAelMToolBar'");

        View view;
        // The message names both the field and the method, because this view fills a field and
        // also receives clicks.
        view = Utils.findRequiredView(source, R.id.tv_aelM_roleChange, "field 'tvAelMRoleChange' and method 'onClickView'");
        target.tvAelMRoleChange = Utils.castView(view, R.id.tv_aelM_roleChange, "field 'tvAelMRoleChange'", TextView.class);
        viewRoleChange = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a double
        // tap cannot run onClickView twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_aelM_roleTeacherRegister, "field 'tvAelMRoleTeacherRegister' and method 'onClickView'");
        target.tvAelMRoleTeacherRegister = Utils.castView(view, R.id.tv_aelM_roleTeacherRegister, "field 'tvAelMRoleTeacherRegister'", TextView.class);
        viewRoleTeacherRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });

        target.tvAelMRoleTitle = Utils.findRequiredViewAsType(source, R.id.tv_aelM_roleTitle, "field 'tvAelMRoleTitle'", TextView.class);
        target.llAelMChange = Utils.findRequiredViewAsType(source, R.id.ll_aelM_change, "field 'llAelMChange'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_aelM_choose, "field 'ivAelMChoose' and method 'onClickView'");
        target.ivAelMChoose = Utils.castView(view, R.id.iv_aelM_choose, "field 'ivAelMChoose'", ImageView.class);
        viewChoose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });


        view = Utils.findRequiredView(source, R.id.tv_aelM_yh, "field 'tvAelMYh' and method 'onClickView'");
        target.tvAelMYh = Utils.castView(view, R.id.tv_aelM_yh, "field 'tvAelMYh'", TextView.class);
        viewYh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });


        view = Utils.findRequiredView(source, R.id.tv_aelM_ys, "field 'tvAelMYs' and method 'onClickView'");
        target.tvAelMYs = Utils.castView(view, R.id.tv_aelM_ys, "field 'tvAelMYs'", TextView.class);
        viewYs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });


        // Close, login tab and register tab only take clicks, so no activity field is filled for
        // them.
        viewClose = Utils.findRequiredView(source, R.id.iv_aelM_close, "method 'onClickView'");
        viewClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });

        viewLogin = Utils.findRequiredView(source, R.id.ll_aelM_login, "method 'onClickView'");
        viewLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });

        viewRegister = Utils.findRequiredView(source, R.id.ll_aelM_register, "method 'onClickView'");
        viewRegister.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied and cleared first, so a second call sees null and throws instead of
        // clearing views twice.
        EduLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAelMLogin = null;
        target.tvAelMLineOne = null;
        target.tvAelMRegister = null;
        target.tvAelMLineTwo = null;
        target.mViewPager = null;
        target.llAelMTopAll = null;
        target.tbAelMToolBar = null;
        target.tvAelMRoleChange = null;
        target.tvAelMRoleTeacherRegister = null;
        target.tvAelMRoleTitle = null;
        target.llAelMChange = null;
        target.ivAelMChoose = null;
        target.tvAelMYh = null;
        target.tvAelMYs = null;

        // Removing each listener drops its reference to the activity, so views that outlive it do
        // not keep it reachable.
        viewRoleChange.setOnClickListener(null);
        viewRoleChange = null;
        viewRoleTeacherRegister.setOnClickListener(null);
        viewRoleTeacherRegister = null;
        viewChoose.setOnClickListener(null);
        viewChoose = null;
        viewYh.setOnClickListener(null);
        viewYh = null;
        viewYs.setOnClickListener(null);
        viewYs = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewRegister.setOnClickListener(null);
        viewRegister = null;
    }
}
