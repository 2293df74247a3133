/*
 * Connects TSGHomeFragment's annotated fields and click handler to the inflated layout. The
 * constructor finds each view by id, casts it to the field's type and assigns it to the target.
 * Four of the views also get a debounced click listener that forwards to onClickView. unbind
 * clears every field and listener, and may be called only once.
 */
package com.video.yx.edu.teacher.fragment;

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

public class TSGHomeFragment_ViewBinding implements Unbinder {
    private TSGHomeFragment target;

    /**
     * These four clickable views are kept so that unbind can detach their listeners.
     */
    private View viewScan;
    private View viewSearch;
    private View viewQsm;
    private View viewClassify;

    public TSGHomeFragment_ViewBinding(final TSGHomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source. The description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_aetH_scan, "field 'ivAetHScan' and method 'onClickView'");
        target.ivAetHScan = Utils.castView(view, R.id.iv_aetH_scan, "field 'ivAetHScan'", ImageView.class);
        viewScan = view;
        // DebouncingOnClickListener drops rapid repeated taps and passes each accepted one to
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // Views with no click handling use findRequiredViewAsType, which does the lookup and the
        // cast in one call.
        target.etAetHSearch = Utils.findRequiredViewAsType(source, R.id.et_aetH_search, "field 'etAetHSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_aetH_search, "field 'tvAetHSearch' and method 'onClickView'");
        target.tvAetHSearch = Utils.castView(view, R.id.tv_aetH_search, "field 'tvAetHSearch'", TextView.class);
        viewSearch = view;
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
        viewQsm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_aetH_classify, "field 'llAetHClassify' and method 'onClickView'");
        target.llAetHClassify = Utils.castView(view, R.id.ll_aetH_classify, "field 'llAetHClassify'", LinearLayout.class);
        viewClassify = view;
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
    }

    @Override
    public void unbind() {
        TSGHomeFragment target = this.target;
        // A second unbind fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the fragment's null checks, such as those on the banner and
        // refresh layout, take effect for late network callbacks.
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

        // Removing the listeners drops the views' references to the anonymous classes that hold
        // target.
        viewScan.setOnClickListener(null);
        viewScan = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewQsm.setOnClickListener(null);
        viewQsm = null;
        viewClassify.setOnClickListener(null);
        viewClassify = null;
    }
}
