/*
 * Fetches startup RTC info and class-state recovery, and publishes both through BaseClassVM
 * LiveData. init registers mCallBack with ClassStateRecover and then makes the first request. A
 * missing roomInfo or a network error sets InitResult(false). Success sets InitResult(true) and
 * then asks for recovery, which starts only while the Pomelo manager is running. refresh repeats
 * the request without touching the init result, refreshSeat only asks for recovery again, and
 * release unregisters the callback.
 */
package com.garrora.xol.newclass.newclassroom.repository

import com.garrora.xol.base.business.classdispatch.model.logics.ClassDispatchNetLoginc
import com.garrora.xol.base.business.global.RtcInfo
import com.garrora.xol.base.business.pomelo.TutorPomeloManager
import com.garrora.xol.base.business.utility.CommonUtils
import com.garrora.xol.newclass.newclassroom.seat.log.SeatLog
import com.garrora.xol.newclass.newclassroom.vm.BaseClassVM
import com.garrora.xol.newclass.online.base.ClassStateRecover
import com.garrora.xol.newclass.online.base.IClassRoomCallback
import com.garrora.xol.newclass.online.model.ClassStateMessage
import com.garrora.xol.newclass.online.model.GetRecoveryMessageResult
import com.tormetra.lele.lib_base.model.InitResult

class InitDataRepository(val baseClassVM: BaseClassVM) {

    private val TAG: String = InitDataRepository::class.java.simpleName
    fun getRecoveryMessage() {
        // When Pomelo is not started, nothing is requested here, and the view model only gets
        // recovery data if ClassStateRecover later calls mCallBack itself.
        if (TutorPomeloManager.getInstance().isStarted) {
            ClassStateRecover.getInstance().recoverClassState()
            SeatLog.infoMain(TAG, "updateSeatInfo  pomelo isStarted")
        } else {
            SeatLog.infoMain(TAG, "updateSeatInfo 等待pomelo恢复 onReceiveNewState ")
        }
    }

    fun init() {
        // The listener is registered before the request, so a recovery started from the success
        // path can report back.
        ClassStateRecover.getInstance().setClassStateListener(mCallBack)
        getInitData(false)
    }

    /**
     * Both methods assign LiveData value, which is allowed only on the main thread, so
     * ClassStateRecover must invoke them there.
     */
    var mCallBack: IClassRoomCallback = object : IClassRoomCallback {
        override fun onError() {
            SeatLog.infoMain(TAG, "=====Pomelo 恢复出错======== ")
            // Failure is published as a false result with no message instead of leaving the
            // LiveData unchanged, so observers can tell that recovery failed.
            val getRecoveryMessageResult = GetRecoveryMessageResult(false, null)
            baseClassVM.recoveryMessageMutableLiveData.value = getRecoveryMessageResult
        }

        override fun onReceiveNewState(finalClassStateMessage: ClassStateMessage) {
            SeatLog.infoMain(TAG, " 收到pomelo 恢复消息 $finalClassStateMessage ")
            val getRecoveryMessageResult = GetRecoveryMessageResult(true, finalClassStateMessage)
            baseClassVM.recoveryMessageMutableLiveData.value = getRecoveryMessageResult
        }
    }

    /**
     * With refresh false, the first load decides and publishes the init result. With refresh true,
     * it only logs and retries recovery, so a refresh never changes initResultMutableLiveData.
     */
    private fun getInitData(refresh: Boolean) {
        ClassDispatchNetLoginc.getRtcInfo(object : ClassDispatchNetLoginc.NetWorkCallBack<RtcInfo?> {
            override fun onSuccess(rtcInfo: RtcInfo?) {
                if (!refresh) {
                    // For example, a success with a null rtcInfo, or with one whose roomInfo is
                    // null, ends here with InitResult(false) and no recovery attempt.
                    if (rtcInfo?.roomInfo == null) {
                        SeatLog.infoMain(
                            TAG,
                            "获取初始化信息成功但是缺少信息进入课堂失败 - > " + CommonUtils.nullableToString(rtcInfo)
                        )
                        val result = InitResult(false)
                        baseClassVM.initResultMutableLiveData.value = result
                        return
                    }
                    SeatLog.infoMain(
                        TAG,
                        "获取初始化信息 getGroupInfo success  - > [" + CommonUtils.nullableToString(rtcInfo) + " ]"
                    )
                    val result = InitResult(true)
                    // Setting value notifies active observers synchronously, so they handle the
                    // init result before recovery is requested.
                    baseClassVM.initResultMutableLiveData.value = result
                    getRecoveryMessage()
                } else {
                    SeatLog.infoMain(TAG, " 刷新 获取初始化信息 getGroupInfo success - > " + CommonUtils.nullableToString(rtcInfo))
                    getRecoveryMessage()
                }
            }

            override fun onError(msg: String?) {
                // On a failed first load no recovery is attempted. On a failed refresh, recovery
                // is still retried.
                if (!refresh) {
                    val result = InitResult(false)
                    baseClassVM.initResultMutableLiveData.value = result
                    SeatLog.infoMain(TAG, "获取初始化信息失败   - > $msg")
                } else {
                    SeatLog.infoMain(TAG, "刷新 获取初始化信息失败   - > $msg")
                    getRecoveryMessage()
                }
            }
        })
    }

    fun release() {
        // Removes the same instance that init registered, so later recovery results stop reaching
        // baseClassVM.
        ClassStateRecover.getInstance().removeListener(mCallBack)
    }

    fun refresh() {
        getInitData(true)
    }

    /**
     * 刷新座位
     */
    fun refreshSeat() {
        getRecoveryMessage()
    }

}
