/*
 * Lazily creates one shared DebugLogUtils and, when an instance is first built, creates a per-day
 * text file in the app cache directory and exposes it through logFile. Because log has an empty
 * body, this code only creates the file and never writes to it.
 */
package app.log.debug

import android.util.Log
import app.context.ContextManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DebugLogUtils {

	// Intentionally does nothing
	internal fun log(content: String) {
	}

	companion object{

        @Volatile
        private var INSTANCE: DebugLogUtils? = null

        var logFile: File? = null
			private set

        @JvmStatic
        fun getInstance(): DebugLogUtils = INSTANCE ?: kotlin.run{
            synchronized(this) {
                val newInstance = INSTANCE ?: DebugLogUtils()
                INSTANCE = newInstance
                createLogFile()
                return newInstance
            }
        }

        private fun createLogFile() {
			val context = ContextManager.getContext()
			val appDir = context.cacheDir
			val dateFormat = SimpleDateFormat("yyyy_MM_dd", Locale.getDefault())
			// The pattern gives one name per calendar day in the form logFile_yyyy_MM_dd.txt.
			// File(parent, child) resolves the leading slash inside appDir.
			val logFile = File(appDir, "/logFile_${dateFormat.format(Date())}.txt")
			DebugLogUtils.logFile = logFile
			if (logFile.parentFile != null && !logFile.parentFile.exists()){
				logFile.parentFile.mkdirs()
			}
			if (!logFile.exists()) {
				logFile.createNewFile()
			}
			Log.d("DebugLogUtils", "logFile: ${logFile.absolutePath} ${logFile.exists()} ${logFile.length()}")
		}
	}

}
