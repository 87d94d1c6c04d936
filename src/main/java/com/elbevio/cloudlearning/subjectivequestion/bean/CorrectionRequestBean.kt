package com.elbevio.cloudlearning.subjectivequestion.bean

/**
 * The little lecturer's corrected answer (correction mode): the class and its subjective answers (video, cover
 * picture, length), committed again by the play page.
 */
class CorrectionRequestBean {
    var classId: String = ""
    var subjectiveAnswersList: MutableList<CommitAnswerBean.SubjectiveAnswer> = ArrayList()
}
