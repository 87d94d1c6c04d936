/*
 * Routes incentive messages from the classroom view model to the seat view model by message type.
 * Point messages carry a student list that goes to handleStudentEvent, and win messages carry one
 * that goes to handleStudentWinTotal. Each branch needs both the matching type tag and the
 * matching bean subclass before it reads the list.
 */
package com.garrora.xol.newclass.newclassroom.layer.seatcontroller.loader

import androidx.lifecycle.Observer
import com.garrora.xol.base.business.log.OnlineLog
import com.garrora.xol.newclass.newclassroom.seat.viewmodel.SeatVMInterface
import com.garrora.xol.online.incentive.newclass.messagebean.BaseMessageBean
import com.garrora.xol.online.incentive.newclass.messagebean.MessageType
import com.garrora.xol.online.incentive.newclass.messagebean.PointMessageBean
import com.garrora.xol.online.incentive.newclass.messagebean.WinMessageBean

internal class EncourageObserver(private val seatVMInterface: SeatVMInterface) : Observer<BaseMessageBean> {
   override fun onChanged(baseMessageBean: BaseMessageBean) {
      // Any other message type is ignored, and so is a bean whose class does not match its tag,
      // such as MSG_TYPE_WIN on a PointMessageBean.
      when (baseMessageBean.messageType) {
         MessageType.MSG_TYPE_POINT -> {
            if (baseMessageBean is PointMessageBean) {
               val stuList = baseMessageBean.stuList
               // A null student list is only logged, and no handler is called.
               if (stuList != null)
                  seatVMInterface.handleStudentEvent(stuList)
               else
                  OnlineLog.logD("MessageType.MSG_TYPE_POINT", "stuList为空")
            }
         }
         MessageType.MSG_TYPE_WIN -> {
            if (baseMessageBean is WinMessageBean) {
               val stuList = baseMessageBean.stuList
               if (stuList != null)
                  seatVMInterface.handleStudentWinTotal(stuList)
               else
                  OnlineLog.logD("MessageType.MSG_TYPE_WIN", "stuList为空")
            }
         }
      }
   }
}
