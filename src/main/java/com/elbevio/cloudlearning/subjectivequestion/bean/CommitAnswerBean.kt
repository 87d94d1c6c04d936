package com.elbevio.cloudlearning.subjectivequestion.bean

/**
 * The little lecturer's answer as its page hands it over (submitData) and the play page commits it: the class, and
 * per question its subjective answers (the video, its cover picture and length, filled in once uploaded). Fields
 * other than those the play page sets are the page's own and pass through as the page gave them.
 */
class CommitAnswerBean {
    var classId: String = ""
    var questionAnswerList: MutableList<QuestionAnswer> = ArrayList()

    class QuestionAnswer {
        var subjectiveAnswersList: MutableList<SubjectiveAnswer> = ArrayList()
    }

    class SubjectiveAnswer {
        var imageUrl: String? = null
        var videoUrl: String? = null
        var videoTime: String? = null
    }
}
