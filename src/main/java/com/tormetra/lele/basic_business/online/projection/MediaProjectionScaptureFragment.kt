/*
 * Asks the user for screen-capture permission through a fragment added without a view container,
 * then passes a granted result to ScreenRecorderService. captureScreen adds the fragment under TAG
 * or reuses one already attached, and the prompt starts from onCreate or retryRecording. On
 * consent, the bound callback is registered with MediaCallbackManager under a fresh UUID token
 * carried in the service intent. On refusal, or with no projection service, the callback gets
 * false and the fragment removes itself.
 */
package com.tormetra.lele.basic_business.online.projection

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.tormetra.lele.basic_business.newclassroom.holder.RefreshHolder
import com.tormetra.lele.basic_business.online.capture.ScreenRecorderService
import com.tormetra.lele.lib_base.business.utility.LogUtil
import java.util.UUID

class MediaProjectionScaptureFragment : Fragment() {

    private var projectionManager: MediaProjectionManager? = null
    /**
     * Set by bindCallback before the fragment is added and cleared in onDestroy; results that
     * arrive after that reach no one.
     */
    private var instanceCallback: CallBack? = null

    interface CallBack {
        fun onResult(isSuccess: Boolean, filePath: String?)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.projectionManager =
            context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on restore from saved state, so a recreated fragment does not prompt a second
        // time.
        if (savedInstanceState == null) startActivityForResult()
    }

    private fun startActivityForResult() {
        // With no projection service, report failure and detach instead of launching an intent.
        projectionManager ?: run {
            instanceCallback?.onResult(false, null)
            activity?.supportFragmentManager?.beginTransaction()?.remove(this)
                ?.commitAllowingStateLoss()
            return
        }
        this.startActivityForResult(
            projectionManager?.createScreenCaptureIntent(),
            REQUEST_MEDIA_PROJECTION
        )
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        RefreshHolder.getInstance().activityResult(requestCode, resultCode)
        // Success needs both RESULT_OK and a non-null data Intent; anything else takes the failure
        // branch.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // The token links the service's later result back to this callback; with no bound
            // callback, nothing is registered.
            val token = UUID.randomUUID().toString()
            instanceCallback?.let {
                MediaCallbackManager.registerCallback(token , it)
            }
            val serviceIntent = Intent(context, ScreenRecorderService::class.java).apply {
                putExtra("code", resultCode)
                putExtra("data", data)
                putExtra("CALLBACK_TOKEN", token)
            }
            // startForegroundService exists only from API 26 (O); older versions use startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.context?.startForegroundService(serviceIntent)
            }else{
                this.context?.startService(serviceIntent)
            }
        } else {
            instanceCallback?.onResult(false, null)
            activity?.supportFragmentManager?.beginTransaction()?.remove(this)
                ?.commitAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        // Dropping the reference stops the destroyed fragment from holding on to the caller's
        // callback.
        instanceCallback = null
        super.onDestroy()
    }

    fun bindCallback(callback: CallBack) {
        this@MediaProjectionScaptureFragment.instanceCallback = callback
    }

    fun retryRecording() {
        startActivityForResult()
        LogUtil.i(TAG, "retryRecording")
    }

    companion object {
        val REQUEST_MEDIA_PROJECTION = 1001
        val TAG = "MediaProjectionScaptureFragment"


        /**
         * startRecording failed in previous stage will retry
         */
        fun captureScreen(
            mActivity: FragmentActivity?,
            callBack: CallBack,
        ) {
            // Without an activity there is no fragment manager, so fail at once.
            mActivity ?: run {
                callBack.onResult(false, null)
                return
            }
            val findFragment = mActivity.supportFragmentManager.findFragmentByTag(TAG)
            // A fragment left attached, as after a granted request, is reused: it takes the new
            // callback and prompts again instead of a duplicate being added.
            if (findFragment != null && findFragment is MediaProjectionScaptureFragment) {
                findFragment.bindCallback(callBack)
                findFragment.retryRecording()
            } else {
                val fragment = MediaProjectionScaptureFragment()
                fragment.bindCallback(callBack)
                // commitAllowingStateLoss lets the add go through even after the activity has
                // saved its state; the new fragment's onCreate then opens the prompt.
                mActivity.supportFragmentManager.beginTransaction().add(fragment, TAG)
                    .commitAllowingStateLoss()
            }
        }

    }
}
