package com.garrora.xes.aicamera.common.bean

import java.io.Serializable

/**
 * Serializable so it can ride in an Intent extra. Counts stay strings as received.
 */
class AICorrectBean : Serializable {
    /**
     * id : 82
     * correctNum : 53
     * questions : [{"text":"the man took the money ____his wallet afte he left the bank?","correct":"0","bbox":[{"x":63.9,"y":155.1},{"x":187.6,"y":165.1},{"x":183.2,"y":173.7},{"x":59.5,"y":163.7}]}]
     * questionNum : 116
     * wrongNum : 63
     * base64imgstr : 000000
     * rotationAngle : 0.0
     * correctRate : 45.68966
     */

    var id: String? = null
    var correctNum: String? = null
    var questionNum: String? = null
    var wrongNum: String? = null
    var imgUrl: String? = null
    var h5Url: String? = null
    var base64imgstr: String? = null
    var rotationAngle: String? = null
    /**
     * For example, 53 correct of 116 questions gives 45.68966.
     */
    var correctRate: String? = null
    var questions: List<Question>? = null

}
