package com.elbevio.cloudlearning.subjectivequestion.bean

/**
 * The spoken island page's submit: the sentences read, each with its id and its recording (a local path, then the
 * uploaded address).
 */
class SentenceNativeUrl {
    var data: List<SentenceDataBean> = ArrayList()

    class SentenceDataBean {
        var audioSentenceId: String = ""
        var url: String? = null

        override fun toString(): String = "SentenceDataBean(audioSentenceId=$audioSentenceId, url=$url)"
    }
}
