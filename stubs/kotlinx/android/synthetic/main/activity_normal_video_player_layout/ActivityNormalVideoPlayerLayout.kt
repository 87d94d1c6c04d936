// Stand-in for the kotlinx.android.synthetic properties of layout activity_normal_video_player_layout (Activity
// receiver): generated code the build can't generate (kotlin-android-extensions is gone from Kotlin 2.x).
package kotlinx.android.synthetic.main.activity_normal_video_player_layout

import android.app.Activity
import android.widget.ImageView
import com.garrora.xes.app.player.view.DefinitionIjkVideoView
import com.elbevio.jazhanghui.activity.R

val Activity.normal_video_player_back_iv: ImageView get() = findViewById(R.id.normal_video_player_back_iv)
val Activity.player: DefinitionIjkVideoView get() = findViewById(R.id.player)
