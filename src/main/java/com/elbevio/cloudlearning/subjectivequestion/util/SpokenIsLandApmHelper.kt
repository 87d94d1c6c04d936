/*
 * Builds string maps tagged with a fixed title and sends each one as a real-time log through
 * TalApm.
 */
package com.elbevio.cloudlearning.subjectivequestion.util

import com.garrora.xes.xesapm.TalApm

/**
 * 口语岛上报帮助类
 */
object SpokenIsLandApmHelper {
    private const val TITLE="口语岛"

    fun addPage(page:String){

    }

    fun report(page:String,desc:String,needUploadBeans:String,error:String): Unit {
        val hashMap=HashMap<String,String>()
        hashMap["title"]=TITLE
        hashMap["page"]=page
        hashMap["desc"]=desc
        hashMap["needUploadBeans"]=needUploadBeans
        hashMap["error"]=error
        TalApm.reportRealTimeLog(hashMap)
    }
    /**
     * Short form: the title doubles as the page and content goes in desc, so the needUploadBeans
     * and error keys are absent.
     */
    fun report(content: String) {
        val hashMap=HashMap<String,String>()
        hashMap["title"]=TITLE
        hashMap["page"]=TITLE
        hashMap["desc"]=content
        TalApm.reportRealTimeLog(hashMap)

    }

    fun getInstance() {

    }
}
