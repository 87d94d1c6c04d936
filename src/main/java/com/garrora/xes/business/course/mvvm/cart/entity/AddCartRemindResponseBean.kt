package com.garrora.xes.business.course.mvvm.cart.entity

import java.io.Serializable

/**
 * The answer's data to the cart's add-remind request (API.addRemind); its callers read only whether the
 * request succeeded, from the BaseResponse around it.
 */
class AddCartRemindResponseBean : Serializable
