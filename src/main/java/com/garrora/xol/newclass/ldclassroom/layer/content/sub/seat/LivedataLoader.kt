/*
 * Connects a classroom view model and a seat view model by registering LiveData observers on one
 * lifecycle owner. Classroom values such as attention mode, layout rectangles, recovery and chat
 * messages, teaching type, incentive messages and energy are pushed into the seat side. Seat
 * values such as course mode, toasts, whiteboard and graffiti data, mic status and reinitialize or
 * recovery requests are copied back into the classroom view model. Teacher view data flows both
 * ways, and the fromLayout value decides which direction each value may take. Observers follow the
 * owner's lifecycle, so calling loaded twice with the same owner would deliver every update twice.
 */
package com.garrora.xol.newclass.ldclassroom.layer.content.sub.seat

import android.graphics.RectF

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.garrora.xol.base.business.log.OnlineLog
import com.garrora.xol.base.business.utility.LogUtil
import com.garrora.xol.newclass.ldclassroom.BaseLiveClassVM
import com.tormetra.lele.lele_sdk.layer.tools.operate.speak.mode.AreasMicState
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.ItemMic
import com.garrora.xol.newclass.newclassroom.seat.viewmodel.SeatVMInterface
import com.tormetra.lele.lele_sdk.layer.tools.operate.speak.mode.MicStateMode
import com.garrora.xol.online.incentive.newclass.messagebean.MessageType
import com.garrora.xol.online.incentive.newclass.messagebean.PointMessageBean
import com.garrora.xol.online.incentive.newclass.messagebean.WinMessageBean

class LivedataLoader {

    private val TAG = "NewLivedataLoader"


    fun loaded(
        seatVMInterface: SeatVMInterface,
        baseClassVM: BaseLiveClassVM,
        mLifecycleOwner: LifecycleOwner
    ) {
        // This is the only entry point, and it should be called once per owner. The
        // MutableLiveData value setters inside the observers must run on the main thread, which is
        // where LiveData delivers observer callbacks.
        initLiveData(seatVMInterface, baseClassVM, mLifecycleOwner)
    }

