/*
 * Binds a PresonallVideoFragment's player, refresh, list, overlay and loading views from the
 * inflated layout and routes back-view clicks to the fragment. The constructor fills fifteen
 * fields with required lookups and keeps the back view in a field of its own. unbind may run once;
 * it clears the fragment reference, nulls those fields and detaches the back listener through the
 * stored view.
 */
package com.video.yx.video.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eralp.circleprogressview.CircleProgressView;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;

import lib.homhomlib.view2.DivergeView;

public class PresonallVideoFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by the first unbind, which uses the null as its
     * already-cleared marker.
     */
    private PresonallVideoFragment target;

    /**
     * Separate handle on the back view, since target.back is nulled before the listener is
     * removed.
     */
    private View viewBack;

    public PresonallVideoFragment_ViewBinding(final PresonallVideoFragment target, View source) {
        this.target = target;

        View view;
        // Lookups throw IllegalStateException, naming the quoted field, when an id is absent under
        // source or points to a view of another type.
        target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", SurfaceView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The back view is found untyped and cast afterwards, so this single lookup feeds the
        // field, viewBack and the listener.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        viewBack = view;
        // Repeated taps are debounced: clicks are ignored until the re-enable step posted to the
        // main thread has run, so onViewClicked runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener keeps the fragment reachable through the captured constructor
                // parameter until unbind removes it.
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mGoldTv = Utils.findRequiredViewAsType(source, R.id.gold_tv, "field 'mGoldTv'", TextView.class);
        target.divergeView = Utils.findRequiredViewAsType(source, R.id.divergeView, "field 'divergeView'", DivergeView.class);
        target.divergeView1 = Utils.findRequiredViewAsType(source, R.id.divergeView1, "field 'divergeView1'", DivergeView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.bottom_progress, "field 'progressBar'", ProgressBar.class);
        target.mTvLine1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'mTvLine1'", TextView.class);
        target.mTvLine2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'mTvLine2'", TextView.class);
        target.centertext = Utils.findRequiredViewAsType(source, R.id.centertext, "field 'centertext'", TextView.class);
        target.isloading = Utils.findRequiredViewAsType(source, R.id.isloading, "field 'isloading'", RelativeLayout.class);
        target.mCircleProgressView = Utils.findRequiredViewAsType(source, R.id.circle_progress_view, "field 'mCircleProgressView'", CircleProgressView.class);
        // Bound without a type, so any View at view_linear_loading is accepted.
        target.mViewLine = Utils.findRequiredView(source, R.id.view_linear_loading, "field 'mViewLine'");
        target.donghua = Utils.findRequiredViewAsType(source, R.id.donghua, "field 'donghua'", SVGAImageView.class);
    }

    @Override
    public void unbind() {
        PresonallVideoFragment target = this.target;
        // Throws on a repeat call, since this.target is nulled just below on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears each view field the constructor set, so no fragment field still points into the
        // released layout.
        target.mSurfaceView = null;
        target.refreshLayout = null;
        target.back = null;
        target.recyclerView = null;
        target.mGoldTv = null;
        target.divergeView = null;
        target.divergeView1 = null;
        target.progressBar = null;
        target.mTvLine1 = null;
        target.mTvLine2 = null;
        target.centertext = null;
        target.isloading = null;
        target.mCircleProgressView = null;
        target.mViewLine = null;
        target.donghua = null;

        // Removing the listener last, through viewBack, breaks the view's hold on the fragment
        // after the fields are gone.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
