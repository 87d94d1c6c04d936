/*
 * Callback contract: handles a class item click by class id, and takes a tutor-teacher request,
 * returning one.
 */
package com.garrora.xes.business.transf.mvvm.transferinterface

import com.garrora.xes.business.transf.entity.TutorTeachersReq

interface ITutorTeacherCreateReq {
    /**班级列表 item点击事件**/
    fun tutorTeacherItemClick(classId: String)

    /**班主任列表请求参数**/
    fun tutorTeacherReq(req: TutorTeachersReq): TutorTeachersReq
}
