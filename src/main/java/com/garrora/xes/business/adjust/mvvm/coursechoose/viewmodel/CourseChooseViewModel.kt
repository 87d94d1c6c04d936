/*
 * Drives the course-choose page for adjusting a course. Each data call hands an AdjustAPI call to
 * request together with its own MutableLiveData of BaseMvvmUiState for the page to observe. Filter
 * setup and the last-page check go to a CourseChooseDataHandler owned by this ViewModel, so the
 * filter helper it creates lives as long as the ViewModel. queryConflict is the one call that can
 * end without a request, when no student id is stored.
 */
package com.garrora.xes.business.adjust.mvvm.coursechoose.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.app.common.ktx.ext.request
import com.garrora.xes.app.common.ktx.mvvm.courseselect.dialog.CourseSelectDialog
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.SearchCityResponseBean
import com.garrora.xes.app.common.ktx.mvvm.courseselect.view.CourseSelectItemList
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.business.adjust.api.AdjustAPI
import com.garrora.xes.business.adjust.entity.ConfirmAdjustRequestBean
import com.garrora.xes.business.adjust.entity.ConfirmAdjustResponse
import com.garrora.xes.business.adjust.entity.CourseChooseCardListBean
import com.garrora.xes.business.adjust.entity.CourseChooseListReqBean
import com.garrora.xes.business.adjust.entity.CourseDetailResponse
import com.garrora.xes.business.adjust.entity.CourseDiffRequest
import com.garrora.xes.business.adjust.entity.CourseTimeConflictResponse
import com.garrora.xes.business.adjust.net.AdjustCourseNetManager
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.spi.getImplementation

/**
 * 选择课程页 ViewModel
 */
class CourseChooseViewModel : BaseViewModel() {

    /**
     * Typed as the DataHandler interface; this instance holds the ConditionRequestHelper that
     * initCourseCondition creates, so filter calls must go through the same ViewModel.
     */
    private val handler: DataHandler = CourseChooseDataHandler()

    /**
     * The cast throws ClassCastException if the manager's api is not an AdjustAPI.
     */
    private val api = AdjustCourseNetManager.api as AdjustAPI


    /**
     * 选择课程列表数据
     */
    val chooseCourseListData = MutableLiveData<BaseMvvmUiState<CourseChooseCardListBean>>()
    fun getChooseCourseCardList(reqBean: CourseChooseListReqBean?) {
        // Callers must pass a non-null reqBean: the !! throws NullPointerException inside the
        // request lambda when it is null.
        request({ api.getChooseCourseCardList(reqBean!!) }, chooseCourseListData)
    }
    /**
     * 获取售卖城市列表
     */
    var cityInfo: MutableLiveData<BaseMvvmUiState<SearchCityResponseBean>> =
        MutableLiveData<BaseMvvmUiState<SearchCityResponseBean>>()
    fun searchSellCities(classState: Int, classId: String, lessonId: String) {
        // The result of getImplementation is forced non-null, so a missing IHomeBaseInfoManager
        // implementation throws here before any request starts.
        val service = getImplementation(IHomeBaseInfoManager::class.java)!!
        val tabType = service.homeTab4Request.id
        // All values go out as strings; isLocationOn is always "1", and tabType is the home tab id
        // turned into text by the string template.
        val params = mapOf(
            "isLocationOn" to "1",
            "classState" to classState.toString(),
            "classId" to classId,
            "lessonId" to lessonId,
            "tabType" to "$tabType",
        )
        request({ api.searchSellCities(params) }, cityInfo)
    }


    /**
     * 初始化筛选相关数据
     */
    fun initCourseCondition(
        siftView: CourseSelectItemList,
        data: MutableMap<String, String>,
        onRealSelectChangeListener: CourseSelectDialog.OnRealSelectChangeListener
    ) {
        // Has to run before filters are used, because it creates the helper that the handler's
        // later filter updates depend on.
        handler.initCourseCondition(siftView, data, onRealSelectChangeListener)
    }

    val courseDiffViewData = MutableLiveData<BaseMvvmUiState<CourseDetailResponse>>()
    fun getCourseDiffData(request: CourseDiffRequest) {
        request({ api.getAdjustCourseDiff(request) }, courseDiffViewData)
    }

    /**
     * 调课查重
     */
    val conflictData = MutableLiveData<BaseMvvmUiState<CourseTimeConflictResponse>>()
    fun queryConflict(
        targetClassId: String,
        registerId: String,
        originalClassId: String,
        targetLessonId: String
    ) {
        // Returns without touching conflictData when the stored student_id is null or empty, so
        // observers get no new state for that call.
        if (TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
            return
        }
        request({
            val params = mapOf(
                "registerId" to registerId,
                "targetClassId" to targetClassId,
                "originalClassId" to originalClassId,
                "targetLessonId" to targetLessonId
            ).filter {
                // Drops empty-string values: with originalClassId "" the request carries only
                // registerId, targetClassId and targetLessonId.
                it.value != ""
            }
            api.queryConflict(params)
        }, conflictData)
    }

    /************************调课确认接口**/
    /*** 确认调课接口*/
    val confirmAdjustViewData = MutableLiveData<BaseMvvmUiState<ConfirmAdjustResponse>>()
    fun getConfirmAdjustData(request: ConfirmAdjustRequestBean) {
        // The result state of the confirmation call lands in confirmAdjustViewData.
        request({ api.getConfirmAdjustCourse(request) }, confirmAdjustViewData)
    }

    /**
     * 是否无更多数据
     */
    fun isFooterNoMoreState(data: CourseChooseCardListBean, pageSize: Int): Boolean {
        // Same rule as the handler: true only for a non-empty page with fewer items than pageSize.
        return handler.isFooterNoMoreState(data, pageSize)
    }

}
