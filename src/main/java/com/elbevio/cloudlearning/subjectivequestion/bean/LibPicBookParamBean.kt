package com.elbevio.cloudlearning.subjectivequestion.bean

/**
 * The task a picture book is opened from (the task's "json" extra), handed to the picture-book page as its
 * taskInfo with the learner added. Fields chosen (the tree names only the learner's): the task and its class.
 */
data class LibPicBookParamBean(
    var taskId: String? = null,
    var classId: String? = null,
    var studentId: String? = null,
    var studentName: String? = null
) : java.io.Serializable
