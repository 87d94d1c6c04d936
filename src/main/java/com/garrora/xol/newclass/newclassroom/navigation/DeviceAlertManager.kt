/*
 * Drives three popups: a device alert list, a network alert and a WebGL alert, each shown over its
 * own weakly held anchor view. init must run before any popup can be created, and an anchor must
 * be set before the matching show call does anything. update, remove and clearData edit dataMap,
 * which keeps one AlertModel per type. That map feeds the device popup's list and is handed, live,
 * to the Callback whenever visibility changes. release dismisses everything and drops all state,
 * so init is needed again afterwards.
 */
package com.garrora.xol.newclass.newclassroom.navigation

import android.content.Context
import android.content.res.Configuration
import android.util.ArrayMap
import android.view.View
import com.garrora.xol.base.business.OnlineApplication
import com.garrora.xol.base.business.aliyun.AliyunLogManager
import com.garrora.xol.base.business.aliyun.fulllink.common.NetReportCloudControlManager
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel
import com.garrora.xol.newclass.newclassroom.navigation.model.AlertModel
import com.garrora.xol.newclass.newclassroom.navigation.view.DeviceAlertPopup
import com.garrora.xol.newclass.newclassroom.navigation.view.NetWorkAlertPopup
import com.garrora.xol.newclass.newclassroom.navigation.view.WebGLDetectPopup
import java.lang.ref.WeakReference

/**
 * 弹窗管理
 */
class DeviceAlertManager  {
    /**
     * Holds the application context, not the caller's. It is null before init and after release,
     * and no popup is created while it is null.
     */
    private var context: Context? = null
    private var anchorRef: WeakReference<View>? = null
    private var anchorNetRef: WeakReference<View>? = null
    private var anchorWebGLRef: WeakReference<View>? = null

    private var callbackRef: WeakReference<Callback>? = null
    /**
     * Updating with a type already present replaces that entry. ArrayMap orders entries by key
     * hash, so for Int keys the popup receives models in ascending type order.
     */
    private val dataMap = ArrayMap<Int, AlertModel?>()

