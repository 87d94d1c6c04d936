package com.elbevio.cloudlearning.basewebview.bean

import com.garrora.camera.bean.PreHandlerBean

/**
 * 描述: 完整搜题请求Bean: the page photo (imageUrls), the crops of its questions (smallPic, one list a photo),
 * their boxes (boxPositions, one a photo) and the task and student they belong to.
 */
class FullSearchRequestBean {
    var areaCode: String? = null
    var classId: String? = null
    var gradeId: String? = null
    var studentId: String? = null
    var subjectId: String? = null
    var taskId: String? = null
    var imageUrls: List<String>? = null
    var smallPic: List<List<String>>? = null
    var boxPositions: List<BoxPositions>? = null
    var taskType: Int = 0
    var studentUid: String? = null
    var courseNum: String? = null
    var curriculumId: String? = null
    var responseAnswerType: Int = 0

    /** The question boxes of one photo. */
    class BoxPositions {
        var items: List<PreHandlerBean.Items>? = null
    }
}
