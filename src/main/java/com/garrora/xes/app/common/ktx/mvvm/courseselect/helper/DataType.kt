/*
 * Lists the filter categories of course selection, each with a numeric code, a display label and a
 * key string.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.helper

enum class DataType(val type: Int, val typeName: String, val typeKey: String) {
    TYPE_CLEAR(-1, "清空", "clear"),
    TYPE_NO_TYPE(0, "无类型", "noType"),
    TYPE_CLASS_FORM(1, "学习方式", "classStates"),
    TYPE_SITE(2, "地点", "venues"),
    TYPE_TIME(3, "时间", "classTimes"),
    TYPE_DIFFICULT(4, "难度", "classDiffs"),
    TYPE_SUBJECT(5, "学科", "subjects"),
    TYPE_TERM(6, "学期", "terms"),
    TYPE_TEACHER(7, "教师", "teachers"),
    TYPE_BOOK(8, "教材", "teacherMaterials"),
    TYPE_SCHOOL(9, "学校", "schools"),
    TYPE_MORE(10, "更多", "more"),
    /**
     * Shares its display label with TYPE_DIFFICULT, so typeName alone does not tell the two apart.
     */
    TYPE_ADJUST_DIFFICULT(11, "难度", "adjustClassDiffs"),
    TYPE_CLASS_CAPACTITY_LABEL(12, "班容", "classCapacityLabelDtoList")
}
