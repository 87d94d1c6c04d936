/*
 * Bundles the selected classes and the full class list into one serializable request; either list
 * may be null.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.model

import java.io.Serializable

data class ScholarshipRequestBean(var selectClasses: List<ScholarshipClassRequestBean>? =null,
                                  var allClasses: List<ScholarshipClassRequestBean>? =null
                                ): Serializable {


}
