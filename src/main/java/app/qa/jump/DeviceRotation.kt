package app.qa.jump

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.provider.Settings
import android.view.Surface
import android.view.WindowManager

/** How the device is held and set: pad or phone, landscape, screen rotation, the system's auto-rotate switch. */
object DeviceRotation {

    /** The system's auto-rotate switch (Settings.System.ACCELEROMETER_ROTATION). */
    @JvmStatic
    fun isAutoRotate(context: Context): Boolean =
        Settings.System.getInt(context.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1

    /** A pad: a screen of the large or xlarge size class. */
    @JvmStatic
    fun isPad(context: Context): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE

    @JvmStatic
    fun isLandscape(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    @JvmStatic
    fun isLandPad(context: Context): Boolean = isPad(context) && isLandscape(context)

    /** The display is turned from its natural orientation by 90 or 270 degrees. */
    @JvmStatic
    fun isRotated(context: Context): Boolean {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager ?: return false
        @Suppress("DEPRECATION")
        val rotation = wm.defaultDisplay.rotation
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270
    }

    /** Keeps the activity in the orientation it has now. */
    @JvmStatic
    fun lockRotation(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
    }
}
