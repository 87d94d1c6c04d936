/*
 * One bounding-box point of a question; either coordinate may be null.
 */
package com.garrora.xes.aicamera.common.bean

import java.io.Serializable

class Bbox : Serializable {
    /**
     * x : 63.9
     * y : 155.1
     */

    var x: Float? = null
    var y: Float? = null

}
