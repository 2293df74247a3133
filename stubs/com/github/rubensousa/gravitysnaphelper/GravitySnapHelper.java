// Stand-in for the GravitySnapHelper library (com.github.rubensousa.gravitysnaphelper), written
// for this app. A LinearSnapHelper that snaps items to the start (START/LEFT/TOP) or end
// (END/RIGHT/BOTTOM) edge instead of the centre, and reports the snapped adapter position.
// Gravity that does not fit the list orientation keeps the centre behaviour.
package com.github.rubensousa.gravitysnaphelper;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

public class GravitySnapHelper extends LinearSnapHelper {
    public interface SnapListener {
        void onSnap(int position);
    }

    private final RecyclerView.OnScrollListener reporter;
    private RecyclerView attached;
    private final int gravity;
    private final boolean snapLastItem;
    private final SnapListener listener;

    public GravitySnapHelper(int gravity, boolean enableSnapLastItem, SnapListener snapListener) {
        this.gravity = gravity;
        this.snapLastItem = enableSnapLastItem;
        this.listener = snapListener;
        this.reporter = snapReporter(this, listener);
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
        int[] d = edgeDistance(lm, targetView, gravity);
        return d != null ? d : super.calculateDistanceToFinalSnap(lm, targetView);
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager lm) {
        if (edge(lm, gravity) == 0) return super.findSnapView(lm);
        return findEdgeView(lm, gravity, snapLastItem);
    }

    // ---- shared with GravityPagerSnapHelper ----

    /** -1 start edge, 1 end edge, 0 centre (gravity does not apply to this orientation). */
    static int edge(RecyclerView.LayoutManager lm, int gravity) {
        if (!(lm instanceof LinearLayoutManager)) return 0;
        boolean horizontal = lm.canScrollHorizontally();
        if (horizontal) {
            // START and END are taken as left and right whatever the layout direction, whereas
            // GravitySnapHelper itself swaps them in right-to-left layouts.
            if (gravity == Gravity.START || gravity == Gravity.LEFT) return -1;
            if (gravity == Gravity.END || gravity == Gravity.RIGHT) return 1;
        } else {
            if (gravity == Gravity.TOP) return -1;
            if (gravity == Gravity.BOTTOM) return 1;
        }
        return 0;
    }

    private static OrientationHelper helper(RecyclerView.LayoutManager lm) {
        return lm.canScrollHorizontally() ? OrientationHelper.createHorizontalHelper(lm)
                : OrientationHelper.createVerticalHelper(lm);
    }

    static int[] edgeDistance(RecyclerView.LayoutManager lm, View target, int gravity) {
        int edge = edge(lm, gravity);
        if (edge == 0) return null;
        OrientationHelper h = helper(lm);
        int distance = edge < 0 ? h.getDecoratedStart(target) - h.getStartAfterPadding()
                : h.getDecoratedEnd(target) - h.getEndAfterPadding();
        return lm.canScrollHorizontally() ? new int[]{distance, 0} : new int[]{0, distance};
    }

    /** The child nearest the gravity edge; null when the list already rests at that end. */
    static View findEdgeView(RecyclerView.LayoutManager lm, int gravity, boolean snapLastItem) {
        LinearLayoutManager llm = (LinearLayoutManager) lm;
        int edge = edge(lm, gravity);
        if (!snapLastItem && lm.getItemCount() > 0) {
            int boundary = edge < 0 ? llm.findLastCompletelyVisibleItemPosition()
                    : llm.findFirstCompletelyVisibleItemPosition();
            if (boundary == (edge < 0 ? lm.getItemCount() - 1 : 0)) return null;
        }
        OrientationHelper h = helper(lm);
        View best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < lm.getChildCount(); i++) {
            View child = lm.getChildAt(i);
            int d = Math.abs(edge < 0 ? h.getDecoratedStart(child) - h.getStartAfterPadding()
                    : h.getDecoratedEnd(child) - h.getEndAfterPadding());
            if (d < bestDistance) {
                bestDistance = d;
                best = child;
            }
        }
        return best;
    }

    /** Reports the adapter position of the snapped view each time scrolling settles on a new one. */
    static RecyclerView.OnScrollListener snapReporter(final android.support.v7.widget.SnapHelper snapHelper,
                                                      final SnapListener listener) {
        return new RecyclerView.OnScrollListener() {
            private int lastPosition = RecyclerView.NO_POSITION;

            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE || listener == null) return;
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                View snapView = lm == null ? null : snapHelper.findSnapView(lm);
                int position = snapView == null ? RecyclerView.NO_POSITION : rv.getChildAdapterPosition(snapView);
                if (position != RecyclerView.NO_POSITION && position != lastPosition) {
                    lastPosition = position;
                    listener.onSnap(position);
                }
            }
        };
    }
}
