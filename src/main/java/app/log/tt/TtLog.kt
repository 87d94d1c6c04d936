/*
 * Thin static wrappers over android.util.Log. Errors always use the fixed tag TtSy, while debug
 * and info use the caller's tag.
 */
package app.log.tt

import android.util.Log

/**
 * Log utils
 */
object TtLog {

	@JvmStatic
	fun logError(objects: String) {
		Log.e("TtSy", objects)
	}
	
	@JvmStatic
	fun logDebug(tag: String, objects: String) {
		Log.d(tag, objects)
	}
	
	@JvmStatic
	fun logInfo(tag: String, objects: String) {
		Log.i(tag, objects)
	}
}
