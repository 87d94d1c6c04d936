/*
 * Connects the seat layer's view model to the classroom view models by registering LiveData and
 * LiveDataBus observers, all bound to one LifecycleOwner. Some observers copy values from
 * BaseClassVM into SeatVMInterface. Others push seat-side LiveData back into BaseClassVM or
 * BaseLayerUserSeatVM, so each side sees the other's changes. loaded registers everything in one
 * pass, so calling it twice for the same owner adds a second observer to every source and doubles
 * each delivery. Observers are removed when the owner is destroyed.
 */
package com.garrora.xol.newclass.newclassroom.layer.seatcontroller.loader

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.garrora.xol.base.business.databus.LiveDataBus
import com.garrora.xol.base.business.global.LiveInfo
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager
import com.garrora.xol.base.business.utility.ClassTypeUtil
import com.garrora.xol.base.business.utility.CommonUtils
import com.garrora.xol.base.business.utility.LogUtil
import com.garrora.xol.newclass.interact.base.model.InteractStatus
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType
import com.garrora.xol.newclass.newclassroom.seat.SeatBusBean
import com.garrora.xol.newclass.newclassroom.seat.viewmodel.SeatVMInterface
import com.garrora.xol.newclass.newclassroom.vm.BaseClassVM
import com.garrora.xol.newclass.newclassroom.vm.BaseLayerUserSeatVM
import com.garrora.xol.newclass.online.model.ClassStateMessage

internal class LivedataLoader {

   private val TAG = "LivedataLoader"

   //加载liveData监听
   public fun loaded(
      seatVMInterface: SeatVMInterface,
      baseClassVM: BaseClassVM,
      layerUserSeatVM: BaseLayerUserSeatVM,
      mLifecycleOwner: LifecycleOwner
   ) {
      // All registration happens in initLiveData. Because every observer is tied to
      // mLifecycleOwner, values are delivered only while that owner is at least STARTED.
      initLiveData(seatVMInterface, baseClassVM, layerUserSeatVM, mLifecycleOwner);
   }

   /**
    * 初始化监听事件
    */
   private fun initLiveData(
      seatVMInterface: SeatVMInterface,
      baseClassVM: BaseClassVM, layerUserSeatVM: BaseLayerUserSeatVM, mLifecycleOwner: LifecycleOwner
   ) {
      //注意力模式
      baseClassVM.attentionModeLiveData.observe(mLifecycleOwner, AttentionModeObserver(seatVMInterface))
      baseClassVM.studentAreaPosLiveData.observe(mLifecycleOwner, StudentAreaPosObserver(seatVMInterface))
      baseClassVM.courseWarePosLiveData.observe(mLifecycleOwner, CourseWarePosObserver(seatVMInterface))
      baseClassVM.recoveryMessageMutableLiveData.observe(mLifecycleOwner, RecoveryMessageObserver(seatVMInterface))
      baseClassVM.teachingTypeMutableLiveData.observe(mLifecycleOwner, TeachingTypeObserver(seatVMInterface))
      baseClassVM.teacherRoleChangeLiveData.observe(mLifecycleOwner, TeacherRoleChangeObserver(seatVMInterface))
      // This runs in the reverse direction: course mode set on the seat side is handed to
      // CourseModeObserver, which holds baseClassVM.
      seatVMInterface.liveDatas().courseModeLiveData.observe(mLifecycleOwner, CourseModeObserver(baseClassVM))
      baseClassVM.channelMsgLiveData.observe(mLifecycleOwner, object : Observer<TeacherPomeloManager.ChatMessage?> {
         override fun onChanged(message: TeacherPomeloManager.ChatMessage?) {
            LogUtil.d(TAG, "getChannelMsgLiveData :" + CommonUtils.nullableToString(message))
            // The channel message is relayed unchanged, null included, into the seat side's chat
            // LiveData after it is logged.
            seatVMInterface.liveDatas().chatMessageLiveData.value = message
         }
      })

      //老师画面
      baseClassVM.teacherViewLiveData.observe(mLifecycleOwner, TeacherViewObserver(seatVMInterface))
      // This forms a round trip: TeacherViewObserver copies baseClassVM's teacher view into
      // getTeacherViewLiveData, and this observer, which holds baseClassVM, watches that same
      // LiveData.
      seatVMInterface.liveDatas().getTeacherViewLiveData.observe(mLifecycleOwner, GetTeacherViewObserver(baseClassVM))
      seatVMInterface.liveDatas().privateChatLiveData.observe(mLifecycleOwner, PrivateChatObserver(baseClassVM))
      seatVMInterface.liveDatas().whiteBoardLiveData.observe(mLifecycleOwner, object : Observer<List<ClassStateMessage.WhiteBoardStudent>?> {
         override fun onChanged(list: List<ClassStateMessage.WhiteBoardStudent>?) {
            LogUtil.d(TAG, "座位席层：恢复消息")
            // The seat side's whiteboard student list replaces baseClassVM's value, null included.
            // The log line is a fixed message and does not print the list.
            baseClassVM.whiteBoardLiveData.value = list
         }
      })
      baseClassVM.graffitiAuthorizeUser.observe(mLifecycleOwner, GraffitiAuthorizeObserver(seatVMInterface))
      baseClassVM.toastModelMutableLiveData.observe(mLifecycleOwner, ToastModelObserver(seatVMInterface))
      // Seat info updates flow from the seat side to baseClassVM, the same direction as the
      // microphone, reinitialize and recovery observers registered after this.
      seatVMInterface.liveDatas().seatInfoUpdateLiveData.observe(mLifecycleOwner, SeatInfoUpdateObserver(baseClassVM))
      baseClassVM.operationCourseWareStudentLiveData.observe(mLifecycleOwner, OperationCourseWareStudentObserver(seatVMInterface))
      //白板画笔
      seatVMInterface.liveDatas().boardGraffitiLiveData.observe(mLifecycleOwner, BoardGraffitiObserver(baseClassVM))
      // 老师麦克风状态
      seatVMInterface.teacherMicStatus.observe(mLifecycleOwner, TeacherMicStatusObserver(baseClassVM))
      // 我的麦克风状态
      seatVMInterface.myMicStatus.observe(mLifecycleOwner, MyMicStatusObserver(baseClassVM))
      //开麦人数
      baseClassVM.getOpenMicNumber.observe(mLifecycleOwner, OpenMicNumObserver(seatVMInterface))
      // - 接收座位层的重新初始化事件
      seatVMInterface.liveDatas().sendReinitializeLiveData.observe(mLifecycleOwner, ReinitializeObserver(baseClassVM))

      //恢复座位数据
      seatVMInterface.liveDatas().sendRecoverySeatLiveData.observe(mLifecycleOwner, RecoverySeatObserver(baseClassVM))

      //分组数据获取
      seatVMInterface.liveDatas().groupLiveData.observe(mLifecycleOwner, GroupObserver(layerUserSeatVM))
        // 个人昵称获取
      seatVMInterface.liveDatas().myNameLiveData.observe(mLifecycleOwner, MyNameObserver(layerUserSeatVM))

      // 添加个人座位事件总线注册
      initSeatLiveData(mLifecycleOwner, seatVMInterface)

      //激励消息
      baseClassVM.encourageLiveData.observe(mLifecycleOwner, EncourageObserver(seatVMInterface))
   }