    /**
     * Holds the type of the last update; remove does not change it.
     */
    var currentType = 0
    private var deviceAlertPopup: DeviceAlertPopup? = null
    private var netWorkAlertPopup: NetWorkAlertPopup? = null
    private var webGLDetectPopup: WebGLDetectPopup? = null

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DeviceAlertManager()
        }
    }

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun setCallback(callback: Callback) {
        this.callbackRef = WeakReference(callback)
    }

    /**
     * Dismiss listeners are cleared before dismissing, so tearing down does not send onChange to
     * the callback.
     */
    fun release() {
        deviceAlertPopup?.setOnDismissListener(null)
        deviceAlertPopup?.dismiss()
        deviceAlertPopup = null
        netWorkAlertPopup?.setOnDismissListener(null)
        netWorkAlertPopup?.dismiss()
        netWorkAlertPopup = null
        webGLDetectPopup?.setOnDismissListener(null)
        webGLDetectPopup?.dismiss()
        webGLDetectPopup = null
        context = null
        anchorRef = null
        anchorNetRef = null
        anchorWebGLRef = null
        callbackRef = null
        dataMap.clear()
    }


    /**
     * 底部对话框依附的宿主view
     */
    fun setAnchorView(anchor: View) {
        this.anchorRef = WeakReference(anchor)
    }
    /**
     * 底部对话框依附的宿主view
     */
    fun setAnchorNetView(anchorNet: View) {
        this.anchorNetRef = WeakReference(anchorNet)
    }
    /**
     * webgl对话框依附的宿主view
     */
    fun setAnchorWebGLView(anchorWebGL: View) {
        this.anchorWebGLRef = WeakReference(anchorWebGL)
    }

    private fun getAnchor(): View? {
        return this.anchorRef?.get()
    }
    private fun getAnchorNet(): View? {
        return this.anchorNetRef?.get()
    }

    private fun getAnchorWebGL(): View? {
        return this.anchorWebGLRef?.get()
    }
    private fun getCallback(): Callback? {
        return callbackRef?.get()
    }

    /**
     * A null model is ignored. This only refreshes a popup that is already showing; it never opens
     * one.
     */
    fun update(alertModel: AlertModel?) {
        alertModel?.let {
            this.currentType = it.type
            dataMap[it.type] = it
            updateAlertView()
        }
    }

    /**
     * For example, with types 1 and 2 stored, remove(1) leaves a showing popup listing only type
     * 2's model. Removing the last type hides it instead.
     */
    fun remove(type: Int) {
        dataMap.remove(type)
        if (dataMap.isEmpty()) {
            hide()
        } else {
            if (deviceAlertPopup != null && deviceAlertPopup?.isShowing == true) {
                deviceAlertPopup?.setData(dataMap.values.toList())
            }
        }
    }

    fun isShown(): Boolean {
        return deviceAlertPopup?.isShowing == true
    }

    fun show() {
        showAlertView()
    }

    /**
     * The callback is called directly only when the popup was not showing. When it was showing,
     * the report is left to the dismiss listener installed by getAlertPopup.
     */
    fun hide() {
        val wasShown = isShown()
        hideAlertView()
        if (!wasShown) {
            getCallback()?.onChange(false, dataMap.size, dataMap)
        }
    }

    /**
     * Every call reinstalls the dismiss listener with the callback current at that moment. A
     * callback set after the popup was created therefore takes effect on the next call.
     */
    private fun getAlertPopup(): DeviceAlertPopup? {
        if (deviceAlertPopup == null && context != null) {
            deviceAlertPopup = DeviceAlertPopup(context!!)
        }
        if (context == null) {
            this.aliyunLog("getAlertPopup", "this.context = null \n this.OnlineApplication.APPLICATION=" + (OnlineApplication.APPLICATION == null))
        }
        deviceAlertPopup?.setOnDismissListener(null)
        val callback = getCallback()
        // The listener passes dataMap itself, so the receiver sees the map's state at dismissal.
        deviceAlertPopup?.setOnDismissListener {
            callback?.onChange(false, dataMap.size, dataMap)
        }
        return deviceAlertPopup
    }

    private fun updateAlertView() {
        if (getAnchor() != null) {
            if (getAlertPopup()?.isShowing == true) {
                getAlertPopup()?.setData(dataMap.values.toList())
            }
        }
    }

    /**
     * Does nothing when there are no alerts or the anchor is gone. Otherwise it reports
     * onChange(true) and refreshes the data even if the popup was already showing.
     */
    private fun showAlertView() {
        if (dataMap.isEmpty()) {
            return
        }
        getAnchor()?.let {
            it.visibility = View.VISIBLE
            if (getAlertPopup()?.isShowing == false) {
                getAlertPopup()?.show(it)
            }
            getAlertPopup()?.setData(dataMap.values.toList())
            getCallback()?.onChange(true, dataMap.size, dataMap)
        }
    }

    private fun hideAlertView() {
        deviceAlertPopup?.dismiss()
    }

    /**
     * The dismiss listener sets to GONE the anchor captured at this call, not one set later.
     */
    fun getWebGlPopup(): WebGLDetectPopup? {
        if (webGLDetectPopup == null && context != null) {
            webGLDetectPopup = WebGLDetectPopup(context!!)
        }
        if (context == null) {
            this.aliyunLog("getWebGlPopup", "this.context = null \n this.OnlineApplication.APPLICATION=" + (OnlineApplication.APPLICATION == null))
        }
        webGLDetectPopup?.setOnDismissListener(null)
        val anchorWebGL = getAnchorWebGL()
        webGLDetectPopup?.setOnDismissListener {
            anchorWebGL?.visibility = View.GONE
        }
        return webGLDetectPopup
    }

    fun hideWebGlPopup() {
        webGLDetectPopup?.dismiss()
    }

    fun showWebGlPopup() {
        getAnchorWebGL()?.let {
            it.visibility = View.VISIBLE
            if (getWebGlPopup()?.isShowing == false) {
                getWebGlPopup()?.show(it)
            }
        }
    }


    /**
     * Unlike the WebGL popup, no dismiss listener is installed here, so dismissing does not hide
     * the network anchor.
     */
    fun getNewWorkPopup(): NetWorkAlertPopup? {
        if (netWorkAlertPopup == null && context != null) {
            // 用默认配置创建的上下文来构建网络弹窗
            val configuration = Configuration()
            netWorkAlertPopup = NetWorkAlertPopup(
                context!!.createConfigurationContext(
                    configuration
                )
            )
        }
        if (context == null) {
            this.aliyunLog("getNewWorkPopup", "this.context = null \n this.OnlineApplication.APPLICATION=" + (OnlineApplication.APPLICATION == null))
        }
        return netWorkAlertPopup
    }

    fun hideNetWorkView() {
        netWorkAlertPopup?.dismiss()
    }

    /**
     * The anchor is made visible even when liveClassIsOver keeps the popup from being shown.
     */
    fun showNetWorkView() {
        val anchorNet = getAnchorNet()
        anchorNet?.let {
            it.visibility = View.VISIBLE
            if (getNewWorkPopup()?.isShowing == false) {
                if (!NetReportCloudControlManager.getInstance().liveClassIsOver) {
                    getNewWorkPopup()?.show(it)
                }
            }
        }
    }


    /**
     * Only empties the map. A showing popup keeps its old list, and no callback is sent.
     */
    fun clearData() {
        dataMap.clear()
    }

    /**
     * Tags each log entry with this manager's name and the calling method's name.
     */
    private fun aliyunLog(subModule: String, content: String) {
        val aliyunLogModel = AliyunLogModel()
        aliyunLogModel.mainModule = "DeviceAlertManager"
        aliyunLogModel.subModule = subModule
        aliyunLogModel.content = content
        AliyunLogManager.log(aliyunLogModel)
    }

    interface Callback {
        /**
         * count is dataMap.size at call time, and dataMap is the manager's own live map, not a
         * copy.
         */
        fun onChange(isShown: Boolean, count: Int, dataMap: ArrayMap<Int, AlertModel?>)
    }
}
