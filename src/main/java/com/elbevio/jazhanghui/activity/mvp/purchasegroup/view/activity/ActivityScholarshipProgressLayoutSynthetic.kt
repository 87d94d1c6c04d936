// Generated code (kotlinx.android.synthetic) of layout activity_scholarship_progress_layout (Activity
// receiver), which the build can't generate (kotlin-android-extensions is gone from Kotlin 2.x); beside its screen, not
// in stubs/, because it names OrderScholarshipLayout, which waits on the jzh hub (build-excludes.txt).
package kotlinx.android.synthetic.main.activity_scholarship_progress_layout

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.mvp.tuifei.OrderScholarshipLayout

val Activity.xes_scholarship_refund_info_layout: OrderScholarshipLayout get() = findViewById(R.id.xes_scholarship_refund_info_layout)
val Activity.xes_scholarship_refund_progress_info_rv: RecyclerView get() = findViewById(R.id.xes_scholarship_refund_progress_info_rv)
val Activity.xes_scholarship_payment_amount_tv: TextView get() = findViewById(R.id.xes_scholarship_payment_amount_tv)
val Activity.xes_scholarship_total_amount_price_tv: TextView get() = findViewById(R.id.xes_scholarship_total_amount_price_tv)
