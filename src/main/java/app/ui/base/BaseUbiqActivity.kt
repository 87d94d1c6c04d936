/*
 * Base Activity that reports lifecycle stages to MethodAgent.ActivityManager with codes 0 to 3:
 * create, start, resume and window focus. It makes sure ContextManager holds a context, finishes
 * when SdkConfigManager has no jwtToken, and locks orientation when created in landscape. onPause
 * and onResume pass through DebugLogUtils.getInstance, which needs that context. Denied camera,
 * audio and storage permission requests are stored as true booleans in a SharedPreferences store.
 */
package app.ui.base

import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.context.ContextManager
import app.log.debug.DebugLogUtils
import com.elbevio.basedatasupport.asm.MethodAgent
import com.evrirex.jiuzhang.modules.SdkConfigManager
import com.evrirex.jiuzhang.modules.utils.QaRejectPermissionUtils

open class BaseUbiqActivity : AppCompatActivity() {

	public override fun onCreate(savedInstanceState: Bundle?) {
		MethodAgent.ActivityManager(this, 0)
		super.onCreate(savedInstanceState)
		
		// The context is set before any DebugLogUtils.getInstance call, which reads the context's
		// cacheDir when it creates the log file.
		if(ContextManager.getContext() == null) {
			ContextManager.instance = ContextManager(application)
		}

        /**
         * 如果没有token就销毁当前Activity
         */
        val config = SdkConfigManager.getInstance()
        if (config.jwtToken == null) {
            // finish() does not return from onCreate, so the orientation code below still runs.
            finish()
        }

        // Locks the screen in its current landscape rotation if it was landscape at creation;
        // portrait leaves requestedOrientation unchanged.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.d("TakePhotoActivity", "orientation before : $requestedOrientation")
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
            Log.d("TakePhotoActivity", "orientation after : $requestedOrientation")
        }
	}

	public override fun onPause() {
		super.onPause()
		// The first call here creates the log file. log itself records nothing.
		DebugLogUtils.getInstance()?.apply {
			log("onPause: ${this@BaseUbiqActivity.javaClass.simpleName}")
		}
	}
	
	public override fun onResume() {
		MethodAgent.ActivityManager(this, 2)
		super.onResume()
		DebugLogUtils.getInstance()?.apply {
			log("onResume: ${this@BaseUbiqActivity.javaClass.simpleName}")
		}
	}

	override fun onStart() {
		MethodAgent.ActivityManager(this, 1)
		super.onStart()
	}

	override fun onWindowFocusChanged(hasFocus: Boolean) {
		MethodAgent.ActivityManager(this, 3)
		super.onWindowFocusChanged(hasFocus)
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		// Remember permissions the user has denied
		when (requestCode) {
			49 -> {
				// Only the first result is checked. An empty array, as for a cancelled request,
				// stores nothing, and a grant never clears an earlier true.
				if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
					val key = "permission_camera"
					permissionSp.edit().putBoolean(key, true).apply()
				}
			}
			48 -> {
				if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
					val key = "permission_audio_record"
					permissionSp.edit().putBoolean(key, true).apply()
				}
			}
			50 -> {
				if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
					val key = "permission_storage_record"
					permissionSp.edit().putBoolean(key, true).apply()
				}
			}
			else -> {
			}
		}
	}

	/**
	 * The getter fetches the store again from QaRejectPermissionUtils on every access.
	 */
	val permissionSp: SharedPreferences
		get() = QaRejectPermissionUtils.getPermissionSp(this)

	companion object {
		const val TAG = "BaseUbiqActivity"
	}
}
