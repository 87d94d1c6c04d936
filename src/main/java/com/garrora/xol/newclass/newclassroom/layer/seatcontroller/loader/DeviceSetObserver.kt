/*
 * Forwards every integer posted on the device-settings bus channel, null included, straight to
 * handleDeviceSetEvent on the seat view model.
 */
package com.garrora.xol.newclass.newclassroom.layer.seatcontroller.loader

import androidx.lifecycle.Observer
import com.garrora.xol.newclass.newclassroom.seat.viewmodel.SeatVMInterface

/**
 * 设置
 *
 */
internal class DeviceSetObserver(private val seatVMInterface: SeatVMInterface) : Observer<Int> {
   override fun onChanged(integer: Int?) {
      seatVMInterface.handleDeviceSetEvent(integer)
   }
}
