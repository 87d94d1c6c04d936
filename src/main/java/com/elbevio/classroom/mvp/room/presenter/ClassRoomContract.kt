/*
 * Defines the contract between the classroom screen and its presenter. Presenter methods start
 * requests for work-box notices, filter dimensions, attendance, invites, evaluations, curricula
 * and timetables, and View methods receive each result.
 */
package com.elbevio.classroom.mvp.room.presenter

import com.garrora.xes.app.resource.base.BasePresenter
import com.garrora.xes.app.resource.base.BaseView
import com.elbevio.classroom.mvp.room.model.ClassRoomParentsAttendingModel
import com.elbevio.classroom.mvp.room.model.ClassRoomWorkBoxNoticeBean
import com.elbevio.classroom.mvp.room.model.EvaluateResultBean
import com.elbevio.classroom.mvp.room.model.InviteNewBean
import com.elbevio.classroom.mvp.schedule.model.TimetableListRequestBean
import com.elbevio.classroom.view.model.ClassFilterModel
import com.elbevio.classroom.view.model.ClassSimpleModel
import com.elbevio.classroom.view.model.FilterItem

/**
 * 课堂
 *
 */
interface ClassRoomContract {
    interface View : BaseView {
        fun onGetWorkBoxNoticeSuccess(haveWorkFlag: ClassRoomWorkBoxNoticeBean)
        fun onGetClassFilterModelSuccess(classFilterModel: ClassFilterModel?, hiddenFlag: Boolean)

        /**
         * Has an empty default body, so a view that does not handle filter failures can leave it
         * out.
         */
        fun onGetClassFilterModelFail(classFilterModel: ClassFilterModel?, code: Int, message: String?) {}

        fun onGetParentsAttendingResult(classRoomParentsAttendingModel: ClassRoomParentsAttendingModel?)

        fun onInviteNewSuccess(inviteNewBean: InviteNewBean?)

        fun onEvaluateInfoResult(resultBean: EvaluateResultBean)

        fun onCurriculumListResult(requestBean: TimetableListRequestBean, curriculumList: ArrayList<ClassSimpleModel>?, isCache: Boolean)

        fun onCalendarTimeTableResult(times: ArrayList<String>?, isCache: Boolean)
    }

    interface Presenter : BasePresenter<View> {

        fun getWorkBoxNotice()

        /**
         * filters is keyed by the FilterItem subclass, so it holds at most one item of each type;
         * the map itself may be null.
         */
        fun requestDimensionData(filters: Map<Class<out FilterItem>, FilterItem>?)

        fun getParentParentsAttending()

        fun inviteNew()

        fun getEvaluateInfo()

        fun getCurriculumList(requestBean: TimetableListRequestBean, needLoadCache: Boolean)

        /**
         * time is passed as a LongArray, so any number of values can be sent in one request.
         */
        fun getTimetableList(time: LongArray, needLoadCache: Boolean)
    }
}
