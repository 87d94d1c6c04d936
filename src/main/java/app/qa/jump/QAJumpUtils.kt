/*
 * Builds Intents that open the photo-capture, image-edit and web question-answer screens, and
 * starts them from the given context. Each launcher picks the target Activity, using landscape
 * variants on large screens where it checks this, and fills the extras. The two camera launchers
 * also store jsonData in the SdkConfigManager singleton and set a QaPageManager flag. The new
 * screen therefore gets that data from shared state rather than from the Intent. addNewTaskFlag
 * decides whether FLAG_ACTIVITY_NEW_TASK is added, since Android needs it when an Activity is
 * started from a non-Activity context.
 */
package app.qa.jump

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import app.util.ScreenUtils2
import com.evrirex.jiuzhang.modules.QaPageManager
import com.evrirex.jiuzhang.modules.SdkConfigManager
import com.evrirex.jiuzhang.modules.camera.AiAskCameraEditActivity
import com.evrirex.jiuzhang.modules.camera.AiAskCameraEditLandscapeActivity
import com.evrirex.jiuzhang.modules.takephoto.TakePhotoActivity
import com.evrirex.jiuzhang.modules.takephoto.TakePhotoLandscapeActivity
import com.evrirex.jiuzhang.modules.web.FullscreenQaBrowserActivity
import com.evrirex.jiuzhang.modules.web.HomeQaBrowserActivity
import com.evrirex.jiuzhang.modules.web.QABrowserActivity

class QAJumpUtils {

    companion object launcher {

        val TAG = QAJumpUtils::class.java.simpleName

        /**
         * With forced=false, an Application context gets NEW_TASK and an Activity context gets
         * none. With forced=true, no flag is added for any context.
         */
        fun addNewTaskFlag(context: Context, intent: Intent,forced:Boolean = false) {
            if (!forced && context !is Activity)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        fun startTakePhoto(context: Context, jsonData:String) {
            val intent = Intent()
            // Large screens get the landscape capture screen. All other screens get the portrait
            // one.
            val clazz: Class<*> = if (ScreenUtils2.isLargeScreen(context)){
                TakePhotoLandscapeActivity::class.java
            }else{
                TakePhotoActivity::class.java
            }
            intent.setClass(context, clazz)
            intent.putExtra("com.jiuzhang.picture.lib.ViewTipsText", true)
            // The shared state is set before startActivity, so it is already in place when the
            // capture screen is created.
            QaPageManager.setRequestReleaseCameraPageEnable(true)
            val config = SdkConfigManager.getInstance()
            config.setWebData(jsonData)
            context.startActivity(intent)
        }

        fun startTakePhotoMulti(context: Context, jsonData:String) {
            // Unlike startTakePhoto, this always opens the portrait TakePhotoActivity, whatever
            // the screen size.
            val intent = Intent(context, TakePhotoActivity::class.java)
            intent.putExtra("com.jiuzhang.picture.lib.ViewTipsText", false)
            intent.putExtra("com.jiuzhang.picture.lib.ViewRectFrame", false)
            intent.putExtra("com.jiuzhang.picture.lib.MultiType", true)
            intent.putExtra("isUploadImage", true)
            QaPageManager.setRequestReleaseCameraPageEnable(true)
            val config = SdkConfigManager.getInstance()
            config.setWebData(jsonData)
            context.startActivity(intent)
        }

        /**
         * @param url     问答页 url
         */
        fun startBrowser(context: Context, url: String,packPath:String? = null,isAiAskJobPushEvent:Boolean = false,webData:String? = null) {
            Log.d(TAG, "startBrowser: url = $url")
            // Push-event launches open HomeQaBrowserActivity. All other launches open
            // QABrowserActivity.
            val intent = Intent(
                    context,
                    if (isAiAskJobPushEvent) {
                        HomeQaBrowserActivity::class.java
                    } else {
                        QABrowserActivity::class.java
                    }
            )
            intent.putExtra("extra_url", url)
            // packPath and webData may be null, and putExtra then stores a null extra under the
            // key.
            intent.putExtra("extra_pad_url", packPath)
            intent.putExtra("web_data", webData)
            // isAiAskJobPushEvent is passed as forced, so push-event launches never get NEW_TASK,
            // even from a non-Activity context.
            addNewTaskFlag(context, intent, isAiAskJobPushEvent)
            context.startActivity(intent)
        }

        /**
         * 跳转全屏Web
         * @param url     问答页 url
         */
        fun startFullscreenBrowser(context: Context, url: String, packPath:String? = null, orientation:Int = 1) {
            Log.d(TAG, "startBrowser: url = $url")
            val intent = Intent(context, FullscreenQaBrowserActivity::class.java)
            intent.putExtra("extra_url", url)
            // The cast picks the String overload of putExtra, because a bare null would be
            // ambiguous.
            intent.putExtra("web_data", null as String?)
            addNewTaskFlag(context, intent)
            // From an Activity, the screen is started for a result under request code 4097, which
            // that Activity's onActivityResult receives. From any other context it is started
            // plainly.
            if (context is Activity) {
                context.startActivityForResult(intent, 4097)
            } else {
                context.startActivity(intent)
            }
        }

        fun startCameraEdit(context: Context, id: String?, orientation: Int?, path: String?, isUploadImage: Boolean) {
            // At least one of path or id is required. If both are null, the method logs and
            // returns without starting anything.
            if (path == null && id == null) {
                Log.e(TAG, "startCameraEdit: path and id cannot both be null")
                return
            }
            val intent = Intent()
            // The landscape editor is used only when the screen is large and orientation is not 1.
            // For example, a large screen with orientation null or 2 goes landscape, while
            // orientation 1 stays portrait.
            val clazz: Class<*> = if (ScreenUtils2.isLargeScreen(context) && orientation !=1) {
                AiAskCameraEditLandscapeActivity::class.java
            }else{
                AiAskCameraEditActivity::class.java
            }
            intent.setClass(context, clazz)
            // Null values are skipped, so the target sees those extras as absent.
            orientation?.apply {
                intent.putExtra("orientation", this)
            }
            path?.apply {
                intent.putExtra("path", this)
            }
            id?.apply {
                intent.putExtra("id", this)
            }
            intent.putExtra("isUploadImage", isUploadImage)
            context.startActivity(intent)
        }
    }
}
