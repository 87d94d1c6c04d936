/*
 * Defines the MVP contract for the classroom course screen: the Presenter fetches and changes
 * course lists, and the View receives the outcomes. Presenter methods return Unit, so results
 * arrive through View callbacks as success and failure pairs. Ordering an experience class is the
 * exception: it takes its own success and error lambdas. Most list callbacks pass back the request
 * bean or the emptyViewType they were asked with. This lets the view match a late result to its
 * page and filters, and pick the empty state to show.
 */
package com.elbevio.classroom.mvp.room.presenter

import com.garrora.xes.app.resource.base.BasePresenter
import com.garrora.xes.app.resource.base.BaseView
import com.elbevio.classroom.mvp.room.model.ClassBean
import com.elbevio.classroom.mvp.room.model.ClassInfo
import com.elbevio.classroom.mvp.room.model.ClassListRequestBean
import com.elbevio.classroom.mvp.room.model.ClassRoomCourseBean
import com.elbevio.classroom.mvp.room.model.ClassRoomPageCourseBean
import com.elbevio.classroom.mvp.room.model.ExperienceClassBean
import com.elbevio.classroom.mvp.room.model.NotStartedClassListRequestBean
import com.elbevio.classroom.mvp.room.model.OperationTopRequestBean
import com.elbevio.classroom.mvp.schedule.model.UnfinishedTaskBean
import com.elbevio.classroom.mvp.schedule.model.UnfinishedTaskRequestBean

/**
 * 课程列表接口
 */
interface ClassRoomCourseContract {
    /**
     * Typed on the View below through BasePresenter. In the three course-list fetches year
     * defaults to null, so callers may omit it. getCourseListByPage also needs an explicit
     * classStatus and a cache flag. emptyViewType is taken as a plain Int with no range checked
     * here. It is the same value the View's end, not-started and experience-class callbacks
     * receive.
     */
    interface Presenter : BasePresenter<View> {
        /**
         * 获取课程
         * @param page 分页：从第几页开始拉取
         */
        fun getCourseListByPage(
            page: Int, subjectId: String?, courseTermType: String?,
            year: String? = null,
            classStatus:Int,
            needLoadCache: Boolean
        )
        /**
         * 获取已结课
         */
        fun getCourseEnded(
            subjectId: String?, courseTermType: String?,
            year: String? = null,
            emptyViewType: Int
        )
        /**
         * 获取未开课
         */
        fun getNotStartedClassList(
            emptyViewType: Int,
            subjectId: String?,
            courseTermType: String?,
            year: String? = null
        )

        /**
         * 获取待完成任务
         */
        fun getUnfinishedTasks(body: UnfinishedTaskRequestBean)

        /**
         * Unlike updateClassRoomCourseFold, this has no default body, so every Presenter
         * implementation must provide it. The View's onUpdateClassCollect reports the class ID, an
         * operType, a success flag and a nullable error message.
         */
        fun updateClassRoomCourseCollect(classBean: ClassBean)

        /**
         * 折叠
         */
        fun updateClassRoomCourseFold(classBean: ClassBean) {}

        /**
         * 操作置顶
         */
        fun operationTop(requestBean: OperationTopRequestBean)

        /**
         * 标记课程完成
         */
        fun markClassComplete(completeClass: ClassBean)
        /**
         * 获取体验课列表
         */
        fun getExperienceClassList(emptyViewType: Int)
        /**
         * 下单体验课
         */
        fun orderExperienceClass(classInfo: ClassInfo,onPaySuccess:(orderId:String,signature: String)->Unit,onPayError:(errorMsg:String?)->Unit)
    }

    /**
     * Failure callbacks carry different detail. Course-list errors give the page and a serverError
     * flag. Not-started errors give a numeric code and a nullable message. Ended-course and
     * experience-class failures give only the request or the emptyViewType. Several success
     * callbacks accept nullable data, so implementers must handle a null body as well as an empty
     * list.
     */
    interface View : BaseView {
        /**
         * 获取课程列表结果 - 成功
         * @param classListRequestBean 请求参数
         * @param courseBean 课程列表
         * @param isCache 数据标识
         */
        fun onCourseListResultSuccess(
            classListRequestBean: ClassListRequestBean,
            courseBean: ClassRoomCourseBean?,
            isCache: Boolean
        )

        /**
         * 获取课程列表结果 - 失败
         * @param classListRequestBean 请求参数
         * @param page 页码
         * @param serverError 是否为服务端错误
         */
        fun onCourseListResultError(
            classListRequestBean: ClassListRequestBean,
            page: Int,
            serverError: Boolean
        )

        /**
         * 获取已结课结果 - 成功
         * @param data 已结课列表
         */
        fun onEndCourseListSuccess(
            classListRequestBean: ClassListRequestBean,
            data: ClassRoomCourseBean?, emptyViewType: Int
        )
        /**
         * 获取已结课结果 - 失败
         */
        fun onEndCourseListFail(
            classListRequestBean: ClassListRequestBean,
            emptyViewType: Int
        )

        /**
         * 获取未开课结果 - 成功
         */
        fun onGetNoStartCourseListSuccess(
            requestBean: NotStartedClassListRequestBean,
            data: List<ClassRoomPageCourseBean.ClassRoomPageClassBeanNotStartGroup>?, emptyViewType: Int
        )

        /**
         * 获取未开课结果 - 失败
         */
        fun onGetNoStartCourseListFail(
            requestBean: NotStartedClassListRequestBean,
            code: Int,
            message: String?,
            emptyViewType: Int
        )


        /**
         * 获取待完成任务结果
         */
        fun onUnfinishedTasksResult(unfinishedTaskList: ArrayList<UnfinishedTaskBean>?)

        /**
         * 获取待完成任务结果 - 失败
         */
        fun onUnfinishedTasksError(body: UnfinishedTaskRequestBean)

        /**
         * 收藏结果
         */
        fun onUpdateClassCollect(collectClassID: String, operType: Int, success: Boolean, errorMessage: String?)

        /**
         * 折叠结果
         */
        fun onUpdateClassFold(collectClassID: String, operType: Int, success: Boolean, errorMessage: String?)
        /**
         * 接收操作置顶结果
         */
        fun onOperationTopResult(operationType: Int, status: Boolean)

        /**
         * 标记课程完成结果
         */
        fun onMarkClassComplete(completeClassId: String, success: Boolean, errorMessage: String?)

        /**
         * 获取体验课列表
         */
        fun onGetExperienceClassListSuccess(data: ExperienceClassBean?,emptyViewType: Int)
        /**
         * Counterpart to onGetExperienceClassListSuccess; it receives only the emptyViewType, with
         * no error code or message to show.
         */
        fun onGetExperienceClassListFail(emptyViewType: Int)


    }
}
