/*
 * Two labels, a group id field and a confirm button for a test screen, each found on the activity
 * window by findViewById whenever read.
 */
package kotlinx.android.synthetic.main.activity_test

import com.video.yx.R

// Views of R.layout.activity_test, as the retired kotlin-android-extensions plugin gave them.

val android.app.Activity.anchorText: android.widget.TextView get() = findViewById(R.id.anchorText)
val android.app.Activity.audienceText: android.widget.TextView get() = findViewById(R.id.audienceText)
val android.app.Activity.confirmButton: android.widget.Button get() = findViewById(R.id.confirmButton)
val android.app.Activity.groupIdEdit: android.widget.EditText get() = findViewById(R.id.groupIdEdit)
