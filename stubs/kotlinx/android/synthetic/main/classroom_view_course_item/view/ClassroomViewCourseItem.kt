// Stand-in for the kotlinx.android.synthetic properties of layout classroom_view_course_item (View receiver): generated
// code the build can't generate (kotlin-android-extensions is gone from Kotlin 2.x).
package kotlinx.android.synthetic.main.classroom_view_course_item.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.elbevio.business.widget.LabelTextView
import com.elbevio.classroom.R
import com.garrora.xes.app.common.ktx.mvvm.studyroom.StudyRoomItemView

/**
 * A view id missing from the receiver's tree makes each getter here throw NullPointerException,
 * because the declared type is non-null, whereas the kotlin-android-extensions properties have
 * platform types and give null.
 */
val View.accompanyStatus: TextView get() = findViewById(R.id.accompanyStatus)
val View.bgAccompany: View get() = findViewById(R.id.bgAccompany)
val View.bgClassTimeRemind: RelativeLayout get() = findViewById(R.id.bgClassTimeRemind)
val View.bgClassTimeRemindClickView: View get() = findViewById(R.id.bgClassTimeRemindClickView)
val View.cancelToppingContainer: LinearLayout get() = findViewById(R.id.cancelToppingContainer)
val View.classSourceList: LabelTextView get() = findViewById(R.id.classSourceList)
val View.classTimeRemind: TextView get() = findViewById(R.id.classTimeRemind)
val View.classTimeRemindArrow: ImageView get() = findViewById(R.id.classTimeRemindArrow)
val View.courseLabel: LabelTextView get() = findViewById(R.id.courseLabel)
val View.foldCourseIcon: ImageView get() = findViewById(R.id.foldCourseIcon)
val View.foldCourseTag: TextView get() = findViewById(R.id.foldCourseTag)
val View.hasStudyIcon: ImageView get() = findViewById(R.id.hasStudyIcon)
val View.hasStudyTag: TextView get() = findViewById(R.id.hasStudyTag)
val View.icAccompanying: LottieAnimationView get() = findViewById(R.id.icAccompanying)
val View.imgCollect: ImageView get() = findViewById(R.id.imgCollect)
val View.ivClassEnd: ImageView get() = findViewById(R.id.ivClassEnd)
val View.ivLiveAnim: ImageView get() = findViewById(R.id.ivLiveAnim)
val View.layoutStatus: LinearLayout get() = findViewById(R.id.layoutStatus)
val View.llCollect: LinearLayout get() = findViewById(R.id.llCollect)
val View.llFoldCourse: LinearLayout get() = findViewById(R.id.llFoldCourse)
val View.llHasComplete: LinearLayout get() = findViewById(R.id.llHasComplete)
val View.mainContainer: ConstraintLayout get() = findViewById(R.id.mainContainer)
val View.parentMeeting: TextView get() = findViewById(R.id.parentMeeting)
val View.rvClassTeacher: RecyclerView get() = findViewById(R.id.rvClassTeacher)
val View.space_bellow_line: Space get() = findViewById(R.id.space_bellow_line)
val View.study_room_view: StudyRoomItemView get() = findViewById(R.id.study_room_view)
val View.toppingContainer: LinearLayout get() = findViewById(R.id.toppingContainer)
val View.tvCollect: TextView get() = findViewById(R.id.tvCollect)
val View.tvDate: LabelTextView get() = findViewById(R.id.tvDate)
val View.tvTime: TextView get() = findViewById(R.id.tvTime)
val View.tvToppingMark: TextView get() = findViewById(R.id.tvToppingMark)
val View.vSplitLine: View get() = findViewById(R.id.vSplitLine)
