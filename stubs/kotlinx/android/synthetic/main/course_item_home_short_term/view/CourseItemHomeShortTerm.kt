// Stand-in for the kotlinx.android.synthetic properties of layout course_item_home_short_term (View receiver): generated
// code the build can't generate (kotlin-android-extensions is gone from Kotlin 2.x).
package kotlinx.android.synthetic.main.course_item_home_short_term.view

import android.view.View
import android.widget.TextView
import com.garrora.xes.app.common.ktx.widget.NoTouchRecyclerView
import com.garrora.xes.business.course.R

val View.tvItemShortTitle: TextView get() = findViewById(R.id.tvItemShortTitle)
val View.tvItemShortContent: TextView get() = findViewById(R.id.tvItemShortContent)
val View.tvItemShortPrice: TextView get() = findViewById(R.id.tvItemShortPrice)
val View.rvItemShortTeachers: NoTouchRecyclerView get() = findViewById(R.id.rvItemShortTeachers)
