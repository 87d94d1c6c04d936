/*
 * Coordinates a floating overlay window. It checks overlay permission, then either shows a
 * permission dialog or starts FloatWindowService, and it handles the result from the settings
 * screen. Its flags are shared with FloatWindowService, which sets them when the view is actually
 * added, so showWindow's guards depend on that service. Callers must forward their
 * onActivityResult here so that a grant for the overlay request starts the service. The dismiss
 * variants all stop the service, but only dismiss also sets isUserDismiss, which blocks later
 * showWindow calls.
 */
package com.elbevio.jazhanghui.activity.utils

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import com.garrora.xes.app.resource.dialog.CommonDialog
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.mvp.live.model.LivePullState
import org.greenrobot.eventbus.EventBus
import java.lang.ref.SoftReference

/**
 * @describe 用于控制是否显示浮窗
 */
object FloatWindowHelper {
    /**
     * Set true by the service when the view is added and set false only by dismiss. Nothing in
     * this object reads it.
     */
    var isShow = false
    /**
     * True while the overlay view is attached, which makes showWindow return early. The service
     * sets it, and dismissView or the service's onDestroy clears it.
     */
    var isShowFloatWindow = false
    /**
     * While true, showWindow does nothing. Set by dismiss, by cancelling the permission dialog, or
     * by a denied result. Cleared on a grant or when the service shows the view.
     */
    var isUserDismiss = false
    var isTemporaryDismiss = false //临时关闭显示
    /**
     * Links the settings screen launched by requestPermission to the check in onActivityResult.
     */
    private val requestCode = 12345


    /**
     * Holds at most one permission dialog, which is released when the activity that owns it is
     * destroyed.
     */
    var dialog: CommonDialog? = null

    /**
     * Last non-empty title, reused whenever a later call passes an empty or null title.
     */
    var smallTitle: String? = ""

    @JvmOverloads
    fun showWindow(
        activity: Activity?,
        window: View? = null,
        smallTitle: String? = "",
        listener: FloatWindowListener? = null
    ) {
        if (activity == null || isShowFloatWindow || isUserDismiss) {
            return
        }
        val activitySoft = SoftReference(activity)
        if (!TextUtils.isEmpty(smallTitle)) {
            this.smallTitle = smallTitle
        }
        val intent = Intent(activitySoft.get(), FloatWindowService::class.java).apply {
            putExtra("smallTitle", this@FloatWindowHelper.smallTitle)
        }

        if (Build.VERSION.SDK_INT >= 23) {
            if (!Settings.canDrawOverlays(activitySoft.get())) {
                // A listener that returns true handles the permission prompt itself, so no dialog
                // is built.
                if(listener?.showRequestPermissionDialog() == true){
                    return
                }
                // Prevents stacking a second dialog while one is still visible.
                if (dialog?.isShowing == true) {
                    return
                }
                dialog?.dismiss()
                dialog = CommonDialog(activitySoft.get())
                dialog?.setTitle(activitySoft.get()?.resources?.getString(R.string.request_window_permission_title))
                dialog?.setContent(activitySoft.get()?.resources?.getString(R.string.request_window))
                dialog?.setNegativeButton(activitySoft.get()?.resources?.getString(R.string.cancel)) {
                    // Cancelling blocks further showWindow calls and posts LivePullState(true) on
                    // the default EventBus.
                    isUserDismiss = true
                    EventBus.getDefault()
                        .post(LivePullState(true))
                }
                dialog?.setPositiveButton(activitySoft.get()?.resources?.getString(R.string.hk_toopen)) {
                    requestPermission(activitySoft)
                }
                dialog?.setCancelable(false)
                dialog?.show()
                // Dismisses and releases the dialog when the activity that created it is
                // destroyed.
                releaseDialogOnDestroy(activity)


            } else {
                // Permission is already granted, so start the service with the stored title and
                // report success.
                activitySoft.get()?.startService(intent)
                listener?.onRequestCallback(true)
            }
        } else {
            // Below API 23 no runtime overlay check is made, so the service starts directly.
            activitySoft.get()?.startService(intent)
            listener?.onRequestCallback(true)
        }
    }

    @JvmOverloads
    fun onActivityResult(
        activity: Activity?,
        requestCode: Int,
        resultCode: Int,
        listener: FloatWindowListener? = null
    ) {
        if (activity == null) {
            return
        }
        val activitySoft = SoftReference(activity)
        // Results with other request codes are ignored, and nothing happens below API 23.
        if (requestCode == this.requestCode) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (!Settings.canDrawOverlays(activitySoft.get())) {
                    listener?.onRequestCallback(false)
                    // A denial blocks later showWindow calls and reports failure to the listener.
                    isUserDismiss = true
                    EventBus.getDefault()
                        .post(LivePullState(true))
                } else {
                    // On a grant, clear the user-dismiss block and start the service with the
                    // stored title, just as showWindow does.
                    isUserDismiss = false
                    val intent = Intent(activitySoft.get(), FloatWindowService::class.java).apply {
                        putExtra("smallTitle", this@FloatWindowHelper.smallTitle)
                    }
                    activitySoft.get()?.startService(intent)
                    listener?.onRequestCallback(true)
                }
            }
        }
    }

    private fun releaseDialogOnDestroy(owner: Activity) {
        // Captured so that destroying this activity does not null out a newer dialog that has
        // replaced this one.
        val shown = dialog
        owner.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityDestroyed(activity: Activity) {
                // The callback fires for every activity in the app. Only the owner's destruction
                // acts on it, and the callback unregisters itself so it runs once.
                if (activity !== owner) return
                activity.application.unregisterActivityLifecycleCallbacks(this)
                shown?.dismiss()
                if (dialog === shown) dialog = null
            }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    /**
     * Opens the system overlay-permission screen for this package. The result arrives in the
     * activity's onActivityResult, which must call this object's onActivityResult. Nothing happens
     * below API 23 or if the activity has been reclaimed.
     */
    fun requestPermission(activitySoft: SoftReference<Activity>) {
        if (Build.VERSION.SDK_INT >= 23) {
            activitySoft.get()?.startActivityForResult(
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:${activitySoft.get()?.packageName}")
                ),
                requestCode
            )
        }
    }

    /**
     * Permanent dismissal. It stops the service and sets isUserDismiss, so showWindow stays a
     * no-op until onActivityResult sees a grant.
     */
    fun dismiss(activity: Application?) {
        dismissView(activity)
        isUserDismiss = true
        isShow = false
    }
    fun dismissView(activity: Application?) {
        // Stopping the service removes the view in the service's onDestroy. The attached flag is
        // cleared here as well.
        activity?.stopService(Intent(activity, FloatWindowService::class.java))
        isShowFloatWindow = false
    }

    fun dismissView(activity: Application?, isTemporaryDismiss: Boolean? = false) {
        dismissView(activity)
        // A null value counts as false.
        this.isTemporaryDismiss = isTemporaryDismiss ?: false
    }

    /**
     * Background hide. Unlike dismiss, it leaves isUserDismiss untouched, so showWindow can bring
     * the window back later.
     */
    fun dismissViewByBackground(activity: Application?) {
        dismissView(activity)
    }
}
