/*
 * Fragment lookups for the lesson info fields; view!! throws NullPointerException when the
 * fragment has no view, that is before onCreateView returns or after onDestroyView.
 */
package kotlinx.android.synthetic.main.fragment_leesons_info

import com.video.yx.R

// Views of R.layout.fragment_leesons_info, as the retired kotlin-android-extensions plugin gave them.

val android.support.v4.app.Fragment.mInfoTv: android.widget.TextView get() = view!!.findViewById(R.id.mInfoTv)
val android.support.v4.app.Fragment.mIv: android.widget.ImageView get() = view!!.findViewById(R.id.mIv)
val android.support.v4.app.Fragment.mNameTv: android.widget.TextView get() = view!!.findViewById(R.id.mNameTv)
val android.support.v4.app.Fragment.mTypeTv: android.widget.TextView get() = view!!.findViewById(R.id.mTypeTv)
