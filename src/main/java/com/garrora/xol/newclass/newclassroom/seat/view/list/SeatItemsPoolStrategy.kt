/*
 * Sorts seat items into three mutually exclusive states (active, with-camera and normal) and reads
 * the loop durations for them from the server config held by `AppGlobal`. Active takes precedence
 * over with-camera, and anything matching neither is normal. If the config is missing, empty or
 * unparsable, the duration is 0.
 */
package com.garrora.xol.newclass.newclassroom.seat.view.list

import android.text.TextUtils
import android.util.Log
import com.garrora.xol.base.business.global.AppGlobal
import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatItemVM
import com.garrora.xol.newclass.newclassroom.seat.log.SeatLog
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.SeatItemInfo

object SeatItemsPoolStrategy {
    val TAG = "SeatItemsPoolStrategy"

    /**
     * 在线且活跃
     */
    fun isActive(itemVM: SeatItemVM): Boolean {
        val seatItemInfo: SeatItemInfo? = itemVM.getSeatItemInfo()
        // Missing seat info counts as not active, and so, by the checks below, as normal.
        return seatItemInfo != null && seatItemInfo.online.isOnline && seatItemInfo.isActive
    }


    /**
     * 有摄像头权限、在线、未屏蔽轮播且不活跃
     */
    fun isWithCamera(itemVM: SeatItemVM): Boolean {
        val seatItemInfo: SeatItemInfo? = itemVM.getSeatItemInfo()
        // The final `!isActive` check keeps this disjoint from active, so an online active student
        // with a camera is classified as active.
        return (seatItemInfo != null
                && seatItemInfo.cameraStatus.hasCameraPermissison()
                && seatItemInfo.online.isOnline
                && !seatItemInfo.cameraStatus.isShiedLoop
                && !isActive(itemVM))
    }


    /**
     * 普通状态
     */
    fun isNormal(itemVM: SeatItemVM): Boolean {
        // Together with the two checks above, every item falls into exactly one of the three
        // states.
        return !isActive(itemVM) && !isWithCamera(itemVM)
    }


    /**
     * 活跃学生的轮播时长（毫秒）
     */
    fun getActiveLoopTime(): Long {

        val serverConfig = AppGlobal.getInstance().serverConfig
        if (serverConfig?.mClassConfig == null
            || serverConfig.mClassConfig.studentArea == null
            || TextUtils.isEmpty(serverConfig.mClassConfig.studentArea.activeLoopTimeMillis)
        ) {
            return 0
        }
        return try {
            // The value is already in milliseconds; a non-numeric string throws and yields 0.
            serverConfig.mClassConfig.studentArea.activeLoopTimeMillis?.toLong() ?: 0
        } catch (e: NumberFormatException) {
            SeatLog.error(TAG, "getActiveLoopTime 析异常- > " + Log.getStackTraceString(e))
            e.printStackTrace()
            0
        }
    }

    /**
     * 开启了摄像头的学生移动时长（配置为秒，返回毫秒）
     */
    fun getWithCameraLoopTime(): Long {
        val serverConfig = AppGlobal.getInstance().serverConfig
        if (serverConfig?.mClassConfig == null
            || serverConfig.mClassConfig.studentArea == null
            || TextUtils.isEmpty(serverConfig.mClassConfig.studentArea.withCameraLoopTime)
        ) {
            return 0L
        }
        return try {
            val i: Int
            // The value is in seconds: "5" becomes 5 * 1000 = 5000 ms.
            serverConfig.mClassConfig.studentArea.withCameraLoopTime!!.toInt().also { i = it }
            (i * 1000).toLong()
        } catch (e: NumberFormatException) {
            SeatLog.error(TAG, "getWithCameraLoopTime 析异常- > " + Log.getStackTraceString(e))
            e.printStackTrace()
            0L
        }
    }

    /**
     * 普通状态的学生移动时长
     */
    fun getNormalLoopTime(): Long {
        // Always 0, so the manager's `getLoopTime` never takes its time from normal items.
        return 0L
    }
}
