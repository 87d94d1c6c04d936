/*
 * Forwards seat data queries and lifecycle calls to whatever object the router returns for the
 * seat communication path, but only if that object implements IDataCommunicationProxy. Every
 * member repeats the lookup and the type check, and nothing is cached, so each call uses the
 * current routing result. When no matching proxy is found, the getters fall back to an empty list
 * or null, and the other methods only log through SeatLog.
 */
package com.garrora.xol.newclass.newclassroom.seat.ipc

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xol.newclass.newclassroom.seat.log.SeatLog
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.SeatItemInfo
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager

object SeatDataCommunicationManager {

    /**
     * On failure a new ArrayList is returned, so anything added to it never reaches a proxy.
     */
    val stuLiveDataList: MutableList<SeatItemInfo>
        get() {
            val dataCommunicationProxy = ARouter.getInstance().build("/business/seat/communication").navigation()
            if (dataCommunicationProxy is IDataCommunicationProxy) {
                return dataCommunicationProxy.stuLiveDataList
            }
            SeatLog.infoMain(TAG, "getStuLiveDataList fail")
            return ArrayList()
        }

    val mySeatItemInfo: SeatItemInfo?
        get() {
            val dataCommunicationProxy = ARouter.getInstance().build("/business/seat/communication").navigation()
            if (dataCommunicationProxy is IDataCommunicationProxy) {
                return dataCommunicationProxy.mySeatItemInfo
            }
            SeatLog.infoMain(TAG, "getMySeatItemInfo fail")
            return null
        }

    /**
     * Without a proxy the view stays unbound and only a log line is written.
     */
    fun bindMyItemViewModel(owner: LifecycleOwner, frameMyItemView: View, viewKey: IStreamLiveManager.PlayViewKey) {
        val dataCommunicationProxy = ARouter.getInstance().build("/business/seat/communication").navigation()
        if (dataCommunicationProxy is IDataCommunicationProxy) {
            dataCommunicationProxy.bindMyItemViewModel(owner, frameMyItemView, viewKey)
        } else {
            SeatLog.infoMain(TAG, "bindMyItemViewModel fail")
        }
    }

    fun init(activity: FragmentActivity) {
        val dataCommunicationProxy = ARouter.getInstance().build("/business/seat/communication").navigation()
        if (dataCommunicationProxy is IDataCommunicationProxy) {
            dataCommunicationProxy.init(activity)
        } else {
            SeatLog.infoMain(TAG, "init fail")
        }
    }


    /**
     * As with init, a missing proxy is reported only by a log entry and no exception is thrown.
     */
    fun release() {
        val dataCommunicationProxy = ARouter.getInstance().build("/business/seat/communication").navigation()
        if (dataCommunicationProxy is IDataCommunicationProxy) {
            dataCommunicationProxy.release()
        } else {
            SeatLog.infoMain(TAG, "release fail")
        }
    }

    private val TAG = "SeatDataCommunicationManager"
}
