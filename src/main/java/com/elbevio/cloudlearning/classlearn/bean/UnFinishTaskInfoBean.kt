/*
 * Serializable holder for a type code, name and count of unfinished tasks.
 */
package com.elbevio.cloudlearning.classlearn.bean

import java.io.Serializable

data class UnFinishTaskInfoBean(
        var type: Int? = 0,
        var name: String? = "",
        var num: Int? = 0
) : Serializable
