// Stand-in for the GravitySnapHelper library (com.github.rubensousa.gravitysnaphelper), written
// for this app. A PagerSnapHelper (one page per fling) with the edge alignment and snap
// reporting of GravitySnapHelper.
package com.github.rubensousa.gravitysnaphelper;

import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Snaps one page per fling, aligning the target to the gravity edge. When GravitySnapHelper gives
 * no edge or no edge distance, the plain PagerSnapHelper choice is used. Attaching moves the
 * snap-reporting scroll listener to the new RecyclerView.
 */
public class GravityPagerSnapHelper extends PagerSnapHelper {
    private final RecyclerView.OnScrollListener reporter;
    private RecyclerView attached;
    private final int gravity;
    private final boolean snapLastItem;
    private final GravitySnapHelper.SnapListener listener;

    public GravityPagerSnapHelper(int gravity, boolean enableSnapLastItem,
                                  GravitySnapHelper.SnapListener snapListener) {
        this.gravity = gravity;
        this.snapLastItem = enableSnapLastItem;
        this.listener = snapListener;
        this.reporter = GravitySnapHelper.snapReporter(this, listener);
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
        if (recyclerView != attached) {
            if (attached != null) attached.removeOnScrollListener(reporter);
            attached = recyclerView;
            if (recyclerView != null) recyclerView.addOnScrollListener(reporter);
        }
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager lm, View targetView) {
        int[] d = GravitySnapHelper.edgeDistance(lm, targetView, gravity);
        return d != null ? d : super.calculateDistanceToFinalSnap(lm, targetView);
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager lm) {
        if (GravitySnapHelper.edge(lm, gravity) == 0) return super.findSnapView(lm);
        return GravitySnapHelper.findEdgeView(lm, gravity, snapLastItem);
    }
}
