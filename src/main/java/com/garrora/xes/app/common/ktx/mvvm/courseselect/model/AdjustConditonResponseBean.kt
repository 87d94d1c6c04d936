package com.garrora.xes.app.common.ktx.mvvm.courseselect.model

import java.io.Serializable

/**
 * 调课筛选条件响应: the adjust-course query's conditions, converted by CourseConditionViewModel
 * into the dialog's CourseConditionResponseModel.
 */
open class AdjustConditonResponseBean(
    var classNum: Int? = 0,
    var classTimes: MutableList<AdjustTimeInOneModel>? = null,
    var venues: MutableList<SiteInOneModel>? = null,
    var classDiffs: MutableList<AdjustDifficultInOneModel>? = null,
    var teachers: MutableList<TeacherChildModel>? = null,
    var classCapacityLabelDtoList: MutableList<ClassCapacityLabelModel>? = null,
    var columnOrder: MutableList<ConditionOrderModel>? = null,
    var targetListText: TargetListTextBean? = null
) : Serializable
