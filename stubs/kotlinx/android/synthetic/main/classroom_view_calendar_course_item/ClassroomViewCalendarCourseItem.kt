// Stand-in for the kotlinx.android.synthetic properties of layout classroom_view_calendar_course_item (View receiver, as in the custom view that inflates it): generated
// code the build can't generate (kotlin-android-extensions is gone from Kotlin 2.x).
package kotlinx.android.synthetic.main.classroom_view_calendar_course_item

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.elbevio.business.widget.LabelTextView
import com.elbevio.classroom.R

val View.courseLabelView: LabelTextView get() = findViewById(R.id.courseLabelView)
val View.groupChildInfo: Group get() = findViewById(R.id.groupChildInfo)
val View.ivPhotoChildInfo: ImageView get() = findViewById(R.id.ivPhotoChildInfo)
val View.ivPurchaseLabel: ImageView get() = findViewById(R.id.ivPurchaseLabel)
val View.layoutLiveStatus: LinearLayout get() = findViewById(R.id.layoutLiveStatus)
val View.topSpace: Space get() = findViewById(R.id.topSpace)
val View.tvBeginTime: TextView get() = findViewById(R.id.tvBeginTime)
val View.tvEndTime: TextView get() = findViewById(R.id.tvEndTime)
val View.tvIsCurrentChildInfo: TextView get() = findViewById(R.id.tvIsCurrentChildInfo)
val View.tvLecture: TextView get() = findViewById(R.id.tvLecture)
val View.tvLocation: TextView get() = findViewById(R.id.tvLocation)
val View.tvNameChildInfo: TextView get() = findViewById(R.id.tvNameChildInfo)
val View.tvTimeState: TextView get() = findViewById(R.id.tvTimeState)
