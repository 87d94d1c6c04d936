/*
 * Holds one course session card: its dates and times, status codes, report link, unfinished tasks
 * and task categories. Every property is a nullable mutable var with a default, so a card can be
 * built empty and filled in field by field.
 */
package com.elbevio.cloudlearning.classlearn.bean

import java.io.Serializable

/**
 * This is not a data class, so equality is by identity. Java serialization of a card succeeds only
 * if the UnFinishTaskInfoBean and ClassLearnSecondLevelBean list elements are Serializable too.
 * routeSource defaults to "0", unlike the empty-string defaults of the other strings.
 */
class CourseCardBean(
        var cDate: String? = "",
        var meetingLabel: String? = "",
        var check: Int? = 0,
        var cityCode: String? = "",
        var classId: String? = "",
        var registId: String? = "",
        var curriculumStatus: Int? = 0,
        var curriculumId: String? = "",
        var cName: String? = "",
        var curriculumName: String? = "",
        var curriculumNo: Int? = 0,
        var isChangeCourse: Int? = 0,
        var lessonType: Int? = 0,
        var unFinishInfos: ArrayList<UnFinishTaskInfoBean>? = null,
        var curriculumStartTime: String? = "",
        var curriculumEndTime: String? = "",
        var startTime: String? = "",
        var endTime: String? = "",
        var evaluateStatus: Int? = 0,
        var taskCategories: ArrayList<ClassLearnSecondLevelBean>? = null,
        var expanded: Int? = 0,
        var index: Int? = 0,
        var reportUrl: String? = "",
        var courseName: String? = "",
        var registClassId: String? = "",
        var studyRoomCurriculumNo: Int? = 0,
        var studyRoomCurriculumId: String? = "",
        //换课标签
        var changeCourseLable: String? = "",
        var routeSource: String? = "0"
):Serializable
