/*
 * Serializable term id and name that PaidClassFilterModel.initData maps to product types.
 */
package com.elbevio.jazhanghui.activity.mvp.order.model

import java.io.Serializable

class TermModel : Serializable {
    var termId: String? = null
    var termName: String? = null
}
