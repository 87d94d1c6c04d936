/*
 * Serializable carrier for a single, possibly null, city code string.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.model

import java.io.Serializable

data class CityCodeChangedBean(var cityCode: String? = null) : Serializable
