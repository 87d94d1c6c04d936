package com.elbevio.cloudlearning.classlearn.bean

import java.io.Serializable

/**
 * 课次的学习环节：isShowFlag 为真时列出 segmentDtos，否则提示 toastMsg
 */
class CurriculumSegmentBean(
        var isShowFlag: Boolean = false,
        var toastMsg: String? = "",
        var segmentDtos: List<CourseLiveSegmentBean> = ArrayList()
) : Serializable
