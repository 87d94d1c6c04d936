// Stand-in for the kotlinx.android.synthetic properties of layout classroom_view_calendar_accompany_course_item (View receiver, as in the custom view that inflates it): generated
// code the build can't generate (kotlin-android-extensions is gone from Kotlin 2.x).
package kotlinx.android.synthetic.main.classroom_view_calendar_accompany_course_item

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.elbevio.business.widget.LabelTextView
import com.elbevio.classroom.R

val View.accompanyStatus: TextView get() = findViewById(R.id.accompanyStatus)
val View.bgAccompany: View get() = findViewById(R.id.bgAccompany)
val View.courseLabelView: LabelTextView get() = findViewById(R.id.courseLabelView)
val View.icAccompanying: ImageView get() = findViewById(R.id.icAccompanying)
val View.tvBeginTime: TextView get() = findViewById(R.id.tvBeginTime)
val View.tvEndTime: TextView get() = findViewById(R.id.tvEndTime)
