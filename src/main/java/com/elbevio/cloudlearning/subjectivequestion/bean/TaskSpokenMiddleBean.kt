package com.elbevio.cloudlearning.subjectivequestion.bean

/**
 * The spoken island task a page opens with: its content's name ("task-title") and ids (comma separated, the third
 * the audio's).
 */
class TaskSpokenMiddleBean {
    var contentDetailName: String = ""
    var contentDetailId: String = ""
}
