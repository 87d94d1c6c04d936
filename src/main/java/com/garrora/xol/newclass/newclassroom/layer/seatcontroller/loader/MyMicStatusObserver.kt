/*
 * Copies the seat's microphone state (open flag and openBy) into the classroom view model's
 * MicStateMode and ignores null items.
 */
package com.garrora.xol.newclass.newclassroom.layer.seatcontroller.loader

import androidx.lifecycle.Observer
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.ItemMic
import com.garrora.xol.newclass.newclassroom.speak.mode.MicStateMode
import com.garrora.xol.newclass.newclassroom.vm.BaseClassVM

internal class MyMicStatusObserver(private val baseClassVM: BaseClassVM) : Observer<ItemMic> {
   override fun onChanged(itemMic: ItemMic?) {
      if (itemMic == null) return
      // The existing MicStateMode is changed in place and set again so its observers are notified.
      // A new one is created only when none exists yet.
      var micStateMode = baseClassVM.myMicStatusLiveData.value
      if (micStateMode == null) {
         micStateMode = MicStateMode()
      }
      micStateMode.isOpen = itemMic.isMicOpen
      micStateMode.openBy = itemMic.openBy
      baseClassVM.myMicStatusLiveData.setValue(micStateMode)
   }
}
