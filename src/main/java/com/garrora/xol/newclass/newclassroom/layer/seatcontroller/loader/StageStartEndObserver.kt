/*
 * Forwards each stage start or end flag to handleStageStartEnd. A null value throws, because of
 * the non-null assertion.
 */
package com.garrora.xol.newclass.newclassroom.layer.seatcontroller.loader

import androidx.lifecycle.Observer
import com.garrora.xol.newclass.newclassroom.seat.viewmodel.SeatVMInterface

internal class StageStartEndObserver(private val seatVMInterface: SeatVMInterface) : Observer<Boolean?> {
   override fun onChanged(aBoolean: Boolean?) {
      seatVMInterface.handleStageStartEnd(aBoolean!!)
   }
}
