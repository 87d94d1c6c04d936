/*
 * Copies teacher-view values into the seat side's getTeacherViewLiveData only when fromLayout is
 * 0. A null value, or any other fromLayout, is dropped without a log.
 */
package com.garrora.xol.newclass.newclassroom.layer.seatcontroller.loader

import androidx.lifecycle.Observer
import com.garrora.xol.newclass.newclassroom.seat.viewmodel.SeatVMInterface
import com.garrora.xol.newclass.online.model.TeacherViewBeen

internal class TeacherViewObserver(private val seatVMInterface: SeatVMInterface) : Observer<TeacherViewBeen> {
   override fun onChanged(teacherViewBeen: TeacherViewBeen?) {
      if (teacherViewBeen != null) {
         if (teacherViewBeen.fromLayout == 0) {
            seatVMInterface.liveDatas().getTeacherViewLiveData.setValue(teacherViewBeen)
         }
      }
   }
}
