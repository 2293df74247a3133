/*
 * Looks up the views of OthterVidoeActivity's layout and stores them into the activity's fields
 * using ButterKnife's Utils lookups. It also forwards clicks on the back view to the activity's
 * onViewClicked. Binding happens once, in the constructor, against a root view. unbind reverses it
 * by nulling every assigned field and detaching the click listener. After unbind the object holds
 * no reference to the activity, and a second unbind call throws.
 */
package com.video.yx.video.activity;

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

public class OthterVidoeActivity_ViewBinding implements Unbinder {
    private OthterVidoeActivity target;
    /**
     * Kept only so unbind can take the click listener off the back view after the activity's
     * fields have been cleared.
     */
    private View viewBack;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or the required lookups below fail.
     */
    public OthterVidoeActivity_ViewBinding(OthterVidoeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OthterVidoeActivity_ViewBinding(final OthterVidoeActivity target, View source) {
        this.target = target;

        // Each required lookup throws an exception if the id is absent or the view has a different
        // type. The quoted description names the field in that message.
        target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", SurfaceView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        View view;
        // The back view is found once and then cast, because the same view serves both as the back
        // field and as the click source. That is why the description names both.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        viewBack = view;
        // The debouncing listener ignores rapid repeat clicks, so onViewClicked is not entered
        // twice for one burst of taps. The anonymous class captures target, which is why unbind
        // must remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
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
        // Bound as a plain View with no cast, so any view type under that id is accepted.
        target.mViewLine = Utils.findRequiredView(source, R.id.view_linear_loading, "field 'mViewLine'");
        target.donghua = Utils.findRequiredViewAsType(source, R.id.donghua, "field 'donghua'", SVGAImageView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field is cleared first, so a repeated unbind
        // hits the null check and throws instead of clearing twice.
        OthterVidoeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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

        // Removing the listener drops the captured activity reference held by the back view.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
