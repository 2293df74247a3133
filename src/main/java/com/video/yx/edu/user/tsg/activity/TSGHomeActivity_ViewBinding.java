/*
 * Binds TSGHomeActivity's views by id and routes clicks on the scan, search, pickup-code, category
 * and back views to onClickView. The constructor looks up each view under the given root and fails
 * with the quoted description when a required one is absent. It keeps each clicked view so unbind
 * can detach its listener. unbind nulls every bound field and listener and may run only once per
 * instance.
 */
package com.video.yx.edu.user.tsg.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;
import com.video.yx.trtc.view.banner.LoopLayout;

public class TSGHomeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the bindings as already cleared.
     */
    private TSGHomeActivity target;

    /**
     * Clicked views are held separately because the back view has no field on the activity, yet
     * its listener must still be removed.
     */
    private View scanView;
    private View searchView;
    private View qsmView;
    private View classifyView;
    private View backView;

    public TSGHomeActivity_ViewBinding(TSGHomeActivity target) {
        // Uses the window's decor view as the lookup root, so the content layout must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public TSGHomeActivity_ViewBinding(final TSGHomeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_aetH_scan, "field 'ivAetHScan' and method 'onClickView'");
        target.ivAetHScan = Utils.castView(view, R.id.iv_aetH_scan, "field 'ivAetHScan'", ImageView.class);
        scanView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, then passes the view to onClickView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // Fields without a click handler are looked up and cast in one step; a wrong view type
        // throws with the field name in the message.
        target.etAetHSearch = Utils.findRequiredViewAsType(source, R.id.et_aetH_search, "field 'etAetHSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_aetH_search, "field 'tvAetHSearch' and method 'onClickView'");
        target.tvAetHSearch = Utils.castView(view, R.id.tv_aetH_search, "field 'tvAetHSearch'", TextView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.llAetHTop = Utils.findRequiredViewAsType(source, R.id.ll_aetH_top, "field 'llAetHTop'", LinearLayout.class);
        target.lpAetHBanner = Utils.findRequiredViewAsType(source, R.id.lp_aetH_banner, "field 'lpAetHBanner'", LoopLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_aetH_qsm, "field 'llAetHQsm' and method 'onClickView'");
        target.llAetHQsm = Utils.castView(view, R.id.ll_aetH_qsm, "field 'llAetHQsm'", LinearLayout.class);
        qsmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_aetH_classify, "field 'llAetHClassify' and method 'onClickView'");
        target.llAetHClassify = Utils.castView(view, R.id.ll_aetH_classify, "field 'llAetHClassify'", LinearLayout.class);
        classifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.rcvAetHHuiBenData = Utils.findRequiredViewAsType(source, R.id.rcv_aetH_huiBenData, "field 'rcvAetHHuiBenData'", RecyclerView.class);
        target.rcvAetHHotTj = Utils.findRequiredViewAsType(source, R.id.rcv_aetH_hotTj, "field 'rcvAetHHotTj'", RecyclerView.class);
        target.rcvAetHMybD = Utils.findRequiredViewAsType(source, R.id.rcv_aetH_mybD, "field 'rcvAetHMybD'", RecyclerView.class);
        target.srlAetHRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_aetH_refreshLayout, "field 'srlAetHRefreshLayout'", SmartRefreshLayout.class);
        // The back button is looked up only for its listener; no activity field receives it.
        view = Utils.findRequiredView(source, R.id.iv_aetH_back, "method 'onClickView'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        TSGHomeActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAetHScan = null;
        target.etAetHSearch = null;
        target.tvAetHSearch = null;
        target.llAetHTop = null;
        target.lpAetHBanner = null;
        target.llAetHQsm = null;
        target.llAetHClassify = null;
        target.rcvAetHHuiBenData = null;
        target.rcvAetHHotTj = null;
        target.rcvAetHMybD = null;
        target.srlAetHRefreshLayout = null;

        // Listeners are detached so the views no longer reach the activity through the anonymous
        // classes that captured target.
        scanView.setOnClickListener(null);
        scanView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        qsmView.setOnClickListener(null);
        qsmView = null;
        classifyView.setOnClickListener(null);
        classifyView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
