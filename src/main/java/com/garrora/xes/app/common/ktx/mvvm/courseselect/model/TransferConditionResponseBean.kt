/*
 * Holds the search-condition response: the matching class count, the option lists for time, venue,
 * difficulty, teacher and capacity, and the request and server hints the client sends back.
 * Parcelize writes every primary-constructor property. The secondary constructor builds a shallow,
 * field-by-field duplicate of another instance.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 *    desc   : 搜索条件最外层数据结构
 */
@Parcelize
open class TransferConditionResponseBean(
    /** 课程数量(符合条件), 重2：筛选后班级数, 重3: 已购买班级总数 */
    var classNum: Int? = 0,

    /**上课时间*/
    var classTimes: List<TimeInOneModel>? = null,
    /**上课地点*/
    var venues: List<SiteInOneModel>? = null,
    /**调整难度*/
    var classDiffs: List<AdjustDifficultInOneModel>? = null,
    /**教师条件*/
    var teachers: List<TeacherChildModel>? = null,
    var classCapacityLabelDtoList: List<ClassCapacityLabelModel>? = null,
    /**可变更信息，需要加的标签等，或需要高亮的字等*/
    var columnOrder: List<ConditionOrderModel>? = null,
    /**被转换前的数据请求的实体*/
    var requestModel: CourseConditionRequestModel? = null,

    /**
     * join_type=='quick' 时，返回给客户端的校验令牌
     */
    var request_id: String? = null,
    /**
     *  调整转入转出课程时，服务端传给客户端，供客户端特判使用的数据
     */
    var strategy_info: @RawValue Map<Any, Any>? = null,
    var targetListText: TargetListTextBean? = null,
    /**课程检索类型，需要回传给服务端*/
    var searchConditionType: Int? = null

) : Parcelable {
    /**
     * Runs this() first so the defaults apply, then overwrites every field. A null old sets every
     * field to null, including classNum, which ends up null rather than 0.
     */
    constructor(old: TransferConditionResponseBean?) : this() {
        // Arguments go by position, so they must follow copy's parameter order. That order differs
        // from the constructor's: it puts columnOrder before requestModel and
        // classCapacityLabelDtoList last.
        copy(
            old?.classNum,
            old?.classTimes, old?.venues, old?.classDiffs, old?.teachers,
            old?.columnOrder,
            old?.requestModel, old?.request_id, old?.strategy_info, old?.targetListText,
            old?.searchConditionType,
            old?.classCapacityLabelDtoList
        )
    }

    /**
     * This is a private hand-written method, not a data-class copy; it assigns its twelve
     * parameters to the matching properties.
     */
    @Suppress("SameParameterValue")
    private fun copy(
        classNum: Int? = 0,
        classTimes: List<TimeInOneModel>? = null,
        venues: List<SiteInOneModel>? = null,
        classDiffs: List<AdjustDifficultInOneModel>? = null,
        teachers: List<TeacherChildModel>? = null,
        columnOrder: List<ConditionOrderModel>? = null,
        requestModel: CourseConditionRequestModel? = null,
        request_id: String? = null,
        strategy_info: Map<Any, Any>? = null,
        targetListText: TargetListTextBean? = null,
        searchConditionType: Int? = null,
        classCapacityLabelDtoList: List<ClassCapacityLabelModel>? = null
    ) {
        // Only references are assigned, so lists, maps and nested models stay shared with the
        // source instance rather than being duplicated.
        this.classNum = classNum
        this.classTimes = classTimes
        this.venues = venues
        this.classDiffs = classDiffs
        this.teachers = teachers
        this.columnOrder = columnOrder
        this.requestModel = requestModel
        this.request_id = request_id
        this.strategy_info = strategy_info
        this.targetListText = targetListText
        this.searchConditionType = searchConditionType
        this.classCapacityLabelDtoList = classCapacityLabelDtoList
    }

}
