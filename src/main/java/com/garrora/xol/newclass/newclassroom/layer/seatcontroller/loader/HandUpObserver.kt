/*
 * Passes each hand-raise string from the bus, null included, unchanged to handleHandUpEvent on the
 * seat view model.
 */
package com.garrora.xol.newclass.newclassroom.layer.seatcontroller.loader

import androidx.lifecycle.Observer
import com.garrora.xol.newclass.newclassroom.seat.viewmodel.SeatVMInterface

/**
 * 举手事件
 *
 */
internal class HandUpObserver(private val seatVMInterface: SeatVMInterface) : Observer<String> {
   override fun onChanged(s: String?) {
      seatVMInterface.handleHandUpEvent(s)
   }
}
