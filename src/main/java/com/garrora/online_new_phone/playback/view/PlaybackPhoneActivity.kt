/*
 * Fills in the hooks of the shared playback activity for phones: view binding, class controller,
 * skip-interact layout, root layout, settlement view and point view. When initView runs, it also
 * starts a chain of permission checks. The chain checks the microphone, then the camera, then
 * storage. Each step writes its result into a has*Permission property of the base class. The next
 * step starts only after the current one has a result, either at once when the permission is
 * already granted or later from the dialog callback. The lifecycle overrides wrap their super
 * calls in ActivityAgent trace calls.
 */
package com.garrora.online_new_phone.playback.view

import android.Manifest
import android.os.Bundle

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.garrora.online_new_phone.R
import com.garrora.online_new_phone.databinding.OnlineXolscPhoneActivityPlaybackBinding
import com.garrora.online_new_phone.newclassroom.wiget.PhoneCustomDialog
import com.garrora.online_new_phone.playback.view.layer.PhonePlaybackClassController
import com.garrora.online_new_phone.playback.view.subview.PointViewPhoneImpl
import com.tormetra.lele.lib_base.business.dialog.PermissionRequestDialog
import com.garrora.xol.base.business.utility.LogUtil
import com.tormetra.lele.lib_base.business.utility.XesPermissionUtils
import com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.view.AbstractFinishSettlementView
import com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.view.PhoneFinishSettlementView
import com.garrora.xol.newclass.business.courseready.PermissionUtil
import com.garrora.xol.newclass.online.floatlayer.PopupViewImpl
import com.garrora.xol.newclass.online.utility.SystemHintManager
import com.garrora.xol.newclass.utility.XesGuardianPermissionUtils
import com.garrora.xol.online.playback.common.BaseBusinessPlayBackActivity
import com.garrora.xol.online.playback.common.layer.PlaybackClassController
import com.garrora.xol.online.playback.common.view.PointView

class PlaybackPhoneActivity : BaseBusinessPlayBackActivity() {
    /**
     * Assigned only in initBindingView. getRootLayout reads it, so getRootLayout must not be
     * called before initBindingView, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: OnlineXolscPhoneActivityPlaybackBinding
    private var mSystemHintManager: SystemHintManager? = null
    private var mPopupViewImpl: PopupViewImpl? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The true and false calls mark entry and exit around super.onCreate, so the APM agent can
        // time the base class work.
        ActivityAgent.onTrace("com.garrora.online_new_phone.playback.view.PlaybackPhoneActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace("com.garrora.online_new_phone.playback.view.PlaybackPhoneActivity", "onCreate", false)
    }

    /**
     * Permission checks start from here. Each result goes to the base class through the
     * has*Permission properties.
     */
    override fun initView() {
        checkPermission()
    }

    override fun initBindingView() {
        // Inflates the phone playback layout and makes its root the content view. This is the
        // layout that playbackActivityRoot comes from.
        binding = OnlineXolscPhoneActivityPlaybackBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun getPlayBackClassController(): PlaybackClassController {
        // Creates a new controller bound to this activity on each call.
        return PhonePlaybackClassController(this)
    }

    override fun getSkipInteractLayoutResId(): Int {
        return R.layout.online_xolsc_phone_skip_interact
    }

    override fun getRootLayout(): ConstraintLayout {
        return binding.playbackActivityRoot
    }

    override fun getSettlementView(): AbstractFinishSettlementView {
        return PhoneFinishSettlementView(this)
    }

    override fun getPointView(): PointView {
        return PointViewPhoneImpl(this)
    }

    /**
     * 检查权限
     */
    private fun checkPermission() {
        // The message is a lambda, so the string is built only if LogUtil uses it.
        LogUtil.e("BSLog") { "Check permissions..." }
        checkMicPermission()
    }

    private fun checkMicPermission() {
        // The callback is declared first so the dialog path ends in the same continuation. The
        // chain goes on to the camera check even when success is false, so a denied microphone
        // does not stop the later checks.
        val back = XesPermissionUtils.IPermissionCallBack { success ->
            LogUtil.e("BSLog") { "录音权限申请返回结果 == $success, 去检查camera权限" }
            hasMicPermission = success
            checkCameraPermission()
        }
        if (!PermissionUtil.hasPermission(Manifest.permission.RECORD_AUDIO)) {
            LogUtil.e("BSLog") { "没有录音权限，去申请" }
            // Runs asynchronously. The chain pauses until the guardian permission dialog calls
            // back with its result.
            XesGuardianPermissionUtils.requestGuardianPmsDialog(
                this,
                PhoneCustomDialog.Builder(this),
                PermissionRequestDialog.PermissionType.MIKE,
                back
            )
        } else {
            LogUtil.e("BSLog") { "已有录音权限，去检查camera权限" }
            // Already granted, so the flag is set and the chain continues at once, without a
            // dialog.
            hasMicPermission = true
            checkCameraPermission()
        }
    }

    private fun checkCameraPermission() {
        // Same pattern as the microphone step. Whatever the result, the chain moves on to the
        // storage check.
        val back = XesPermissionUtils.IPermissionCallBack { success ->
            LogUtil.e("BSLog") { "camera权限申请返回结果 == $success, 去检查存储权限" }
            hasCameraPermission = success
            checkStoragePermission()
        }
        if (!PermissionUtil.hasPermission(Manifest.permission.CAMERA)) {
            LogUtil.e("BSLog") { "没有camera权限，去申请" }
            XesGuardianPermissionUtils.requestGuardianPmsDialog(
                this,
                PhoneCustomDialog.Builder(this),
                PermissionRequestDialog.PermissionType.CAMERA,
                back
            )
        } else {
            LogUtil.e("BSLog") { "已有camera权限，去检查存储权限" }
            hasCameraPermission = true
            checkStoragePermission()
        }
    }

    private fun checkStoragePermission() {
        // Last step of the chain: it records the result and starts no further check.
        val back = XesPermissionUtils.IPermissionCallBack { success ->
            hasStoragePermission = success
        }
        if (!PermissionUtil.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            XesGuardianPermissionUtils.requestGuardianPmsDialog(
                this,
                PhoneCustomDialog.Builder(this),
                PermissionRequestDialog.PermissionType.STORAGE,
                back
            )
        } else {
            // Already granted, so the flag is set and the chain ends here without a dialog.
            hasStoragePermission = true
        }
    }

    override fun onRestart() {
        // Same entry and exit trace pattern as onCreate, wrapped around super.onRestart.
        ActivityAgent.onTrace("com.garrora.online_new_phone.playback.view.PlaybackPhoneActivity", "onRestart", true)
        super.onRestart()
        ActivityAgent.onTrace("com.garrora.online_new_phone.playback.view.PlaybackPhoneActivity", "onRestart", false)
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.garrora.online_new_phone.playback.view.PlaybackPhoneActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.garrora.online_new_phone.playback.view.PlaybackPhoneActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.garrora.online_new_phone.playback.view.PlaybackPhoneActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.garrora.online_new_phone.playback.view.PlaybackPhoneActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.garrora.online_new_phone.playback.view.PlaybackPhoneActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
