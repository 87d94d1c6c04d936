/*
 * Runs the photo-taking screen. onCreate first closes a restored page that QaPageManager has
 * flagged for release. Otherwise it registers a broadcast receiver that finishes the activity,
 * then shows either a camera-permission prompt inflated from a stub or the camera fragment.
 * onResume adds the fragment once permission is granted, for example after the user returns from
 * system settings. onDestroy unregisters the receiver. A successful result for request 1001 is
 * forwarded as a sticky SavedBundle on EventBus, and a granted result for request 50 is forwarded
 * as an EmptyHolder.
 */
package com.evrirex.jiuzhang.modules.takephoto

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewStub

import androidx.core.content.ContextCompat

import app.state.EmptyHolder
import app.state.SavedBundle
import app.ui.base.BaseUbiqActivity
import app.qa.jump.DeviceRotation

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.evrirex.jiuzhang.modules.QaPageManager
import com.evrirex.jiuzhang.modules.SensorConstants
import com.evrirex.jiuzhang.modules.SensorDataManager
import com.evrirex.jiuzhang.modules.camera.AiAskCameraFragment
import com.evrirex.jiuzhang.modules.camera.utils.QaThemeUtils
import com.evrirex.jiuzhang.modules.utils.NavigationBarUtils
import com.evrirex.jiuzhang.qa.MTMathAnswer
import com.evrirex.ubiqask.sdk.R

import org.greenrobot.eventbus.EventBus

/**
 * Open so that TakePhotoLandscapeActivity can reuse all of this setup by calling the super
 * lifecycle methods.
 */
open class TakePhotoActivity : BaseUbiqActivity() {

    companion object {
        const val TAG = "TakePhotoActivity"
        /**
         * Broadcast action that closeReceiver listens for; any broadcast with this action finishes
         * the activity.
         */
        const val INTENT_CLOSE_QA_CAMERA = "intent_close_qa_camera"
    }

