/*
 * A serializable holder for tip text; its setters are private, so code outside the class can only
 * read the values.
 */
package com.garrora.xes.business.course.mvvm.cart.entity

import java.io.Serializable

class ChangeClassCountTipsBean : Serializable {
    var title: String? = null
        private set
    var content: String? = null
        private set
    var amount: String? = null
        private set
    var ruleDesc: String? = null
        private set

}
