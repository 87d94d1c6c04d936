package com.elbevio.cloudlearning.subjectivequestion.bean

/**
 * What the little lecturer's share page shows: the course, the video's picture and the page its QR code opens, with
 * the class and course it belongs to.
 */
class LittleLecturerShareBean {
    var courseName: String? = null
    var classId: String = ""
    var curriculumId: String = ""
    var pictureUrl: String? = null
    var h5Url: String = ""
}
