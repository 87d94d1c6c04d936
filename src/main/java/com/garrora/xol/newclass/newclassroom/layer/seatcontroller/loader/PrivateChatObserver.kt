/*
 * Pushes every private-chat value from the seat side, null included, into the classroom view
 * model's privateChatLiveData without changing it.
 */
package com.garrora.xol.newclass.newclassroom.layer.seatcontroller.loader

import androidx.lifecycle.Observer
import com.garrora.xol.newclass.newclassroom.vm.BaseClassVM
import com.garrora.xol.newclass.online.model.ClassStateMessage

internal class PrivateChatObserver(private val baseClassVM: BaseClassVM) : Observer<ClassStateMessage.PrivateChat> {
   override fun onChanged(privateChat: ClassStateMessage.PrivateChat?) {
      baseClassVM.privateChatLiveData.setValue(privateChat)
   }
}