    /**
     * 初始化livedata
     */
    private fun initLiveData(iSeatVMInterface: SeatVMInterface, iBaseClassVM: BaseLiveClassVM, lifecycleOwner: LifecycleOwner) {

        // 注意力模式
        iBaseClassVM.commonAttentionModelLiveData.observe(lifecycleOwner, Observer { model ->
            iSeatVMInterface.onAttentionModeChanged(model)
        })

        // 学生区域位置
        iBaseClassVM.studentAreaPosLiveData.observe(lifecycleOwner, Observer { rectF: RectF ->
            iSeatVMInterface.onStudentAreaPosChanged(rectF)
        })

        // 课件位置
        iBaseClassVM.courseWarePosLiveData.observe(lifecycleOwner, Observer { courseWarePos: RectF ->
            iSeatVMInterface.onCourseWarePosChanged(courseWarePos)
        })

        // 恢复消息
        iBaseClassVM.recoveryMessageMutableLiveData.observe(lifecycleOwner, Observer { recoveryMessage ->
            LogUtil.e(TAG) { "恢复消息 seatVMInterface.liveDatas().recoveryMessagesLiveData.setValue" }
            // The message is forwarded unchanged, so the seat side receives every recovery value
            // that the classroom side emits.
            iSeatVMInterface.liveDatas().recoveryMessagesLiveData.value = recoveryMessage
        })

        // 授课方式
        iBaseClassVM.teachingTypeMutableLiveData.observe(lifecycleOwner, Observer { teachingType ->
            LogUtil.e(TAG) { "授课方式 teachingTypeMutableLiveData" }
            // Null teaching types are dropped, so the seat side keeps the last non-null value it
            // received.
            teachingType?.let {
                iSeatVMInterface.setTeachingTypeMutable(teachingType)
            }
        })

        // 老师角色切换
        iBaseClassVM.teacherRoleChangeLiveData.observe(lifecycleOwner, Observer { roleChange->
            roleChange?.let {
                // As with teaching type, a null role change never reaches the seat side.
                iSeatVMInterface.teacherRoleChanged(roleChange)
            }

        })

        // 上台下台消息
        iBaseClassVM.takeMySeatSteam.observe(lifecycleOwner, Observer { stream ->
            iSeatVMInterface.handleTakeMyStreamEvent(stream)
        })

        // 课程模式变更
        iSeatVMInterface.liveDatas().courseModeLiveData.observe(lifecycleOwner, Observer { courseMode ->
            iBaseClassVM.courseModeLiveData.value = courseMode
        })
        // 课堂聊天内容
        iBaseClassVM.channelMsgLiveData.observe(lifecycleOwner, Observer { chatMessage ->
            iSeatVMInterface.liveDatas().chatMessageLiveData.value = chatMessage
        })

        // 老师视角切换
        iBaseClassVM.teacherViewLiveData.observe(lifecycleOwner, Observer { teacherViewBeen->
            if(teacherViewBeen!=null && teacherViewBeen?.fromLayout==0){
                // Only views with fromLayout 0 cross to the seat side, and the seat-side observer
                // below forwards only non-zero values. A fromLayout 0 value set on the classroom
                // side is copied to the seat side, where its observer sees 0 and stops. Without
                // both checks, each assignment would trigger the other observer endlessly.
                iSeatVMInterface.liveDatas().getTeacherViewLiveData.value = teacherViewBeen
            }
        })

        // 老师视角切换
        iSeatVMInterface.liveDatas().getTeacherViewLiveData.observe(lifecycleOwner, Observer { teacherViewBeen->
            if(teacherViewBeen.fromLayout!=0){
                // A non-zero fromLayout goes back to the classroom LiveData, and the classroom
                // observer ignores it there, which ends the round trip.
                iBaseClassVM.teacherViewLiveData.value = teacherViewBeen

            }
        })

        // 老师私聊学生
        iSeatVMInterface.liveDatas().privateChatLiveData.observe(lifecycleOwner, Observer { privateChat ->
            iBaseClassVM.privateChatLiveData.value = privateChat
        })
        // 数据穿透
        iSeatVMInterface.liveDatas().whiteBoardLiveData.observe(lifecycleOwner, Observer { whiteBoard ->
            LogUtil.d(TAG){"座位席层：恢复消息"}
            iBaseClassVM.whiteBoardLiveData.value = whiteBoard
        })

        // A null list is skipped and an empty list changes nothing; otherwise each entry is
        // applied in list order.
        iBaseClassVM.graffitiAuthorizeUser.observe(lifecycleOwner, Observer {
          it?.forEach { graffitiAuthorizeMode ->
              iSeatVMInterface.setStuGraffiti(graffitiAuthorizeMode.stuId, graffitiAuthorizeMode.isGraffiti)
          }
        })

        // toast消息
        iSeatVMInterface.liveDatas().toastLiveData.observe(lifecycleOwner, Observer {  toastModel->
            iBaseClassVM.toastModelMutableLiveData.value = toastModel
        })

        // 更新人数
        iSeatVMInterface.liveDatas().seatInfoUpdateLiveData.observe(lifecycleOwner, Observer { intModel->
            iBaseClassVM.seatInfoUpdateLiveData.value = intModel
        })

        // 课件展示的相关信息
        iBaseClassVM.operationCourseWareStudentLiveData.observe(lifecycleOwner, Observer { list->
            iSeatVMInterface.updateCourseWareState(list)
        })

        // 白板笔迹信息
        iSeatVMInterface.liveDatas().boardGraffitiLiveData.observe(lifecycleOwner, Observer {
            iBaseClassVM.boardGraffitiLiveData.value = it
        })


        // 老师麦克风状态
        iSeatVMInterface.teacherMicStatus.observe(lifecycleOwner, Observer { isOpen: Boolean -> iBaseClassVM.openTeacherMic.value = isOpen })


        // 我的麦克风状态
        iSeatVMInterface.myMicStatus.observe(lifecycleOwner, Observer { itemMic: ItemMic? ->
            itemMic?.let {
                // The existing MicStateMode is reused when present, so fields other than open and
                // openBy keep their values. A fresh MicStateMode is created only when the LiveData
                // is still empty.
                val mode = iBaseClassVM.myMicStatusLiveData.value
                var microModel = mode ?: MicStateMode()
                microModel.setOpen(itemMic.isMicOpen)
                microModel.setOpenBy(itemMic.openBy)
                // The value is reassigned even when it is the same instance that was mutated
                // above, because setting the value is what notifies the other observers.
                iBaseClassVM.myMicStatusLiveData.value = microModel
            }
        })


        // The LiveData's value is not replaced; openMicNum is written into the emitted state
        // object in place from the seat count. Holders of that object read the new number, but no
        // other observer is notified. A null state is ignored.
        iBaseClassVM.getOpenMicNumber.observe(lifecycleOwner, Observer { state: AreasMicState? -> state?.openMicNum = iSeatVMInterface.openMicNumbere  })


        // The reinitialize request and, below, the seat recovery request are relayed unchanged
        // from the seat side to the classroom side.
        iSeatVMInterface.liveDatas().sendReinitializeLiveData.observe(lifecycleOwner, Observer {
            iBaseClassVM.sendReinitializeLiveData.value = it
        })
        iSeatVMInterface.liveDatas().sendRecoverySeatLiveData.observe(lifecycleOwner, Observer {
            iBaseClassVM.sendRecoverySeatLiveData.value = it
        })
        // 激励消息：点赞与获胜
        iBaseClassVM.encourageLiveData.observe(lifecycleOwner, Observer {
            // The message is dispatched on messageType and then checked by runtime class. A
            // message whose type and class disagree, or whose type is anything else, is dropped
            // without a log entry.
            when (it.messageType) {
                MessageType.MSG_TYPE_POINT -> {
                    if (it is PointMessageBean) {
                        // For example, a point message with a null stuList produces only the debug
                        // log and no seat update.
                        it.stuList?.let { list ->
                            iSeatVMInterface.handleStudentEvent(list, it.pointScene)
                        } ?: run {
                            OnlineLog.logD("MessageType.MSG_TYPE_POINT", "stuList为空")
                        }
                    }
                }
                MessageType.MSG_TYPE_WIN -> {
                    if (it is WinMessageBean) {
                        // Inside this let, it refers to the student list rather than the message.
                        it.stuList?.let {
                            iSeatVMInterface.handleStudentWinTotal(it)
                        } ?: run {
                            OnlineLog.logD("MessageType.MSG_TYPE_WIN", "stuList为空")
                        }
                    }
                }
                else -> { }
            }
        })

        // 能量值变化
        iBaseClassVM.energyLiveData.observe(lifecycleOwner, Observer {
            // The energy value is forwarded as received, with no null check in this file.
            iSeatVMInterface.handleEnergy(it)
        })
    }



}
