/*
 * Binds the group detail screen's views to fields of GroupDetailActivity and sends their clicks to
 * its onViewClicked method. The constructor looks up each required view by id under the given
 * root. Views that are both fields and click targets are found once, cast and stored on the
 * activity. Views that only carry a click handler are never stored on the activity. Every
 * clickable view is also kept in a private field of this class, so unbind() can detach its
 * listener. unbind() must run only once after construction: it nulls the activity's view fields,
 * removes each listener and drops every reference.
 */
package com.video.yx.im.activity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

public class GroupDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it is null only after unbind(), which uses that as its guard against a
     * second call.
     */
    private GroupDetailActivity target;

    /**
     * These fields keep the views that got a click listener. They include the ones never assigned
     * to the activity, which are otherwise reachable only through the view tree. unbind() needs
     * them to clear the listeners.
     */
    private View ivLeftView;
    private View ivHeadView;
    private View tvClearView;
    private View tvDeleteView;
    private View ivDisturbView;
    private View ivQrcodeView;
    private View llEnterView;
    private View llManageView;
    private View relCommentView;
    private View llNoticeView;
    private View ivVideoView;
    private View llNicknameView;
    private View llClearView;
    private View llDisturbView;
    private View llPasswordView;
    private View relJinyanView;
    private View relVoteView;
    private View relTuwenView;
    private View relZhuchirenView;
    private View relYycdView;
    private View relYydbView;
    private View relHycdView;
    private View relHydbView;
    private View relGiftView;
    private View relTuwenCyView;
    private View relYycdCyView;
    private View relHycdCyView;
    private View relLiwuCyView;
    private View relCommentCyView;

    /**
     * Uses the window's decor view as the search root, so ids anywhere in the window are found.
     * The activity's content view must already be set, or every required lookup fails.
     */
    public GroupDetailActivity_ViewBinding(GroupDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * All lookups happen eagerly here, so a layout missing any of these ids fails at bind time
     * rather than on first use. The order of steps within each view matters: find, cast and assign
     * to the activity, remember locally, then attach the listener.
     */
    public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
        this.target = target;

        View view;
        // Butter Knife's findRequiredView throws IllegalStateException when the id is absent. The
        // description string names the field and method in that message, which is why it mentions
        // both for views that are also click targets.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView and throws with the field
        // description if the layout declares another type. The same View instance is reused below
        // for the listener, so no second lookup is needed.
        target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
        // Remembered here because unbind() must clear this listener even after the activity's
        // iv_left field has been nulled.
        ivLeftView = view;
        // The listener captures the constructor's final target parameter, not this.target. It
        // keeps calling the same activity until unbind() removes it, and that is why unbind() must
        // detach every listener. DebouncingOnClickListener drops a click that arrives before the
        // previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType does the lookup and type check in one call; these views get no
        // click listener and so need no local reference.
        target.tv_center = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onViewClicked'");
        target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
        ivHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
        // Same pattern as iv_left, applied to a TextView; every listener in this class forwards to
        // the single onViewClicked, which has to tell the views apart by v.getId().
        view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tv_clear' and method 'onViewClicked'");
        target.tv_clear = Utils.castView(view, R.id.tv_clear, "field 'tv_clear'", TextView.class);
        tvClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onViewClicked'");
        target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_jinyan = Utils.findRequiredViewAsType(source, R.id.iv_jinyan, "field 'iv_jinyan'", ImageView.class);
        target.tv_jinyan = Utils.findRequiredViewAsType(source, R.id.tv_jinyan, "field 'tv_jinyan'", TextView.class);
        target.tv_manger = Utils.findRequiredViewAsType(source, R.id.tv_manger, "field 'tv_manger'", TextView.class);
        target.iv_dui = Utils.findRequiredViewAsType(source, R.id.iv_dui, "field 'iv_dui'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_disturb, "field 'iv_disturb' and method 'onViewClicked'");
        target.iv_disturb = Utils.castView(view, R.id.iv_disturb, "field 'iv_disturb'", ImageView.class);
        ivDisturbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qrcode, "field 'iv_qrcode' and method 'onViewClicked'");
        target.iv_qrcode = Utils.castView(view, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
        ivQrcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_huodou = Utils.findRequiredViewAsType(source, R.id.iv_huodou, "field 'iv_huodou'", ImageView.class);
        target.text_no = Utils.findRequiredViewAsType(source, R.id.text_no, "field 'text_no'", TextView.class);
        target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        // Only the RecyclerView instance is bound here; its adapter and layout manager are left
        // for the activity to set.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // A whole LinearLayout row is made clickable, so a tap anywhere inside it reaches
        // onViewClicked with the row as v, not the child that was touched.
        view = Utils.findRequiredView(source, R.id.ll_enter, "field 'll_enter' and method 'onViewClicked'");
        target.ll_enter = Utils.castView(view, R.id.ll_enter, "field 'll_enter'", LinearLayout.class);
        llEnterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_host = Utils.findRequiredViewAsType(source, R.id.ll_host, "field 'll_host'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_manage, "field 'll_manage' and method 'onViewClicked'");
        target.ll_manage = Utils.castView(view, R.id.ll_manage, "field 'll_manage'", LinearLayout.class);
        llManageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_comment, "field 'rel_comment' and method 'onViewClicked'");
        target.rel_comment = Utils.castView(view, R.id.rel_comment, "field 'rel_comment'", RelativeLayout.class);
        relCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_notice, "field 'll_notice' and method 'onViewClicked'");
        target.ll_notice = Utils.castView(view, R.id.ll_notice, "field 'll_notice'", LinearLayout.class);
        llNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_video, "field 'iv_video' and method 'onViewClicked'");
        target.iv_video = Utils.castView(view, R.id.iv_video, "field 'iv_video'", ImageView.class);
        ivVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound as CardView, so the layout element with this id must be a CardView or the type
        // check throws.
        target.rel_video = Utils.findRequiredViewAsType(source, R.id.rel_video, "field 'rel_video'", CardView.class);
        target.iv_zhuchiren = Utils.findRequiredViewAsType(source, R.id.iv_zhuchiren, "field 'iv_zhuchiren'", ImageView.class);
        target.tv_zhuchiren = Utils.findRequiredViewAsType(source, R.id.tv_zhuchiren, "field 'tv_zhuchiren'", TextView.class);
        target.tv_vcr = Utils.findRequiredViewAsType(source, R.id.tv_vcr, "field 'tv_vcr'", TextView.class);
        target.tv_click_tips = Utils.findRequiredViewAsType(source, R.id.tv_click_tips, "field 'tv_click_tips'", TextView.class);
        target.lin_cy = Utils.findRequiredViewAsType(source, R.id.lin_cy, "field 'lin_cy'", LinearLayout.class);
        target.lin_admin = Utils.findRequiredViewAsType(source, R.id.lin_admin, "field 'lin_admin'", LinearLayout.class);
        target.tv_menber = Utils.findRequiredViewAsType(source, R.id.tv_menber, "field 'tv_menber'", TextView.class);
        // From here on, each view is bound only for its click handler. The description mentions
        // just the method, and the activity gets no field. Each view is still required, so
        // removing one of these ids from the layout breaks binding.
        view = Utils.findRequiredView(source, R.id.ll_nickname, "method 'onViewClicked'");
        llNicknameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_clear, "method 'onViewClicked'");
        llClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_disturb, "method 'onViewClicked'");
        llDisturbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_password, "method 'onViewClicked'");
        llPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each rel_* row below follows the same shape: lookup, local reference, forwarding
        // listener. Adding a new clickable row means adding a field, a block here and a matching
        // pair in unbind().
        view = Utils.findRequiredView(source, R.id.rel_jinyan, "method 'onViewClicked'");
        relJinyanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_vote, "method 'onViewClicked'");
        relVoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_tuwen, "method 'onViewClicked'");
        relTuwenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_zhuchiren, "method 'onViewClicked'");
        relZhuchirenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_yycd, "method 'onViewClicked'");
        relYycdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_yydb, "method 'onViewClicked'");
        relYydbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_hycd, "method 'onViewClicked'");
        relHycdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_hydb, "method 'onViewClicked'");
        relHydbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_gift, "method 'onViewClicked'");
        relGiftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The *_cy variants are separate ids from their non-cy counterparts (e.g. rel_tuwen_cy
        // versus rel_tuwen). Both sets are bound and both are required to exist in the layout.
        view = Utils.findRequiredView(source, R.id.rel_tuwen_cy, "method 'onViewClicked'");
        relTuwenCyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_yycd_cy, "method 'onViewClicked'");
        relYycdCyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_hycd_cy, "method 'onViewClicked'");
        relHycdCyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_liwu_cy, "method 'onViewClicked'");
        relLiwuCyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_comment_cy, "method 'onViewClicked'");
        relCommentCyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases everything bound in the constructor so the activity's views and this binding can be
     * collected independently.
     */
    @Override
    public void unbind() {
        // Read into a local before clearing, so the field can be nulled first and the local still
        // used to null the activity's views.
        GroupDetailActivity target = this.target;
        // A second unbind() finds target already null and throws IllegalStateException instead of
        // silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the views that were assigned to the activity in the constructor are nulled here.
        // The click-only views never had a field on the activity.
        target.iv_left = null;
        target.tv_center = null;
        target.iv_head = null;
        target.tv_name = null;
        target.tv_group_name = null;
        target.tv_money = null;
        target.tv_nickname = null;
        target.tv_type = null;
        target.tv_notice = null;
        target.tv_clear = null;
        target.tv_delete = null;
        target.iv_jinyan = null;
        target.tv_jinyan = null;
        target.tv_manger = null;
        target.iv_dui = null;
        target.iv_disturb = null;
        target.iv_qrcode = null;
        target.iv_huodou = null;
        target.text_no = null;
        target.tv_total = null;
        target.tv_count = null;
        target.recyclerView = null;
        target.ll_enter = null;
        target.ll_host = null;
        target.ll_manage = null;
        target.rel_comment = null;
        target.ll_notice = null;
        target.iv_video = null;
        target.rel_video = null;
        target.iv_zhuchiren = null;
        target.tv_zhuchiren = null;
        target.tv_vcr = null;
        target.tv_click_tips = null;
        target.lin_cy = null;
        target.lin_admin = null;
        target.tv_menber = null;

        // Each listener holds the activity, so removing it breaks the view-to-activity reference.
        // Every one of these local fields is non-null here, since the constructor sets all of them
        // or throws.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        ivHeadView.setOnClickListener(null);
        ivHeadView = null;
        tvClearView.setOnClickListener(null);
        tvClearView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
        ivDisturbView.setOnClickListener(null);
        ivDisturbView = null;
        ivQrcodeView.setOnClickListener(null);
        ivQrcodeView = null;
        llEnterView.setOnClickListener(null);
        llEnterView = null;
        llManageView.setOnClickListener(null);
        llManageView = null;
        relCommentView.setOnClickListener(null);
        relCommentView = null;
        llNoticeView.setOnClickListener(null);
        llNoticeView = null;
        ivVideoView.setOnClickListener(null);
        ivVideoView = null;
        llNicknameView.setOnClickListener(null);
        llNicknameView = null;
        llClearView.setOnClickListener(null);
        llClearView = null;
        llDisturbView.setOnClickListener(null);
        llDisturbView = null;
        llPasswordView.setOnClickListener(null);
        llPasswordView = null;
        relJinyanView.setOnClickListener(null);
        relJinyanView = null;
        relVoteView.setOnClickListener(null);
        relVoteView = null;
        relTuwenView.setOnClickListener(null);
        relTuwenView = null;
        relZhuchirenView.setOnClickListener(null);
        relZhuchirenView = null;
        relYycdView.setOnClickListener(null);
        relYycdView = null;
        relYydbView.setOnClickListener(null);
        relYydbView = null;
        relHycdView.setOnClickListener(null);
        relHycdView = null;
        relHydbView.setOnClickListener(null);
        relHydbView = null;
        relGiftView.setOnClickListener(null);
        relGiftView = null;
        relTuwenCyView.setOnClickListener(null);
        relTuwenCyView = null;
        relYycdCyView.setOnClickListener(null);
        relYycdCyView = null;
        relHycdCyView.setOnClickListener(null);
        relHycdCyView = null;
        relLiwuCyView.setOnClickListener(null);
        relLiwuCyView = null;
        relCommentCyView.setOnClickListener(null);
        relCommentCyView = null;
    }
}
