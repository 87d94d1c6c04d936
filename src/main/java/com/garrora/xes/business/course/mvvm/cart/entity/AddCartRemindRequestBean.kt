/*
 * Request body carrying a remind type, 1 by default, and a list of class ids.
 */
package com.garrora.xes.business.course.mvvm.cart.entity

import java.io.Serializable

class AddCartRemindRequestBean : Serializable {

    /**
     * 提醒类型，默认为1
     */
    var remindType : Int? = 1

    var classIds: List<String>? = null
}
