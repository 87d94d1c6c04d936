// Stand-in for the kotlinx.android.synthetic properties of layout subjective_activity_littlelecturer_capture (Activity
// receiver): generated code the build can't generate (kotlin-android-extensions is gone from Kotlin 2.x).
package kotlinx.android.synthetic.main.subjective_activity_littlelecturer_capture

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.elbevio.cloudlearning.subjectivequestion.R
import com.elbevio.cloudlearning.subjectivequestion.view.CaptureProgressView
import com.garrora.xes.app.web.XesSecurityWebView

/**
 * Each property here calls findViewById on every access, unlike the kotlin-android-extensions
 * properties for an Activity, which keep the views they find in a cache kept per Activity.
 */
val Activity.capture_lottie: LottieAnimationView get() = findViewById(R.id.capture_lottie)
val Activity.iv_tiezhi: ImageView get() = findViewById(R.id.iv_tiezhi)
val Activity.rl_tiezhi: RelativeLayout get() = findViewById(R.id.rl_tiezhi)
val Activity.cpv_capture: CaptureProgressView get() = findViewById(R.id.cpv_capture)
val Activity.rl_switch: RelativeLayout get() = findViewById(R.id.rl_switch)
val Activity.webView: XesSecurityWebView get() = findViewById(R.id.webView)
val Activity.tv_capture_time: TextView get() = findViewById(R.id.tv_capture_time)
val Activity.et_url: EditText get() = findViewById(R.id.et_url)
val Activity.btn_go: Button get() = findViewById(R.id.btn_go)
val Activity.tv_album: TextView get() = findViewById(R.id.tv_album)
val Activity.iv_capture_idle: ImageView get() = findViewById(R.id.iv_capture_idle)
val Activity.iv_album_entry: ImageView get() = findViewById(R.id.iv_album_entry)
val Activity.que_iv_back: ImageView get() = findViewById(R.id.que_iv_back)
val Activity.pgb_generate: ProgressBar get() = findViewById(R.id.pgb_generate)
val Activity.iv_capture_bg: ImageView get() = findViewById(R.id.iv_capture_bg)
val Activity.tv_generate: TextView get() = findViewById(R.id.tv_generate)
val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
