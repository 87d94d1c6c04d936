package com.garrora.xes.business.course.mvvm.cart.entity

import java.io.Serializable

/**
 * The answer's data to the cart's add-remind request (API.addRemind): the title and message of the dialog the
 * cart shows when the reminders are added.
 */
class AddCartRemindResponseBean(
    var title: String? = null,
    var message: String? = null
) : Serializable
