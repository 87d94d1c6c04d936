/*
 * Exposes the course-adjustment network calls as observable LiveData streams. Each request method
 * wraps one call on the shared api in a lambda and passes it, with its own MutableLiveData, to the
 * request helper, so observers of that field receive a BaseMvvmUiState of the result type. The
 * methods share only the api instance, and none depends on another having run first.
 */
package com.garrora.xes.business.adjust.mvvm

import androidx.lifecycle.MutableLiveData
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.app.common.ktx.entity.nps.NPSRequestBean
import com.garrora.xes.app.common.ktx.entity.nps.NPSResponseBean
import com.garrora.xes.app.common.ktx.ext.request
import com.garrora.xes.app.common.ktx.mvvm.nps.constant.Occasion
import com.garrora.xes.business.adjust.api.AdjustAPI
import com.garrora.xes.business.adjust.entity.AJCourseCancelResponse
import com.garrora.xes.business.adjust.entity.AdjustCancelReqBean
import com.garrora.xes.business.adjust.entity.CourseDetailRequestBean
import com.garrora.xes.business.adjust.entity.CourseDetailResponse
import com.garrora.xes.business.adjust.entity.LessonsSelectCourse
import com.garrora.xes.business.adjust.entity.MyCourseList
import com.garrora.xes.business.adjust.entity.MyCourseListReq
import com.garrora.xes.business.adjust.entity.SelectLessonsReq
import com.garrora.xes.business.adjust.net.AdjustCourseNetManager

/**
 * @package com.garrora.xes.business.adjust.mvvm
 * @description MVVM
 */
class AdjustCourseViewModel : BaseViewModel() {

    /**
     * The cast runs when the view model is constructed, so a net manager api that is not an
     * AdjustAPI throws ClassCastException there.
     */
    private val api = AdjustCourseNetManager.api as AdjustAPI

    /**
     * Observed for the adjustable course list filled by requestCourseListData.
     */
    val myCourseLiveData: MutableLiveData<BaseMvvmUiState<MyCourseList>> = MutableLiveData()

    /**
     * 获取可调整课程列表
     */
    fun requestCourseListData(req: MyCourseListReq){
        request(this, { api.getAdjustCourseList(req) }, myCourseLiveData)
    }

    /**
     * Receives the lessons that can replace a chosen one.
     */
    val courseLessonsLiveData: MutableLiveData<BaseMvvmUiState<LessonsSelectCourse>> = MutableLiveData()

    /**
     * 获取可替换课时列表
     */
    fun requestLessonsData(req: SelectLessonsReq){
        request(this, { api.getAdjustLessonList(req) }, courseLessonsLiveData)
    }

    /**
     * Receives the course detail requested by getAdjustCourseDetailData.
     */
    val courseDetailViewData : MutableLiveData<BaseMvvmUiState<CourseDetailResponse>> = MutableLiveData()

    /**
     * 查看详情
     */
    fun getAdjustCourseDetailData(request: CourseDetailRequestBean){
        request(this, { api.getAdjustCourseDetail(request) }, courseDetailViewData)
    }


    val courseAdjustCancelViewData: MutableLiveData<BaseMvvmUiState<AJCourseCancelResponse>> = MutableLiveData()

    /**
     * 课程取消/课程成功 取消/调课
     */
    fun adjustCourseCancel(request: AdjustCancelReqBean?){
        // The request may be null and is passed to the api unchanged; both cancel and adjust
        // results land in one LiveData.
        request(this, { api.adjustCourseCancel(request) }, courseAdjustCancelViewData)
    }

    /**
     * nps 埋点
     */
    val courseAdjustSuccessNpsViewData: MutableLiveData<BaseMvvmUiState<ArrayList<NPSResponseBean>>> = MutableLiveData()
    fun requestNPS() {
        val requestBean = NPSRequestBean().apply {
            // Asks for a single occasion, the adjust-class id, so the list returned holds NPS
            // entries for that occasion only.
            occasionIds = arrayListOf(Occasion.getAdjustClassId())
        }
        request(this, {
            api.requestNPS(requestBean)
        }, courseAdjustSuccessNpsViewData)
    }

}
