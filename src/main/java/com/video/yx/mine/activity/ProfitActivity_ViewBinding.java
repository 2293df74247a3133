/*
 * Binds ProfitActivity's annotated fields to views under a root view and wires its click handler.
 * The constructor looks up each id, casts it to the field's type and assigns it to the activity.
 * For the four clickable views it also keeps the view and attaches a debouncing listener that
 * forwards to onViewClicked. unbind reverses this, nulling the fields and detaching the listeners,
 * and may run only once per binding.
 */
package com.video.yx.mine.activity;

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

public class ProfitActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, which uses the null value to reject a second
     * call.
     */
    private ProfitActivity target;

    /**
     * These four views are kept only so that unbind can detach their click listeners.
     */
    private View ivBackView;
    private View lookMoreView;
    private View rlNobleView;
    private View tvShareView;

    public ProfitActivity_ViewBinding(ProfitActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set or the
        // required-view lookups fail.
        this(target,target.getWindow().getDecorView());
    }

    public ProfitActivity_ViewBinding(final ProfitActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails, with this field-and-method description, if the layout lacks the
        // id.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops a click that follows another too closely, so a double tap
        // does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Lookup and cast in one step, used for the views that have no click handler.
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.tvIncomeDetails = Utils.findRequiredViewAsType(source, R.id.tv_income_details, "field 'tvIncomeDetails'", TextView.class);
        target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvMyProfit = Utils.findRequiredViewAsType(source, R.id.tv_my_profit, "field 'tvMyProfit'", TextView.class);
        target.tvPerProfit = Utils.findRequiredViewAsType(source, R.id.tv_per_profit, "field 'tvPerProfit'", TextView.class);
        target.tvCurrentProfit = Utils.findRequiredViewAsType(source, R.id.tv_current_profit, "field 'tvCurrentProfit'", TextView.class);
        target.rlPre = Utils.findRequiredViewAsType(source, R.id.rl_pre, "field 'rlPre'", RelativeLayout.class);
        target.tvPreProfit = Utils.findRequiredViewAsType(source, R.id.tv_pre_profit, "field 'tvPreProfit'", TextView.class);
        target.tvPeopleCount = Utils.findRequiredViewAsType(source, R.id.tv_people_count, "field 'tvPeopleCount'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.look_more, "field 'lookMore' and method 'onViewClicked'");
        target.lookMore = Utils.castView(view, R.id.look_more, "field 'lookMore'", TextView.class);
        lookMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvProfit = Utils.findRequiredViewAsType(source, R.id.rv_profit, "field 'rvProfit'", RecyclerView.class);
        target.tvEmptyHistory = Utils.findRequiredViewAsType(source, R.id.tv_empty_history, "field 'tvEmptyHistory'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.nobleBuy = Utils.findRequiredViewAsType(source, R.id.noble_buy, "field 'nobleBuy'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_noble, "field 'rlNoble' and method 'onViewClicked'");
        target.rlNoble = Utils.castView(view, R.id.rl_noble, "field 'rlNoble'", RelativeLayout.class);
        rlNobleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        tvShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
        target.tvShareNumer = Utils.findRequiredViewAsType(source, R.id.tv_share_numer, "field 'tvShareNumer'", TextView.class);
        // No cast is needed because nobleView is declared as a plain View.
        target.nobleView = Utils.findRequiredView(source, R.id.noble_view, "field 'nobleView'");
    }

    @Override
    public void unbind() {
        ProfitActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's null checks on rvProfit and tvEndTime depend on these fields being
        // nulled.
        target.ivBack = null;
        target.tvTitleName = null;
        target.tvIncomeDetails = null;
        target.tvProfit = null;
        target.tvTime = null;
        target.tvMyProfit = null;
        target.tvPerProfit = null;
        target.tvCurrentProfit = null;
        target.rlPre = null;
        target.tvPreProfit = null;
        target.tvPeopleCount = null;
        target.tvEndTime = null;
        target.tvDate = null;
        target.lookMore = null;
        target.rvProfit = null;
        target.tvEmptyHistory = null;
        target.llEmpty = null;
        target.nobleBuy = null;
        target.rlNoble = null;
        target.tvShare = null;
        target.tvRule = null;
        target.tvShareNumer = null;
        target.nobleView = null;

        // Detaching the listeners drops their references to the activity before the views are
        // released.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        lookMoreView.setOnClickListener(null);
        lookMoreView = null;
        rlNobleView.setOnClickListener(null);
        rlNobleView = null;
        tvShareView.setOnClickListener(null);
        tvShareView = null;
    }
}
