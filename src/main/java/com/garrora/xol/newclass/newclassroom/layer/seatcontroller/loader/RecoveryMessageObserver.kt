/*
 * Copies each recovery-message result from the classroom view model, null included, into the seat
 * side's recoveryMessagesLiveData, so the seat layer receives the same object.
 */
package com.garrora.xol.newclass.newclassroom.layer.seatcontroller.loader

import androidx.lifecycle.Observer
import com.garrora.xol.newclass.newclassroom.seat.viewmodel.SeatVMInterface
import com.garrora.xol.newclass.online.model.GetRecoveryMessageResult

internal class RecoveryMessageObserver(private val seatVMInterface: SeatVMInterface) : Observer<GetRecoveryMessageResult> {
   override fun onChanged(getRecoveryMessageResult: GetRecoveryMessageResult?) {
      seatVMInterface.liveDatas().recoveryMessagesLiveData.setValue(getRecoveryMessageResult)
   }
}
