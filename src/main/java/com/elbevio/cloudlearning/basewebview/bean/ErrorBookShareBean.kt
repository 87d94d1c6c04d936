package com.elbevio.cloudlearning.basewebview.bean

/**
 * Unlike most beans here this is not Serializable; every count is an Int.
 */
data class ErrorBookShareBean(
    val className: String,//分享时班级名字
    val finishNum: Int,//累计完成试卷份数
    val fragmentNum: Int,//累计错题碎片
    val answerMode: Int,//碎片完成形式
    val rightQuesNum: Int,//碎片错题答对的题量
    val discoverWrongQuesNum: Int,//碎片错题发现的题量
    val totalWrongQuesNum: Int,//累计错题数量，未完成的错题数量
    val solveWrongQuesNum: Int,//累计消灭错题数量
)
