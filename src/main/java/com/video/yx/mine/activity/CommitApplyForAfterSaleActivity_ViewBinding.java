/*
 * Connects the after-sale application screen's layout views to fields of
 * CommitApplyForAfterSaleActivity and sends clicks from five views to its single onViewClicked
 * handler. The constructor looks up each required view by id under the given root, which is the
 * window's decor view by default. It casts each view to its field's type and stores it on the
 * activity. Views that take clicks are also kept in private fields so unbind can detach their
 * listeners. Since all five listeners call the same method, the activity must tell them apart by
 * view id. unbind nulls every bound field, and a second call throws.
 */
package com.video.yx.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

/**
 * 申请售后页面  布局控件绑定类
 */

public class CommitApplyForAfterSaleActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private CommitApplyForAfterSaleActivity target;

    /**
     * Views kept only so unbind can clear their click listeners later; they are not read anywhere
     * else.
     */
    private View ivHhJianView;
    private View btApplyCommitView;
    private View llJyfwView;
    private View ivHhJiaView;
    private View ivAscBBackView;

    public CommitApplyForAfterSaleActivity_ViewBinding(CommitApplyForAfterSaleActivity target) {
        // Binds against the whole window, so it must run after the activity has set its content
        // view, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public CommitApplyForAfterSaleActivity_ViewBinding(final CommitApplyForAfterSaleActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the requested class; the quoted text only names the field in that error message.
        target.tvAscBTitle = Utils.findRequiredViewAsType(source, R.id.tv_ascB_title, "field 'tvAscBTitle'", TextView.class);
        target.ivAscBShopImg = Utils.findRequiredViewAsType(source, R.id.iv_ascB_shopImg, "field 'ivAscBShopImg'", ImageView.class);
        target.tvAscBShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_ascB_shopTitle, "field 'tvAscBShopTitle'", TextView.class);
        target.tvAscBShopColor = Utils.findRequiredViewAsType(source, R.id.tv_ascB_shopColor, "field 'tvAscBShopColor'", TextView.class);
        target.tvAscBShopCount = Utils.findRequiredViewAsType(source, R.id.tv_ascB_shopCount, "field 'tvAscBShopCount'", TextView.class);
        target.tvAscBNumDesc = Utils.findRequiredViewAsType(source, R.id.tv_ascB_numDesc, "field 'tvAscBNumDesc'", TextView.class);
        // For clickable views the plain view is found first and then cast for the field, so the
        // same instance receives both the field and the listener.
        ivHhJianView = Utils.findRequiredView(source, R.id.iv_hh_jian, "field 'ivHhJian' and method 'onViewClicked'");
        target.ivHhJian = Utils.castView(ivHhJianView, R.id.iv_hh_jian, "field 'ivHhJian'", ImageView.class);
        // The debouncing listener ignores a click that arrives before it has re-enabled itself, so
        // a fast double tap on minus is handled once.
        ivHhJianView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAscBCount = Utils.findRequiredViewAsType(source, R.id.tv_ascB_count, "field 'tvAscBCount'", TextView.class);

        ivHhJiaView = Utils.findRequiredView(source, R.id.iv_hh_jia, "field 'ivHhJia' and method 'onViewClicked'");
        target.ivHhJia = Utils.castView(ivHhJiaView, R.id.iv_hh_jia, "field 'ivHhJia'", ImageView.class);
        ivHhJiaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAscBMoneyDesc = Utils.findRequiredViewAsType(source, R.id.tv_ascB_moneyDesc, "field 'tvAscBMoneyDesc'", TextView.class);
        target.edAscBRefundAmount = Utils.findRequiredViewAsType(source, R.id.ed_ascB_refundAmount, "field 'edAscBRefundAmount'", EditText.class);
        target.tvAscBReasonDesc = Utils.findRequiredViewAsType(source, R.id.tv_ascB_reasonDesc, "field 'tvAscBReasonDesc'", TextView.class);
        target.edJyfw = Utils.findRequiredViewAsType(source, R.id.ed_jyfw, "field 'edJyfw'", TextView.class);
        target.edAscBQuDesc = Utils.findRequiredViewAsType(source, R.id.ed_ascB_quDesc, "field 'edAscBQuDesc'", EditText.class);
        target.picRecycler = Utils.findRequiredViewAsType(source, R.id.pic_recycler, "field 'picRecycler'", RecyclerView.class);
        // A second tap on submit that comes before the debounce resets is ignored, which guards
        // against sending the application twice from one quick double tap.
        btApplyCommitView = Utils.findRequiredView(source, R.id.bt_apply_commit, "field 'btApplyCommit' and method 'onViewClicked'");
        target.btApplyCommit =Utils.castView(btApplyCommitView, R.id.bt_apply_commit, "field 'btApplyCommit'",TextView.class);
        btApplyCommitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_ascB_shopPrice =Utils.findRequiredViewAsType(source, R.id.tv_ascB_shopPrice, "field 'tv_ascB_shopPrice'",TextView.class);
        llJyfwView = Utils.findRequiredView(source, R.id.ll_jyfw, "field 'll_jyfw' and method 'onViewClicked'");
        target.ll_jyfw =Utils.castView(llJyfwView, R.id.ll_jyfw, "field 'll_jyfw'",LinearLayout.class);
        llJyfwView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rl_tkje =Utils.findRequiredViewAsType(source, R.id.rl_tkje, "field 'rl_tkje'",RelativeLayout.class);
        // The back button is bound only for its click, so the activity has no field for it and
        // unbind just clears the listener.
        ivAscBBackView = Utils.findRequiredView(source, R.id.iv_ascB_back, "method 'onViewClicked'");
        ivAscBBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target into a local and nulls the field first, so a second unbind reaches the
        // null check and throws instead of clearing fields twice.
        CommitApplyForAfterSaleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to views that belong to the destroyed
        // layout.
        target.tvAscBTitle = null;
        target.ivAscBShopImg = null;
        target.tvAscBShopTitle = null;
        target.tvAscBShopColor = null;
        target.tvAscBShopCount = null;
        target.tvAscBNumDesc = null;
        target.ivHhJian = null;
        target.tvAscBCount = null;
        target.ivHhJia = null;
        target.tvAscBMoneyDesc = null;
        target.edAscBRefundAmount = null;
        target.tvAscBReasonDesc = null;
        target.edJyfw = null;
        target.edAscBQuDesc = null;
        target.picRecycler = null;
        target.btApplyCommit =null;
        target.tv_ascB_shopPrice =null;
        target.ll_jyfw =null;
        target.rl_tkje =null;
        // Each listener is removed before the reference is dropped, because the anonymous
        // listeners capture the activity and would otherwise stay attached to the views.
        ivHhJianView.setOnClickListener(null);
        ivHhJianView = null;
        ivHhJiaView.setOnClickListener(null);
        ivHhJiaView = null;
        btApplyCommitView.setOnClickListener(null);
        btApplyCommitView =null;
        llJyfwView.setOnClickListener(null);
        llJyfwView =null;
        ivAscBBackView.setOnClickListener(null);
        ivAscBBackView = null;
    }
}
