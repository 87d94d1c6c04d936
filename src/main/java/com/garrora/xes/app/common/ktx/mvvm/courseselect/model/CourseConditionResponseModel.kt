/*
 * Holds a course filter response: one nullable list per filter dimension, plus the dimension
 * order, the request that produced it, a request id and a strategy map. The copy constructor fills
 * a new model from an earlier one through the private copy method. setOldDataToNew is then called
 * on a fresh response with the previous response and the request. For the one dimension named by
 * the request type, it may put back the previous list and leave every other dimension as received.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.model

import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.DataType
import java.io.Serializable

/**
 *
 * @Description:响应数据
 */
open class CourseConditionResponseModel(
        var classNum: Int? = 0, //班级数
        var classTimes: MutableList<TimeInOneModel>? = null, // 时间
        var venues: MutableList<SiteInOneModel>? = null, // 场地
        var classDiffs: MutableList<DifficultInOneModel>? = null, //难度
        var classDiffList: MutableList<DifficultInOneModel>? = null, //返回全量列表，包括不可选的
        var adjustClassDiffs: MutableList<AdjustDifficultInOneModel>? = null, //调整难度
        var classStates: MutableList<ClassFormChildInOneModel>? = null, // 班型
        var teachers: MutableList<TeacherChildModel>? = null, // 老师
        var terms: MutableList<TermChildInOneModel>? = null, // 课时
        var subjects: MutableList<SubjectInOneChildModel>? = null, // 学科
        var teacherMaterials: MutableList<BookInOneChildModel>? = null, // 教材
        var schools: MutableList<SchoolChildModel>? = null, // 学校
        var columnOrder: MutableList<ConditionOrderModel>? = null, // 所有维度的顺序
        var requestModel: CourseConditionRequestModel? = null,
        var request_id: String? = null, // 返回的请求id
        var strategy_info: Map<Any, Any>? = null, //返回的策略信息
        var classCapacityLabelDtoList: MutableList<ClassCapacityLabelModel>? = null //班级容量标签
) : Serializable {

    /**
     * 从旧数据赋值新的值。
     * @param old
     */
    constructor(old: CourseConditionResponseModel?) : this() {
        // Arguments are positional and must follow copy's parameter order exactly. classDiffs and
        // classDiffList are both DifficultInOneModel lists, so swapping them would still compile
        // and cross the data. When old is null every argument is null, so classNum ends up null
        // rather than its default of 0.
        copy(
                old?.classNum,
                old?.classTimes,
                old?.venues,
                old?.classDiffs,
                old?.classStates,
                old?.teachers,
                old?.terms,
                old?.subjects,
                old?.teacherMaterials,
                old?.schools,
                old?.columnOrder,
                old?.requestModel,
                old?.request_id,
                old?.strategy_info,
                old?.adjustClassDiffs,
                old?.classCapacityLabelDtoList,
                old?.classDiffList)
    }

    /**
     * Assigns each field by reference, so the new and old models share the same mutable lists, and
     * a change made through one is visible through the other.
     */
    private fun copy(
            classNum: Int? = 0,
            classTimes: MutableList<TimeInOneModel>? = null,
            venues: MutableList<SiteInOneModel>? = null,
            classDiffs: MutableList<DifficultInOneModel>? = null,
            classStates: MutableList<ClassFormChildInOneModel>? = null,
            teachers: MutableList<TeacherChildModel>? = null,
            terms: MutableList<TermChildInOneModel>? = null,
            subjects: MutableList<SubjectInOneChildModel>? = null,
            teacherMaterials: MutableList<BookInOneChildModel>? = null,
            schools: MutableList<SchoolChildModel>? = null,
            columnOrder: MutableList<ConditionOrderModel>? = null,
            requestModel: CourseConditionRequestModel? = null,
            request_id: String? = null,
            strategy_info: Map<Any, Any>? = null,
            adjustClassDiffs: MutableList<AdjustDifficultInOneModel>? = null,
            classCapactity: MutableList<ClassCapacityLabelModel>? = null,
            classDiffList:MutableList<DifficultInOneModel>? = null
    ) {
        this.classNum = classNum
        this.classTimes = classTimes
        this.venues = venues
        this.classDiffs = classDiffs
        this.classStates = classStates
        this.teachers = teachers
        this.terms = terms
        this.subjects = subjects
        this.teacherMaterials = teacherMaterials
        this.schools = schools
        this.columnOrder = columnOrder
        this.requestModel = requestModel
        this.request_id = request_id
        this.strategy_info = strategy_info
        this.adjustClassDiffs = adjustClassDiffs
        // The parameter classCapactity is stored in classCapacityLabelDtoList.
        this.classCapacityLabelDtoList = classCapactity
        this.classDiffList = classDiffList
    }

    /**
     * 筛选项更新策略实现
     * @param oldConditionResponseBean  旧有返回数据
     * @param conditionRequestBean  筛选项更新request
     *
     * 当前点击的筛选项已有选中值时，该筛选项沿用旧有返回数据
     */
    fun setOldDataToNew(oldConditionResponseBean: CourseConditionResponseModel?, conditionRequestBean: CourseConditionRequestModel?) {
        // Without a request there is no dimension to decide on, so this response stays exactly as
        // received.
        if (conditionRequestBean == null) {
            return
        }
        // With no earlier response, every dimension keeps the newly received data.
        if (oldConditionResponseBean != null) {
            // The request type selects one dimension. For example, type TYPE_TIME with
            // filterItem.classTimes holding one selected slot makes classTimes point at the old
            // response's list, while venues, teachers and the rest stay as the new response sent
            // them. A type matching no branch changes nothing.
            when (conditionRequestBean.type) {
                DataType.TYPE_CLASS_FORM.type -> { //选择班型
                    // Each early return only skips its own branch, because nothing follows the
                    // when. The new list therefore stays in place when the clicked dimension has
                    // no selected value.
                    if (!canSetOld(conditionRequestBean.filterItem?.classStates)) {
                        return
                    }
                    classStates = oldConditionResponseBean.classStates
                }
                DataType.TYPE_SITE.type -> { //选择场地
                    if (!canSetOld(conditionRequestBean.filterItem?.venues)) {
                        return
                    }
                    venues = oldConditionResponseBean.venues
                }
                DataType.TYPE_TIME.type -> { //选择时间
                    if (!canSetOld(conditionRequestBean.filterItem?.classTimes)) {
                        return
                    }
                    classTimes = oldConditionResponseBean.classTimes
                }
                DataType.TYPE_DIFFICULT.type -> { //选择难度
                    if (!canSetOld(conditionRequestBean.filterItem?.classDiffs)) {
                        return
                    }
                    classDiffs = oldConditionResponseBean.classDiffs
                }
                DataType.TYPE_ADJUST_DIFFICULT.type -> { //选择调整难度
                    if (!canSetOld(conditionRequestBean.filterItem?.adjustClassDiffs)) {
                        return
                    }
                    adjustClassDiffs = oldConditionResponseBean.adjustClassDiffs
                }
                DataType.TYPE_SUBJECT.type -> { //选择学科
                    if (!canSetOld(conditionRequestBean.filterItem?.subjects)) {
                        return
                    }
                    subjects = oldConditionResponseBean.subjects
                }
                DataType.TYPE_TERM.type -> { //选择课时
                    if (!canSetOld(conditionRequestBean.filterItem?.terms)) {
                        return
                    }
                    terms = oldConditionResponseBean.terms
                }
                DataType.TYPE_TEACHER.type -> { //选择老师
                    if (!canSetOld(conditionRequestBean.filterItem?.teachers)) {
                        return
                    }
                    teachers = oldConditionResponseBean.teachers
                }
                DataType.TYPE_BOOK.type -> { //选择教材
                    if (!canSetOld(conditionRequestBean.filterItem?.teacherMaterials)) {
                        return
                    }
                    teacherMaterials = oldConditionResponseBean.teacherMaterials
                }
                DataType.TYPE_SCHOOL.type -> { //选择学校
                    if (!canSetOld(conditionRequestBean.filterItem?.schools)) {
                        return
                    }
                    schools = oldConditionResponseBean.schools
                }
                DataType.TYPE_CLASS_CAPACTITY_LABEL.type -> { //容量标签
                    if (!canSetOld(conditionRequestBean.filterItem?.classCapacityLabels)) {
                        return
                    }
                    classCapacityLabelDtoList = oldConditionResponseBean.classCapacityLabelDtoList

                }
                // This branch is deliberately empty, so all dimensions keep the new data.
                DataType.TYPE_MORE.type -> { //选择更多，不沿用旧数据
                }
            }
        }
    }

    /**
     * Returns true only for a non-null list with at least one element. A list holding only nulls,
     * such as [null], still counts as non-empty and allows the old data to be reused.
     */
    private fun canSetOld(list: List<Any?>?): Boolean {
        return list != null && list.isNotEmpty()
    }

}
