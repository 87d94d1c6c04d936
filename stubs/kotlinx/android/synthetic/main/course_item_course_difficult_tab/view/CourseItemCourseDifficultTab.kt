// Stand-in for the kotlinx.android.synthetic properties of layout course_item_course_difficult_tab (View receiver): generated
// code the build can't generate (kotlin-android-extensions is gone from Kotlin 2.x).
package kotlinx.android.synthetic.main.course_item_course_difficult_tab.view

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.garrora.xes.business.course.R

val View.tv_title: AppCompatTextView get() = findViewById(R.id.tv_title)
