// Stand-in for the kotlinx.android.synthetic properties of layout common_ktx_class_label (View receiver): generated
// code the build can't generate (kotlin-android-extensions is gone from Kotlin 2.x).
package kotlinx.android.synthetic.main.common_ktx_class_label.view

import android.view.View
import android.widget.TextView
import com.garrora.xes.app.common.ktx.R

val View.tvCourseLable: TextView get() = findViewById(R.id.tvCourseLable)
val View.tvCourseLable_1: TextView get() = findViewById(R.id.tvCourseLable_1)
val View.tvCourseTitle: TextView get() = findViewById(R.id.tvCourseTitle)