    /**
     * Set only when onCreate gets past the release check; it stays null when the page finishes
     * early, and onDestroy relies on that.
     */
    private var closeReceiver: BroadcastReceiver? = null

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 1001 is forwarded. It is posted sticky so a
        // subscriber that registers later still gets it; with null data the bundle is null.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            val state = SavedBundle()
            state.bundle = data?.extras
            EventBus.getDefault().postSticky(state)
        }
    }

    /**
     * replace keeps at most one fragment in the container; commitAllowingStateLoss does not throw
     * when it runs after the state has been saved.
     */
    private fun addFragment() {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, AiAskCameraFragment())
            .commitAllowingStateLoss()
    }

    private fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.evrirex.jiuzhang.modules.takephoto.TakePhotoActivity", "onCreate", true)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.qa_activity_mathx_camera)

        // a restored page that was asked to be released closes itself right away
        val releaseEnableManager = try {
            // Only a restored instance (non-null savedInstanceState) obeys the release flag; a
            // fresh launch ignores it.
            val shouldRelease = savedInstanceState != null && QaPageManager.isRequestReleaseCameraPage
            if (shouldRelease) {
                finish()
            }
            shouldRelease
        } catch (e: Throwable) {
            // The flag is cleared before rethrowing, so a failure here does not leave the request
            // pending for a later page.
            QaPageManager.setRequestReleaseCameraPageEnable(false)
            ActivityAgent.onTrace("com.evrirex.jiuzhang.modules.takephoto.TakePhotoActivity", "onCreate", false)
            throw e
        }
        // Cleared on every successful pass, so a release request applies to one recreation only.
        QaPageManager.setRequestReleaseCameraPageEnable(false)
        // After finish() the method returns before registering the receiver, so closeReceiver
        // stays null.
        if (releaseEnableManager) {
            ActivityAgent.onTrace("com.evrirex.jiuzhang.modules.takephoto.TakePhotoActivity", "onCreate", false)
            return
        }

        closeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                finish()
            }
        }
        if (Build.VERSION.SDK_INT >= 26) {
            registerReceiver(
                closeReceiver, IntentFilter(INTENT_CLOSE_QA_CAMERA),
                Context.RECEIVER_EXPORTED
            )
        } else {
            registerReceiver(closeReceiver, IntentFilter(INTENT_CLOSE_QA_CAMERA))
        }

        // Without permission the fragment is not added here; onResume adds it on a later resume
        // once permission is granted.
        if (!hasCameraPermission()) {
            val stubCameraCenter = findViewById<ViewStub>(R.id.stub_camera_center)
            val permissionView = stubCameraCenter.inflate()
            permissionView.visibility = View.VISIBLE
            val btnSettings = permissionView.findViewById<View>(R.id.btn_settings)
            val btnBack = permissionView.findViewById<View>(R.id.img_btn_login_title_back)
            btnSettings.setBackgroundResource(QaThemeUtils.getButtonBg())
            btnSettings.setOnClickListener {
                val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The "package:" URI opens the details screen for this app, where the user can
                // grant the camera permission.
                settingsIntent.data = Uri.parse("package:" + packageName)
                startActivity(settingsIntent)
            }
            btnBack.setOnClickListener { finish() }
            val statusBarFullTransparent = true
            NavigationBarUtils.setStatusBarFullScreenAndTranslate(
                this,
                statusBarFullTransparent,
                statusBarFullTransparent
            )
            NavigationBarUtils.transparentNavigationBar(
                window,
                resources.getColor(R.color.qa_white, theme),
                false
            )
        } else {
            // In landscape the third argument is false and the navigation colour is left unset;
            // portrait also sets it to qa_white.
            if (DeviceRotation.isLandscape(this)) {
                NavigationBarUtils.setStatusBarFullScreenAndTranslate(this, true, false)
            } else {
                NavigationBarUtils.setStatusBarFullScreenAndTranslate(this, true, true)
                NavigationBarUtils.setNavigationStatusColor(
                    this,
                    resources.getColor(R.color.qa_white, theme)
                )
            }

            // Only on a fresh start; on restore the fragment manager brings back the existing
            // fragment, which a new replace would discard.
            if (savedInstanceState == null) {
                addFragment()
            }
        }
        SensorDataManager.getInstance(this).log("show_JnvDqNRR", null)
        MTMathAnswer.setEventData("show_takephoto_session", null)
        // Shared static flag set on every normal open, for code outside this class to read.
        SensorConstants.sendCloseCropEvent = true
        ActivityAgent.onTrace("com.evrirex.jiuzhang.modules.takephoto.TakePhotoActivity", "onCreate", false)
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Null when onCreate finished early, so no unregister happens for a receiver that was
        // never registered.
        closeReceiver?.let { unregisterReceiver(it) }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults, as when the request is cancelled, is ignored, and so are other
        // request codes.
        if (requestCode == 50 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            EventBus.getDefault().post(EmptyHolder())
        }
    }

    public override fun onRestart() {
        ActivityAgent.onTrace("com.evrirex.jiuzhang.modules.takephoto.TakePhotoActivity", "onRestart", true)
        super.onRestart()
        ActivityAgent.onTrace("com.evrirex.jiuzhang.modules.takephoto.TakePhotoActivity", "onRestart", false)
    }

    public override fun onResume() {
        ActivityAgent.onTrace("com.evrirex.jiuzhang.modules.takephoto.TakePhotoActivity", "onResume", true)
        super.onResume()
        val hasCameraPermission = hasCameraPermission()
        if (hasCameraPermission) {
            // The container check means the fragment is added once. For example, on the first
            // resume after the user grants permission in settings it is missing and gets added; on
            // later resumes it is found and kept.
            val uiHasShown = supportFragmentManager.findFragmentById(R.id.fragment_container) != null
            if (!uiHasShown) {
                addFragment()
            }
        }
        ActivityAgent.onTrace("com.evrirex.jiuzhang.modules.takephoto.TakePhotoActivity", "onResume", false)
    }

    public override fun onStart() {
        ActivityAgent.onTrace("com.evrirex.jiuzhang.modules.takephoto.TakePhotoActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.evrirex.jiuzhang.modules.takephoto.TakePhotoActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.evrirex.jiuzhang.modules.takephoto.TakePhotoActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

}
