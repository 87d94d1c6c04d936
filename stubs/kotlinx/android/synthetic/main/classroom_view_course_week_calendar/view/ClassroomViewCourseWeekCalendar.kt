// Stand-in for the kotlinx.android.synthetic properties of layout classroom_view_course_week_calendar (View receiver): generated
// code the build can't generate (kotlin-android-extensions is gone from Kotlin 2.x).
package kotlinx.android.synthetic.main.classroom_view_course_week_calendar.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.elbevio.business.widget.calendar.calendar.WeekCalendar
import com.elbevio.classroom.R

val View.ivDayInfoTriangle: ImageView get() = findViewById(R.id.ivDayInfoTriangle)
val View.layoutDayIndicate: LinearLayout get() = findViewById(R.id.layoutDayIndicate)
val View.tvDayInfo: TextView get() = findViewById(R.id.tvDayInfo)
val View.weekCalendar: WeekCalendar get() = findViewById(R.id.weekCalendar)
