/*
 * Fills openMicNum on each emitted AreasMicState in place, using the seat side's count. It does
 * not post again and ignores null.
 */
package com.garrora.xol.newclass.newclassroom.layer.seatcontroller.loader

import androidx.lifecycle.Observer
import com.garrora.xol.newclass.newclassroom.seat.model.AreasMicState
import com.garrora.xol.newclass.newclassroom.seat.viewmodel.SeatVMInterface

internal class OpenMicNumObserver(private val seatVMInterface: SeatVMInterface) : Observer<AreasMicState> {
   override fun onChanged(areasMicState: AreasMicState?) {
      if (areasMicState == null) return
      areasMicState.openMicNum = seatVMInterface.openMicNumbere
   }
}
