/*
 * Fetches course filter conditions for six entry kinds (test, normal, discount, search, adjust,
 * transfer) and sends every result to one OnConditionCallback. Normal, discount and search first
 * write the user's selected city code onto the request. Test, normal, discount and search pass
 * their response straight through. Adjust and transfer rebuild their own bean into a
 * CourseConditionResponseModel: they rename column keys, tag teachers with expendData and save
 * targetListText to preferences. They then wrap the model in the same
 * BaseMvvmUiState<CourseSelectResponseDialogModel> shape, so the listener handles a single type.
 * Set the callback before a request finishes, or that result is not delivered to it.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.requestAndCallback
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.AdjustConditonResponseBean
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.CourseConditionRequestModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.CourseConditionResponseModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.CourseSelectResponseDialogModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TimeChildInOneModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TimeInOneModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TransferConditionResponseBean
import com.garrora.xes.app.common.ktx.mvvm.courseselect.net.CourseConditionBaseViewModel
import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.spi.getImplementation

class CourseConditionViewModel : CourseConditionBaseViewModel() {

    /**
     * Listener for every query method; each call site uses a safe call, so while this is null,
     * results are silently not forwarded.
     */
    var onConditionCallback: OnConditionCallback? = null

    /**
     * Shared by the test, normal, discount and search queries, because their endpoints already
     * return the dialog model.
     */
    private val conditionResponseLiveData =
        MutableLiveData<BaseMvvmUiState<CourseSelectResponseDialogModel>>()
    /**
     * Typed with the raw adjust bean; the listener gets a converted model instead.
     */
    private val adjustConditionResponseLiveData = MutableLiveData<BaseMvvmUiState<AdjustConditonResponseBean>>()
    /**
     * Typed with the raw transfer bean; the listener gets a converted model instead.
     */
    private val transferConditionResponseLiveData = MutableLiveData<BaseMvvmUiState<TransferConditionResponseBean>>()

    /**
     * 获取测试课查询条件
     */
    fun getTestCondition(
        conditionViewModel: CourseConditionRequestModel?,
    ) {
        // Unlike the normal, discount and search queries, this one sends the request without
        // setting localCity.
        requestAndCallback(
            { api.queryCourseTestConditions(conditionViewModel) },
            conditionResponseLiveData,
            { uiState ->
                onConditionCallback?.onCourseDataCallback(uiState, conditionViewModel)
            }
        )
    }

    /**
     * 获取普通入口查询条件
     */
    fun getNormalCondition(
        conditionViewModel: CourseConditionRequestModel?,
        scene_source: String
    ) {
        // With a null request nothing is written; otherwise a missing implementation or city
        // writes null, replacing any localCity the caller set.
        conditionViewModel?.localCity = getImplementation(IHomeBaseInfoManager::class.java)?.getUserSelectedSpecificTypeCity()?.cityCode
        // Only this endpoint takes scene_source in addition to the request model.
        requestAndCallback(
            { api.queryCourseNormalConditions(conditionViewModel,scene_source) },
            conditionResponseLiveData,
            { uiState ->
                onConditionCallback?.onCourseDataCallback(uiState, conditionViewModel)
            }
        )
    }

    /**
     * 获取优惠课程查询条件
     */
    fun getDiscountCondition(
        conditionViewModel: CourseConditionRequestModel?,
    ) {
        // Same city stamping as the normal query: a missing city overwrites localCity with null.
        conditionViewModel?.localCity = getImplementation(IHomeBaseInfoManager::class.java)?.getUserSelectedSpecificTypeCity()?.cityCode
        requestAndCallback(
            { api.queryCourseDiscountConditions(conditionViewModel) },
            conditionResponseLiveData,
            { uiState ->
                onConditionCallback?.onCourseDataCallback(uiState, conditionViewModel)
            }
        )
    }

    /**
     * 获取搜索查询条件
     */
    fun getSearchCondition(
        conditionViewModel: CourseConditionRequestModel?,
    ) {
        // Same city stamping as the normal query, done before the search request is built.
        conditionViewModel?.localCity = getImplementation(IHomeBaseInfoManager::class.java)?.getUserSelectedSpecificTypeCity()?.cityCode
        requestAndCallback(
            { api.queryCourseSearchConditions(conditionViewModel) },
            conditionResponseLiveData,
            { uiState ->
                onConditionCallback?.onCourseDataCallback(uiState, conditionViewModel)
            }
        )
    }

    /**
     * 获取调课查询条件
     */
    fun getAdjustCondition(
        conditionViewModel: CourseConditionRequestModel?,
    ) {
        // Flattens each class-time group into "timeType time" strings; for example, timeType T
        // with time [a, b] gives ["T a", "T b"]. A group whose time is null adds nothing. A null
        // classTimes sets adjustClassTimes to null, and a null filterItem skips the assignment.
        conditionViewModel?.filterItem?.adjustClassTimes =
            conditionViewModel?.filterItem?.classTimes?.map { conditionBean ->
                conditionBean.time?.map {
                    "${conditionBean.timeType} $it"
                }?.toMutableList() ?: mutableListOf()
            }?.flatMap { mutableListOf<String>().apply { addAll(it) } }
                ?.toMutableList()
        // Must run after adjustClassTimes is filled, because the request carries the request model
        // as it stands then.
        requestAndCallback(
            { api.queryChooseConditions(conditionViewModel) },
            adjustConditionResponseLiveData,
            { uiState ->
                val courseConditionResponseModel = CourseConditionResponseModel()
                // Stays null unless the response has data; it is only read inside the data branch.
                var timeList: ArrayList<TimeInOneModel>? = null
                // apply returns its non-null receiver, so the elvis fallback below runs only when
                // data is null. It then reports CourseSelectResponseDialogModel(null) with the
                // same status fields.
                uiState.data?.apply {
                    // Saves targetListText as a one-element JSON list; the transfer query writes
                    // the same key, so the later response overwrites the earlier one.
                    PreferenceUtil.put("adjust_difficult_desc", GsonUtil.gson().toJson(mutableListOf(targetListText)))
                    courseConditionResponseModel.adjustClassDiffs = classDiffs
                    courseConditionResponseModel.classNum = classNum
                    courseConditionResponseModel.teachers = teachers
                    courseConditionResponseModel.classCapacityLabelDtoList = classCapacityLabelDtoList
                    // Gives each teacher an expendData map of employee number and type, replacing
                    // any map it already had.
                    courseConditionResponseModel.teachers?.forEach {
                        it.expendData = mutableMapOf(
                            "teacherEmpNo" to it.teacherEmpNo,
                            "teacherType" to it.teacherType
                        )
                    }
                    courseConditionResponseModel.venues = venues
                    timeList = arrayListOf()
                    // Converts each day's times into a TimeInOneModel whose children copy only
                    // period and time. If classTimes is null, the model's classTimes is never
                    // assigned.
                    classTimes?.apply {
                        for (index in indices) {
                            timeList?.apply {
                                val childInOneModelList =
                                    classTimes?.get(index)?.times?.map { adjustTimeInOneModel ->
                                        TimeChildInOneModel(
                                            null,
                                            null
                                        ).apply {
                                            period = adjustTimeInOneModel.period
                                            time = adjustTimeInOneModel.time
                                        }
                                    }?.toMutableList()
                                this.add(
                                    TimeInOneModel(
                                        classTimes?.get(index)?.monthDayValue,
                                        classTimes?.get(index)?.monthDay,
                                        classTimes?.get(index)?.week,
                                        childInOneModelList
                                    ).apply {
                                        times = childInOneModelList
                                    }
                                )
                            }
                        }
                        courseConditionResponseModel.classTimes = timeList
                    }
                    // Renames the adjust-specific keys in place on the response's own column
                    // objects, so the listener sees the shared keys "classTimes" and "teachers".
                    columnOrder?.forEach {
                        when (it.key) {
                            "adjustClassTimes" -> it.key = "classTimes"
                            "adjustTeachers" -> it.key = "teachers"
                        }
                    }
                    courseConditionResponseModel.columnOrder = columnOrder
                    // Copies the success flag, code, error, request id, cache flag and status
                    // unchanged; only the data payload is replaced by the converted model.
                    onConditionCallback?.onCourseDataCallback(
                        BaseMvvmUiState<CourseSelectResponseDialogModel>(
                            uiState.isSuccess,
                            uiState.code,
                            CourseSelectResponseDialogModel(
                                courseConditionResponseModel
                            ),
                            uiState.errorMsg,
                            uiState.requestId,
                            uiState.isNetCache,
                            uiState.status
                        ),
                        conditionViewModel
                    )
                } ?: onConditionCallback?.onCourseDataCallback(
                    BaseMvvmUiState<CourseSelectResponseDialogModel>(
                        uiState.isSuccess,
                        uiState.code,
                        CourseSelectResponseDialogModel(null),
                        uiState.errorMsg,
                        uiState.requestId,
                        uiState.isNetCache,
                        uiState.status
                    ),
                    conditionViewModel
                )
            }
        )
    }

    /**
     * 获取转班查询条件
     */
    fun getTransferCondition(
        conditionReq: CourseConditionRequestModel?,
    ) {
        // Sends the request model as given: no localCity is stamped and no time strings are built
        // beforehand.
        requestAndCallback(
            { api.queryChangeClassConditions(conditionReq) },
            transferConditionResponseLiveData,
            { uiState ->
                val courseConditionResponseModel = CourseConditionResponseModel()
                uiState.data?.apply {
                    PreferenceUtil.put("adjust_difficult_desc", GsonUtil.gson().toJson(mutableListOf(targetListText)))
                    // toMutableList makes new lists, but the elements are the response's own
                    // objects; the teacher loop below therefore also changes the response's
                    // teacher objects.
                    courseConditionResponseModel.adjustClassDiffs = classDiffs?.toMutableList()
                    courseConditionResponseModel.classNum = classNum
                    courseConditionResponseModel.teachers = teachers?.toMutableList()
                    courseConditionResponseModel.classCapacityLabelDtoList = classCapacityLabelDtoList?.toMutableList()
                    courseConditionResponseModel.teachers?.forEach {
                        it.expendData = mutableMapOf(
                            "teacherEmpNo" to it.teacherEmpNo,
                            "teacherType" to it.teacherType
                        )
                    }
                    courseConditionResponseModel.venues = venues?.toMutableList()
                    // Class times are copied as they are, without the per-day TimeInOneModel
                    // conversion used for adjust.
                    courseConditionResponseModel.classTimes = classTimes?.toMutableList()
                    // Maps the transfer keys onto the shared names "teachers" and
                    // "adjustClassDiffs" before the column list is copied.
                    columnOrder?.forEach {
                        when (it.key) {
                            "transferTeachers" -> it.key = "teachers"
                            "transferClassDiffs" -> it.key = "adjustClassDiffs"
                        }
                    }
                    courseConditionResponseModel.columnOrder = columnOrder?.toMutableList()
                    // Built the same way as the adjust result, with conditionReq passed back so
                    // the listener can match the response to its request.
                    onConditionCallback?.onCourseDataCallback(
                        BaseMvvmUiState<CourseSelectResponseDialogModel>(
                            uiState.isSuccess,
                            uiState.code,
                            CourseSelectResponseDialogModel(
                                courseConditionResponseModel
                            ),
                            uiState.errorMsg,
                            uiState.requestId,
                            uiState.isNetCache,
                            uiState.status
                        ),
                        conditionReq
                    )
                } ?: onConditionCallback?.onCourseDataCallback(
                    BaseMvvmUiState<CourseSelectResponseDialogModel>(
                        uiState.isSuccess,
                        uiState.code,
                        CourseSelectResponseDialogModel(null),
                        uiState.errorMsg,
                        uiState.requestId,
                        uiState.isNetCache,
                        uiState.status
                    ),
                    conditionReq
                )
            }
        )
    }

    /**
     * Single listener contract for all six queries; the request model is returned with each result
     * and may be null.
     */
    interface OnConditionCallback {
        fun onCourseDataCallback(
            uiState: BaseMvvmUiState<CourseSelectResponseDialogModel>,
            requestModel: CourseConditionRequestModel?,
        )
    }
}
