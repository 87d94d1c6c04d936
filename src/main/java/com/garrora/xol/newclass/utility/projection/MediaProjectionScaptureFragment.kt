/*
 * Requests screen-capture permission from a headless fragment and, when the dialog returns data,
 * hands the result to ScreenRecorderService. captureScreen stores the caller's callback in a
 * static field, then adds a new fragment to the activity. The fragment's onCreate launches the
 * system capture dialog. onActivityResult then either starts the service with the returned code
 * and intent, or reports failure to the callback. In both cases the fragment removes itself, and
 * onDestroy decides whether the static callback is kept.
 */
package com.garrora.xol.newclass.utility.projection

import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.garrora.xol.newclass.newclassroom.capture.ScreenRecorderService
import com.garrora.xol.newclass.newclassroom.common.holder.RefreshHolder
import com.elbevio.basedatasupport.asm.MethodAgent

class MediaProjectionScaptureFragment : Fragment() {

    private var projectionManager: MediaProjectionManager? = null
    private var mediaMediaProjection: MediaProjection? = null
    /**
     * Read at construction, after captureScreen has already set mCallBack, so it holds this
     * request's callback.
     */
    private val ownCallBack = mCallBack
    private var granted = false

    companion object {
        /**
         * Used for the capture dialog; onActivityResult does not check it before acting.
         */
        val REQUEST_MEDIA_PROJECTION = 1001
        /**
         * Static holder, so only the latest request's callback is kept. onDestroy clears it unless
         * a newer request replaced it or the grant was passed on to the service.
         */
        var mCallBack: CallBack? = null

        /**
         * 截图
         */
        fun captureScreen(activity: FragmentActivity?, callback: CallBack) {
            mCallBack = callback

            // awake fragment
            val fragment = MediaProjectionScaptureFragment()
            // With a null activity no fragment is added and no dialog appears, yet mCallBack stays
            // set to the new callback.
            activity?.let {
                it.supportFragmentManager.beginTransaction()
                        .add(fragment, MediaProjectionScaptureFragment::class.java.simpleName)
                        .commitAllowingStateLoss()
            }
        }

        interface CallBack {
            fun onResult(success: Boolean, path: String?)
        }
    }

    fun init() {
        val systemService = activity?.application?.getSystemService(Context.MEDIA_PROJECTION_SERVICE)
        projectionManager = systemService as MediaProjectionManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        MethodAgent.FragmentXManager(this, 1, activity)
        init()
        // The permission dialog is launched when the fragment is first created, not when it is
        // restored. No view is needed.
        if (savedInstanceState == null) {
            startActivityForResult(projectionManager?.createScreenCaptureIntent(), REQUEST_MEDIA_PROJECTION)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result, whatever its request code, is first forwarded to RefreshHolder.
        RefreshHolder.getInstance().activityResult(requestCode,resultCode)
        // Android 8.0及以上用前台service启动录屏服务
        if (null != data) {
            val intent = Intent(context, ScreenRecorderService::class.java)
            intent.putExtra("code", resultCode)
            intent.putExtra("data", data)
            if (Build.VERSION.SDK_INT >= 26) {
                // A service started this way must call startForeground soon after starting, or the
                // system stops it.
                context?.startForegroundService(intent)
            } else {
                context?.startService(intent)
            }
            // Set before the remove, so the onDestroy that follows leaves mCallBack in place.
            granted = true
            activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
        } else {
            // Without data, the caller is told of failure with a null path before the fragment
            // removes itself.
            mCallBack?.onResult(false, null)
            with(activity?.supportFragmentManager) {
                this?.beginTransaction()?.remove(this@MediaProjectionScaptureFragment)?.commitAllowingStateLoss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // set null
        if (!granted && mCallBack === ownCallBack) mCallBack = null
        mediaMediaProjection = null
    }

    override fun onAttach(context: Context) {
        MethodAgent.FragmentXManager(this, 0, activity)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        MethodAgent.FragmentXManager(this, 2, activity)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        MethodAgent.FragmentXManager(this, 4, activity)
    }

    override fun onStart() {
        MethodAgent.FragmentXManager(this, 3, activity)
        super.onStart()
    }
}
