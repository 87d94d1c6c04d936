/*
 * Describes one checked content item and who scores it, with every field nullable and defaulted;
 * unlike the accompany beans, it is not Serializable.
 */
package com.elbevio.cloudlearning.classlearn.bean

data class BehaviorData(
        //打分方
        var answerMethod: Int? = 0,//0:学生作答
        //检测内容名称
        var contentDetailName: String? = "",
        //标签
        var contentDetailId: String? = "",
        //封面url
        var coverUrl: String? = "",
        //应用名称
        var appShowName: String? = ""
)
