/*
 * Serializable prize record; every field is nullable, Ints default to 0, Strings to null.
 */
package com.elbevio.jazhanghui.activity.mvp.live.model

import java.io.Serializable

data class PrizeBean(
    var prizeId: String? = null,
    var prizeName: String? = null,
    var prizeNumber: Int? = 0,
    var wechatNo: String? = null,
    var win: Int? = 0): Serializable {
}
