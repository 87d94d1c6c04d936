package com.elbevio.cloudlearning.classlearn.model

interface CourseCardClickCallBack {
    /**
     * Every id is text (a missing one arrives as "null", as the cards pass it), as are source, showLoading and index.
     */
    fun onCourseCardClick(
        studentId: String,
        curriculumId: String,
        curriculumNo: String,
        registId: String,
        source: Int,
        studentUid: String,
        classId: String,
        registClassId: String,
        lessonType: String,
        showLoading: Boolean,
        index: Int
    )
}
