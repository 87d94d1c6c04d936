/*
 * Pairs the spoken-island view and presenter: the presenter uploads sentence recordings and opens
 * sharing, then calls the view to submit the uploaded list or to reset audios found missing.
 */
package com.elbevio.cloudlearning.subjectivequestion.presenter

import com.elbevio.cloudlearning.subjectivequestion.bean.SentenceNativeUrl

/**
 * 类描述：<口语岛/>
 */
interface SpokenIslandContract {

    interface View : BaseView{
        fun submitToJs(recordDbBeans: ArrayList<SentenceNativeUrl.SentenceDataBean>?)
        fun resetCurrentAudio(audioId: List<String>?)
    }

    interface Presenter{
        fun upLoadAliYunThenUpload(audioId: String,  sentenceList: List<SentenceNativeUrl.SentenceDataBean>)
        fun share(url: String?, title: String?, shareDescription: String?, remoteCoverUrl: String?, rootId: android.view.View)
    }

}
