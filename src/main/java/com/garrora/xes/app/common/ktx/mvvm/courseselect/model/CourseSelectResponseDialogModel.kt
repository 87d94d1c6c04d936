package com.garrora.xes.app.common.ktx.mvvm.courseselect.model

/**
 * The condition response as the select dialog shows it: a copy of the response whose dimensions
 * are read through CourseSelectResponseDataInterface (a missing dimension is an empty list).
 */
open class CourseSelectResponseDialogModel(old: CourseConditionResponseModel?) :
    CourseConditionResponseModel(old), CourseSelectResponseDataInterface {

    override val classCapactity: MutableList<ClassCapacityLabelModel>
        get() = classCapacityLabelDtoList ?: mutableListOf()
    override val timeData get() = classTimes ?: mutableListOf()
    override val siteData get() = venues ?: mutableListOf()
    override val classFormData get() = classStates ?: mutableListOf()
    override val schoolData get() = schools ?: mutableListOf()
    override val levelData get() = classDiffs ?: mutableListOf()
    override val adjustLevelData get() = adjustClassDiffs ?: mutableListOf()
    override val teacherData get() = teachers ?: mutableListOf()
    override val termData get() = terms ?: mutableListOf()
    override val order: MutableList<ConditionOrderModel>
        get() = columnOrder ?: mutableListOf()
    override val subjectData get() = subjects ?: mutableListOf()
    override val bookData get() = teacherMaterials ?: mutableListOf()
}
