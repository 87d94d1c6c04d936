/*
 * A serializable holder for one banner: its id, image, link target and a login requirement.
 */
package com.garrora.xes.business.course.mvvm.cart.entity

import java.io.Serializable

class ClassActivityResponseBean : Serializable {
    var bannerId: String? = null
    var imgUrl: String? = null
    var jumpLink: String? = null
    var needLogin: Boolean? = null
}