   /**
    * 个人座位eventBus注册
    */
   private fun initSeatLiveData(owner: LifecycleOwner, seatVMInterface: SeatVMInterface) {
      // Bus channels are looked up by string key and value class, so each key here must be exactly
      // the one the sender posts to.
      LiveDataBus.get().with("student_area_actions", SeatBusBean::class.java)
         .observe(owner, StudentAreaActionsObserver(seatVMInterface))
      //设置
      LiveDataBus.get().with("navigation_my_student_device_state_int", Int::class.java)
         .observe(owner, DeviceSetObserver(seatVMInterface))
      //举手事件
      LiveDataBus.get().with("hand_to_seat", String::class.java)
         .observe(owner, HandUpObserver(seatVMInterface))
      // Values on this channel reach StageStartEndObserver, which requires them to be non-null.
      LiveDataBus.get().with("interact_stage_start_end", Boolean::class.java)
         .observe(owner, StageStartEndObserver(seatVMInterface))
      // The object is created and not kept, so its overrides run only if ClassTypeUtil invokes
      // them during construction.
      object : ClassTypeUtil() {
         override fun onNewLargeClass(liveInfo: LiveInfo) {
            // Answer-seat tracking is registered only for the two new large class variants, and
            // both call the same method.
            dealAnswerSeatStatus(owner, seatVMInterface)
         }

         override fun onNewAttendLargeClass(liveInfo: LiveInfo) {
            dealAnswerSeatStatus(owner, seatVMInterface)
         }

         // Combined small class and small class register nothing extra.
         override fun onCombineSmallClass(liveInfo: LiveInfo) {

         }

         override fun onSmallClass(liveInfo: LiveInfo) {

         }
      }
   }

   /**
    * Listens on the interact_state_boolean bus channel and turns the start or end of each kept
    * interaction into a call to handleAnswerEvent with isStart.
    */
   private fun dealAnswerSeatStatus(owner: LifecycleOwner, seatVMInterface: SeatVMInterface) {
      LiveDataBus.get()
         .with("interact_state_boolean", InteractStatus::class.java)
         .observe(owner, object : Observer<InteractStatus?> {
            override fun onChanged(interactStatus: InteractStatus?) {
               //排除红包和从教室拨号
               if (interactStatus == null || !isFilterInteract(interactStatus.actType)) {
                  return
               }
               seatVMInterface.handleAnswerEvent(interactStatus.isStart)
            }
         })
   }

   /**
    * Returns true when the type is neither RED_BAG nor ONLINE_PHONE, and true means the event is
    * passed on.
    */
   private fun isFilterInteract(actType: String): Boolean {
      //排除红包和从教室拨号
      return (InteractEventType.RED_BAG.type != actType
              && InteractEventType.ONLINE_PHONE.type != actType)
   }
}
