/*
 * Wires LendingServicesActivity's views and clicks. Each field is looked up in the given root view
 * and cast to its type, and seven clickable views get debouncing listeners that all forward to
 * onClickView, which switches on the view id. The listener views are kept in fields so that unbind
 * can detach them. unbind also nulls the activity's view fields and may run only once.
 */
package com.video.yx.edu.user.tsg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

/**
 * Returned as an Unbinder, so whoever holds it decides when the views are released.
 */
public class LendingServicesActivity_ViewBinding implements Unbinder {
    private LendingServicesActivity target;

    /**
     * These references exist only so unbind can remove the click listeners later.
     */
    private View viewChoose;
    private View viewBack;
    private View viewBalance;
    private View viewWx;
    private View viewZfb;
    private View viewNowPay;
    private View viewMzDesc;

    public LendingServicesActivity_ViewBinding(LendingServicesActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public LendingServicesActivity_ViewBinding(final LendingServicesActivity target, View source) {
        this.target = target;

        View view;
        target.ivAelSBalanceState = Utils.findRequiredViewAsType(source, R.id.iv_aelS_balanceState, "field 'ivAelSBalanceState'", ImageView.class);
        target.ivAelSWxState = Utils.findRequiredViewAsType(source, R.id.iv_aelS_wxState, "field 'ivAelSWxState'", ImageView.class);
        target.ivAelSZfbState = Utils.findRequiredViewAsType(source, R.id.iv_aelS_zfbState, "field 'ivAelSZfbState'", ImageView.class);
        // The disclaimer icon is both a field and a click source, so it is found once and then
        // cast for the field.
        view = Utils.findRequiredView(source, R.id.iv_aelS_choose, "field 'ivAelSChoose' and method 'onClickView'");
        target.ivAelSChoose = Utils.castView(view, R.id.iv_aelS_choose, "field 'ivAelSChoose'", ImageView.class);
        viewChoose = view;
        // The debouncing listener filters rapid repeat clicks across bound views, which keeps a
        // double tap from, for example, creating two pay orders.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
        target.tvAelSBabyName = Utils.findRequiredViewAsType(source, R.id.tv_aelS_babyName, "field 'tvAelSBabyName'", TextView.class);
        target.tvAelSSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_aelS_schoolName, "field 'tvAelSSchoolName'", TextView.class);
        target.tvAelSMoney = Utils.findRequiredViewAsType(source, R.id.tv_aelS_money, "field 'tvAelSMoney'", TextView.class);
        target.tvAelSShopName = Utils.findRequiredViewAsType(source, R.id.tv_aelS_shopName, "field 'tvAelSShopName'", TextView.class);
        target.tvAelSTitle  = Utils.findRequiredViewAsType(source, R.id.tv_aelS_title, "field 'tvAelSTitle'", TextView.class);
        target.tvAelSPayInfo  = Utils.findRequiredViewAsType(source, R.id.tv_aelS_payInfo, "field 'tvAelSPayInfo'", TextView.class);
        // The description names only the method because the back button has no field; a missing id
        // fails with this text.
        view = Utils.findRequiredView(source, R.id.iv_aelS_back, "method 'onClickView'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_aelS_balance, "method 'onClickView'");
        viewBalance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_aelS_wx, "method 'onClickView'");
        viewWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_aelS_zfb, "method 'onClickView'");
        viewZfb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_aelS_nowPay, "method 'onClickView'");
        viewNowPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_aelS_mzDesc, "method 'onClickView'");
        viewMzDesc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });

    }

    @Override
    public void unbind() {
        LendingServicesActivity target = this.target;
        // A second call throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the activity no longer holds its views after unbinding.
        target.ivAelSBalanceState = null;
        target.ivAelSWxState = null;
        target.ivAelSZfbState = null;
        target.ivAelSChoose = null;
        target.tvAelSBabyName = null;
        target.tvAelSSchoolName = null;
        target.tvAelSMoney = null;
        target.tvAelSShopName = null;
        target.tvAelSTitle = null;
        target.tvAelSPayInfo = null;

        // Each listener is removed before its reference is dropped, so the views stop calling back
        // into the activity.
        viewChoose.setOnClickListener(null);
        viewChoose = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewBalance.setOnClickListener(null);
        viewBalance = null;
        viewWx.setOnClickListener(null);
        viewWx = null;
        viewZfb.setOnClickListener(null);
        viewZfb = null;
        viewNowPay.setOnClickListener(null);
        viewNowPay = null;
        viewMzDesc.setOnClickListener(null);
        viewMzDesc = null;
    }
}
