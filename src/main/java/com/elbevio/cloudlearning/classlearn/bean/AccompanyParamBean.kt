/*
 * Holds accompany settings as nullable properties with defaults, writable by Java serialization;
 * unlike AccompanyBean, it flattens the teacher into name and avatar strings.
 */
package com.elbevio.cloudlearning.classlearn.bean

import java.io.Serializable

class AccompanyParamBean(
        var isAccompany: Int? = 0,//是否开启结伴固化
        var accompanyId: String? = "",
        var teacherName: String? = "",
        var teacherAvatar: String? = "",
        var className: String? = "",
        var learningContent: String? = "",
        var videoType: Int? = 0,//xpk视频是否有语言题
        var accompanyTeacherId: String? = ""
) : Serializable
