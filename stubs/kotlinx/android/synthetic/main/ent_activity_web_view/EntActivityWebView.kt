// Stand-in for the kotlinx.android.synthetic properties of layout ent_activity_web_view (Activity receiver):
// generated code the build can't generate (kotlin-android-extensions is gone from Kotlin 2.x).
package kotlinx.android.synthetic.main.ent_activity_web_view

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebView
import com.elbevio.cloudlearning.englishtools.R

val Activity.ivBackWeb: ImageView get() = findViewById(R.id.ivBackWeb)
val Activity.tvTitleWeb: TextView get() = findViewById(R.id.tvTitleWeb)
val Activity.enWebview: BridgeWebView get() = findViewById(R.id.enWebview)
val Activity.tvDataError: TextView get() = findViewById(R.id.tvDataError)
