package com.elbevio.cloudlearning.classlearn.model

interface CourseCardClickCallBack {
    /**
     * Every id may be null, while source, showLoading and index always carry a value.
     */
    fun onCourseCardClick(
        studentId: String?,
        curriculumId: String?,
        curriculumNo: String?,
        registId: String?,
        source: Int,
        studentUid: String?,
        classId: String?,
        registClassId: String?,
        lessonType: String?,
        showLoading: Boolean,
        index: Int
    )
}
