/*
 * Plain holder for a query-key result, with success, failure and unfinished counts as nullable
 * strings and the unpaid count as a nullable Int.
 */
package com.garrora.xes.business.crossreport.bean

class CrossReporQueryKeyResutBean {

    //失败报名学科数
    var failureCount:String? = null
    //队列中数量
    var queueLeft:String? = null
    //“尊敬的家长您好，您的孩子有%s门科目预报名异常，若孩子有意愿报名，可手动重新尝试报名”
    var resultTips:String? = null
    //成功报名学科数
    var successCount:String? = null
    var unfinishedCount:String? = null
    //是否有未完成订单
    var unpaidCount:Int? = null
}
