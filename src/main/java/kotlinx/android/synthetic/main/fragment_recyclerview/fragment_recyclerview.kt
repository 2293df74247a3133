/*
 * Refreshable list and empty state for a fragment. Each read goes through view!!, so it throws
 * NullPointerException outside the span from onCreateView to onDestroyView, e.g. in a late
 * callback.
 */
package kotlinx.android.synthetic.main.fragment_recyclerview

import com.video.yx.R

// Views of R.layout.fragment_recyclerview, as the retired kotlin-android-extensions plugin gave them.

val android.support.v4.app.Fragment.mNoDataTV: android.widget.TextView get() = view!!.findViewById(R.id.mNoDataTV)
val android.support.v4.app.Fragment.mNoDataV: android.view.View get() = view!!.findViewById(R.id.mNoDataV)
val android.support.v4.app.Fragment.mRefreshLayout: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = view!!.findViewById(R.id.mRefreshLayout)
val android.support.v4.app.Fragment.mRv: android.support.v7.widget.RecyclerView get() = view!!.findViewById(R.id.mRv)
