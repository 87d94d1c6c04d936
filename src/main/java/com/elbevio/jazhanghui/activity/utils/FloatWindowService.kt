/*
 * Hosts the floating LiveSmallView as an overlay window. onCreate prepares the layout params,
 * onStartCommand reads the title extra and adds the view, and onDestroy removes it. It writes
 * FloatWindowHelper's shared flags, setting them when the view is attached and clearing
 * isShowFloatWindow when it is removed, so the helper and the service agree on whether a window
 * exists.
 */
package com.elbevio.jazhanghui.activity.utils

import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.garrora.xes.app.common.utils.ScreenUtil
import com.elbevio.jazhanghui.activity.mvp.live.view.LiveSmallView

class FloatWindowService : Service() {


    private var windowManager: WindowManager? = null

    private var view: LiveSmallView? = null

    private var windowLayoutParams: WindowManager.LayoutParams? = null

    private var smallTitle = ""


    override fun onCreate() {
        super.onCreate()
        try {
            // Skips setup when a window is already marked as shown.
            if (FloatWindowHelper.isShowFloatWindow) {
                return
            }
            windowManager = getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            if (windowLayoutParams == null) {
                windowLayoutParams = WindowManager.LayoutParams()
                // API 26 and later require TYPE_APPLICATION_OVERLAY for app overlays, while older
                // versions use TYPE_SYSTEM_ALERT.
                if (Build.VERSION.SDK_INT >= 26) {
                    windowLayoutParams?.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                } else {
                    windowLayoutParams?.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
                }
                // The window takes no focus and passes touches outside itself to the windows
                // behind, so the app underneath stays usable.
                windowLayoutParams?.flags =
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                windowLayoutParams?.format = PixelFormat.RGBA_8888
                // Because the window is anchored bottom-end, y moves it 128dp up from the bottom
                // edge.
                windowLayoutParams?.y = ScreenUtil.dip2px(applicationContext, 128f)
                windowLayoutParams?.gravity = Gravity.BOTTOM or Gravity.END
                // 设置悬浮窗口长宽数据
                windowLayoutParams?.width = WindowManager.LayoutParams.WRAP_CONTENT
                windowLayoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        try {
            // Only a view that was added is removed. Clearing the shared flag afterwards lets the
            // helper's showWindow run again.
            if (view != null) {
                view?.visibility = View.GONE
                windowManager?.removeView(view)
                view = null
                FloatWindowHelper.isShowFloatWindow = false
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing extra becomes an empty title.
        smallTitle = intent?.getStringExtra("smallTitle") ?: ""
        showWindow()
        return super.onStartCommand(intent, flags, startId)
    }

    private fun showWindow() {
        try {
            // A repeated start command while the window is shown keeps the existing view and its
            // old title.
            if (FloatWindowHelper.isShowFloatWindow) {
                return
            }
            view = LiveSmallView(applicationContext)
            view?.setTitle(smallTitle)
            // On API 23+ the view is added only while overlay permission holds. Without it,
            // nothing is marked as shown.
            if (Build.VERSION.SDK_INT >= 23) {
                if (Settings.canDrawOverlays(this)) {
                    windowManager?.addView(view, windowLayoutParams)
                } else {
                    view = null
                    return
                }
            } else {
                windowManager?.addView(view, windowLayoutParams)
            }
            // Reached only after addView succeeds without an exception. It marks the window as
            // shown and resets the helper's dismissal flags.
            FloatWindowHelper.isShowFloatWindow = true
            FloatWindowHelper.isShow = true
            FloatWindowHelper.isUserDismiss = false
            FloatWindowHelper.isTemporaryDismiss = false
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
