package com.garrora.xes.aicamera.common.bean

import java.io.Serializable

/**
 * Must stay Serializable, because it is nested inside AICorrectBean, which travels in an Intent.
 */
class Question : Serializable {
    /**
     * text : the man took the money ____his wallet afte he left the bank?
     * correct : 0
     * bbox : [{"x":63.9,"y":155.1},{"x":187.6,"y":165.1},{"x":183.2,"y":173.7},{"x":59.5,"y":163.7}]
     */

    var text: String? = null
    var correct: String? = null
    var ans_result: Int? = null
    var bbox: List<Bbox>? = null

}
