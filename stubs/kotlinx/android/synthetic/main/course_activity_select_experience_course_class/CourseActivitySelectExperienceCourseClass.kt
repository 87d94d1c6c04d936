// Stand-in for the kotlinx.android.synthetic properties of layout course_activity_select_experience_course_class (Activity
// receiver): generated code the build can't generate (kotlin-android-extensions is gone from Kotlin 2.x).
package kotlinx.android.synthetic.main.course_activity_select_experience_course_class

import android.app.Activity
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.view.CommonCourseAdviserCardView
import com.garrora.xes.business.course.R

val Activity.addAdviserWechat: CommonCourseAdviserCardView get() = findViewById(R.id.addAdviserWechat)
