package com.elbevio.cloudlearning.classlearn.bean

import java.io.Serializable

/**
 * 报名id查到的班级id
 */
class ClassIdBean(
        var xesClassId: String? = ""//班级ID
) : Serializable
