/*
 * Loads one teacher's profile into observable UI state, choosing between a main-teacher endpoint
 * and a tutor endpoint. Both paths publish into the same teacherData LiveData, so observers see
 * one stream whichever call ran.
 */
package com.garrora.xes.app.common.ktx.mvvm.teacher.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.request
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherInfo
import com.garrora.xes.app.common.ktx.mvvm.teacher.net.TeacherBaseViewModel

class TeacherViewModel : TeacherBaseViewModel() {
    val teacherData = MutableLiveData<BaseMvvmUiState<TeacherInfo>>()

    fun getTeacherInfo(teacherId: String?, mainTeacher: Boolean, classId: String?, routeType: String?) {
        if (mainTeacher){
            request({ api.getTeacherInfo(teacherId) }, teacherData)
        }else{
            // The tutor lookup also sends classId and routeType; the main-teacher branch does not
            // pass them anywhere.
            request({ api.getTutorTeacherInfo(teacherId, classId, routeType) }, teacherData)
        }

    }
}
