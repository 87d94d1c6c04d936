/*
 * Describes one lesson detail entry. Its two scene payloads are typed Any?, so callers cast them,
 * and they must themselves be Serializable.
 */
package com.elbevio.cloudlearning.classlearn.bean

import java.io.Serializable

class CourseLessonDetailBean(
        var type: Int? = 0,
        var name: String? ="",
        var order: Int? = 0,
        var sceneObject: Any? = null,
        var aggregationSceneObject: Any? = null,
        var markCount: String? = "",
        var bigTypeName: String? = "",
        var bigTypeIcon: String? = "",
) : Serializable {
    /**
     * Returns true only for type codes 20, 30, 60, 80 and 120; a null or any other type gives
     * false.
     */
    fun isShowAggTask():Boolean{
        return type == 20 || type == 30 ||
                type == 60 || type == 80 || type == 120
    }

}
