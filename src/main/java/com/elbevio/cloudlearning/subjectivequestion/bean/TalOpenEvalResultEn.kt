package com.elbevio.cloudlearning.subjectivequestion.bean

/**
 * An open question's result as the listening-speaking page hands it to its page: the score scaled to the
 * question's full mark, the speech's length, the sentence it answers and the recording's path.
 */
class TalOpenEvalResultEn {
    var result: ResultBean? = null

    class ResultBean {
        var overall: Int = 0
        var wavetime: Float = 0f
        var audioSentenceId: String? = null
        var url: String? = null
    }
}
