/*
 * Keeps the current device-alert entries keyed by type in a single shared instance and drives two
 * popups tied to anchor views the caller sets: a list popup for those entries and a separate
 * network-quality popup. update and remove change the map, but the list popup is only refreshed
 * while it is showing. show opens it only when there are entries and an anchor, and Callback is
 * told of shown/hidden changes with the entry count and map. release dismisses both popups and
 * drops the context, anchors and callback, so init and the setters must run again before reuse.
 */
package com.tormetra.lele.basic_business.online.nav

import android.content.Context
import android.content.res.Configuration
import android.util.ArrayMap
import android.view.View

import com.tormetra.lele.basic_business.online.nav.model.AlertModel
import com.tormetra.lele.basic_business.online.nav.view.DeviceAlertPopup
import com.tormetra.lele.basic_business.online.nav.view.NetWorkAlertPopup
import com.tormetra.lele.lib_base.business.aliyun.fulllink.common.NetReportManager
import com.tormetra.lele.lib_base.utility.ServerLog

/**
 * 说明 : 在线课程 异常提示的锚点控制
 */
class DeviceAlertManager {
    companion object {
        /**
         * One instance per process, created on first access under a lock.
         */
        val instance: DeviceAlertManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            DeviceAlertManager()
        }
    }

    private var context: Context? = null
    private var anchor: View? = null
    private var deviceAlertPopup: DeviceAlertPopup? = null
    private var netWorkAlertPopup: NetWorkAlertPopup? = null
    private var callback: Callback? = null
    //网络质量异常view锚点
    private var anchorNet: View? = null
    /**
     * Keyed by alert type, so a second update with the same type replaces the first entry.
     */
    private val dataMap = ArrayMap<Int, AlertModel>()//异常泡泡数据
    /**
     * Type of the most recent update; remove does not change it.
     */
    var currentType: Int = 0

    fun init(context: Context) {
        // The application context is stored so the popups do not hold an activity.
        this.context = context.applicationContext
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun release() {
        deviceAlertPopup?.dismiss()
        deviceAlertPopup = null
        netWorkAlertPopup?.dismiss()
        netWorkAlertPopup = null
        this.context = null
        this.anchor = null
        this.callback = null
        this.anchorNet = null
    }

    //异常提示view 锚点
    fun setAnchorView(anchor: View) {
        this.anchor = anchor
    }


    /**
     * Never opens the popup; a hidden popup just gets the new data the next time show runs.
     */
    fun update(alertModel: AlertModel) {
        currentType = alertModel.type
        dataMap[alertModel.type] = alertModel
        updateAlertView()
    }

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
     * If the popup was showing, its dismiss listener reports the change; otherwise nothing
     * dismisses, so the callback is called here directly, and listeners hear exactly one report
     * either way.
     */
    fun hide() {
        val wasShown = isShown()
        hideAlertView()
        if (!wasShown) {
            callback?.onChange(false, dataMap.size, dataMap)
        }
    }

    /**
     * Creates the popup lazily from the stored context, which is null after release, and
     * reattaches the dismiss listener on every call.
     */
    private fun getAlertPopup(): DeviceAlertPopup? {
        if (deviceAlertPopup == null) {
            deviceAlertPopup = DeviceAlertPopup(context)
        }
        deviceAlertPopup?.setOnDismissListener {
            callback?.onChange(false, dataMap.size, dataMap)
        }
        return deviceAlertPopup
    }

    //获取网络质量view
    fun getNetWorkAlertPopup(): NetWorkAlertPopup? {
        if (context == null) {
            ServerLog.log("DeviceAlertManager", "getNewWorkPopup", "this.context = null")
        }
        // Created only when a context exists, on a context built from the application context with
        // a new Configuration; otherwise null is returned after logging.
        if (netWorkAlertPopup == null && context != null) {
            val configuration = Configuration()
            val defaultConfig = context!!.createConfigurationContext(configuration)
            netWorkAlertPopup = NetWorkAlertPopup(defaultConfig)
        }
        return netWorkAlertPopup
    }

    //网络质量隐藏
    fun hideNetWorkView() {
        netWorkAlertPopup?.dismiss()
    }

    /**
     * getAlertPopup may create the popup here, but data is only pushed when it is already showing.
     */
    private fun updateAlertView() {
        anchor?.let {
            if (getAlertPopup()?.isShowing == true) {
                getAlertPopup()?.setData(dataMap.values.toList())
            }
        }
    }

    /**
     * On an empty map nothing happens; if show throws, the data and callback steps are skipped and
     * only a log line is written.
     */
    private fun showAlertView() {
        if (dataMap.isEmpty()) {
            return
        }
        anchor?.let {
            anchor?.visibility = View.VISIBLE
            anchor?.let { anchor ->
                if (getAlertPopup()?.isShowing == false) {
                    try {
                        getAlertPopup()?.show(anchor)
                        getAlertPopup()?.setData(dataMap.values.toList())
                        callback?.onChange(true, dataMap.size, dataMap)
                    } catch (e: Exception) {
                        ServerLog.log("DeviceAlertManager", "showAlertView", "展示异常 sdk ==13")
                    }
                }
            }
        }
    }

    /**
     * 网络质量view锚点
     */
    fun setAnchorNetView(anchorNet: View) {
        this.anchorNet = anchorNet
    }

    fun showNetWorkView() {
        anchorNet?.let {
            anchorNet?.visibility = View.VISIBLE
            anchorNet?.let { anchor ->
                val popup = getNetWorkAlertPopup()
                // The network popup is not reopened while it is showing or once the live class is
                // over.
                if (popup?.isShowing == false && !NetReportManager.getInstance().liveClassIsOver) {
                    getNetWorkAlertPopup()?.show(anchor)
                }
            }
        }
    }

    private fun hideAlertView() {
        deviceAlertPopup?.dismiss()
    }

    /**
     * onChange receives the manager's own map, so later updates and removals show up in it.
     */
    interface Callback {
        fun onChange(isShown: Boolean, count: Int, dataMap: ArrayMap<Int, AlertModel>)
    }
}
